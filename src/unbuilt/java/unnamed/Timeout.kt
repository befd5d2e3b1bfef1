package unnamed

import kotlin.time.Duration

/**
 * The delay parameter is accepted but not used in the message.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun TimeoutCancellationException(
    timeMillis: Long,
    delay: Delay,
    coroutine: Job
): TimeoutCancellationException =
    TimeoutCancellationException("Timed out waiting for $timeMillis ms", coroutine)

/**
 * Schedules the cancellation of [coroutine] after its timeout and starts [block] in it.
 */
internal fun <U, T : U> setupTimeout(
    coroutine: TimeoutCoroutine<U, T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    // schedule cancellation of this coroutine on time
    coroutine.disposeOnCompletion(
        coroutine.cont.context.delay.invokeOnTimeout(coroutine.timeMillis, coroutine, coroutine.context)
    )
    return coroutine.startUndispatchedOrReturnIgnoreTimeout(coroutine, block)
}

/**
 * Runs a given [block] with a timeout of [timeMillis] milliseconds and returns its result,
 * or null if the timeout is exceeded. Returns null at once if [timeMillis] is not positive.
 *
 * @param timeMillis Time in milliseconds.
 * @param block the block of code to be executed.
 */
suspend fun <T> withTimeoutOrNull(
    timeMillis: Long,
    block: suspend CoroutineScope.() -> T?
): T? {
    // A zero or negative timeout never starts the block.
    if (timeMillis <= 0L) return null
    // Kept outside the lambda so the catch block can tell this call's own timeout from one raised
    // by an enclosing timeout.
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        // The lambda either returns the block's result at once or suspends until the timeout
        // coroutine completes.
        return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine =
                TimeoutCoroutine<T?, T?>(timeMillis, uCont)
            coroutine = timeoutCoroutine
            setupTimeout<T?, T?>(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // Return null if it's our timeout exception, otherwise propagate upward

        if (e.coroutine === coroutine) {
            return null
        }
        throw e
    }
}

/**
 * Runs a given [block] with a timeout of [duration] and returns its result,
 * or null if the timeout is exceeded.
 *
 * @param duration Time duration.
 * @param block the block of code to be executed.
 */
suspend fun <T> withTimeoutOrNull(
    duration: Duration,
    block: suspend CoroutineScope.() -> T?
): T? =
    withTimeoutOrNull(duration.toDelayMillis(), block)
