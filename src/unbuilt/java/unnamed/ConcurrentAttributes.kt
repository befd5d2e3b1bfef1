/*
 * Keeps attributes in a ConcurrentHashMap that getMap exposes directly.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

internal class ConcurrentAttributes : AttributeContainer() {
    private val entries = ConcurrentHashMap<AttributeKey<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> computeIfAbsent(
        key: AttributeKey<T>,
        block: () -> T,
    ): T {
        getMap()[key]?.let {
            return it as T
        }
        // block runs without a lock, so racing threads may each call it, but putIfAbsent makes all
        // of them return the first value stored.
        val value = block()
        return (getMap().putIfAbsent(key, value) as T?) ?: value
    }

    override fun getMap(): ConcurrentHashMap<AttributeKey<*>, Any> {
        return entries
    }
}
