/*
 * Sends log lines from Kotlin callers and from native code to the RpaLogger that is set. Each
 * message is prefixed with a function name. activate stores the logger, sets the name mode and
 * installs the native handler. Until then, emit drops everything. The v, i, w, d and e helpers
 * find the calling class, method and line from the current stack trace. jniLog gets those details
 * as arguments.
 */
package de.ixmevex.remoteparkassist

import unnamed.RpaLogger

object Logging {
    internal var rpaLogger: RpaLogger? = null

    var fullFunctionNames: Boolean = false

    private object NullCheckPredicate : (String) -> Boolean {
        /**
         * True for segments that are not integers, so numeric anonymous-class segments such as "1"
         * are removed.
         */
        override fun invoke(it: String): Boolean = (it.toIntOrNull()?.let { false } ?: true)
    }

    private data class LogInformation(
        val className: String,
        val functionName: String,
        val lineNumber: Int,
        val threadName: String
    )

    private fun findCaller(excludedClassName: String = Logging.javaClass.name): LogInformation? =
        Throwable().stackTrace.dropWhile {
            it.className == excludedClassName || it.className == Logging.javaClass.name
        }.firstOrNull()?.let {
            LogInformation(
                it.className.split(".").last().let {
                    if (it.contains("$"))
                        it.split("$").asSequence().filter(NullCheckPredicate).joinToString("$")
                    else
                        it
                },
                it.methodName,
                it.lineNumber,
                Thread.currentThread().name
            )
        }

    internal fun activate(rpaLogging: RpaLogger, useFullFunctionNames: Boolean = true) {
        rpaLogger = rpaLogging
        fullFunctionNames = useFullFunctionNames
        nativeSetCppLogHandler()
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
        emit(
            moduleName = moduleName,
            level = RpaLogger.Level.fromValue(level),
            fileName = fileName.substringAfterLast("/"),
            functionName = functionName.takeIf { !fullFunctionNames }
                ?: "${functionName.substringBefore("(").substringAfterLast("::")}()",
            line = line,
            threadName = Thread.currentThread().name,
            message = message
        )
    }

    private external fun nativeSetCppLogHandler()

    /**
     * Reached only when no caller frame is found, and it reports line -1.
     */
    private fun logFailure() {
        emit(
            moduleName = "RemoteParkAssist",
            level = RpaLogger.Level.WARNING,
            fileName = this.javaClass.simpleName,
            functionName = "logMessageError",
            line = -1,
            threadName = Thread.currentThread().name,
            message = "Could not log message!"
        )
    }

    private fun logWithCaller(level: RpaLogger.Level, message: String) {
        findCaller()?.also {
            emit(
                moduleName = "RemoteParkAssist",
                level = level,
                fileName = it.className,
                functionName = it.functionName,
                line = it.lineNumber,
                threadName = it.threadName,
                message = message
            )
        } ?: run {
            logFailure()
        }
    }

    internal fun v(message: String) = logWithCaller(RpaLogger.Level.VERBOSE, message)

    internal fun i(message: String) = logWithCaller(RpaLogger.Level.INFO, message)

    internal fun w(message: String) = logWithCaller(RpaLogger.Level.WARNING, message)

    internal fun d(message: String) = logWithCaller(RpaLogger.Level.DEBUG, message)

    internal fun e(message: String) = logWithCaller(RpaLogger.Level.ERROR, message)

    fun emit(
        moduleName: String, level: RpaLogger.Level, fileName: String, functionName: String, line: Int,
        threadName: String, message: String
    ) {
        // Does nothing while rpaLogger is null. The timestamp is taken at emit time, not when the
        // call was made.
        rpaLogger?.log(
            moduleName, level, fileName, line, threadName, System.currentTimeMillis(),
            "$functionName: $message"
        )
    }
}
