/*
 * Exposes the keys of a SnapshotStateMap as a set view whose removals write through to the map.
 * Adding is unsupported, while membership, removal and iteration go to the backing map. retainAll
 * makes its own snapshot write. It reads the current record's map and modification count under
 * SnapshotLock.sync, builds a reduced map, and commits it only if the count is unchanged, retrying
 * otherwise.
 */
package unnamed

internal class SnapshotStateKeySet<K, V>(map: SnapshotStateMap<K, V>) :
    AbstractMutableEntrySet<K, V, K>(map) {

    /**
     * Both add methods return Nothing: they call SnapshotLock.unsupported() and never return
     * normally.
     */
    override fun add(element: K): Nothing = SnapshotLock.unsupported()

    override fun addAll(elements: Collection<K>): Nothing = SnapshotLock.unsupported()

    override fun contains(element: K): Boolean =
        map.containsKey(element)

    override fun containsAll(elements: Collection<K>): Boolean =
        elements.all { map.containsKey(it) }

    override fun remove(element: K): Boolean {
        val removed = map.remove(element)
        return removed != null
    }

    override fun removeAll(elements: Collection<K>): Boolean {
        var result = false
        val e = map
        for (element in elements) {
            // remove is evaluated before the ||, so every element is still removed after result
            // becomes true. For example, with elements [a, b] and a present, b is also removed.
            if (e.remove(element) != null || result) {
                result = true
            }
        }
        return result
    }

    override fun retainAll(elements: Collection<K>): Boolean {
        // Copied to a set so that each contains check in the loop is a lookup rather than a scan
        // of the collection.
        val receiver = elements.toSet()
        var removed = false
        var hasRemoved = false
        val map = this.map
        var snapshot: Snapshot
        // Rebuilds the map without the dropped keys and retries until the
        // write lands on a record that nobody modified in the meantime.
        do {
            val (firstMap, last) = synchronized(SnapshotLock.sync) {
                val firstRecord =
                    map.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>
                val record = current(firstRecord)
                record.map to record.modification
            }

            val mutableDelegate = firstMap.builder()

            for (element in map.entries) {
                if (!receiver.contains(element.key)) {
                    mutableDelegate.remove(element.key)
                    hasRemoved = true
                }
            }
            val newE = (mutableDelegate.build())
            // If no key was dropped, the built map equals firstMap and the method returns without
            // writing or notifying. For example, map {a, b} with elements [a, b, c] returns false
            // here.
            if (newE == firstMap) {
                return hasRemoved
            } else {
                val value = (map.firstStateRecord as SnapshotStateMap.StateMapStateRecord<K, V>)
                snapshot = snapshotInitializer
                synchronized(lock) {
                    snapshot = Snapshot.current
                    val props = value.writableRecord(map, snapshot)
                        as SnapshotStateMap.StateMapStateRecord<K, V>
                    synchronized(SnapshotLock.sync) {
                        // Commits only if no other write has bumped the modification count since
                        // the read at the top of the loop. For example, if last was 3 and another
                        // write made it 4, removed stays false and the loop rereads and rebuilds.
                        if (props.modification == last) {
                            props.map = newE
                            props.modification = props.modification + 1
                            removed = true
                        } else {
                            removed = false
                        }
                    }
                }
            }
            // Runs after each write attempt, including an attempt that lost the race and will be
            // retried.
            notifyWrite(snapshot, map)
        } while (!removed)
        return hasRemoved
    }

    /**
     * Iterates the entries of the map's readable record as it stands when iterator() is called.
     */
    override fun iterator(): StateMapKeyIterator<K, V> =
        StateMapKeyIterator(map, map.readable.map.entries.iterator())
}
