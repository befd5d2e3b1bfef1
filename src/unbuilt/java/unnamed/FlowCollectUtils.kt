/*
 * Helpers that emit every element of a ReceiveChannel into a FlowCollector. collectWithFlag passes
 * its flag on as dispose, and collectAndDiscard always passes true. They differ only in what
 * happens to the channel after draining or failing.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> collectWithFlag(
    flowCollector: FlowCollector<T>,
    channel: ReceiveChannel<T>,
    includeCheckpoints: Boolean
) {
    collectIterable(flowCollector, channel, includeCheckpoints)
}

fun <T> toBufferedFlow(channel: ReceiveChannel<T>): Flow<T> = hx(channel, true)

suspend fun <T> collectAndDiscard(flowCollector: FlowCollector<T>, channel: ReceiveChannel<T>) {
    collectIterable(flowCollector, channel, true)
}

// Emits every received element; with dispose set, the channel is cancelled afterwards (with the failure, if any)
private suspend fun <T> collectIterable(
    flowCollector: FlowCollector<T>,
    channel: ReceiveChannel<T>,
    dispose: Boolean
) {
    m90.v(flowCollector)
    try {
        val iterator = channel.iterator()
        // If the channel was closed with a cause, hasNext throws it. That exception, like one from
        // emit, takes the catch path before being rethrown.
        while (iterator.hasNext()) {
            flowCollector.emit(iterator.next())
        }
    } catch (th: Throwable) {
        if (dispose) {
            xx.a(channel, th)
        }
        throw th
    }
    if (dispose) {
        xx.a(channel, null)
    }
}
