/*
 * Routes log lines from Kotlin callers and from native code to a single LogSink. activate stores
 * the sink and the function-name option, then installs the native handler, after which native code
 * reports through jniLog. Kotlin code uses v, d, i, w and e, which find the caller's class, method
 * and line from the stack trace. Both paths end in log, which drops every message while no sink is
 * set and otherwise prefixes the function name to the text.
 */
package technology.cariad.cat.remoteparkassist

internal object Logging {
    private var useShortFunctionNames: Boolean = false
    var logSink: LogSink? = null

    private external fun nativeSetCppLogHandler()

    internal fun activate(
        rpaLogging: LogSink,
        shortFunctionDeclaration: Boolean = true
    ) {
        logSink = rpaLogging
        useShortFunctionNames = shortFunctionDeclaration
        nativeSetCppLogHandler()
    }

    // Entry point for log output coming from the native code
    @JvmStatic
    fun jniLog(moduleName: String, logLevel: Int, fileName: String, functionName: String, lineNumber: Int, message: String) {
        // The file path is cut to its last segment and passed on as the class name. With short
        // names on, "void ns::Foo::run(int)" becomes "void ns::Foo::run", then "run", then
        // "run()".
        log(moduleName, LogSink.LogLevel.fromValue(logLevel), fileName.substringAfterLast("/"), if (useShortFunctionNames) functionName.substringBefore("(").substringAfterLast("::") + "()" else functionName, lineNumber, Thread.currentThread().name, message)
    }

    data class LogInformation(
            val className: String,
            val functionName: String,
            val lineNumber: Int,
            val threadName: String
    )

    private fun getCallerInfo(classNameToIgnoreInStackTrace: String = javaClass.name): LogInformation? {
        /**
         * Skips frames belonging to this object so that the first remaining frame is the caller;
         * for "a.b.Foo$Bar$1" the class name becomes "Foo$Bar".
         */
        return Throwable().stackTrace
                .firstOrNull {
                    it.className != classNameToIgnoreInStackTrace &&
                            it.className != javaClass.name
                }
                ?.let {
                    var callerClassName = it.className.split(".").last()
                    if (callerClassName.contains("$")) {
                        // Drop the numeric parts of anonymous class names
                        callerClassName = callerClassName.split("$").filter { part -> part.toIntOrNull() == null }.joinToString(separator = "$")
                    }

                    LogInformation(
                            callerClassName,
                            it.methodName,
                            it.lineNumber,
                            Thread.currentThread().name
                    )
                }
    }

    fun log(moduleName: String, logLevel: LogSink.LogLevel, className: String, functionName: String, lineNumber: Int, threadName: String, logMessage: String) {
        logSink?.log(moduleName, logLevel, className, lineNumber, threadName, System.currentTimeMillis(), "$functionName: $logMessage")
    }

    private fun logMessage(level: LogSink.LogLevel, message: String) {
        // When no caller frame is found, a warning with line -1 is sent in place of the message.
        getCallerInfo()?.let {
            log("RemoteParkAssist", level, it.className, it.functionName, it.lineNumber, it.threadName, message)
        } ?: reportLogFailure()
    }

    private fun reportLogFailure() {
        log("RemoteParkAssist", LogSink.LogLevel.WARNING, javaClass.simpleName, "logMessageError", -1, Thread.currentThread().name, "Could not log message!")
    }

    internal fun v(message: String) = logMessage(LogSink.LogLevel.VERBOSE, message)

    internal fun d(message: String) = logMessage(LogSink.LogLevel.DEBUG, message)

    internal fun i(message: String) = logMessage(LogSink.LogLevel.INFO, message)

    internal fun w(message: String) = logMessage(LogSink.LogLevel.WARNING, message)

    internal fun e(message: String) = logMessage(LogSink.LogLevel.ERROR, message)
}
