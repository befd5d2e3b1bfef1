/*
 * Forwards each emitted value to the upstream collector inside the given context, reusing a
 * thread-context key from threadContextOf and an emit lambda, both built once at construction.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

internal class ContextualFlow<T>(
    upstream: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    private val scopeKey = threadContextOf(context)
    private val emitToUpstream: suspend (T) -> Unit = { upstream.emit(it) }

    override suspend fun emit(value: T) {
        callUndispatched(context, value, scopeKey, emitToUpstream)
    }
}
