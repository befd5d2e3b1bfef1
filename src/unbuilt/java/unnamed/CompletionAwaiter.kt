/*
 * Suspends callers of awaitCompletion until cancel is called, after which awaiting returns at
 * once. Each new waiter replaces the stored continuation and, once resumed, resumes the waiter it
 * replaced, so one cancel wakes the whole chain, newest first.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CompletionAwaiter : Cancellable {
    private var continuation: Continuation<Unit>? = null
    private var done = false

    suspend fun awaitCompletion() {
        if (done) return
        val previousContinuation = continuation
        suspendCoroutine<Unit> { cont ->
            continuation = cont
        }
        previousContinuation?.resume(Unit)
    }

    override fun cancel(coordinates: NodeCoordinates) {
        if (!done) {
            done = true
            continuation?.resume(Unit)
            continuation = null
        }
    }
}
