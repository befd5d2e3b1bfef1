/*
 * Text unit type stored as a raw long. The constants Unspecified, Sp and Em are plain longs, and
 * box wraps one in a TextUnitType object when an object is needed. The static *_impl methods do
 * equality, hashing and naming on the raw long, and the instance overrides pass rawValue to them.
 */
package unnamed;

public final class TextUnitType {

    public static final Companion Companion = new Companion(null);
    public static final long Unspecified = constructor_impl(0L);
    /**
     * 4294967296 is 2^32 and 8589934592 is 2*2^32; only these two and 0 have names.
     */
    public static final long Sp = constructor_impl(4294967296L);
    public static final long Em = constructor_impl(8589934592L);
    public final long rawValue;

    public TextUnitType(long j) {
        this.rawValue = j;
    }

    public static final TextUnitType box(long value) {
        return new TextUnitType(value);
    }

    /**
     * Returns its argument unchanged; the constants are built through it.
     */
    public static long constructor_impl(long j) {
        return j;
    }

    public static boolean equals_impl(long j, Object obj) {
        // Equal only to a boxed TextUnitType with the same raw value; a Long with that value is
        // not equal.
        return (obj instanceof TextUnitType) && j == ((TextUnitType) obj).getRawValue();
    }

    public static final boolean equals_impl0(long j, long j2) {
        return j == j2;
    }

    public static final long getEm() {
        return Em;
    }

    public static final long getSp() {
        return Sp;
    }

    public static final long getUnspecified() {
        return Unspecified;
    }

    public static int hashCode_impl(long j) {
        return Long.hashCode(j);
    }

    public static String toString_impl(long j) {
        // Any raw value other than the three constants prints as Invalid; e.g. 1 or 3*2^32.
        return equals_impl0(j, Unspecified) ? "Unspecified" : equals_impl0(j, Sp) ? "Sp" : equals_impl0(j, Em) ? "Em" : "Invalid";
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.rawValue, obj);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.rawValue);
    }

    public final long getRawValue() {
        return this.rawValue;
    }

    @Override
    public String toString() {
        return toString_impl(this.rawValue);
    }

    /**
     * Companion getters pass through to the static getters, so both routes give the same three
     * constants.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final long getEm() {
            return TextUnitType.getEm();
        }

        public final long getSp() {
            return TextUnitType.getSp();
        }

        public final long getUnspecified() {
            return TextUnitType.getUnspecified();
        }
    }
}
