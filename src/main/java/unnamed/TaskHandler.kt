package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs tasks one after another on its own thread, named by [label].
 */
class TaskHandler(val label: String) {
    internal val executor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor { Thread(it, label).apply { isDaemon = true } }

    /**
     * Stops taking tasks; with [wait] it blocks until the queued ones have run.
     */
    fun stop(wait: Boolean) {
        executor.shutdown()
        if (wait) {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS)
        }
    }
}

/**
 * Posting to a [TaskHandler], now or after a delay.
 */
object TaskHandlerExtensions {
    fun postAsync(handler: TaskHandler, function: () -> Unit) {
        handler.executor.execute(function)
    }

    fun scheduleAsync(handler: TaskHandler, delay: Long, delayUnit: TimeUnit, function: () -> Unit) {
        handler.executor.schedule(function, delay, delayUnit)
    }
}
