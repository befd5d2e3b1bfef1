/*
 * Entry-set view of a snapshot-state map: reads go through the map and its current record, adding
 * entries is rejected, and removals delete the matching keys from the map. retainAll rewrites the
 * persistent map in one step. It reads the record under sync and commits under snapshotLock, and
 * it retries when another write changed the record's modification count in between.
 */
package unnamed

class SnapshotStateMapEntrySet<K, V>(
    mapBase: MapBase<K, V>,
) : AbstractMutableEntrySet<K, V>(mapBase) {

    override fun add(element: MutableMap.MutableEntry<K, V>): Nothing = unsupported()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Nothing = unsupported()

    /**
     * An entry matches only when the map holds an equal value under its key.
     */
    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean = map[element.key] == element.value

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        elements.all { contains(it) }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        EntryIterator(map, map.currentRecord.map.entries.iterator())

    /**
     * Removal happens only when both key and value match; a key holding a different value is left
     * in place.
     */
    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean =
        contains(element) && map.remove(element.key) != null

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        var removed = false
        for (entry in elements) {
            // The removal is evaluated first, so every matching entry is removed even after removed
            // is already true.
            removed = (contains(entry) && map.remove(entry.key) != null) || removed
        }
        return removed
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // When elements repeat a key, the last value wins, since associate overwrites earlier
        // pairs.
        val entryMap = elements.associate { it.key to it.value }
        val stateMap = map
        var removed = false
        var committed: Boolean
        // Retries until the new map is written against an unchanged record
        do {
            var oldMap: PersistentMap<K, V>? = null
            var currentModification = 0
            synchronized(sync) {
                val current = readableRecord(stateMap.firstRecord as MapBase.MapRecord<K, V>)
                oldMap = current.map
                currentModification = current.modification
            }
            val builder = oldMap!!.builder()
            committed = true
            // Each entry whose key and value are not both found in elements is removed from the
            // builder; for example, retaining {a=1} from {a=1, b=2} removes b.
            for (entry in stateMap.entries) {
                if (entryMap.containsKey(entry.key) && entryMap[entry.key] == entry.value) {
                    continue
                }
                builder.remove(entry.key)
                removed = true
            }
            val modification = builder.build()
            // An unchanged build means nothing needed removal, so no write or notification takes
            // place.
            if (modification == oldMap) return removed
            val record = stateMap.firstRecord as MapBase.MapRecord<K, V>
            prepareWrite()
            var snapshot: SnapshotHandle
            synchronized(snapshotLock) {
                snapshot = SnapshotHandle.current
                val writable = writableRecord(record, stateMap, snapshot)
                synchronized(sync) {
                    // The new map is written only if no other change raised the modification count
                    // since it was read; otherwise the loop reads again and rebuilds.
                    if (writable.modification == currentModification) {
                        writable.map = modification
                        writable.modification = writable.modification + 1
                    } else {
                        committed = false
                    }
                }
            }
            notifyWrite(snapshot, stateMap)
        } while (!committed)
        return removed
    }
}
