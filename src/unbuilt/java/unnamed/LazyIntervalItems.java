/*
 * Two-way lookup between keys and indices for lazy layout items inside a nearby index range. The
 * constructor clips the range to the item count, then walks the interval list with
 * ItemInitializer. That fills an array of keys and a key-to-index map for that window only. getKey
 * and getIndex answer from these and return null or -1 outside it.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap;

public final class LazyIntervalItems implements LazyLayoutKeyIndexMap {

    public final ObjectIntMap keyToIndexMap;
    public final Object[] items;
    public final int startIndex;

    public LazyIntervalItems(IntRange range, LazyLayoutIntervalContent intervalContent) {
        IntervalList sections = intervalContent.getIntervals();
        int first = range.getFirst();
        if (first < 0) {
            throw new IllegalStateException("negative nearestRange.first");
        }
        // Caps the range at the last item; e.g. range 5..50 over 20 items gives 5..19 and 15
        // slots.
        int lastIndex = Math.min(range.getLast(), sections.getSize() - 1);
        if (lastIndex >= first) {
            int count = (lastIndex - first) + 1;
            Object[] items = new Object[count];
            this.items = items;
            this.startIndex = first;
            MutableObjectIntMap keyToIndexMap = new MutableObjectIntMap(count);
            ItemInitializer visit = new ItemInitializer(first, lastIndex, keyToIndexMap, this);
            // ItemInitializer writes into items through getItems and reads startIndex, so both
            // must be set before forEach runs.
            sections.forEach(first, lastIndex, visit);
            this.keyToIndexMap = keyToIndexMap;
            return;
        }
        // If the range starts past the last item, or there are no items, the result is an empty
        // map, an empty array and startIndex 0.
        this.keyToIndexMap = ObjectIntMapKt.emptyObjectIntMap();
        this.items = new Object[0];
        this.startIndex = 0;
    }

    public static final Object[] getItems(LazyIntervalItems owner) {
        return owner.items;
    }

    public static final int getStartIndex(LazyIntervalItems owner) {
        return owner.startIndex;
    }

    @Override
    public Object getKey(int index) {
        Object[] objArr = this.items;
        int offset = index - this.startIndex;
        // The index is converted to an array offset; any index outside the stored window returns
        // null instead of throwing.
        return (offset < 0 || offset > ArraysKt.getLastIndex(objArr)) ? null : objArr[offset];
    }

    @Override
    public int getIndex(Object key) {
        ObjectIntMap keyToIndexMap = this.keyToIndexMap;
        int slot = keyToIndexMap.findKeyIndex(key);
        // findKeyIndex returns a slot in the map's storage, not the item index. The index is read
        // from values at that slot, and a negative slot returns -1.
        return slot >= 0 ? keyToIndexMap.values[slot] : -1;
    }
}
