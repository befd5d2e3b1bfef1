/*
 * Reads two floats packed as raw bits into one long, the first in the high half and the second in
 * the low half.
 */
package unnamed;

public abstract class PackedFloats2 {
    public static long toPacked(long packed) {
        return packed;
    }

    public static final float unpackFirst(long packed) {
        // Example: 0x3F80000040000000L >> 32 leaves 0x3F800000 in the int, which is the bit
        // pattern of 1.0f.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float unpackSecond(long packed) {
        // The mask keeps only the low 32 bits; for the same long that is 0x40000000, the bit
        // pattern of 2.0f.
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }
}
