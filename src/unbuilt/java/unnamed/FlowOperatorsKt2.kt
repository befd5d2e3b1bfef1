package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

// Skips values while the predicate holds, then passes every following value through.
fun <T> takeWhile(source: Flow<T>, predicate: suspend (T) -> Boolean): Flow<T> {
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            val stop = Ref.BooleanRef()
            // The flag is created per collect, so every new collection starts skipping again.
            source.collect(TakeWhileCollector(stop, collector, predicate))
        }
    }
}

// Passes values through while the predicate holds and ends the flow at the first value that fails it.
fun <T> catchAbort(source: Flow<T>, predicate: suspend (T) -> Boolean): Flow<T> {
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            // This collector instance is what RetryWhileCollector puts into its
            // AbortFlowException, so it is handed to checkOwnership with the exception.
            val owner = RetryWhileCollector(predicate, collector)
            try {
                source.collect(owner)
            } catch (e: AbortFlowException) {
                checkOwnership(e, owner)
            }
        }
    }
}

// Lets the predicate emit into the downstream collector and ends the flow once it returns false.
fun <T> retryWhen(source:  Flow<T>, predicate: suspend (FlowCollector<T>, T) -> Boolean): Flow<T> {
    return flow<T> {
        // RetryCollector never emits itself; values reach downstream only when the predicate emits
        // into the collector it receives.
        val owner = RetryCollector<T>(predicate, this)
        try {
            source.collect(owner)
        } catch (e: AbortFlowException) {
            checkOwnership(e, owner)
        }
    }
}
