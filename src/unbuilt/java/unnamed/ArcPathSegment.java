/*
 * Copies fields b through h of another hD0 into the superclass and keeps that object as the
 * source. It then builds a Path from its b and c points plus the source's o and p through Zb2.d.
 * The path is built in the constructor and again on every later updatePath call, and getPath
 * returns it.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

public class ArcPathSegment
        extends hD0 {

    public final hD0 source;
    public Path path;

    public ArcPathSegment(xP0 viewportSpec, hD0 keyframe) {
        super(viewportSpec, (PointF)keyframe.b, (PointF)keyframe.c,
                keyframe.d, keyframe.e, keyframe.f,
                keyframe.g, keyframe.h
        );
        this.source = keyframe;
        this.updatePath();
    }

    // Builds the path between start and end point unless either is missing or both are equal.
    public void updatePath() {
        PointF pointF = (PointF) this.c;
        // PointF.equals(x, y) compares coordinates exactly. When the path is skipped, the previous
        // path is kept, which is null if none was ever built.
        boolean bl = pointF != null && this.b != null && ((PointF) this.b).equals(pointF.x, pointF.y);
        if (this.b == null || this.c == null || bl)
            return;
        path = Zb2.d(
                (PointF) this.b,
                (PointF) this.c,
                source.o,
                source.p
        );
    }

    public Path getPath() {
        return path;
    }
}
