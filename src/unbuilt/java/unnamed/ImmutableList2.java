/*
 * Base for read-only random-access lists: subclasses supply get and size, and contains, indexOf,
 * equals, hashCode and copyInto are built on those two. The static factories put their arguments
 * into a new array, reject null elements through ArrayChecks and pass the array to wrap, so lists
 * made this way hold no nulls. add, addAll, remove and set at an index throw
 * UnsupportedOperationException. subList returns this list, EMPTY or an OffsetSubList over this
 * list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList2 extends ImmutableCollection2 implements List, RandomAccess {
    /**
     * One iterator instance is shared by every empty list; listIterator returns it instead of
     * allocating a new one.
     */
    public static final ImmutableListIterator emptyIterator = new ImmutableListIteratorImpl(RegularImmutableList.EMPTY, 0);

    public static ImmutableList2 wrap(Object[] array, int length) {
        // Zero length yields the shared EMPTY singleton rather than a new RegularImmutableList.
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }

        return new RegularImmutableList(array, length);
    }

    public static ImmutableList2 of(Object element) {
        Object[] array = new Object[]{element};
        ArrayChecks.requireNonNullElements(array, 1);

        return wrap(array, 1);
    }

    public static ImmutableList2 ofNine(Object element1, Object element2, Object element3, Object element4, Object element5, Object element6, Object element7, Object element8, Object element9) {
        Object[] vararg = new Object[]{element1, element2, element3, element4, element5, element6, element7, element8, element9};
        ArrayChecks.requireNonNullElements(vararg, 9);

        return wrap(vararg, 9);
    }

    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException();
    }

    public final boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    /**
     * Writes the elements in order starting at offset and returns the next free index; for
     * example, 3 elements at offset 2 fill destination[2..4] and return 5.
     */
    public int copyInto(Object[] destination, int offset) {
        int i = 0;
        int count = size();
        while (i < count) {
            Object element = get(i);

            destination[offset + i] = element;
            i++;
        }

        return offset + i;
    }

    public final boolean equals(Object obj) {
        boolean isSame;

        if (obj == this) {
            isSame = true;
        } else {
            if (!(obj instanceof List)) {
                isSame = false;
            } else {
                List otherList = (List) obj;
                int thisSize = size();
                if (thisSize != otherList.size()) {
                    isSame = false;
                } else {
                    // Random-access lists are compared index by index; other lists are walked with
                    // two iterators.
                    if (obj instanceof RandomAccess) {
                        boolean isEqual;
                        int i = 0;
                        while (true) {
                            if (i < thisSize) {
                                if (!Equality.equal(get(i), otherList.get(i))) {
                                    isEqual = false;
                                    break;
                                }
                                i++;
                                continue;
                            }
                            isEqual = true;
                            break;
                        }
                        isSame = isEqual;
                    } else {
                        Iterator thisIterator = iterator();
                        Iterator otherIterator = otherList.iterator();
                        boolean isEmpty = false;
                        // The sizes already match here. The loop stops on the first unequal pair
                        // or when an iterator runs out, and equality holds only if this iterator
                        // ends while the other is also exhausted.
                        do {
                            if (!thisIterator.hasNext()) {
                                if (!otherIterator.hasNext()) {
                                    isEmpty = true;
                                }
                                break;
                            }
                        } while (otherIterator.hasNext() && Equality.equal(thisIterator.next(), otherIterator.next()));
                        isSame = isEmpty;
                    }
                }
            }
        }

        return isSame;
    }

    public final int hashCode() {
        // Follows the List.hashCode formula, so this list hashes the same as an equal list of
        // another List type; for example, [x, y] gives 31*(31+x.hashCode())+y.hashCode().
        int hash = 1;
        int count = size();
        int i = 0;
        while (i < count) {
            hash = hash * 31 + get(i).hashCode();
            i++;
        }

        return hash;
    }

    public final int indexOf(Object element) {
        int itemIndex = -1;

        // A null argument returns -1 without scanning.
        if (element != null) {
            int count = size();
            int i = 0;
            while (true) {
                if (i < count) {
                    if (element.equals(get(i))) {
                        itemIndex = i;
                        break;
                    }
                    i++;
                    continue;
                }
                break;
            }
        }

        return itemIndex;
    }

    public final Iterator iterator() {
        Iterator it = listIterator(0);

        return it;
    }

    public final int lastIndexOf(Object element) {
        int itemIndex = -1;

        if (element != null) {
            int i = size() - 1;
            while (true) {
                if (i >= 0) {
                    if (element.equals(get(i))) {
                        itemIndex = i;
                        break;
                    }
                    i--;
                    continue;
                }
                break;
            }
        }

        return itemIndex;
    }

    public final ListIterator listIterator() {
        ListIterator it = listIterator(0);

        return it;
    }

    public final ImmutableListIterator listIterator(int index) {
        // index may equal size, which places the iterator after the last element.
        Preconditions.checkPositionIndex(index, size(), "index");
        if (isEmpty()) {
            return emptyIterator;
        }

        return new ImmutableListIteratorImpl(this, index);
    }

    public ImmutableList2 subList(int startIndex, int endIndex) {
        Preconditions.checkPositionIndexes(startIndex, endIndex, size());
        int count = endIndex - startIndex;

        ImmutableList2 list;
        // count equals size only for the full range 0..size, which returns this list itself; for
        // example, subList(2, 5) on ten elements gives an OffsetSubList starting at 2 with 3
        // elements.
        if (count == size()) {
            list = this;
        } else {
            if (count == 0) {
                list = RegularImmutableList.EMPTY;
            } else {
                list = new OffsetSubList(this, startIndex, count);
            }
        }

        return list;
    }

    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }
}
