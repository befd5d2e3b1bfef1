/*
 * Runs suspend actions under a coroutine Mutex and keeps a counter. withLock suspends until the
 * mutex is free and unlocks in finally, even when the action throws. withLockIf never waits; it
 * passes whether tryLock succeeded to the predicate and unlocks only when it did.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

/**
 * Synchronizes access through a mutex and keeps a counter.
 * @property filePath The file path this instance was created for.
 */
class LockedCache(
    private val filePath: String
) : Storage {
    private val mutex = Mutex()
    private val cache = AtomicCounter(0)

    override suspend fun size(): Int {
        return cache.incrementAndGet()
    }

    override suspend fun clear(): Int {
        return cache.value
    }

    override suspend fun <T> withLock(action: suspend () -> T): T {
        mutex.lock()
        try {
            return action()
        } finally {
            mutex.unlock()
        }
    }

    override val scope: Flow<Nothing> = flow {}

    override suspend fun <T> withLockIf(predicate: suspend (isLocked: Boolean) -> T): T {
        val locked = mutex.tryLock()
        try {
            return predicate(locked)
        } finally {
            if (locked) {
                mutex.unlock()
            }
        }
    }

}
