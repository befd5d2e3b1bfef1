/*
 * Reads one byte from a ByteStore at the given offset.
 */
package unnamed;

public interface ByteAccessor {
    byte readByte(ByteStore target, int offset);
}
