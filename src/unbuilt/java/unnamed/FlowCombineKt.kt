/*
 * Provides fixed-arity helpers that merge two to five SuspendHandler sources into one
 * SuspendHandler through a user function. The two-source combine delegates to combineFlows. The
 * other overloads and combinePair put their sources in an array; when handle runs with a
 * collector, they call combineInternal. Its callback receives an args array, casts each entry by
 * position to the declared type, and passes the function's result to emit.
 */
package unnamed

fun <T1, T2, R> combine(f1: SuspendHandler, f2: SuspendHandler, ud: suspend (T1, T2) -> R): SuspendHandler = combineFlows(f1, f2, ud)

fun <T1, T2, T3, R> combine(
    f1: SuspendHandler,
    f2: SuspendHandler,
    f3: SuspendHandler,
    s: suspend (T1, T2, T3) -> R,
): SuspendHandler {
    // Array order defines the args indices: f1 is args[0] and f3 is args[2], so reordering here
    // would feed values to the wrong parameters.
    val flows = arrayOf(f1, f2, f3)
    return object : SuspendHandler {
        override suspend fun handle(collector: FlowCollector) {
            // Casts to type parameters are unchecked because of erasure, so a source of another
            // type fails only where s uses the value, not at the cast.
            combineInternal(collector, flows, getNoopFunction()) { args ->
                emit(
                    s(
                        args[0] as T1,
                        args[1] as T2,
                        args[2] as T3
                    )
                )
            }
        }
    }
}

fun <T1, T2, T3, T4, R> combine(
    f1: SuspendHandler,
    f2: SuspendHandler,
    f3: SuspendHandler,
    f4: SuspendHandler,
    s: suspend (T1, T2, T3, T4) -> R,
): SuspendHandler {
    val flows = arrayOf(f1, f2, f3, f4)
    return object : SuspendHandler {
        override suspend fun handle(collector: FlowCollector) {
            combineInternal(collector, flows, getNoopFunction()) { args ->
                emit(
                    s(
                        args[0] as T1,
                        args[1] as T2,
                        args[2] as T3,
                        args[3] as T4
                    )
                )
            }
        }
    }
}

fun <T1, T2, T3, T4, T5, R> combine(
    f1: SuspendHandler,
    f2: SuspendHandler,
    f3: SuspendHandler,
    f4: SuspendHandler,
    f5: SuspendHandler,
    s: suspend (T1, T2, T3, T4, T5) -> R,
): SuspendHandler {
    val flows = arrayOf(f1, f2, f3, f4, f5)
    return object : SuspendHandler {
        override suspend fun handle(collector: FlowCollector) {
            combineInternal(collector, flows, getNoopFunction()) { args ->
                emit(
                    s(
                        args[0] as T1,
                        args[1] as T2,
                        args[2] as T3,
                        args[3] as T4,
                        args[4] as T5
                    )
                )
            }
        }
    }
}

fun <T1, T2, R> combinePair(
    b: SuspendHandler,
    s: SuspendHandler,
    u: suspend (T1, T2) -> R,
): SuspendHandler {
    return object : SuspendHandler {
        override suspend fun handle(collector: FlowCollector) {
            // Unlike the combine overloads, this builds the array inside handle, so every
            // collection gets a fresh array.
            val flows = arrayOf(b, s)
            combineInternal(collector, flows, getNoopFunction()) { args ->
                emit(
                    u(
                        args[0] as T1,
                        args[1] as T2
                    )
                )
            }
        }
    }
}

/**
 * Each call returns a new lambda that always yields null; combinePair and the three- to
 * five-source overloads pass it as combineInternal's third argument.
 */
private fun getNoopFunction(): () -> Nothing? = { null }
