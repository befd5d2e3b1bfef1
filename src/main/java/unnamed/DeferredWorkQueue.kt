/*
 * Batches work to run on the main thread after a quiet period. enqueue stores items newest first
 * and reposts one Handler message at scheduledTime, capped by maxDeadline. The handler launches
 * runPendingWork, which resets both times, drains the list under its lock, keeps the newest item
 * per identifier and runs those items as child coroutines.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object DeferredWorkQueue : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private val pendingWork = mutableListOf<PendingWork>()
    /**
     * Cap on the next run time; Long.MAX_VALUE means no batch window is open.
     */
    private var maxDeadline = Long.MAX_VALUE
    private var scheduledTime = Long.MAX_VALUE

    class PendingWork(
        val identifier: String,
        val lambda: () -> Unit
    )

    // Runs the queue 500 ms after the latest enqueue, but no later than 2500 ms after the first pending one.
    fun enqueue(work: PendingWork) {
        synchronized(pendingWork) {
            pendingWork.add(0, work)
        }

        val deadline0 = SystemClock.uptimeMillis() + 500
        val deadline1 = SystemClock.uptimeMillis() + 2500
        /**
         * Example: a first enqueue at 0 sets the run at 500 and the cap at 2500; another enqueue
         * at 2200 gives min(2700, 2500) = 2500.
         */
        scheduledTime = minOf(deadline0, maxDeadline)
        maxDeadline = minOf(deadline1, maxDeadline)

        /**
         * Only one run message stays queued, so each enqueue moves it rather than adding another.
         */
        handler.removeMessages(MessageWhatRunPendingWork)
        handler.sendEmptyMessageAtTime(
            MessageWhatRunPendingWork,
            scheduledTime
        )
    }

    private val job = SupervisorJob()
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MessageWhatRunPendingWork) {
                launch {
                    runPendingWork()
                }
            }
        }
    }

    private const val MessageWhatRunPendingWork = 1

    private suspend fun runPendingWork() = coroutineScope {
        // Both times are reset before draining, so work enqueued during this run opens a new
        // window.
        maxDeadline = Long.MAX_VALUE
        scheduledTime = Long.MAX_VALUE

        val originalQueue = synchronized(pendingWork) {
            val copy = pendingWork.toList()
            pendingWork.clear()
            copy
        }

        // The queue holds the newest work first, so only the newest entry per identifier is kept.
        val seen = mutableSetOf<String>()
        // Set.add returns false for an identifier already seen, which filters out the older
        // duplicates.
        val uniqueWork = originalQueue.filterTo(mutableListOf()) { work ->
            seen.add(work.identifier)
        }

        if (uniqueWork.isNotEmpty()) {
            val removed = originalQueue.size - uniqueWork.size
            AppLogger.debug { "executePendingWork(): Unique work queue size = ${uniqueWork.size} (removed $removed duplicated work in queue)" }
        }

        uniqueWork.map { work ->
            launch {
                work.lambda()
            }
        }.map {
            it.join()
        }
    }
}
