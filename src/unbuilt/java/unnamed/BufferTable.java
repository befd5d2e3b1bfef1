/*
 * Reads fields of a table laid out in a byte buffer, where each table links to a vtable of 16-bit
 * field offsets. init fixes the table position and locates the vtable, and the other methods
 * resolve relative 32-bit offsets from there.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class BufferTable {
    public int position;
    public ByteBuffer buffer;
    public int vtableStart;
    public int vtableLength;
    public SharedInstanceHolder objectCache;

    public BufferTable() {
        objectCache = SharedInstanceHolder.getInstance();

    }

    /**
     * Adds the stored relative offset to its own position; for example 40 holding 16 gives 56.
     */
    public int resolveIndirect(int i) {
        return i + buffer.getInt(i);
    }

    public int getVtableOffset(int vtableFieldOffset) {
        // Field slots beyond the vtable length yield 0, meaning absent.
        return vtableFieldOffset < vtableLength ? buffer.getShort(vtableStart + vtableFieldOffset) : 0;
    }

    public void init(int initialPosition, ByteBuffer buffer_IN) {
        buffer = buffer_IN;
        if (buffer_IN != null) {
            position = initialPosition;
            // The vtable lies at the table position minus the int stored there; for example 100
            // holding 20 gives vtableStart 80.
            vtableStart = initialPosition - buffer.getInt(initialPosition);
            vtableLength = buffer.getShort(vtableStart);
        } else {
            position = 0;
            vtableStart = 0;
            vtableLength = 0;
        }
    }

    public int getVectorStart(int vectorOffsetFieldValue) {
        int vectorOffsetFieldIndex = vectorOffsetFieldValue + position;
        // For example a field value of 8 at position 100 reads index 108, whose stored 12 gives
        // 120; adding 4 skips the length prefix there, giving 124.
        int relativePositionToVectorStart = vectorOffsetFieldIndex + buffer.getInt(vectorOffsetFieldIndex);
        int vectorStartIndexWithoutSize = relativePositionToVectorStart + 4;
        return vectorStartIndexWithoutSize;
    }

    public int getVectorLength(int vectorOffsetFieldValue) {
        int vectorOffsetFieldIndex = vectorOffsetFieldValue + position;
        int vectorOffsetFieldRelativePosition = vectorOffsetFieldIndex + buffer.getInt(vectorOffsetFieldIndex);
        // The vector's element count is the int at the resolved address, just before its first
        // element.
        int vectorLength = buffer.getInt(vectorOffsetFieldRelativePosition);
        return vectorLength;
    }


}
