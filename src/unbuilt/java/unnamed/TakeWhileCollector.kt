/*
 * Drops values while the predicate holds. The first failing value sets the shared stop flag and is
 * emitted, and later values pass through without calling the predicate.
 */
package unnamed

import kotlin.jvm.internal.Ref

class TakeWhileCollector<T>(
    private val stop: Ref.BooleanRef,
    private val collector: kotlinx.coroutines.flow.FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (stop.element) {
            collector.emit(value)
        } else {
            if (predicate(value)) return
            stop.element = true
            collector.emit(value)
        }
    }
}
