package unnamed;

/**
 * A straight line in the trajectory plane: a point on it and its angle. The trajectory geometry
 * builds lines from two points, from a point and an angle or from a point and a direction, and
 * intersects them (ArcGeometryKt, TrajectorySampler).
 */
public final class CircularPath {
    public static final Factory FACTORY = new Factory();

    private final Point2D point;
    private final double angle;

    public CircularPath(Point2D point, double angle) {
        this.point = point;
        this.angle = angle;
    }

    public Point2D getPoint() {
        return point;
    }

    public double getAngle() {
        return angle;
    }

    /** The point where both lines meet; null for parallel lines. */
    public Point2D intersect(CircularPath other) {
        double dx = Math.cos(angle);
        double dy = Math.sin(angle);
        double otherDx = Math.cos(other.angle);
        double otherDy = Math.sin(other.angle);
        double determinant = dx * otherDy - dy * otherDx;
        if (Math.abs(determinant) < 1.0E-9d) {
            return null;
        }
        double t = ((other.point.getX() - point.getX()) * otherDy - (other.point.getY() - point.getY()) * otherDx) / determinant;
        return new Point2D(point.getX() + t * dx, point.getY() + t * dy);
    }

    @Override
    public String toString() {
        return "CircularPath(point=" + point + ", angle=" + angle + ")";
    }

    public static final class Factory {
        /** Two points closer than epsilon give no line. */
        public CircularPath fromTwoPoints(Point2D start, Point2D end, double epsilon) {
            if (Vec2Kt.distance(start, end) <= epsilon) {
                return null;
            }
            return new CircularPath(start, Math.atan2(end.getY() - start.getY(), end.getX() - start.getX()));
        }

        public CircularPath fromCenterAndAngle(Point2D point, double angle, double epsilon) {
            return new CircularPath(point, angle);
        }

        /** A direction shorter than epsilon gives no line. */
        public CircularPath fromPointAndDirection(Point2D point, Point2D direction, double epsilon) {
            if (Math.hypot(direction.getX(), direction.getY()) <= epsilon) {
                return null;
            }
            return new CircularPath(point, Math.atan2(direction.getY(), direction.getX()));
        }

        // Bit 2 of mask: epsilon left to its default.
        public static CircularPath fromTwoPoints$default(Factory factory, Point2D start, Point2D end, double epsilon, int mask, Object marker) {
            return factory.fromTwoPoints(start, end, (mask & 4) != 0 ? 1.0E-6d : epsilon);
        }

        public static CircularPath fromCenterAndAngle$default(Factory factory, Point2D point, double angle, double epsilon, int mask, Object marker) {
            return factory.fromCenterAndAngle(point, angle, (mask & 4) != 0 ? 1.0E-6d : epsilon);
        }

        public static CircularPath fromPointAndDirection$default(Factory factory, Point2D point, Point2D direction, double epsilon, int mask, Object marker) {
            return factory.fromPointAndDirection(point, direction, (mask & 4) != 0 ? 1.0E-6d : epsilon);
        }
    }
}
