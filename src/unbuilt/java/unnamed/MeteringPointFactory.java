package unnamed;

import android.graphics.PointF;
import android.util.Rational;

/**
 * Creates metering points from inputs that subclasses convert to {@link PointF}s.
 */
public abstract class MeteringPointFactory {

    /**
     * Stays null when the no-argument constructor is used and is passed to LW0 as it is.
     */
    public Rational mAspectRatio;

    public MeteringPointFactory(Rational defaultAspectRatio) {
        this.mAspectRatio = defaultAspectRatio;
    }

    public MeteringPointFactory() {
        this(null);
    }

    /**
     * Converts an input to a {@link PointF} that will be used to create a metering point.
     */
    public abstract PointF convertPoint(float x, float y);

    /**
     * Creates a metering point from the given raw input, size and the aspect ratio.
     */
    public final LW0 createMeteringPoint(float x, float y, float size) {
        PointF destination = convertPoint(x, y);
        return new LW0(
                destination.x,
                destination.y,
                size,
                mAspectRatio);
    }
}
