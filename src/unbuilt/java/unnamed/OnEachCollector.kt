/*
 * Calls action on each value and emits that value downstream only after action returns.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class OnEachCollector<T>(private val collector: FlowCollector<T>, private val action: suspend (T) -> Unit): FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
        collector.emit(value)
    }
}
