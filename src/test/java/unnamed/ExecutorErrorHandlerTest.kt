/*
 * Checks that NamedThreadExecutor logs failing tasks as WARN messages through AppLogger, captured
 * here by a CapturingSink. One task is submitted and fails a check, one is submitted and succeeds,
 * and one is executed and throws. The executor is shut down and awaited before the captured
 * messages are read.
 */
package unnamed

import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExecutorErrorHandlerTest {

    @After
    fun reset() = AppLogger.setSinks(emptyList<Any>())

    @Test
    fun failedTasksOfTheAppsExecutorsAreLoggedAsWarnings() {
        val sink = CapturingSink("ExecutorErrorHandlerTest")
        AppLogger.setSinks(listOf(sink))
        val executor = NamedThreadExecutor("ExecutorErrorHandlerTest")

        executor.submit { check(false) { "boom" } }
        executor.submit { }
        executor.execute { throw IllegalArgumentException("bad") }
        executor.shutdown()
        // Waits up to 60 s for all three tasks, so every warning is logged before the drain.
        executor.awaitTermination(60, TimeUnit.SECONDS)

        val warnings = sink.drain().filter { it.logLevel == LogLevel.WARN }.map { it.formattedMessage }
        // The task that succeeds adds no warning. The submitted failure is reported as a future
        // task with its exception type, and the executed one as a runnable.
        assertEquals(2, warnings.size)
        assertTrue(warnings[0], warnings[0].contains("Exception: java.lang.IllegalStateException: boom. afterExecute(): Execution of future task"))
        assertTrue(warnings[1], warnings[1].contains("Exception: bad. afterExecute(): Execution of runnable"))
    }
}
