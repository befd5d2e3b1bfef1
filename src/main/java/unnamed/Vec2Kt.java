/*
 * 2D vector math on Point2D values, as static helpers that take the receiver as their first
 * argument. Vector results come back as new Point2D objects and inputs are left unchanged;
 * normalize, and therefore directionTo, give null for a zero-length vector. angleBetween combines
 * dot and magnitude, directionTo combines minus and normalize, and the $default methods fill in an
 * omitted size or epsilon before delegating.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public abstract class Vec2Kt {
    public static final double angleBetween(Point2D point2d, Point2D vector) {
        Intrinsics.checkNotNullParameter(point2d, "<this>");
        Intrinsics.checkNotNullParameter(vector, "vector");
        double lenProduct = magnitude(point2d) * magnitude(vector);
        // Clamping stops rounding from pushing the ratio past ±1, where acos would return NaN; a
        // zero-length input still ends as NaN, because 0/0 passes through the clamp.
        double cos = RangesKt.coerceIn(dot(point2d, vector) / lenProduct, -1.0, 1.0);
        double angle;
        // acos is ill-conditioned near ±1, so past |cos| 0.9999 the cross product is used. For
        // example, (1,0) and (-1,0.001) give cos about -0.9999995 and cross 0.001, so asin gives
        // 0.001 and the result is pi - 0.001.
        if (Math.abs(cos) < 0.9999) {
            angle = Math.acos(cos);
        } else {
            // Near-parallel vectors: derive the angle from the cross product for precision
            angle = Math.asin(Math.abs(point2d.getX() * vector.getY() - point2d.getY() * vector.getX()) / lenProduct);
            // asin only yields 0 to pi/2, so a negative cosine maps the angle to the obtuse side.
            if (!(cos >= 0.0)) {
                angle = 3.141592653589793 - angle;
            }
        }

        return angle;
    }

    public static final Point2D directionTo(Point2D point2d, Point2D vector) {
        Intrinsics.checkNotNullParameter(point2d, "<this>");
        Intrinsics.checkNotNullParameter(vector, "vector");
        // Unit vector from this point toward vector, or null when the two points coincide.
        return normalize(minus(vector, point2d));
    }

    public static final double distance(Point2D point2d, Point2D vector) {
        Intrinsics.checkNotNullParameter(point2d, "<this>");
        Intrinsics.checkNotNullParameter(vector, "vector");
        // hypot avoids overflow and underflow in the intermediate squares. distanceSquaredRoot
        // computes the same value with plain squares, which overflow to Infinity once a difference
        // reaches about 1e155.
        return Math.hypot(point2d.getX() - vector.getX(), point2d.getY() - vector.getY());
    }

    public static final double distanceSquaredRoot(Point2D point2d, Point2D vector) {
        Intrinsics.checkNotNullParameter(point2d, "<this>");
        Intrinsics.checkNotNullParameter(vector, "vector");
        return Math.sqrt(Math.pow(vector.getX() - point2d.getX(), 2) + Math.pow(vector.getY() - point2d.getY(), 2));
    }

    public static final double dot(Point2D point2d, Point2D vector) {
        Intrinsics.checkNotNullParameter(point2d, "<this>");
        Intrinsics.checkNotNullParameter(vector, "vector");
        return dotScalar(point2d.getX(), vector.getX(), point2d.getY(), vector.getY());
    }

    public static final Point2D fromPolar(double radians, double size) {
        // With radians pi/2 and size 2 the result is about (0, 2); cos(pi/2) is not exactly zero
        // in double, so x comes out as a tiny nonzero value.
        return scale(new Point2D(Math.cos(radians), Math.sin(radians)), size);
    }

    public static final boolean nearlyEqual(double a, double b, double epsilon) {
        // Strict comparison: a difference exactly equal to epsilon does not count as nearly equal.
        return Math.abs(a - b) < epsilon;
    }

    public static final boolean nearlyEqual(Point2D point2d, Point2D vector, double epsilon) {
        Intrinsics.checkNotNullParameter(point2d, "<this>");
        Intrinsics.checkNotNullParameter(vector, "vector");
        // Each axis is checked on its own, giving a square tolerance rather than a distance: (0,0)
        // and (0.9e-6, 0.9e-6) match at 1e-6, though they are about 1.27e-6 apart.
        return nearlyEqual(point2d.getX(), vector.getX(), epsilon) && nearlyEqual(point2d.getY(), vector.getY(), epsilon);
    }

    public static Point2D fromPolar$default(double radians, double size, int mask, Object marker) {
        // Mask bit 2 set means size was omitted, which gives a unit vector.
        if ((mask & 2) != 0) {
            size = 1.0D;
        }

        return fromPolar(radians, size);
    }

    public static boolean nearlyEqual$default(double a, double b, double epsilon, int mask, Object marker) {
        if ((mask & 2) != 0) {
            epsilon = 1.0E-6D;
        }

        return nearlyEqual(a, b, epsilon);
    }

    public static boolean nearlyEqual$default(Point2D point2d, Point2D vector, double epsilon, int mask, Object marker) {
        if ((mask & 2) != 0) {
            epsilon = 1.0E-6D;
        }

        return nearlyEqual(point2d, vector, epsilon);
    }

    /**
     * Takes both x values first, then both y values, matching the order dot passes them in.
     */
    public static final double dotScalar(double x1, double x2, double y1, double y2) {
        return x1 * x2 + y1 * y2;
    }

    public static final double length(Point2D $this$length) {
        Intrinsics.checkNotNullParameter($this$length, "<this>");
        // Uses plain squares rather than hypot, so tiny vectors can underflow: (1e-200, 1e-200)
        // gets length 0 here but a nonzero magnitude.
        return Math.sqrt($this$length.getX() * $this$length.getX() + $this$length.getY() * $this$length.getY());
    }

    public static final double magnitude(Point2D $this$magnitude) {
        Intrinsics.checkNotNullParameter($this$magnitude, "<this>");
        return Math.hypot($this$magnitude.getX(), $this$magnitude.getY());
    }

    public static final double polarAngle(Point2D $this$polarAngle) {
        Intrinsics.checkNotNullParameter($this$polarAngle, "<this>");
        // atan2 returns an angle in (-pi, pi]; the wrap call sets the final range.
        return AngleMathKt.wrapAngleDefault(Math.atan2($this$polarAngle.getY(), $this$polarAngle.getX()), 0.0, 1, null);
    }

    public static final Point2D minus(Point2D $this$minus, Point2D vector) {
        Intrinsics.checkNotNullParameter($this$minus, "<this>");
        Intrinsics.checkNotNullParameter(vector, "");
        return new Point2D($this$minus.getX() - vector.getX(), $this$minus.getY() - vector.getY());
    }

    public static final Point2D negate(Point2D $this$negate) {
        Intrinsics.checkNotNullParameter($this$negate, "<this>");
        return new Point2D(-$this$negate.getX(), -$this$negate.getY());
    }

    // Returns null for a zero-length vector
    public static final Point2D normalize(Point2D $this$normalize) {
        Intrinsics.checkNotNullParameter($this$normalize, "<this>");
        double len = length($this$normalize);
        // The exact zero test also catches vectors whose length underflows, so (1e-200, 1e-200)
        // gives null.
        return len == 0.0 ? null : new Point2D($this$normalize.getX() / len, $this$normalize.getY() / len);
    }

    public static final Point2D plus(Point2D $this$plus, Point2D vector) {
        Intrinsics.checkNotNullParameter($this$plus, "<this>");
        Intrinsics.checkNotNullParameter(vector, "");
        return new Point2D($this$plus.getX() + vector.getX(), $this$plus.getY() + vector.getY());
    }

    public static final Point2D scale(Point2D $this$scale, double s) {
        Intrinsics.checkNotNullParameter($this$scale, "<this>");
        return new Point2D($this$scale.getX() * s, $this$scale.getY() * s);
    }
}
