/*
 * Immutable pair of double coordinates with value equality, a hash consistent with that equality,
 * and an "(x, y)" string form.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Point2D {
    public static final Companion companion = new Companion(null);
    public final double x;
    public final double y;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Point2D(double d, double d2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument entry point: bit 1 of i replaces x with 0.0 and bit 2 replaces y. For
        // example, i = 2 yields (d, 0.0).
        this((i & 1) != 0 ? 0.0d : d, (i & 2) != 0 ? 0.0d : d2);
    }

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point2D)) {
            return false;
        }
        Point2D point = (Point2D) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the Double.hashCode values that hashCode combines.
        if (Double.compare(this.x, point.x) != 0) {
            return false;
        }
        return Double.compare(this.y, point.y) == 0;
    }

    public int hashCode() {
        return Double.hashCode(this.x) * 31 + Double.hashCode(this.y);
    }

    public String toString() {
        return "(" + this.x + ", " + this.y + ")";
    }
}
