/*
 * Posts three delayed tasks to ThreadDispatcher's two threads and cancels the second one. It
 * advances each looper by the delay and expects one run per thread, recorded by thread name.
 */
package unnamed

import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThreadDispatcherTest {
    @Test
    fun eachPostRunsOnItsThreadAndCancellingTakesOffThatPostAlone() {
        val dispatcher = ThreadDispatcher()
        val ran = CopyOnWriteArrayList<String>()
        val task = { ran.add(Thread.currentThread().name); Unit }
        dispatcher.postToRpaThread(100, task)
        dispatcher.postToRpaThread(100, task).cancel()
        dispatcher.postToIoThread(100, task)
        shadowOf(dispatcher.rpaThread.looper).idleFor(Duration.ofMillis(100))
        shadowOf(dispatcher.ioThread.looper).idleFor(Duration.ofMillis(100))
        dispatcher.close()
        // Sorting removes any dependence on which looper ran first; a second RPA entry would mean
        // the cancel took nothing off.
        assertEquals(listOf("RPA", "RPA_IO"), ran.sorted())
    }
}
