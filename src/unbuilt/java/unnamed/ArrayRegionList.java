/*
 * Read-only list over part of a shared array: size() is length, and get maps index i to slot
 * offset + 2i.
 */
package unnamed;

import java.util.Objects;

public final class ArrayRegionList extends ImmutableList2 {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int length;

    public ArrayRegionList(Object[] array, int offset, int length) {
        super();

        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    public final Object get(int index) {
        // The index must lie in 0..length-1; for example, with offset 1, index 2 reads array[5]. A
        // null slot fails requireNonNull.
        Preconditions.checkElementIndex(index, this.length, "index");

        // elements sit in every other slot, starting at offset
        Object element = this.array[index + index + offset];

        Objects.requireNonNull(element);

        return element;
    }

    public final int size() {
        return this.length;
    }
}
