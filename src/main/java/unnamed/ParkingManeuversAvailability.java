/*
 * Immutable pair of flags saying whether the parking-in and parking-out maneuvers are available.
 * Equality, hashing and text are all built from both flags.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ParkingManeuversAvailability {
    public final boolean parkingInAvailable;
    public final boolean parkingOutAvailable;

    // Bits 1 and 2 of the mask default the flags to false
    public ParkingManeuversAvailability(boolean z, boolean z2, int i, DefaultConstructorMarker marker) {
        // Example: mask 3 yields (false, false) whatever is passed in, and mask 2 keeps z while
        // forcing the second flag to false.
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? false : z2);
    }

    public final boolean isParkingInAvailable() {
        return this.parkingInAvailable;
    }

    public final boolean isParkingOutAvailable() {
        return this.parkingOutAvailable;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParkingManeuversAvailability)) {
            return false;
        }
        ParkingManeuversAvailability other = (ParkingManeuversAvailability) obj;
        if (this.parkingInAvailable == other.parkingInAvailable && this.parkingOutAvailable == other.parkingOutAvailable) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the two Boolean hashes with multiplier 31, matching equals, which compares both
        // flags.
        return (Boolean.hashCode(this.parkingInAvailable) * 31) + Boolean.hashCode(this.parkingOutAvailable);
    }

    public String toString() {
        return "ParkingManeuversAvailabilityMEB(isParkingInAvailable=" + this.parkingInAvailable + ", isParkingOutAvailable=" + this.parkingOutAvailable + ')';
    }

    public ParkingManeuversAvailability(boolean z, boolean z2) {
        this.parkingInAvailable = z;
        this.parkingOutAvailable = z2;
    }
}
