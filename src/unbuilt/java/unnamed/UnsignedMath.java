/*
 * Unsigned comparison and conversion for ints and longs, built only from signed arithmetic.
 */
package unnamed;

public abstract class UnsignedMath {
    public static final int compareUnsignedInt(int a, int b) {
        // Flipping the sign bit maps unsigned order onto signed order. For example, -1
        // (0xFFFFFFFF) becomes 0x7FFFFFFF and so ranks above 1, which becomes 0x80000001.
        return Intrinsics.compare(a ^ Integer.MIN_VALUE, b ^ Integer.MIN_VALUE);
    }

    public static final int compareUnsignedLong(long a, long b) {
        return Intrinsics.compare(a ^ Long.MIN_VALUE, b ^ Long.MIN_VALUE);
    }

    public static final String toUnsignedString(long value, int radix) {
        if (value >= 0L) {
            String text = Long.toString(value, Radix.checkRadix(radix));
            Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
            return text;
        } else {
            // Split the unsigned value into a quotient and a last digit that both fit a signed long
            long quot = (value >>> 1) / radix << 1;
            long rem = value - quot * radix;
            // The remainder stays below twice the radix, so one correction is enough: 15 becomes 5
            // and the quotient becomes 1844674407370955161, giving "18446744073709551615".
            if (rem >= radix) {
                rem -= radix;
                ++quot;
            }

            String quotText = Long.toString(quot, Radix.checkRadix(radix));
            Intrinsics.checkNotNullExpressionValue(quotText, "toString(...)");
            String remText = Long.toString(rem, Radix.checkRadix(radix));
            Intrinsics.checkNotNullExpressionValue(remText, "toString(...)");
            return quotText + remText;
        }
    }

    public static final double toDoubleUnsigned(long $this$toDoubleUnsigned) {
        // The top 53 bits convert to a double exactly and scaling by 2048 stays exact, so only the
        // final addition rounds. For -1L, (2^53-1)*2048+2047 rounds to about
        // 1.8446744073709552E19.
        return (double)($this$toDoubleUnsigned >>> 11) * (double)2048 + (double)($this$toDoubleUnsigned & 2047);
    }
}
