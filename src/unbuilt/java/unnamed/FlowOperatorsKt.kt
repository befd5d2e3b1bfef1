/*
 * Each operator returns a cold flow that collects the upstream again on every collect through a
 * wrapping collector: passThrough uses PassThroughCollector and onEachValue uses OnEachCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the non-null values of the upstream flow.
fun <T> Flow<T>.passThrough(): Flow<T> {
    return object: Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            this@passThrough.collect(PassThroughCollector(collector))
        }
    }
}

fun<T> Flow<T>.onEachValue(action: suspend (T)->Unit): Flow<T> {
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            this@onEachValue.collect(OnEachCollector(collector, action))
        }
    }
}
