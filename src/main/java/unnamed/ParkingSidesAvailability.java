/*
 * Immutable value holding three flags for whether the left, right and straight parking sides are
 * available, with field-based equality and hashing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ParkingSidesAvailability {
    public final boolean isLeftAvailable;
    public final boolean isRightAvailable;
    public final boolean isStraightAvailable;

    public ParkingSidesAvailability(boolean isLeftAvailable, boolean isRightAvailable, boolean isStraightAvailable) {
        this.isLeftAvailable = isLeftAvailable;
        this.isRightAvailable = isRightAvailable;
        this.isStraightAvailable = isStraightAvailable;
    }

    /**
     * Bitmask constructor: bit 1 forces left, bit 2 right and bit 4 straight to false. For
     * example, mask 5 gives left and straight false while right keeps the passed value.
     */
    public ParkingSidesAvailability(boolean isLeftAvailable, boolean isRightAvailable, boolean isStraightAvailable, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isLeftAvailable, (mask & 2) != 0 ? false : isRightAvailable, (mask & 4) != 0 ? false : isStraightAvailable);
    }

    public final boolean isLeftAvailable() {
        return this.isLeftAvailable;
    }

    public final boolean isRightAvailable() {
        return this.isRightAvailable;
    }

    public final boolean isStraightAvailable() {
        return this.isStraightAvailable;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another instance of this class whose three flags all match.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParkingSidesAvailability)) {
            return false;
        }
        ParkingSidesAvailability parkingSidesAvailabilityMEB = (ParkingSidesAvailability) obj;
        if (this.isLeftAvailable != parkingSidesAvailabilityMEB.isLeftAvailable) {
            return false;
        }
        if (this.isRightAvailable != parkingSidesAvailabilityMEB.isRightAvailable) {
            return false;
        }
        return this.isStraightAvailable == parkingSidesAvailabilityMEB.isStraightAvailable;
    }

    @Override
    public int hashCode() {
        // Combines the three Boolean hashes with multiplier 31 in field order, so equal objects
        // always hash alike.
        return (((Boolean.hashCode(this.isLeftAvailable) * 31) + Boolean.hashCode(this.isRightAvailable)) * 31) + Boolean.hashCode(this.isStraightAvailable);
    }

    @Override
    public String toString() {
        return "ParkingSidesAvailabilityMEB(isLeftAvailable=" + this.isLeftAvailable + ", isRightAvailable=" + this.isRightAvailable + ", isStraightAvailable=" + this.isStraightAvailable + ")";
    }
}
