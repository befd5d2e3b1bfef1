/*
 * Records thread-context elements with the values they replaced and restores them in reverse
 * order, last saved first.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ThreadContextSnapshot(
    @JvmField val context: CoroutineContext,
    size: Int,
) {
    @JvmField val values = arrayOfNulls<Any>(size)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)
    @JvmField var count = 0

    fun save(element: ThreadContextElement<Any?>, oldValue: Any?) {
        values[count] = oldValue
        elements[count++] = element
    }

    fun restore(curCtx: CoroutineContext) {
        // Walks every slot, not just count, so all size slots must be saved first or the !!
        // throws.
        for (i in elements.indices.reversed()) {
            val value = values[i]
            val element = elements[i]!!
            element.restoreThreadContext(curCtx, value)
        }
    }
}
