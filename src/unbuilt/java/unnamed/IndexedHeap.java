/*
 * Keeps a binary min-heap in an array of items that implement Comparable and record their own heap
 * and slot index, so any item can be removed without searching. swap rewrites both items' indices,
 * and every sift goes through swap, so the index fields stay in step with the array slots. The
 * size lives in a volatile field updated through an AtomicIntegerFieldUpdater, so size and isEmpty
 * can be read without the lock. peek, remove and poll synchronize on the heap, while add and the
 * helpers take no lock themselves.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class IndexedHeap {
    /**
     * The field name string must match the declared volatile int exactly, or newUpdater fails when
     * the class is initialized.
     */
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size$volatile");
    // Accessed by name through sizeUpdater.
    private volatile int _size$volatile;
    public IndexedItem2[] items;

    public static final AtomicIntegerFieldUpdater getSizeUpdater() {
        return sizeUpdater;
    }

    /**
     * Sets the back-reference first, appends at the end, then sifts up. With items 3 and 5 and a
     * new 1 at slot 2, the parent is (2-1)/2 = 0, so the 1 rises to the root.
     */
    public final void add(IndexedItem2 item) {
        item.setHeap(this);
        IndexedItem2[] items = ensureCapacity();
        int idx = size();
        setSize(idx + 1);
        items[idx] = item;
        item.setIndex(idx);
        siftUp(idx);
    }

    public final IndexedItem2 peekMin() {
        IndexedItem2[] it = this.items;
        // Null before the first add. Removal clears the vacated slot, so this is also null once
        // the heap is empty.
        return it != null ? it[0] : null;
    }

    public final int size() {
        return getSizeUpdater().get(this);
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final IndexedItem2 peek() {
        IndexedItem2 indexedItem2;
        synchronized (this) {
            indexedItem2 = peekMin();
        }
        return indexedItem2;
    }

    public final IndexedItem2[] ensureCapacity() {
        IndexedItem2[] arr = this.items;
        if (arr == null) {
            arr = new IndexedItem2[4];
            this.items = arr;
        } else if (size() >= arr.length) {
            Object[] objArrCopyOf = Arrays.copyOf(arr, size() * 2);
            Intrinsics.checkNotNullExpressionValue(objArrCopyOf, "copyOf(...)");
            arr = (IndexedItem2[]) objArrCopyOf;
            this.items = arr;
        }
        return arr;
    }

    public final boolean remove(IndexedItem2 indexedItem2) {
        boolean z;
        synchronized (this) {
            // An item whose heap reference is null is treated as not present.
            if (indexedItem2.getHeap() == null) {
                z = false;
            } else {
                removeAt(indexedItem2.getIndex());
                z = true;
            }
        }
        return z;
    }

    public final IndexedItem2 removeAt(int index) {
        IndexedItem2[] arr = this.items;
        Intrinsics.checkNotNull(arr);
        // The size is decremented first, so size() now names the last slot. The item at index is
        // swapped with it, and the moved item is sifted up if smaller than its parent, otherwise
        // down. Removing the last slot itself skips the swap.
        setSize(size() - 1);
        if (index < size()) {
            swap(index, size());
            int parent = (index - 1) / 2;
            if (index > 0) {
                IndexedItem2 item = arr[index];
                Intrinsics.checkNotNull(item);
                Comparable a = (Comparable) item;
                IndexedItem2 parentItem = arr[parent];
                Intrinsics.checkNotNull(parentItem);
                if (a.compareTo(parentItem) < 0) {
                    swap(index, parent);
                    siftUp(parent);
                } else {
                    siftDown(index);
                }
            } else {
                siftDown(index);
            }
        }
        // After the swap the removed item sits just past the new size. It is detached, its index
        // is set to -1 and the slot is nulled, so the array keeps no reference to it.
        Object objResult = arr[size()];
        Intrinsics.checkNotNull(objResult);
        IndexedItem2 result = (IndexedItem2) objResult;
        result.setHeap(null);
        result.setIndex(-1);
        arr[size()] = null;
        return result;
    }

    public final IndexedItem2 poll() {
        IndexedItem2 indexedItem2;
        synchronized (this) {
            indexedItem2 = size() > 0 ? removeAt(0) : null;
        }
        return indexedItem2;
    }

    public final void setSize(int value) {
        getSizeUpdater().set(this, value);
    }

    public final void siftDown(int index) {
        while (true) {
            // The children of slot i are 2i+1 and 2i+2; for slot 1 these are 3 and 4.
            int left = (index * 2) + 1;
            if (left < size()) {
                IndexedItem2[] arr = this.items;
                Intrinsics.checkNotNull(arr);
                int right = left + 1;
                int j = left;
                if (right < size()) {
                    IndexedItem2 rightItem = arr[right];
                    Intrinsics.checkNotNull(rightItem);
                    Comparable a = (Comparable) rightItem;
                    IndexedItem2 leftItem = arr[left];
                    Intrinsics.checkNotNull(leftItem);
                    // On equal keys the left child is kept.
                    if (a.compareTo(leftItem) < 0) {
                        j = right;
                    }
                }
                IndexedItem2 current = arr[index];
                Intrinsics.checkNotNull(current);
                Comparable a2 = (Comparable) current;
                IndexedItem2 child = arr[j];
                Intrinsics.checkNotNull(child);
                // Stops once the current item is not greater than its smaller child, so equal keys
                // do not move.
                if (a2.compareTo(child) > 0) {
                    swap(index, j);
                    index = j;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    public final void siftUp(int index) {
        while (index > 0) {
            IndexedItem2[] arr = this.items;
            Intrinsics.checkNotNull(arr);
            // Integer division gives the parent: slots 5 and 6 both map to 2.
            int parent = (index - 1) / 2;
            IndexedItem2 parentItem = arr[parent];
            Intrinsics.checkNotNull(parentItem);
            Comparable a = (Comparable) parentItem;
            IndexedItem2 item = arr[index];
            Intrinsics.checkNotNull(item);
            if (a.compareTo(item) > 0) {
                swap(index, parent);
                index = parent;
            } else {
                return;
            }
        }
    }

    public final void swap(int i, int j) {
        IndexedItem2[] arr = this.items;
        Intrinsics.checkNotNull(arr);
        Object objResult = arr[j];
        Intrinsics.checkNotNull(objResult);
        IndexedItem2 result = (IndexedItem2) objResult;
        Object objResult2 = arr[i];
        Intrinsics.checkNotNull(objResult2);
        IndexedItem2 result2 = (IndexedItem2) objResult2;
        arr[i] = result;
        arr[j] = result2;
        result.setIndex(i);
        result2.setIndex(j);
    }
}
