/*
 * Grows a long array while values are appended. The starting array's contents count as already
 * written because position begins at its length. toArray returns a copy trimmed to position.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends CapacityBuffer {
    public int position;
    public long[] data;

    public LongArrayBuilder(long[] bufferWithData, DefaultConstructorMarker marker) {
        this(bufferWithData);
    }

    public LongArrayBuilder(long[] bufferWithData) {
        super();
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.data = bufferWithData;
        this.position = ULongArray.getSize(bufferWithData);
        // Example: a 3-element start grows to length max(10, 3*2) = 10.
        this.ensureCapacity(10);
    }

    @Override
    public Object build() {
        return ULongArray.box(this.toArray$kotlinx_serialization_core());
    }

    @Override
    public void ensureCapacity(int currentSize) {
        if (ULongArray.getSize(this.data) < currentSize) {
            long[] it = this.data;
            // The new length is at least the requested size and at least double the old one; a
            // full array of 10 asked for 11 grows to 20.
            long[] tmp = Arrays.copyOf(it, MathUtils.coerceAtLeast(currentSize, ULongArray.getSize(it) * 2));
            Intrinsics.checkNotNullExpressionValue(tmp, "copyOf(...)");
            this.data = ULongArray.wrap(tmp);
        }

    }

    @Override
    public int getPosition() {
        return this.position;
    }

    public final void append(long value) {
        CapacityBuffer.ensureCapacity$default(this, 0, 1, null);
        m(value);
    }

    private void m(long value) {
        long[] it = this.data;
        int index = this.getPosition();
        // The value is stored at the old position, and position is advanced first.
        this.position = index + 1;
        ULongArray.set(it, index, value);
    }

    public long[] toArray$kotlinx_serialization_core() {
        long[] it = this.data;
        // The copy drops unused capacity, so later appends do not change the returned array.
        long[] copy = Arrays.copyOf(it, this.getPosition());
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
        return ULongArray.wrap(copy);
    }
}
