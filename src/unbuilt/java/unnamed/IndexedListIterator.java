/*
 * Two-way list iterator over a fixed size. Its cursor sits between elements, and subclasses supply
 * each element through elementAt.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends ListIteratorBase {
    public final int size;
    public int index;

    public abstract Object elementAt(int index);

    public IndexedListIterator(int size, int index) {
        // The start index is checked against size before it is stored.
        Preconditions.checkPositionIndex(index, size, "index");
        this.size = size;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // next reads at the cursor and then moves it up, while previous moves it down first. For
        // example, at index 2, next returns elementAt(2) and leaves 3, then previous returns
        // elementAt(2) again and leaves 2.
        int i = this.index;
        this.index = i + 1;
        return elementAt(i);
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.index - 1;
        this.index = i;
        return elementAt(i);
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
