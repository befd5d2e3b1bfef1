/*
 * Flow operators: latest-only transformation, where each new upstream value cancels work on the
 * previous one, and concurrent merging of several flows.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.ChannelLimitedFlowMerge
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.internal.systemProp

@JvmField
val defaultConcurrency :Int =  systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)

/**
 * Only the result for the newest value is emitted; a slower transform is cancelled when another
 * value arrives.
 */
fun <T, R> Flow<T>.transformFlow(transform: suspend (T) -> R): Flow<R> {
    return transformLatest { value ->
        emit(transform(value))
    }
}

fun <T> createFlowFromIterable(iterable: Iterable<Flow<T>>): Flow<T> {
    return ChannelLimitedFlowMerge(iterable)
}

fun <T> mergeFlows(vararg flows: Flow<T>): Flow<T> {
    return flows.asIterable().merge()
}

fun <T, R> Flow<T>.flowTransform(transform: suspend FlowCollector<R>.(value: T) -> Unit): Flow<R> {
    return ChannelFlowTransformLatest(transform, this)
}
