/*
 * Checks that native log lines from the Gen1 library reach the app logger's sinks only after
 * Logging.activateGen1Logging. Native levels become LogLevel values, the file path is cut to its
 * last segment and the function name is shortened unless the activation call turns that off.
 */
package technology.cariad.cat.gen1

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.logging.ShadowGen1Logging
import unnamed.CapturingSink
import unnamed.LogLevel
import unnamed.AppLogger

@RunWith(RobolectricTestRunner::class)
class LoggingTest {

    @After
    fun reset() {
        AppLogger.setSinks(emptyList<Any>())
    }

    @Test
    fun onceActivatedNativeLinesReachTheSinksWithTheChosenFunctionNames() {
        val sink = CapturingSink()
        AppLogger.setSinks(listOf(sink))
        ShadowGen1Logging.handlerSet = false
        // This line is sent before activation, so it must not reach the sink.
        ShadowGen1Logging.cppLog("Gen1", 0, "a/dda.cpp", "dda::Link::open(int)", 5, "lost")

        Logging.activateGen1Logging()
        ShadowGen1Logging.cppLog("Gen1", 2, "src/dda.cpp", "dda::Link::open(int)", 12, "opened")
        // A second activation switches to full function names, so the next line keeps
        // dda::Link::close() where the earlier one became open().
        Logging.activateGen1Logging(shortFunctionDeclaration = false)
        ShadowGen1Logging.cppLog("Gen1", -1, "dda.cpp", "dda::Link::close()", 20, "closed")

        val gen1 = sink.drain().filter { it.moduleName.value == "Gen1" }
        // Native level 2 arrives as INFO and level -1 as VERBOSE.
        assertEquals(listOf(LogLevel.INFO, LogLevel.VERBOSE), gen1.map { it.logLevel })
        assertEquals("[Gen1] dda.cpp:12 (${Thread.currentThread().name})", gen1[0].location)
        assertEquals(listOf("open(): opened", "dda::Link::close(): closed"), gen1.map { it.formattedMessage })
    }
}
