/*
 * Growable int buffer that appends at position and copies out only the filled prefix. The backing
 * array can be longer than the element count. setCapacity grows it to the larger of the requested
 * size and double the current size.
 */
package unnamed;

import java.util.Arrays;

public final class IntListBuilder extends CapacityBuffer {

    public int[] buffer;

    public int position;

    public IntListBuilder(int[] iArr, DefaultConstructorMarker defaultConstructorMarker) {
        this(iArr);
    }

    @Override
    public int getElementCount() {
        return this.position;
    }

    @Override
    public Object getElement() {
        // Each call boxes a fresh copy, so later appends do not change an element already
        // returned.
        return UIntArrays.box(toArray());
    }

    @Override
    public void setCapacity(int i) {
        int size = UIntArrays.size(this.buffer);
        if (size < i) {
            // Example: with a buffer of 10, a request for 11 grows it to 20, while a request for
            // 25 grows it to 25. Requests not above the current size leave the buffer untouched.
            int[] copy = Arrays.copyOf(this.buffer, MathUtils.coerceAtLeast(i, size * 2));
            this.buffer = UIntArrays.wrap(copy);
        }
    }

    public final void append(int i) {
        CapacityBuffer.ensureCapacity$default(this, 0, 1, null);
        int[] buffer = this.buffer;
        int count = getElementCount();
        // count is the old position and is the index written; position moves forward first.
        this.position = count + 1;
        UIntArrays.set(buffer, count, i);
    }

    public int[] toArray() {
        int[] copy = Arrays.copyOf(this.buffer, getElementCount());
        return UIntArrays.wrap(copy);
    }

    /**
     * Every element of the given array counts as already filled, and capacity is then raised.
     * Example: a 3-element array gives position 3 and a buffer of max(10, 6) = 10.
     */
    public IntListBuilder(int[] bufferWithData) {
        this.buffer = bufferWithData;
        this.position = UIntArrays.size(bufferWithData);
        setCapacity(10);
    }
}
