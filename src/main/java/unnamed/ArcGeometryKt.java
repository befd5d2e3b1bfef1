/*
 * Corrects a given arc center so that it is equidistant from the arc's two end points, then
 * samples points along the resulting circle at roughly even spacing. sampleArc calls computeCenter
 * first, and computeCenter uses arcBetween to get the perpendicular bisector of the end points.
 * Whenever a path or an intersection comes back null, computeCenter falls back to the center it
 * was given, and sampleArc returns an empty list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class ArcGeometryKt {
    /**
     * Moves the center along a path through it in the from→to direction until that path meets the
     * bisector from arcBetween. Example: from (0,0), to (2,0), center (0.5,1) gives distances of
     * about 1.12 and 1.80, so the path y=1 meets the bisector x=1 at (1,1), which is √2 from both
     * ends.
     */
    public static final Point2D computeCenter(Point2D point2D, Point2D point2D2, Point2D point2D3) {
        // Already equidistant from both end points: nothing to correct.
        if (Math.abs(Vec2Kt.distance(point2D, point2D2) - Vec2Kt.distance(point2D, point2D3)) <= 0.02d) {
            return point2D;
        }
        Point2D vec2DirectionTo = Vec2Kt.directionTo(point2D2, point2D3);
        if (vec2DirectionTo == null) {
            return point2D;
        }
        CircularPath circularPathFromPointAndDirection$default = CircularPath.Factory.fromPointAndDirection$default(CircularPath.FACTORY, point2D, vec2DirectionTo, 0.0d, 4, null);
        if (circularPathFromPointAndDirection$default == null) {
            return point2D;
        }
        // The bisector is built from the end points alone, so the corrected center depends on the
        // original center only through the path's anchor.
        CircularPath circularPathArcBetween = arcBetween(point2D2, point2D3);
        if (circularPathArcBetween == null) {
            return point2D;
        }
        Point2D point2DIntersect = circularPathFromPointAndDirection$default.intersect(circularPathArcBetween);
        return point2DIntersect != null ? point2DIntersect : point2D;
    }

    /**
     * Turns the direction of the start→end path by π/2 and anchors it at the midpoint. Returns
     * null when fromTwoPoints cannot build a path from the two points.
     */
    public static final CircularPath arcBetween(Point2D startPoint, Point2D endPoint) {
        Intrinsics.checkNotNullParameter(startPoint, "startPoint");
        Intrinsics.checkNotNullParameter(endPoint, "endPoint");
        CircularPath.Factory factory = CircularPath.FACTORY;
        CircularPath circularPathFromTwoPoints$default = CircularPath.Factory.fromTwoPoints$default(factory, startPoint, endPoint, 0.0d, 4, null);
        Point2D pointMidpoint = PointMath.midpoint(startPoint, endPoint);
        // Perpendicular through the midpoint of the two points.
        return circularPathFromTwoPoints$default != null ? CircularPath.Factory.fromCenterAndAngle$default(factory, pointMidpoint, 1.5707963267948966d + circularPathFromTwoPoints$default.getAngle(), 0.0d, 4, null) : null;
    }

    /**
     * The returned points run from just after from up to and including to. from itself is never in
     * the list.
     */
    public static final List sampleArc(Point2D point2D, Point2D point2D2, Point2D point2D3, double d) {
        Intrinsics.checkNotNullParameter(point2D, "center");
        Intrinsics.checkNotNullParameter(point2D2, "from");
        Intrinsics.checkNotNullParameter(point2D3, "to");
        Point2D pointComputeCenter = computeCenter(point2D, point2D2, point2D3);
        ArrayList arrayList = new ArrayList();
        // The radius is the mean of the two distances, so a center that could not be corrected
        // still yields a single circle.
        double distanceToPoint = (Vec2Kt.distance(pointComputeCenter, point2D2) + Vec2Kt.distance(pointComputeCenter, point2D3)) / 2.0d;
        CircularPath.Factory factory = CircularPath.FACTORY;
        CircularPath circularPathFromTwoPoints$default = CircularPath.Factory.fromTwoPoints$default(factory, pointComputeCenter, point2D2, 0.0d, 4, null);
        if (circularPathFromTwoPoints$default == null) {
            return arrayList;
        }
        double angle = circularPathFromTwoPoints$default.getAngle();
        CircularPath circularPathFromTwoPoints$default2 = CircularPath.Factory.fromTwoPoints$default(factory, pointComputeCenter, point2D3, 0.0d, 4, null);
        if (circularPathFromTwoPoints$default2 == null) {
            return arrayList;
        }
        // The sweep is the wrapped difference between the end angle and the start angle. Its sign
        // sets the direction of travel.
        double dWrapToPi = AngleMathKt.wrapToPi(circularPathFromTwoPoints$default2.getAngle() - angle);
        // The segment count is the arc length divided by d, rounded by Math.rint with ties going
        // to even. Radius 10, sweep π/2 and d 5 give 15.71/5 = 3.14, which becomes 3 segments of
        // π/6.
        int iRint = (int) Math.rint(Math.abs(distanceToPoint * dWrapToPi) / d);
        // An arc no longer than half a step rounds to zero segments and returns an empty list.
        if (iRint <= 0) {
            return arrayList;
        }
        double d2 = dWrapToPi / iRint;
        int i = iRint - 1;
        // Emits count − 1 interior points. With 3 segments they fall at +30° and +60° from the
        // start angle.
        for (int i2 = 0; i2 < i; i2++) {
            angle += d2;
            arrayList.add(Vec2Kt.plus(pointComputeCenter, Vec2Kt.fromPolar(angle, distanceToPoint)));
        }
        // to is appended as given rather than recomputed, so rounding in the radius or angle never
        // moves the last point.
        arrayList.add(point2D3);
        return arrayList;
    }
}
