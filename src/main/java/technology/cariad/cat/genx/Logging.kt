/*
 * Bridges logging between Kotlin and native GenX code. Assigning config sends the JNI and core
 * on/off switches and the minimum core level to native code, with the LogLevel turned into an
 * integer from 0 to 4. Native code calls jniLog or log back with such an integer, which is turned
 * back into a LogLevel and wrapped in a LogRecord under the module name "GenXJNI" or "CoreGenX".
 * The scan response flag stays on the Kotlin side and is read through
 * isScanResponseLoggingEnabled.
 */
package technology.cariad.cat.genx

import java.time.Instant

import technology.cariad.cat.lcclog.LogLevel
import unnamed.LogRecord
import unnamed.Logger

object Logging {

    data class Config(
        val isCoreGenXLoggingEnabled: Boolean = false,
        val minimumCoreGenXLogLevel: LogLevel = LogLevel.DebugLevel,
        val isJNILoggingEnabled: Boolean = false,
        val isScanResponseLoggingEnabled: Boolean = false
    )

    /**
     * The initial Config() does not run this setter, so native code gets no settings until config
     * is assigned for the first time.
     */
    var config: Config = Config()
        set(value) {
            field = value
            logVerbose { "Logging.config: $value" }
            nativeSetJNILogging(value.isJNILoggingEnabled)
            nativeSetCoreGenXLogging(value.isCoreGenXLoggingEnabled)
            nativeSetCoreGenXLogLevel(logLevel = getGenXLogLevel(value.minimumCoreGenXLogLevel))
        }

    /**
     * Maps ErrorLevel to 0 and so on up to DebugLevel as 3. Any other level, such as VerboseLevel,
     * becomes 4, so the default DebugLevel is sent as 3.
     */
    @Suppress("NestedBlockDepth")
    private fun getGenXLogLevel(level: LogLevel): Int {
        if (level == LogLevel.ErrorLevel) {
            return 0
        } else if (level == LogLevel.WarnLevel) {
            return 1
        } else if (level == LogLevel.InfoLevel) {
            return 2
        } else if (level == LogLevel.DebugLevel) {
            return 3
        } else {
            return 4
        }
    }

    /**
     * Reverses getGenXLogLevel. Any integer outside 0 to 4, for example 7 or -1, falls back to
     * VerboseLevel.
     */
    @Suppress("NestedBlockDepth")
    private fun getLogLevel(logLevel: Int): LogLevel {
        return when (logLevel) {
            0    -> LogLevel.ErrorLevel
            1    -> LogLevel.WarnLevel
            2    -> LogLevel.InfoLevel
            3    -> LogLevel.DebugLevel
            4    -> LogLevel.VerboseLevel
            else -> LogLevel.VerboseLevel
        }
    }

    /**
     * JvmStatic makes this a static method on Logging, so native code can call it without the
     * object instance. log below differs only in the module name it records.
     */
    @JvmStatic
    fun jniLog(logLevel: Int, fileName: String, functionName: String, message: String) {
        Logger.log(
            logMessage(
                moduleName = JNI_MODULE_NAME,
                logLevel = logLevel,
                functionName = functionName,
                message = message,
                fileName = fileName
            )
        )
    }

    @JvmStatic
    fun log(logLevel: Int, fileName: String, functionName: String, message: String) {
        Logger.log(
            logMessage(
                moduleName = CORE_MODULE_NAME,
                logLevel = logLevel,
                functionName = functionName,
                message = message,
                fileName = fileName
            )
        )
    }

    private fun logMessage(
        moduleName: String,
        logLevel: Int,
        functionName: String,
        message: String,
        fileName: String
    ): LogRecord {
        val level = getLogLevel(logLevel)
        val threadName = Thread.currentThread().name
        val dateTime = Instant.now()
        // The message lambda puts the function name first, so functionName "connect" with message
        // "done" gives "connect: done". The file name goes into the class field.
        val logEvent = LogRecord(
            moduleName = moduleName,
            logLevel = level,
            message = { "$functionName: $message" },
            throwable = null,
            clazz = fileName,
            threadName = threadName,
            timestamp = dateTime
        )
        return logEvent
    }

    private external fun nativeSetCoreGenXLogging(isEnabled: Boolean)

    private external fun nativeSetJNILogging(isEnabled: Boolean)

    private external fun nativeSetCoreGenXLogLevel(logLevel: Int)

    private const val CORE_MODULE_NAME = "CoreGenX"

    private const val JNI_MODULE_NAME = "GenXJNI"

    internal fun isScanResponseLoggingEnabled(): Boolean =
        config.isScanResponseLoggingEnabled
}
