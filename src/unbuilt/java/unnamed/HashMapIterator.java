/*
 * Iterates the keys of an ObservableMap stored as a hash trie, using the base class's path of
 * per-level node iterators. It snapshots the map's modification count, and next() throws
 * ConcurrentModificationException if the map changed elsewhere. Its own remove and put resync that
 * count afterwards. When more keys remain after such a change, the path is rebuilt from the root
 * down to the key that would have come next, so iteration resumes there.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public class HashMapIterator extends BaseHashMapIterator implements Iterator, KotlinMapMarker {
    public final ObservableMap map;
    public Object current;
    /**
     * Must equal map.getModCount() at each next(); only remove and put, through this iterator,
     * move it forward.
     */
    public int expectedModCount;
    /**
     * Set by next() and cleared by remove(), so remove() may run at most once per returned key.
     */
    public boolean canRemove;

    public HashMapIterator(ObservableMap map, TrieNode[] path) {
        super(map.getRootNode(), (TrieNode[]) path);
        this.map = map;
        this.expectedModCount = map.getModCount();
    }

    private final void checkForComodification() {
        if (this.map.getModCount() != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public Object next() {
        this.checkForComodification();
        // The key is taken before super.next() advances the path, so it still names the element
        // being returned.
        this.current = this.nextKey();
        this.canRemove = true;
        return super.next();
    }

    public final void checkCanRemove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
    }

    /**
     * Rebuilds path entries from pathIndex down to the node that holds the key. Each level
     * consumes 5 hash bits; for example, pathIndex 2 reads the segment at shift 10.
     */
    public final void removeRecursive(int originalHash, MutableTrieNode node, Object key, int pathIndex) {
        int shift = pathIndex * 5;
        // Beyond shift 30 the 32-bit hash is used up, so this node is scanned linearly, from the
        // start of its whole buffer, until the key is found. The key must be present here.
        if (shift > 30) {
            this.getPath()[pathIndex].reset(node.getBuffer(), node.getBuffer().length, 0);

            while (!Intrinsics.areEqual(this.getPath()[pathIndex].currentKey(), key)) {
                this.getPath()[pathIndex].moveToNext();
            }

            this.setIndexAt(pathIndex);
        } else {
            // If the segment's bit marks a direct entry, the level's iterator is limited to
            // entryCount*2 buffer slots and placed at that entry, and the walk ends here.
            int bitMask = 1 << TrieNodeUtils.indexSegment(originalHash, shift);
            if (node.hasEntryAt(bitMask)) {
                int entryIdx = node.entryIndexAt(bitMask);
                this.getPath()[pathIndex].reset(node.getBuffer(), node.getEntryCount() * 2, entryIdx);
                this.setIndexAt(pathIndex);
            } else {
                // Otherwise the segment leads to a child node: this level is recorded at the
                // child's index, and the walk descends one level.
                int nodeIdx = node.nodeIndexAt(bitMask);
                MutableTrieNode childNode = node.nodeAt(nodeIdx);
                this.getPath()[pathIndex].reset(node.getBuffer(), node.getEntryCount() * 2, nodeIdx);
                this.removeRecursive(originalHash, childNode, key, pathIndex + 1);
            }
        }
    }

    /**
     * Replaces the value only for a key that is already present; for an absent key it does nothing
     * and leaves the modification count untouched.
     */
    public final void put(Object key, Object value) {
        if (!this.map.containsKey(key)) {
            return;
        }

        if (this.hasNext()) {
            Object next = this.nextKey();
            this.map.put(key, value);
            // The next key is captured before the put, then found again from the current root, so
            // iteration continues at that key.
            this.removeRecursive(next != null ? next.hashCode() : 0, this.map.getRootNode(), next, 0);
        } else {
            this.map.put(key, value);
        }

        // Resyncing here keeps this iterator's own change from tripping the check in next().
        this.expectedModCount = this.map.getModCount();
    }

    /**
     * Removes the key last returned by next(). A second call without an intervening next() throws
     * IllegalStateException.
     */
    public void remove() {
        this.checkCanRemove();
        if (this.hasNext()) {
            Object next = this.nextKey();
            TypeChecks.asMutableMap(this.map).remove(this.current);
            this.removeRecursive(next != null ? next.hashCode() : 0, this.map.getRootNode(), next, 0);
        } else {
            TypeChecks.asMutableMap(this.map).remove(this.current);
        }

        // Clearing current and canRemove enforces the one-remove-per-next rule.
        this.current = null;
        this.canRemove = false;
        this.expectedModCount = this.map.getModCount();
    }
}
