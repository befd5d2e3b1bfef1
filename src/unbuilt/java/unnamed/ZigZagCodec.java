/*
 * Decodes zigzag integers: even n gives n/2 and odd n gives -(n+1)/2, so 3 gives -2.
 */
package unnamed;

public abstract class ZigZagCodec {
    public static final int ZERO = 0;

    public ZigZagCodec(CodecAccessMarker marker) {
    }

    public static int decodeZigZag32(int n) {
        return -(n & 1) ^ (n >>> 1);
    }

    public static long decodeZigZag64(long n) {
        return -(n & 1L) ^ (n >>> 1);
    }
}
