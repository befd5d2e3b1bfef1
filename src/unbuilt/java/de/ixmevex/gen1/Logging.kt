/*
 * Formats log calls that come in through jniLog as LogRecords and passes them to Gen1Logger. The
 * object's init loads the native libraries and sets loggingEnabled to true. activateGen1Logging
 * sets the flag and installs the native log handler. The flag only decides whether function names
 * are shortened. jniLog is static so it can be reached without an instance.
 */
package de.ixmevex.gen1

import unnamed.Gen1Logger
import unnamed.LogLevel
import unnamed.LogRecord

object Logging {
    private var loggingEnabled = false

    /**
     * Any value outside 0..3, including negative values, becomes VERBOSE.
     */
    private fun toLevel(value: Int) = when (value) {
        0 -> LogLevel.ERROR
        1 -> LogLevel.WARN
        2 -> LogLevel.INFO
        3 -> LogLevel.DEBUG
        else -> LogLevel.VERBOSE
    }

    private fun createRecord(
        module: Gen1Logger.Module,
        level: Int,
        functionName: String,
        message: String,
        fileName: String,
        line: Int
    ): LogRecord {
        // When enabled, "ns::Cls::run(int)" is cut to "ns::Cls::run", then to "run", and shown as
        // "run()".
        val displayedFunctionName =
            if (loggingEnabled) "${functionName.substringBefore("(").substringAfterLast("::")}()" else functionName
        return LogRecord(
            module = module,
            level = toLevel(level),
            message = { "$displayedFunctionName: $message" },
            fileName = fileName.substringAfterLast("/"),
            line = line,
            threadName = Thread.currentThread().name,
            threadId = null,
            assertion = false,
            timestamp = System.currentTimeMillis()
        )
    }

    @JvmStatic
    fun jniLog(
        moduleName: String,
        level: Int,
        fileName: String,
        functionName: String,
        line: Int,
        message: String
    ) {
        Gen1Logger.log(
            createRecord(
                Gen1Logger.Module(moduleName),
                level,
                functionName,
                message,
                fileName,
                line
            )
        )
    }

    private external fun nativeSetCppLogHandler()

    /**
     * Runs on first access of the object, so the native libraries are loaded before
     * nativeSetCppLogHandler can be called.
     */
    init {
        loadNativeLibraries()
        loggingEnabled = true
    }

    fun activateGen1Logging(enabled: Boolean = true) {
        loggingEnabled = enabled
        // The handler is installed on every call, even when enabled is false.
        nativeSetCppLogHandler()
    }
}
