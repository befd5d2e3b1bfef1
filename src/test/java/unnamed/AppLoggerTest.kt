/*
 * Checks AppLogger delivery to its sinks. A message carries module Main and the calling class, and
 * nothing is delivered while the logger is disabled. Neither a throwing message lambda nor a
 * throwing sink stops delivery to the other sinks or of later messages. The @After step re-enables
 * the logger and clears the sinks, since both are global.
 */
package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLoggerTest {

    @After
    fun reset() {
        AppLogger.enabled = true
        AppLogger.setSinks(emptyList<Any>())
    }

    @Test
    fun aWarningOfTheAppLoggerReachesItsSinkWithTheCallerLocation() {
        val sink = CapturingSink()
        AppLogger.setSinks(listOf(sink))

        AppLogger.warn { "in background" }

        // single fails unless exactly one warning reached the sink.
        val warning = sink.drain().single { it.logLevel == LogLevel.WARN }
        assertEquals("Main", warning.moduleName.value)
        assertEquals("AppLoggerTest", warning.className)
        assertEquals("in background", warning.formattedMessage)
    }

    @Test
    fun aDisabledLoggerDeliversNothing() {
        val sink = CapturingSink()
        AppLogger.setSinks(listOf(sink))
        // Whatever the sink held from before is emptied, so the check sees only output after
        // disabling.
        sink.drain()
        sink.messages.clear()
        AppLogger.enabled = false

        AppLogger.error { "lost" }

        assertTrue(sink.drain().isEmpty())
    }

    @Test
    fun aFailingSinkOrMessageDoesNotStopLaterDelivery() {
        val sink = CapturingSink()
        val failing = object : LogSink {
            override fun log(logMessage: AppLogMessage) = throw IllegalStateException("disk full")
            override fun stop() = Unit
        }
        AppLogger.setSinks(listOf(sink, failing))

        // The lambda's exception becomes the logged text, "Log message invocation failed:"
        // followed by the exception. The next call is still delivered.
        AppLogger.info { throw IllegalArgumentException("bad") }
        AppLogger.info { "after" }

        val texts = sink.drain().filter { it.logLevel == LogLevel.INFO }.map { it.formattedMessage }
        assertEquals(listOf("Log message invocation failed: java.lang.IllegalArgumentException: bad", "after"), texts)
    }

    @Test
    fun aSinkAfterAFailingOneStillGetsTheMessage() {
        val sink = CapturingSink()
        val failing = object : LogSink {
            override fun log(logMessage: AppLogMessage) = throw IllegalStateException("disk full")
            override fun stop() = Unit
        }
        // The failing sink comes first here, the reverse of the previous test.
        AppLogger.setSinks(listOf(failing, sink))

        AppLogger.info { "after" }

        assertEquals(listOf("after"), sink.drain().filter { it.logLevel == LogLevel.INFO }.map { it.formattedMessage })
    }
}
