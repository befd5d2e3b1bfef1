package unnamed

/** Runs the parking core's tasks after a delay on its RPA thread, its IO thread or the main thread. */
interface RpaTaskDispatcher {
    fun postToRpaThread(delayMs: Long, function: () -> Unit): CancelHandle

    fun postToIoThread(delayMs: Long, function: () -> Unit): CancelHandle

    fun postToMainThread(delayMs: Long, function: () -> Unit): CancelHandle

    fun shutdown()
}

/** Takes one posted task off its thread's queue, if it has not run yet. */
class CancelHandle(private val onCancel: () -> Unit) {
    fun cancel() = onCancel()
}
