/*
 * Live entry for a CompactMap. It fixes the key at construction and caches that key's index. When
 * the map has a delegate map, reads and writes go there by key; otherwise they use the cached
 * index, which is looked up again when it no longer matches the key.
 */
package unnamed;

import java.util.Map;

public final class MapEntry extends MapEntryBase {
    /**
     * Can become stale after other keys are inserted or removed; -1 means the key was not found.
     */
    public int index;
    public final Object key;
    public final CompactMap map;

    public MapEntry(CompactMap compactMap, int index) {
        this.map = compactMap;
        this.key = CompactMap.keyAt(compactMap, index);
        this.index = index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    // Looks the key up again when the cached index no longer points at it.
    public final void refreshIndex() {
        int current = this.index;
        // Example: an entry is created for key k at index 2 and an earlier key is then removed.
        // Index 2 now holds another key or is out of range, so indexOf finds k at 1, or returns -1
        // if k is gone.
        if (current == -1 || current >= this.map.size() || !Equality.equal(this.key, CompactMap.keyAt(this.map, this.index))) {
            this.index = CompactMap.indexOf(this.map, this.key);
        }
    }

    @Override
    public final Object getValue() {
        // A delegate map takes precedence, and the cached index is not consulted.
        Map delegate = this.map.delegateOrNull();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        refreshIndex();
        int current = this.index;
        // The key was removed after this entry was created, so there is no value to return.
        if (current == -1) {
            return null;
        }
        return CompactMap.valueAt(this.map, current);
    }

    @Override
    public final Object setValue(Object value) {
        Map delegate = this.map.delegateOrNull();
        if (delegate != null) {
            return delegate.put(this.key, value);
        }
        refreshIndex();
        int current = this.index;
        if (current != -1) {
            Object oldValue = CompactMap.valueAt(this.map, current);
            CompactMap.setValueAt(this.map, this.index, value);
            return oldValue;
        }
        // A removed key is put back through the map, and null is returned as the old value; the
        // cached index is corrected on the next refresh.
        this.map.put(this.key, value);
        return null;
    }
}
