/*
 * A growable char buffer. The length field counts the chars written into buffer. Append stores one
 * char at that index, and getElement returns a copy cut to length. The constructor takes the given
 * array as already fully written.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends CapacityBuffer {
    public int length;
    public char[] buffer;

    @Override
    public void ensureCapacity(int i) {
        // The array grows only when the request is larger than the current array. Arrays.copyOf
        // keeps the existing chars and pads the rest with zero chars.
        int oldCapacity = this.buffer.length;
        if (oldCapacity < i) {
            int newCapacity = MathUtils.atLeast(i, oldCapacity * 2);
            char[] grown = Arrays.copyOf(this.buffer, newCapacity);
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
            this.buffer = grown;
        }
    }

    @Override
    public int getCapacity() {
        // Returns the count of written chars, not the array size. Append uses it as the next write
        // index, and getElement uses it as the size of the copy.
        return this.length;
    }

    public final void append(char value) {
        CapacityBuffer.ensureCapacity$default(this, 0, 1, (Object) null);
        char[] arrayOfChar = this.buffer;
        int i = this.getCapacity();
        // The char is written at the old length. Appending 'a' to a builder of length 3 puts it at
        // index 3, and length becomes 4.
        this.length = i + 1;
        arrayOfChar[i] = value;
    }

    @Override
    public char[] getElement() {
        // Copies only the written part, so spare capacity is not returned and the caller gets its
        // own array.
        char[] bufferWithData = Arrays.copyOf(this.buffer, this.getCapacity());
        Intrinsics.checkNotNullExpressionValue(bufferWithData, "copyOf(...)");
        return bufferWithData;
    }

    public CharArrayBuilder(char[] bufferWithData) {
        super();
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        // Every char of the given array counts as written. ensureCapacity(10) then grows arrays
        // shorter than 10, such as a 3-char array.
        this.length = bufferWithData.length;
        this.ensureCapacity(10);
    }
}
