/*
 * Growable list backed by an object array. add makes room and then writes at the current size, and
 * clear nulls the used slots so they can be collected.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectArrayList extends ObjectListBase {

    // Bit 0 of the mask selects the default capacity of 16
    public ObjectArrayList(int i, int i2, eO marker) {
        this((i2 & 1) != 0 ? 16 : i);
    }

    public final boolean add(Object obj) {
        ensureCapacity(this.size + 1);
        this.elements[this.size] = obj;
        this.size++;
        return true;
    }

    public final void clear() {
        ArrayUtils3.fill(this.elements, (Object) null, 0, this.size);
        this.size = 0;
    }

    public final void ensureCapacity(int i) {
        Object[] objArr = this.elements;
        if (objArr.length < i) {
            // Grows to the larger of the requested size and 1.5 times the current length. Example:
            // length 16 needing 17 grows to 24, and length 0 needing 1 grows to 1.
            Object[] objArrCopyOf = Arrays.copyOf(objArr, Math.max(i, (objArr.length * 3) / 2));
            this.elements = objArrCopyOf;
        }
    }

    public ObjectArrayList(int i) {
        super(i, null);
    }
}
