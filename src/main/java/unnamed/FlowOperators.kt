@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.combineInternal

//---------- Flow composition operators ----------
// Combines the latest values of seven flows and emits the result of [transform] for each combination.
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, R> combineFlows(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7) -> R
): Flow<R> {
    val flows = arrayOf(flow, flow2, flow3, flow4, flow5, flow6, flow7)
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            // combineInternal is internal kotlinx API, reached through the file-level suppression.
            // It emits only after all seven flows have produced a value. The casts are unchecked.
            val emitCombined: suspend FlowCollector<R>.(Array<Any?>) -> Unit = { array ->
                emit(
                    transform(
                        array[0] as T1,
                        array[1] as T2,
                        array[2] as T3,
                        array[3] as T4,
                        array[4] as T5,
                        array[5] as T6,
                        array[6] as T7
                    )
                )
            }
            collector.combineInternal(flows, { arrayOfNulls(flows.size) }, emitCombined)
        }
    }
}

//---------- StateFlow transforming operators ------------
/**
 * Maps the current and future values of the given StateFlow using the mapping function.
 * The result is also a StateFlow, whose value is the mapped current value of the supplied StateFlow.
 */
fun <T, R> StateFlow<T>.mapState(f: (T) -> R): StateFlow<R> = object : StateFlow<R> {
    override val value: R
        get() = f(this@mapState.value)

    override val replayCache: List<R>
        get() = listOf(value)

    // Collecting a StateFlow never completes, so this never returns. Equal mapped results are not
    // filtered out, even though the source values differ.
    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        this@mapState.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                collector.emit(f(value))
            }
        })
    }
}

//---------- State-keeping Flow Operators ----------
// Emits each update paired with the update before it (null for the first one).
fun <T> Flow<T>.distinctValues(): Flow<Pair<T?, T>> = object : Flow<Pair<T?, T>> {
    override suspend fun collect(collector: FlowCollector<Pair<T?, T>>) {
        // For nullable T, a null first element cannot be told apart from an earlier null value.
        // Repeated values are not filtered.
        var last: T? = null
        this@distinctValues.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The pair is emitted before last is updated. For example, inputs 1 and 2 give
                // (null, 1) and then (1, 2).
                collector.emit(last to value)
                last = value
            }
        })
    }
}
