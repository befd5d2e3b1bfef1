package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Context element that wraps continuations; found in a context under [Key].
 */
interface ContinuationInterceptor : CoroutineContext.Element {

    /**
     * Plain key lookups compare against this companion by identity.
     */
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    fun <T> S(continuation: Continuation<T>): Continuation<T>

    fun j0(continuation: Continuation<*>)

    // Polymorphic keys match when this element's key is one of their sub keys
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        /**
         * A polymorphic key matches when this element's key is one of its sub keys and the element
         * casts to its type.
         */
        if (key is AbstractCoroutineContextKey<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        @Suppress("UNCHECKED_CAST")
        return if (Key === key) this as E else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            // The element is removed only when the polymorphic key matches and the cast succeeds.
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        return if (Key === key) EmptyCoroutineContext else this
    }
}
