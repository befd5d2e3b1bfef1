package unnamed

/**
 * Immutable hash map whose entries are stored in a tree of [TrieNode]s.
 *
 * @param root Root node.
 * @param count Number of elements.
 */
class PersistentHashMap<K, V>(
    val root: TrieNode<K, V>,
    private val count: Int
) : AbstractPersistentMap<K, V>(), PersistentMap<K, V> {


    override val size: Int get() = count
    override val keys: Set<K> get() = keySetView()
    override val values: Collection<V> get() = ValuesCollection(this)

    override val entries: Set<Map.Entry<K, V>>
        get() = EntriesSet(this)

    override fun builder(): ObservableMap<K, V> {
        return ObservableMap(this)
    }

    fun keySetView(): Set<K> {
        return KeysSet(this)
    }

    override fun containsKey(key: K): Boolean {
        return root.containsKey(key.hashCode(), key, 0)
    }

    override fun get(key: K): V? {
        return root.get(key.hashCode(), key, 0)
    }

    override fun put(key: K, value: V): PersistentHashMap<K, V> {
        // A null result from root.put leaves the map unchanged and returns this same instance;
        // otherwise the size grows by the reported sizeDelta.
        return root.put(key.hashCode(), key, value, 0)?.let { result -> PersistentHashMap(result.node, this.size + result.sizeDelta) }
               ?: this
    }

    override fun remove(key: K): PersistentHashMap<K, V> {
        val k = root.remove(key.hashCode(), key, 0)
        return when {
            // An identical root node means the key was absent, so no new map is built.
            root === k -> this
            // A null root is mapped to the shared empty instance.
            k == null -> PersistentHashMap.empty()
            else -> PersistentHashMap(k, size - 1)
        }
    }

    companion object {
        /**
         * Returns the empty persistent hash map.
         *
         * @see empty
         */
        @Suppress("UNCHECKED_CAST")
        fun <K, V> empty(): PersistentHashMap<K, V> = EMPTY as PersistentHashMap<K, V>

        /**
         * Empty persistent hash map.
         *
         * @see empty
         */
        private val EMPTY = PersistentHashMap<Any, Any>(TrieNode.empty(), 0)
    }
}
