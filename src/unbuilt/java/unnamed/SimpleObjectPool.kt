/*
 * Keeps up to a fixed number of released objects and hands them back last-in, first-out.
 */
package unnamed

import androidx.core.util.Pools

open class SimpleObjectPool(
    maxPoolSize: Int
) : Pools.Pool<Any> {

    private var size = 0
    private val pool: Array<Any?>

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        // Slots below size hold pooled objects; slots at size and above are null.
        pool = Array(maxPoolSize) { null }
    }

    private fun isInPool(instance: Any): Boolean {
        // Compares by identity, which costs one pass over the pooled objects per release.
        for (i in 0 until size) if (pool[i] === instance) return true
        return false
    }

    override fun release(instance: Any): Boolean {
        // A second release of the same object throws IllegalStateException.
        check(!isInPool(instance)) { "Already in the pool!" }
        if (size < pool.size) {
            pool[size++] = instance
            return true
        }
        // When the pool is full the instance is not kept.
        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val last = size - 1

            val result = pool[last]
            // Clearing the slot keeps the pool from holding a reference to an object it has handed
            // out.
            pool[last] = null
            size = last
            return result
        }
        return null
    }
}
