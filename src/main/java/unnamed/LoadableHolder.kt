/*
 * Wraps an optional Loadable behind a Mutex so that reading its value or error and clearing it
 * never overlap. updateValue clears the holder and returns the new value without storing it.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LoadableHolder<T, E>(
    private var loadable: Loadable<T, E>?,
) {
    private val mutex = Mutex()

    suspend fun getValue(): T? {
        mutex.withLock { return loadable?.value() }
    }

    suspend fun updateValue(newValue: T): StepResult<T, E> {
        clear()
        return StepResult.Value(newValue)
    }

    suspend fun getError(): E? {
        mutex.withLock { return loadable?.error() }
    }

    suspend fun clear() {
        mutex.withLock { loadable = null }
    }
}
