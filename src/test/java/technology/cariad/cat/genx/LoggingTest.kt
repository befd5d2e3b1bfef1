/*
 * Exercises the GenX Logging.config, which pushes a native core log level to the shadowed native
 * side. Lines that the native side logs come back through the lcclog Logger to the app logger's
 * sinks under module CoreGenX or GenXJNI. They are filtered by the configured minimum and by
 * whether each source is enabled. The @After step restores the default config, the Debug minimum
 * and an empty sink list, since all three are global.
 */
package technology.cariad.cat.genx

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.logging.ShadowGenXLogging
import technology.cariad.cat.lcclog.LogLevel
import unnamed.CapturingSink
import unnamed.LogConfig
import unnamed.Logger
import unnamed.AppLogger

@RunWith(RobolectricTestRunner::class)
class LoggingTest {

    @After
    fun reset() {
        Logging.config = Logging.Config()
        Logger.configure(LogConfig(LogLevel.DebugLevel))
        AppLogger.setSinks(emptyList<Any>())
    }

    @Test
    fun theConfigReachesTheNativeSideWhoseLinesComeBackAtTheSetLevel() {
        val sink = CapturingSink()
        AppLogger.setSinks(listOf(sink))
        // Verbose here means that only Logging.config decides which native lines pass.
        Logger.configure(LogConfig(LogLevel.VerboseLevel))

        Logging.config = Logging.Config(
            isCoreGenXLoggingEnabled = true,
            minimumCoreGenXLogLevel = LogLevel.WarnLevel,
            isScanResponseLoggingEnabled = true
        )
        // Native level 3 falls below the Warn minimum and is dropped, while level 0 comes back as
        // ERROR.
        ShadowGenXLogging.coreLog(3, "scanner.cpp", "scan", "debug line")
        ShadowGenXLogging.coreLog(0, "scanner.cpp", "scan", "failed")
        // JNI logging keeps its default in this config, and no GenXJNI line is expected.
        ShadowGenXLogging.jniLog(2, "jni.cpp", "attach", "off")

        // With the Warn minimum the native side is handed 1, and the next test sees 4 for Verbose.
        assertEquals(1, ShadowGenXLogging.coreLogLevel)
        assertTrue(Logging.isScanResponseLoggingEnabled())
        val core = sink.drain().filter { it.moduleName.value.startsWith("CoreGenX") || it.moduleName.value == "GenXJNI" }
        assertEquals(listOf("CoreGenX"), core.map { it.moduleName.value })
        assertEquals(unnamed.LogLevel.ERROR, core[0].logLevel)
        // The native file name becomes the record's class name, and the message reads function:
        // text.
        assertEquals("scanner.cpp", core[0].className)
        assertEquals("scan: failed", core[0].formattedMessage)
    }

    @Test
    fun nativeLevelsMapBackToLogLevelsAndUnknownOnesAreVerbose() {
        val sink = CapturingSink()
        AppLogger.setSinks(listOf(sink))
        Logger.configure(LogConfig(LogLevel.VerboseLevel))
        Logging.config = Logging.Config(isJNILoggingEnabled = true, minimumCoreGenXLogLevel = LogLevel.VerboseLevel)

        ShadowGenXLogging.jniLog(1, "jni.cpp", "attach", "warn")
        // Level 9 matches no native level and falls back to VERBOSE.
        ShadowGenXLogging.jniLog(9, "jni.cpp", "attach", "odd")

        assertEquals(4, ShadowGenXLogging.coreLogLevel)
        val jni = sink.drain().filter { it.moduleName.value == "GenXJNI" }
        assertEquals(listOf(unnamed.LogLevel.WARN, unnamed.LogLevel.VERBOSE), jni.map { it.logLevel })
    }
}
