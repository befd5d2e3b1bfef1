package unnamed;

/**
 * A field of a bit-packed car message: its first bit (counted from bit 0 of byte 0) and its
 * length in bits. BitPacketUtils and the message codecs use it.
 */
public final class BitField {
    private final int offset;
    private final int length;

    public BitField(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "BitField(offset=" + offset + ", length=" + length + ")";
    }
}
