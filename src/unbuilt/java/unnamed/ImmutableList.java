/*
 * Base for read-only, random-access lists, and each mutator declared here throws
 * UnsupportedOperationException. Lookup, equality, hashing, copying and iteration are all built on
 * size and get. Iterators come from IndexedListIterator, with one shared iterator for empty lists.
 * The factories return ArrayBackedList.EMPTY for zero elements, and pair and quad check their
 * elements for null before wrapping the array.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * Shared iterator returned for every empty list, built over ArrayBackedList.EMPTY at position
     * 0.
     */
    public static final ReadOnlyListIterator emptyIterator = new IndexedListIterator(ArrayBackedList.EMPTY, 0);

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public static ImmutableList fromArray(Object[] elements, int count) {
        // A zero count returns the shared empty list and ignores the array; otherwise the array
        // goes to ArrayBackedList with count as its length.
        if (count == 0) {
            return ArrayBackedList.EMPTY;
        }
        return new ArrayBackedList(elements, count);
    }

    public static ImmutableList pair(Object first, Object second) {
        Object[] elements = {first, second};
        ArrayChecks.checkElementsNotNull(elements, 2);
        return fromArray(elements, 2);
    }

    public static ImmutableList quad(Object first, Object second, Object third, Object fourth) {
        Object[] elements = {first, second, third, fourth};
        ArrayChecks.checkElementsNotNull(elements, 4);
        return fromArray(elements, 4);
    }

    @Override
    public final void add(int i, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public int copyInto(Object[] target, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            // Writes element i to target[offset + i] and returns the next free slot; for example,
            // 3 elements at offset 2 fill slots 2 to 4 and return 5.
            target[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof List) {
            List list = (List) other;
            int size = size();
            if (size == list.size()) {
                // RandomAccess lists are compared by index, and other lists are walked with two
                // iterators.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!ObjectEquality.equal(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                Iterator it = iterator();
                Iterator otherIt = list.iterator();
                // The loop yields true only when both iterators run out together; a mismatch, or
                // the other list running out first, falls through to false.
                do {
                    if (!it.hasNext()) {
                        return !otherIt.hasNext();
                    }
                } while (otherIt.hasNext() && ObjectEquality.equal(it.next(), otherIt.next()));
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < size(); i++) {
            // Uses the same formula as java.util.List, starting from 1; for [a, b] the result is
            // (31 + a.hashCode()) * 31 + b.hashCode().
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }

    @Override
    public final int indexOf(Object element) {
        // A null search value returns -1 without scanning, and lastIndexOf does the same.
        if (element == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (element.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (element.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // A request for the whole range returns this list, an empty range returns the shared empty
        // list, and any other range returns a SubListView starting at fromIndex with the computed
        // length.
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        return length == 0 ? ArrayBackedList.EMPTY : new SubListView(this, fromIndex, length);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ReadOnlyListIterator listIterator(int i) {
        // The index may equal size, and an empty list always gets the shared emptyIterator.
        IndexChecks.checkPositionIndex(i, size(), "index");
        return isEmpty() ? emptyIterator : new IndexedListIterator(this, i);
    }
}
