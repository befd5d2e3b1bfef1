/*
 * Ten int slots plus a bitmask recording which slots have been assigned: set(i, v) sets bit i, and
 * no method clears it. Slot getters return a fixed fallback while their bit is clear, whereas get
 * returns the stored value regardless of the mask, which is 0 for a slot never set.
 */
package unnamed;

public final class BitmaskIntArray {
    public static final Companion Companion = new Companion(null);
    public int mask;
    public final int[] values = new int[10];

    public final int get(int i) {
        return this.values[i];
    }

    /**
     * Fallbacks differ per slot: -1 here, 65535 for the eighth, Integer.MAX_VALUE for the fifth
     * and the caller's value for the sixth.
     */
    public final int getSecond() {
        if ((this.mask & 2) != 0) {
            return this.values[1];
        }
        return -1;
    }

    public final int getEighth() {
        if ((this.mask & 128) != 0) {
            return this.values[7];
        }
        return 65535;
    }

    public final int getFifth() {
        if ((this.mask & 16) != 0) {
            return this.values[4];
        }
        return Integer.MAX_VALUE;
    }

    public final int getSixthOrDefault(int i) {
        return (this.mask & 32) != 0 ? this.values[5] : i;
    }

    public final boolean isSet(int i) {
        return ((1 << i) & this.mask) != 0;
    }

    /**
     * Copies only the slots set in the other array, overwriting them here and marking them set;
     * all remaining slots keep their values and bits.
     */
    public final void copyFrom(BitmaskIntArray bitmaskIntArray) {
        Intrinsics.checkNotNullParameter(bitmaskIntArray, "other");
        for (int i = 0; i < 10; i++) {
            if (bitmaskIntArray.isSet(i)) {
                set(i, bitmaskIntArray.get(i));
            }
        }
    }

    public final BitmaskIntArray set(int i, int i2) {
        // Indices outside 0 to 9 are ignored, so set(10, 5) changes nothing and still returns this
        // for chaining.
        if (i >= 0 && i < this.values.length) {
            this.mask = (1 << i) | this.mask;
            this.values[i] = i2;
        }
        return this;
    }

    public final int count() {
        // Number of slots assigned so far, counted from the set bits.
        return Integer.bitCount(this.mask);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
