/*
 * Walks a ByteSequence front to back by index. Its length is read once at construction, and
 * nextByte throws NoSuchElementException once that length is reached.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteArrayIterator extends BaseByteIterator {
    public final ByteSequence bytes;
    public int position = 0;
    /**
     * Read once in the constructor and never refreshed.
     */
    public final int size;

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte nextByte() {
        int index = this.position;
        if (index >= this.size) {
            throw new NoSuchElementException();
        } else {
            // The position advances before the byte is read. Example: with size 2, the calls
            // return bytes 0 and 1, and the third call throws.
            this.position = index + 1;
            byte value = this.bytes.byteAt(index);
            return value;
        }
    }

    public ByteArrayIterator(ByteSequence sequence) {
        this.bytes = sequence;
        this.size = sequence.size();
    }
}
