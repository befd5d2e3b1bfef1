/*
 * Base for flow operators that read an upstream flow through kotlinx's ChannelFlow, with
 * subclasses supplying collectImpl. On the channel path, ChannelFlow's collect produces into a
 * ProducerScope, and collectTo hands collectImpl a collector built from that scope. With an
 * optional channel, collection can skip the channel: collectImpl receives the downstream collector
 * directly, or through a context switch when the dispatcher is the same.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
abstract class FlowChannelOperator<T>(
    @JvmField
    val upstream: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override suspend fun collectTo(scope: ProducerScope<T>) = collectFromReceiver(scope)

    abstract suspend fun collectImpl(fowarder: FlowCollector<T>)

    override suspend fun collect(sharedFlow: FlowCollector<T>) = collectInContext(sharedFlow)

    private suspend fun collectFromReceiver(scope: ProducerScope<T>) = collectImpl(fL1(scope))

    private suspend fun collectInContext(flow: FlowCollector<T>) {
        // -3 marks an optional channel: try to collect without going through a channel
        if (capacity == -3) {
            val oldContext = currentCoroutineContext()
            val newContext = LJ.j(oldContext, context) // compute resulting context
            // The merged context equals the caller's, so collectImpl runs directly in the caller's
            // coroutine.
            if (newContext == oldContext) return collectImpl(flow)
            // same dispatcher: switch the context without dispatching
            if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
                return collectInContextWith(flow, newContext)
            }
        }
        // Reached with a real channel capacity or a different dispatcher, where ChannelFlow
        // launches the producer that calls collectTo.
        return super.collect(flow)
    }

    private suspend fun collectInContextWith(
        flow: FlowCollector<T>,
        newContext: CoroutineContext
    ) {
        val collector = nx.a(flow, currentCoroutineContext())
        return nx.c(newContext, collector) {
            collectImpl(it)
        }
    }

    override fun toString(): String {
        return "$upstream -> ${super.toString()}"
    }
}
