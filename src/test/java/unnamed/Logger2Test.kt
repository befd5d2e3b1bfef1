package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Logger2Test {

    @After
    fun reset() {
        Logger2.enabled = true
        Logger2.setSinks(emptyList<Any>())
    }

    @Test
    fun aWarningOfTheAppLoggerReachesItsSinkWithTheCallerLocation() {
        val sink = CapturingSink()
        Logger2.setSinks(listOf(sink))

        AppLogger.warn { "in background" }

        val warning = sink.drain().single { it.logLevel == LogLevel.WARN }
        assertEquals("Main", warning.moduleName.value)
        assertEquals("Logger2Test", warning.className)
        assertEquals("in background", warning.formattedMessage)
    }

    @Test
    fun aDisabledLoggerDeliversNothing() {
        val sink = CapturingSink()
        Logger2.setSinks(listOf(sink))
        sink.drain()
        sink.messages.clear()
        Logger2.enabled = false

        Logger2.error { "lost" }

        assertTrue(sink.drain().isEmpty())
    }

    @Test
    fun aFailingSinkOrMessageDoesNotStopLaterDelivery() {
        val sink = CapturingSink()
        val failing = object : LogSink {
            override fun log(logMessage: LogMessage2) = throw IllegalStateException("disk full")
            override fun stop() = Unit
        }
        Logger2.setSinks(listOf(sink, failing))

        Logger2.info { throw IllegalArgumentException("bad") }
        Logger2.info { "after" }

        val texts = sink.drain().filter { it.logLevel == LogLevel.INFO }.map { it.formattedMessage }
        assertEquals(listOf("Log message invocation failed: java.lang.IllegalArgumentException: bad", "after"), texts)
    }

    @Test
    fun aSinkAfterAFailingOneStillGetsTheMessage() {
        val sink = CapturingSink()
        val failing = object : LogSink {
            override fun log(logMessage: LogMessage2) = throw IllegalStateException("disk full")
            override fun stop() = Unit
        }
        Logger2.setSinks(listOf(failing, sink))

        Logger2.info { "after" }

        assertEquals(listOf("after"), sink.drain().filter { it.logLevel == LogLevel.INFO }.map { it.formattedMessage })
    }
}
