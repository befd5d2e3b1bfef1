/*
 * Packs two floats' raw bits into one long, the first in the high 32 bits.
 */
package unnamed;

public abstract class PackedFloats {
    public static final long packFloats(float val1, float val2) {
        // Masking with 4294967295L keeps a negative low word from sign-extending over the high
        // half.
        return BitPacking.normalize((Float.floatToRawIntBits(val2) & 4294967295L) | ((long) Float.floatToRawIntBits(val1) << 32));
    }
}
