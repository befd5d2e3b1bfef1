/*
 * Forwards each value while the predicate holds. The first failing value is dropped and throws
 * AbortFlowException carrying this collector, which ends upstream collection.
 */
package unnamed

class RetryWhileCollector<T>(
    private val predicate: suspend (T) -> Boolean,
    private val collector: kotlinx.coroutines.flow.FlowCollector<T>
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (predicate(value)) {
            collector.emit(value)
        } else {
            throw AbortFlowException(this)
        }
    }
}
