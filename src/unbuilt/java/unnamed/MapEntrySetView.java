/*
 * Entry-set view backed by an ObservableMap. Clear, size, removal, iteration and membership go
 * through the map. Adding entries throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends EntrySetBase {
    public final ObservableMap map;

    public MapEntrySetView(ObservableMap observableMap) {
        this.map = observableMap;
    }

    @Override
    public boolean add(Object entry) {
        return addEntry((Map.Entry) entry);
    }

    public boolean addEntry(Map.Entry entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean matchesEntry(Map.Entry entry) {
        // A non-null stored value is compared with the entry's value.
        Object obj = this.map.get(entry.getKey());
        if (obj != null) {
            return Intrinsics.c(obj, entry.getValue());
        }
        // When get returns null, containsKey tells a key mapped to null apart from an absent key.
        // So an entry (k, null) matches only if k is present.
        return entry.getValue() == null && this.map.containsKey(entry.getKey());
    }

    @Override
    public boolean removeMatchingEntry(Map.Entry entry) {
        // Map.remove(key, value) removes the mapping only when the key currently maps to that
        // value.
        return this.map.remove(entry.getKey(), entry.getValue());
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public Iterator iterator() {
        return new MapEntryIterator(this.map);
    }
}
