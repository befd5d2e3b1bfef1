/*
 * Routes log calls from the native library into AppLogger. Loading the object loads the native
 * libraries. activateGen1Logging then registers the native log handler, after which native code
 * calls jniLog. jniLog turns each call into an AppLogMessage with a mapped level, a trimmed file
 * name and an optionally shortened function name.
 */
package technology.cariad.cat.gen1

import unnamed.LogLevel
import unnamed.AppLogMessage
import unnamed.AppLogger
import unnamed.AppLogger.ModuleName as LogModule

object Logging {
    internal val MODULE_NAME: LogModule = LogModule("Gen1")

    /**
     * Read again for every message, so a later activateGen1Logging call changes only the messages
     * built after it.
     */
    private var shortFunctionDeclaration = true

    init {
        loadNativeLibraries()
    }

    fun activateGen1Logging(shortFunctionDeclaration: Boolean = true) {
        this.shortFunctionDeclaration = shortFunctionDeclaration
        this.nativeSetCppLogHandler()
    }

    /**
     * 0 to 3 map to ERROR, WARN, INFO and DEBUG; any other value, negative included, becomes
     * VERBOSE.
     */
    private fun getLogLevel(logLevel: Int): LogLevel {
        return when (logLevel) {
            0 -> LogLevel.ERROR
            1 -> LogLevel.WARN
            2 -> LogLevel.INFO
            3 -> LogLevel.DEBUG
            else -> LogLevel.VERBOSE
        }
    }

    // Called from native code.
    @Suppress("unused")
    @JvmStatic
    fun jniLog(
        moduleName: String,
        logLevel: Int,
        fileName: String,
        functionName: String,
        lineNumber: Int,
        message: String
    ) {
        AppLogger.dispatch(
            logMessage(
                moduleName = LogModule(moduleName),
                logLevel = logLevel,
                functionName = functionName,
                message = message,
                fileName = fileName,
                lineNumber = lineNumber
            )
        )
    }

    private fun logMessage(
        moduleName: LogModule,
        logLevel: Int,
        functionName: String,
        message: String,
        fileName: String,
        lineNumber: Int
    ): AppLogMessage {
        // For example "void ns::Foo::run(int)" becomes "run()"; a name with neither "(" nor "::"
        // is kept whole and gets "()" appended.
        val declaration: String = if (this.shortFunctionDeclaration) {
            "${functionName.substringBefore("(").substringAfterLast("::")}()"
        } else {
            functionName
        }

        // The message text is built lazily by the lambda, and the file name is cut to its last
        // path segment, so "src/a/b.cpp" becomes "b.cpp".
        return AppLogMessage(
            moduleName,
            this.getLogLevel(logLevel),
            {
                "$declaration: $message"
            },
            fileName.substringAfterLast("/"),
            lineNumber,
            Thread.currentThread().name,
            null,
            false,
            System.currentTimeMillis()
        )
    }

    private external fun nativeSetCppLogHandler()
}
