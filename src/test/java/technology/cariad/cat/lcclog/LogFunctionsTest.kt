/*
 * Checks the lcclog log functions. Records below the Logger's configured minimum are dropped, and
 * the rest reach AppLogger's sinks with the caller's class name and any throwable from a failed
 * Result. Class names are shortened.
 */
package technology.cariad.cat.lcclog

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CapturingSink
import unnamed.LogConfig
import unnamed.Logger
import unnamed.AppLogger

@RunWith(RobolectricTestRunner::class)
class LogFunctionsTest {

    @After
    fun reset() {
        Logger.configure(LogConfig(LogLevel.DebugLevel))
        AppLogger.setSinks(emptyList<Any>())
    }

    @Test
    fun recordsBelowTheMinimumSeverityAreDroppedAndTheRestReachTheSinks() {
        val sink = CapturingSink()
        AppLogger.setSinks(listOf(sink))
        Logger.configure(LogConfig(LogLevel.WarnLevel))

        logInfo("Mod") { "dropped" }
        logWarn("Mod") { "kept" }
        // The receiver is a plain Any, so the record's class name is Object, and the failure's
        // exception travels as the throwable.
        Any().logError("Mod", Result.failure<Int>(IllegalStateException("boom"))) { "failed" }

        val received = sink.drain().filter { it.moduleName.value == "Mod" }
        assertEquals(listOf(unnamed.LogLevel.WARN, unnamed.LogLevel.ERROR), received.map { it.logLevel })
        assertEquals("LogFunctionsTest", received[0].className)
        assertEquals("kept", received[0].formattedMessage)
        assertEquals("Object", received[1].className)
        assertEquals("boom", received[1].throwable?.message)
    }

    @Test
    fun classNamesLoseTheirPackageNumericSegmentsAndKtSuffix() {
        // The package prefix, the numeric segment $2 and a trailing Kt are all removed.
        assertEquals("Screen\$Inner", correctedClassNameDoNotUse("a.b.Screen\$Inner\$2"))
        assertEquals("Utils", correctedClassNameDoNotUse("a.b.UtilsKt"))
    }
}
