package unnamed

import java.lang.ref.WeakReference

class ObserverWeakWrapper<T>(
    val observerRef: WeakReference<T>,
    val observer: ObserverScope?
) {
    /**
     * Only the weak referent is compared and the scope is ignored, so cleared wrappers compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ObserverWeakWrapper<*>

        if (observerRef.get() != other.observerRef.get()) return false
        return true
    }

    override fun hashCode(): Int = observerRef.get()?.hashCode() ?: 0
}
