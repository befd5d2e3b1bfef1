package technology.cariad.cat.remoteparkassist

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.logging.ShadowRpaLogging
import unnamed.LoggerSetup

@RunWith(RobolectricTestRunner::class)
class LoggingTest {

    @Test
    fun nativeLinesReachTheRegisteredSinkWithShortFunctionNames() {
        val lines = mutableListOf<String>()
        val sink = object : LogSink {
            override fun log(moduleName: String, logLevel: LogSink.LogLevel, className: String, lineNumber: Int, threadName: String, millisTimestamp: Long, message: String) {
                lines.add("$moduleName $logLevel $className:$lineNumber $message")
            }
        }
        Logging.logSink = null
        ShadowRpaLogging.cppLog("Rpa", 1, "src/core/park.cpp", "ns::Park::run(int)", 7, "before")

        LoggerSetup.register(sink, true)
        ShadowRpaLogging.cppLog("Rpa", 1, "src/core/park.cpp", "ns::Park::run(int)", 7, "started")
        ShadowRpaLogging.cppLog("Rpa", 8, "park.cpp", "stop", 9, "odd level")

        assertEquals(
            listOf("Rpa WARNING park.cpp:7 run(): started", "Rpa VERBOSE park.cpp:9 stop(): odd level"),
            lines
        )
    }
}
