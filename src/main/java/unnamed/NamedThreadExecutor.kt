package unnamed

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * One worker thread named [name]: tasks run one after another, in the order they were submitted.
 */
class NamedThreadExecutor(name: String) : ThreadPoolExecutor(
    1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
    { runnable -> Thread(runnable, name).apply { isDaemon = true } }
) {
    // A task that failed is logged (ExecutorErrorHandler).
    override fun afterExecute(r: Runnable, t: Throwable?) {
        super.afterExecute(r, t)
        ExecutorErrorHandler.logAfterExecute(r, t)
    }
}
