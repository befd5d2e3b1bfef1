/*
 * Holds a ray as an origin point and a direction vector. Both must be non-null when the ray is
 * built, both stay publicly mutable afterward, and two rays are equal when both vectors are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Ray {

    public Vector3 origin;
    public Vector3 direction;

    public Ray(Vector3 origin, Vector3 direction) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(direction, "direction");
        this.origin = origin;
        this.direction = direction;
    }
    public final Vector3 getDirection() { return this.direction; }

    public final Vector3 getOrigin() { return this.origin; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof Ray)) return false;
        Ray otherRay = (Ray)other;

        if (!Intrinsics.areEqual(this.origin, otherRay.origin)) return false;
        if (!Intrinsics.areEqual(this.direction, otherRay.direction)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two vector hashes with the multiplier 31, matching equals. Reassigning
        // either public field after the ray is in a hash set changes its hash.
        int result = origin.hashCode();
        return 31 * result + direction.hashCode();
    }

    @Override
    public String toString() {
        return "Ray(origin=" + origin + ", direction=" + direction + ")";
    }
}
