/*
 * Wraps a weakly held object with an optional coroutine scope, where equality and hash code depend
 * only on the referent the weak reference currently holds.
 */
package unnamed

import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

internal class ObserverWeakWrapper<T>(
    internal val observerRef: WeakReference<T>,
    internal val observer: CoroutineScope?
) {

    fun getObserver(): CoroutineScope? {
        return observer
    }

    fun getObserverRef(): WeakReference<T> {
        return observerRef
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ObserverWeakWrapper::class.java != other?.javaClass) return false

        other as ObserverWeakWrapper<*>

        // Once both referents are collected, both get() calls return null and the wrappers compare
        // equal; hashCode then gives 0.
        if (observerRef.get() != other.observerRef.get()) return false

        return true
    }

    override fun hashCode(): Int {
        return observerRef.get()?.hashCode() ?: 0
    }
}
