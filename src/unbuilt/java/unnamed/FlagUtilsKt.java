/*
 * Bit-mask helpers: a default from MetaStateMapper.b(0) and tests on two fixed bit pairs.
 */
package unnamed;

public abstract class FlagUtilsKt {

    public static final int defaultFlags() {
        return MetaStateMapper.b(0);
    }

    public static final boolean checkFlagsLow(int i) {
        // True when bit 0 or bit 5 is set.
        return (i & 0x21) != 0;
    }

    public static final boolean checkFlagsHigh(int i) {
        // True when bit 1 or bit 6 is set.
        return (i & 0x42) != 0;
    }
}
