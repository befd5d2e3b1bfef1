/*
 * Abstract element holder with growable capacity. ensureCapacity$default requests capacity+1 when
 * mask bit 0 marks the size omitted, and throws on a non-null trailing argument.
 */
package unnamed;

public abstract class CapacityBuffer<E> {
    public abstract E getElement();

    public abstract void ensureCapacity(int i);

    public abstract int getCapacity();

    public static void ensureCapacity$default(CapacityBuffer capacityBuffer, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        capacityBuffer.ensureCapacity((i2 & 1) != 0 ? capacityBuffer.getCapacity() + 1 : i);
    }
}
