/*
 * A ListIterator over a VectorBuilder whose elements sit in a trie of nodes followed by a tail
 * array. Positions below the trie's size are read through a VectorTrieIterator and later ones
 * straight from the tail. Each mutating or moving call first compares a saved modification count
 * with the builder's and throws ConcurrentModificationException on a mismatch; add and remove then
 * resync size, count and trie iterator through resetIterator, while set refreshes only the count
 * and trie iterator.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;

public final class VectorListIterator extends IndexedListIterator implements ListIterator, KotlinMapMarker {
    public VectorTrieIterator trieIterator;
    public final VectorBuilder vector;
    /**
     * Index of the element last returned by next or previous, or -1 when none may be removed or
     * set; add and remove reset it.
     */
    public int lastIndex;
    public int modCount;

    public VectorListIterator(VectorBuilder builder, int i) {
        super(i, builder.size());
        this.vector = builder;
        this.modCount = builder.getModCount();
        this.lastIndex = -1;
        rebuildTrieIterator();
    }

    public final void checkForComodification() {
        if (this.modCount != this.vector.getModCount()) {
            throw new ConcurrentModificationException();
        }
    }

    public final void checkLastReturned() {
        if (this.lastIndex == -1) {
            throw new IllegalStateException();
        }
    }

    // Elements held in the trie are walked by the trie iterator; the tail is read directly.
    public final void rebuildTrieIterator() {
        Object[] root = this.vector.getRoot();
        // A null root means every element is in the tail, so next and previous index the tail
        // directly.
        if (root == null) {
            this.trieIterator = null;
            return;
        }
        int rootSize = VectorUtils.rootSize(this.vector.size());
        // A cursor inside the tail starts the trie iterator at its end. Example: with rootSize 32
        // and cursor 35, the trie iterator sits at 32 and next reads tail[35 - 32].
        int index = MathUtils.coerceAtMost(getIndex(), rootSize);
        int height = (this.vector.getRootShift() / 5) + 1;
        VectorTrieIterator iterator = this.trieIterator;
        if (iterator == null) {
            this.trieIterator = new VectorTrieIterator(root, index, rootSize, height);
        } else {
            Intrinsics.checkNotNull(iterator);
            iterator.reset(root, index, rootSize, height);
        }
    }

    private final void resetIterator() {
        setSize(this.vector.size());
        this.modCount = this.vector.getModCount();
        this.lastIndex = -1;
        rebuildTrieIterator();
    }

    @Override // java.util.ListIterator
    public void add(Object obj) {
        checkForComodification();
        this.vector.add(getIndex(), obj);
        setIndex(getIndex() + 1);
        resetIterator();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public Object next() {
        checkForComodification();
        checkHasNext();
        this.lastIndex = getIndex();
        VectorTrieIterator iterator = this.trieIterator;
        if (iterator == null) {
            Object[] tail = this.vector.getTail();
            int index = getIndex();
            setIndex(index + 1);
            return tail[index];
        }
        if (iterator.hasNext()) {
            setIndex(getIndex() + 1);
            return iterator.next();
        }
        Object[] tail2 = this.vector.getTail();
        int index2 = getIndex();
        setIndex(index2 + 1);
        return tail2[index2 - iterator.getSize()];
    }

    @Override // java.util.ListIterator
    public Object previous() {
        checkForComodification();
        checkHasPrevious();
        this.lastIndex = getIndex() - 1;
        VectorTrieIterator iterator = this.trieIterator;
        if (iterator == null) {
            Object[] tail = this.vector.getTail();
            setIndex(getIndex() - 1);
            return tail[getIndex()];
        }
        if (getIndex() > iterator.getSize()) {
            Object[] tail2 = this.vector.getTail();
            setIndex(getIndex() - 1);
            return tail2[getIndex() - iterator.getSize()];
        }
        setIndex(getIndex() - 1);
        return iterator.previous();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public void remove() {
        checkForComodification();
        checkLastReturned();
        this.vector.remove(this.lastIndex);
        // After next the removed element lies before the cursor, so the cursor steps back; after
        // previous lastIndex equals the cursor and it stays put.
        if (this.lastIndex < getIndex()) {
            setIndex(this.lastIndex);
        }
        resetIterator();
    }

    @Override // java.util.ListIterator
    public void set(Object obj) {
        checkForComodification();
        checkLastReturned();
        this.vector.set(this.lastIndex, obj);
        // set leaves the size unchanged, so only the count and trie iterator are refreshed and
        // lastIndex is kept, allowing another set.
        this.modCount = this.vector.getModCount();
        rebuildTrieIterator();
    }
}
