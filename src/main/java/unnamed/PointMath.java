package unnamed;

/**
 * Point helpers of the trajectory geometry, used by ArcGeometryKt.
 */
public final class PointMath {
    private PointMath() {}

    public static Point2D midpoint(Point2D start, Point2D end) {
        return new Point2D((start.getX() + end.getX()) / 2.0d, (start.getY() + end.getY()) / 2.0d);
    }
}
