package unnamed;

public final class Ray {

    public Position origin;
    public Position direction;

    public Ray(Position  origin, Position direction) {
        Ps0.h(origin, "origin");
        Ps0.h(direction, "direction");
        this.origin = origin;
        this.direction = direction;
    }
    public final Position getDirection() { return this.direction; }

    public final Position getOrigin() { return this.origin; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof Ray)) return false;
        Ray otherRay = (Ray)other;

        if (!Ps0.c(this.origin, otherRay.origin)) return false;
        if (!Ps0.c(this.direction, otherRay.direction)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = origin.hashCode();
        // Uses the same two fields as equals, so equal rays share a hash code.
        return 31 * result + direction.hashCode();
    }

    @Override
    public String toString() {
        return "Ray(origin=" + origin + ", direction=" + direction + ")";
    }
}
