/*
 * Drops each null value and emits any other value to the wrapped collector unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PassThroughCollector<T>(private val collector: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        value?.let { collector.emit(it) }
    }
}
