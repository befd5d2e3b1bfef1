/*
 * Hands each value, together with the downstream collector, to the predicate, which may emit
 * itself. A false result throws AbortFlowException carrying this collector as owner, ending
 * collection.
 */
package unnamed

class RetryCollector<T>(
    private val predicate: suspend (kotlinx.coroutines.flow.FlowCollector<T>, T) -> Boolean,
    private val collector: kotlinx.coroutines.flow.FlowCollector<T>
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T): Unit {
        if (!predicate(collector, value)) {
            throw AbortFlowException(this)
        }
    }
}
