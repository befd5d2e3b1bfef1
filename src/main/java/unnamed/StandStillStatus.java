/*
 * Holds the car's four stand-still flags as an immutable value with field-wise equality, hashing
 * and text. Fields, constructor arguments, equals, hashCode and toString all keep the order B, A,
 * D, C. The second constructor clears flags by a bit mask and then delegates to the first.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The car's four stand-still flags. Its caller (NormalPrioManeuverInfoMessage) names the
 * flags by letter in the order they are sent.
 */
public final class StandStillStatus {
    private final boolean flagB;
    private final boolean flagA;
    private final boolean flagD;
    private final boolean flagC;

    /**
     * Arguments go in the order B, A, D, C, not alphabetically, so a caller who swaps A and B gets
     * the wrong flags with no error.
     */
    public StandStillStatus(boolean flagB, boolean flagA, boolean flagD, boolean flagC) {
        this.flagB = flagB;
        this.flagA = flagA;
        this.flagD = flagD;
        this.flagC = flagC;
    }

    // Bit n of mask: flag n left to its default, false.
    public StandStillStatus(boolean flagB, boolean flagA, boolean flagD, boolean flagC, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 0 and 2) sets flagB and flagD to false whatever was passed;
        // mask 0 keeps all four arguments, and the marker is never read.
        this((mask & 1) != 0 ? false : flagB, (mask & 2) != 0 ? false : flagA, (mask & 4) != 0 ? false : flagD, (mask & 8) != 0 ? false : flagC);
    }

    public final boolean isStandStillFlagB() {
        return flagB;
    }

    public final boolean isStandStillFlagA() {
        return flagA;
    }

    public final boolean isStandStillFlagD() {
        return flagD;
    }

    public final boolean isStandStillFlagC() {
        return flagC;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(other instanceof StandStillStatus)) {
            return false;
        }
        StandStillStatus that = (StandStillStatus) other;
        return flagB == that.flagB && flagA == that.flagA && flagD == that.flagD && flagC == that.flagC;
    }

    @Override
    public int hashCode() {
        // Folds the flags in field order with multiplier 31, starting from 0, so equal objects
        // hash alike.
        int result = 0;
        result = result * 31 + Boolean.hashCode(flagB); result = result * 31 + Boolean.hashCode(flagA); result = result * 31 + Boolean.hashCode(flagD); result = result * 31 + Boolean.hashCode(flagC);
        return result;
    }

    @Override
    public String toString() {
        return "StandStillStatus(" + "B=" + flagB + ", " + "A=" + flagA + ", " + "D=" + flagD + ", " + "C=" + flagC + ")";
    }
}
