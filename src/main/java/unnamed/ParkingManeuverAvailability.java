/*
 * Immutable value of five flags saying which parking maneuvers are available: parallel,
 * perpendicular, garage, basic and the one named Tpa. Equality and hashing cover all five flags,
 * so instances with equal flags are interchangeable as map keys. The second constructor takes a
 * bit mask whose set bits force the matching flag to false.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ParkingManeuverAvailability {
    public final boolean isBasicManeuverAvailable;
    public final boolean isGarageManeuverAvailable;

    public final boolean isParallelManeuverAvailable;

    public final boolean isPerpendicularManeuverAvailable;
    public final boolean isTpaManeuverAvailable;

    /**
     * The argument order is parallel, perpendicular, garage, basic, Tpa, which differs from the
     * field declaration order. Positional callers must follow this order.
     */
    public ParkingManeuverAvailability(boolean isParallelManeuverAvailable, boolean isPerpendicularManeuverAvailable, boolean isGarageManeuverAvailable, boolean isBasicManeuverAvailable, boolean isTpaManeuverAvailable) {
        this.isParallelManeuverAvailable = isParallelManeuverAvailable;
        this.isPerpendicularManeuverAvailable = isPerpendicularManeuverAvailable;
        this.isGarageManeuverAvailable = isGarageManeuverAvailable;
        this.isBasicManeuverAvailable = isBasicManeuverAvailable;
        this.isTpaManeuverAvailable = isTpaManeuverAvailable;
    }

    public final boolean isBasicManeuverAvailable() {
        return this.isBasicManeuverAvailable;
    }

    public final boolean isGarageManeuverAvailable() {
        return this.isGarageManeuverAvailable;
    }

    public final boolean isParallelManeuverAvailable() {
        return this.isParallelManeuverAvailable;
    }

    public final boolean isPerpendicularManeuverAvailable() {
        return this.isPerpendicularManeuverAvailable;
    }

    public final boolean isTpaManeuverAvailable() {
        return this.isTpaManeuverAvailable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParkingManeuverAvailability)) {
            return false;
        }
        ParkingManeuverAvailability other = (ParkingManeuverAvailability) obj;
        // Unequal if any one of the five flags differs.
        if (this.isParallelManeuverAvailable != other.isParallelManeuverAvailable || this.isPerpendicularManeuverAvailable != other.isPerpendicularManeuverAvailable || this.isGarageManeuverAvailable != other.isGarageManeuverAvailable || this.isBasicManeuverAvailable != other.isBasicManeuverAvailable || this.isTpaManeuverAvailable != other.isTpaManeuverAvailable) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the flags in constructor order with multiplier 31. Boolean.hashCode gives 1231 for
        // true and 1237 for false, so flipping only the Tpa flag changes the hash by 6.
        return (((((((Boolean.hashCode(this.isParallelManeuverAvailable) * 31) + Boolean.hashCode(this.isPerpendicularManeuverAvailable)) * 31) + Boolean.hashCode(this.isGarageManeuverAvailable)) * 31) + Boolean.hashCode(this.isBasicManeuverAvailable)) * 31) + Boolean.hashCode(this.isTpaManeuverAvailable);
    }

    @Override
    public String toString() {
        // Log output uses the label shown here rather than the class name, and spells the last
        // flag isTPAManeuverAvailable.
        return "ParkingManeuverTypeAvailabilityPPE(isParallelManeuverAvailable=" + this.isParallelManeuverAvailable + ", isPerpendicularManeuverAvailable=" + this.isPerpendicularManeuverAvailable + ", isGarageManeuverAvailable=" + this.isGarageManeuverAvailable + ", isBasicManeuverAvailable=" + this.isBasicManeuverAvailable + ", isTPAManeuverAvailable=" + this.isTpaManeuverAvailable + ")";
    }

    public /* synthetic */ ParkingManeuverAvailability(boolean isParallelManeuverAvailable, boolean isPerpendicularManeuverAvailable, boolean isGarageManeuverAvailable, boolean isBasicManeuverAvailable, boolean isTpaManeuverAvailable, int defaults, DefaultConstructorMarker marker) {
        // Mask bit 1 maps to parallel, 2 to perpendicular, 4 to garage, 8 to basic and 16 to Tpa.
        // For example, mask 12 forces garage and basic to false and keeps the other three as
        // passed.
        this((defaults & 1) != 0 ? false : isParallelManeuverAvailable, (defaults & 2) != 0 ? false : isPerpendicularManeuverAvailable, (defaults & 4) != 0 ? false : isGarageManeuverAvailable, (defaults & 8) != 0 ? false : isBasicManeuverAvailable, (defaults & 16) != 0 ? false : isTpaManeuverAvailable);
    }
}
