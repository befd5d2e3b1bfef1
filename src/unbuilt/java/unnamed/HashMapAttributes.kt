/*
 * Caches values per key in a HashMap, running the supplier only when a key has no value yet.
 */
package unnamed

class HashMapAttributes : Rb() {
    @JvmField
    val a = HashMap<Nb<*>, Any>()

    override fun <T : Any> computeIfAbsent(key: Nb<T>, block: () -> T): T {
        h()[key]?.let {
            @Suppress("UNCHECKED_CAST")
            return it as T
        }
        val result = block()
        @Suppress("UNCHECKED_CAST")
        return (h().put(key, result) ?: result) as T
    }

    override fun h(): MutableMap<Nb<*>, Any> {
        return a
    }
}
