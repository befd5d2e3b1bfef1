/*
 * Holds eighteen availability flags, each fixed at construction, and exposes them through one
 * getter per flag plus value-based equality, hashing and text. Callers either pass every flag to
 * the full constructor or use the mask constructor, which forces chosen flags to false before
 * delegating to the full one. The letter order D, P, J, B, N, H, F, L, C, O, I, A, M, G, E, K, R,
 * Q is shared by the fields, both constructors' parameters, the mask bits, hashCode and toString,
 * so a change to that order in one place must be made in all of them.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Which of the car's manoeuvre, direction and side combinations are available, one flag each. Its caller (NormalPrioManeuverInfoMessage) names the
 * flags by letter in the order they are sent.
 */
public final class ParkingManeuverDirectionSideAvailability {
    /**
     * A flag's place in the letter order is its position: D is parameter and mask bit 0 (value 1),
     * P is bit 1 (value 2), and so on through Q at bit 17 (value 131072).
     */
    private final boolean flagD;
    private final boolean flagP;
    private final boolean flagJ;
    private final boolean flagB;
    private final boolean flagN;
    private final boolean flagH;
    private final boolean flagF;
    private final boolean flagL;
    private final boolean flagC;
    private final boolean flagO;
    private final boolean flagI;
    private final boolean flagA;
    private final boolean flagM;
    private final boolean flagG;
    private final boolean flagE;
    private final boolean flagK;
    private final boolean flagR;
    private final boolean flagQ;

    /**
     * Stores each argument as given; no flag is derived from another or checked against another.
     */
    public ParkingManeuverDirectionSideAvailability(boolean flagD, boolean flagP, boolean flagJ, boolean flagB, boolean flagN, boolean flagH, boolean flagF, boolean flagL, boolean flagC, boolean flagO, boolean flagI, boolean flagA, boolean flagM, boolean flagG, boolean flagE, boolean flagK, boolean flagR, boolean flagQ) {
        this.flagD = flagD;
        this.flagP = flagP;
        this.flagJ = flagJ;
        this.flagB = flagB;
        this.flagN = flagN;
        this.flagH = flagH;
        this.flagF = flagF;
        this.flagL = flagL;
        this.flagC = flagC;
        this.flagO = flagO;
        this.flagI = flagI;
        this.flagA = flagA;
        this.flagM = flagM;
        this.flagG = flagG;
        this.flagE = flagE;
        this.flagK = flagK;
        this.flagR = flagR;
        this.flagQ = flagQ;
    }

    // Bit n of mask: flag n left to its default, false.
    public ParkingManeuverDirectionSideAvailability(boolean flagD, boolean flagP, boolean flagJ, boolean flagB, boolean flagN, boolean flagH, boolean flagF, boolean flagL, boolean flagC, boolean flagO, boolean flagI, boolean flagA, boolean flagM, boolean flagG, boolean flagE, boolean flagK, boolean flagR, boolean flagQ, int mask, DefaultConstructorMarker marker) {
        // Each ternary tests one power of two against the flag in the same position. For example,
        // mask 5 sets the bits worth 1 and 4, so flagD and flagJ become false whatever was passed,
        // while the other sixteen keep their arguments. Mask 0 passes everything through, bits
        // above 131072 are never tested, and the marker argument is never read.
        this((mask & 1) != 0 ? false : flagD, (mask & 2) != 0 ? false : flagP, (mask & 4) != 0 ? false : flagJ, (mask & 8) != 0 ? false : flagB, (mask & 16) != 0 ? false : flagN, (mask & 32) != 0 ? false : flagH, (mask & 64) != 0 ? false : flagF, (mask & 128) != 0 ? false : flagL, (mask & 256) != 0 ? false : flagC, (mask & 512) != 0 ? false : flagO, (mask & 1024) != 0 ? false : flagI, (mask & 2048) != 0 ? false : flagA, (mask & 4096) != 0 ? false : flagM, (mask & 8192) != 0 ? false : flagG, (mask & 16384) != 0 ? false : flagE, (mask & 32768) != 0 ? false : flagK, (mask & 65536) != 0 ? false : flagR, (mask & 131072) != 0 ? false : flagQ);
    }

    /**
     * Each getter returns its stored flag; every field is final, so the values cannot change after
     * construction.
     */
    public final boolean isDirectionSideFlagD() {
        return flagD;
    }

    public final boolean isDirectionSideFlagP() {
        return flagP;
    }

    public final boolean isDirectionSideFlagJ() {
        return flagJ;
    }

    public final boolean isDirectionSideFlagB() {
        return flagB;
    }

    public final boolean isDirectionSideFlagN() {
        return flagN;
    }

    public final boolean isDirectionSideFlagH() {
        return flagH;
    }

    public final boolean isDirectionSideFlagF() {
        return flagF;
    }

    public final boolean isDirectionSideFlagL() {
        return flagL;
    }

    public final boolean isDirectionSideFlagC() {
        return flagC;
    }

    public final boolean isDirectionSideFlagO() {
        return flagO;
    }

    public final boolean isDirectionSideFlagI() {
        return flagI;
    }

    public final boolean isDirectionSideFlagA() {
        return flagA;
    }

    public final boolean isDirectionSideFlagM() {
        return flagM;
    }

    public final boolean isDirectionSideFlagG() {
        return flagG;
    }

    public final boolean isDirectionSideFlagE() {
        return flagE;
    }

    public final boolean isDirectionSideFlagK() {
        return flagK;
    }

    public final boolean isDirectionSideFlagR() {
        return flagR;
    }

    public final boolean isDirectionSideFlagQ() {
        return flagQ;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also answers false for a null argument.
        if (!(other instanceof ParkingManeuverDirectionSideAvailability)) {
            return false;
        }
        ParkingManeuverDirectionSideAvailability that = (ParkingManeuverDirectionSideAvailability) other;
        // Compares all eighteen flags, so two instances are equal only when every flag matches.
        return flagD == that.flagD && flagP == that.flagP && flagJ == that.flagJ && flagB == that.flagB && flagN == that.flagN && flagH == that.flagH && flagF == that.flagF && flagL == that.flagL && flagC == that.flagC && flagO == that.flagO && flagI == that.flagI && flagA == that.flagA && flagM == that.flagM && flagG == that.flagG && flagE == that.flagE && flagK == that.flagK && flagR == that.flagR && flagQ == that.flagQ;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Starting from 0, each flag in field order multiplies the running total by 31 and adds
        // Boolean.hashCode, which is 1231 for true and 1237 for false. Because position scales
        // each contribution, swapping the values of two differing flags changes the result, and
        // overflow wraps as int arithmetic does.
        result = result * 31 + Boolean.hashCode(flagD); result = result * 31 + Boolean.hashCode(flagP); result = result * 31 + Boolean.hashCode(flagJ); result = result * 31 + Boolean.hashCode(flagB); result = result * 31 + Boolean.hashCode(flagN); result = result * 31 + Boolean.hashCode(flagH); result = result * 31 + Boolean.hashCode(flagF); result = result * 31 + Boolean.hashCode(flagL); result = result * 31 + Boolean.hashCode(flagC); result = result * 31 + Boolean.hashCode(flagO); result = result * 31 + Boolean.hashCode(flagI); result = result * 31 + Boolean.hashCode(flagA); result = result * 31 + Boolean.hashCode(flagM); result = result * 31 + Boolean.hashCode(flagG); result = result * 31 + Boolean.hashCode(flagE); result = result * 31 + Boolean.hashCode(flagK); result = result * 31 + Boolean.hashCode(flagR); result = result * 31 + Boolean.hashCode(flagQ);
        return result;
    }

    @Override
    public String toString() {
        // Labels each value by its single letter in field order rather than alphabetically, giving
        // text such as ParkingManeuverDirectionSideAvailability(D=true, P=false, and so on up to
        // Q).
        return "ParkingManeuverDirectionSideAvailability(" + "D=" + flagD + ", " + "P=" + flagP + ", " + "J=" + flagJ + ", " + "B=" + flagB + ", " + "N=" + flagN + ", " + "H=" + flagH + ", " + "F=" + flagF + ", " + "L=" + flagL + ", " + "C=" + flagC + ", " + "O=" + flagO + ", " + "I=" + flagI + ", " + "A=" + flagA + ", " + "M=" + flagM + ", " + "G=" + flagG + ", " + "E=" + flagE + ", " + "K=" + flagK + ", " + "R=" + flagR + ", " + "Q=" + flagQ + ")";
    }
}
