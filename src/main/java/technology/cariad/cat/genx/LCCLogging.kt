/*
 * Adds per-level logging extensions on any object in this SDK, each tagged with the module name
 * "GenX". The debug, error, info and verbose variants build a LogRecord from the level, the class
 * that correctedClassFromThisDoNotUse gives for the receiver, the current thread name, the
 * optional throwable and the message lambda, then pass it to Logger.log. The warn variant instead
 * delegates to the lcclog logWarn overload that takes a module name. Because the functions are
 * inline, each call is expanded where it is made, so `this` is the caller's own receiver.
 */
package technology.cariad.cat.genx

import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import technology.cariad.cat.lcclog.logWarn
import unnamed.LogRecord
import unnamed.Logger

/**
 * LCCLogging functions of the SDK.
 *
 * Internal only!!!
 */

private const val MODULE_NAME = "GenX"

/**
 * The message lambda is noinline because it is handed on as a value to the LogRecord constructor,
 * which an inlined lambda parameter cannot be.
 */
internal inline fun Any.logDebug(
    throwable: Throwable? = null,
    noinline message: () -> String
) {
    val logLevel = LogLevel.DebugLevel
    val className = this.correctedClassFromThisDoNotUse()
    val threadName = Thread.currentThread().name
    val logEvent = LogRecord(
        moduleName = MODULE_NAME,
        logLevel = logLevel,
        message = message,
        throwable = throwable,
        clazz = className,
        threadName = threadName
    )
    Logger.log(logEvent)
}

internal inline fun Any.logError(
    throwable: Throwable? = null,
    noinline message: () -> String
) {
    val logLevel = LogLevel.ErrorLevel
    val className = this.correctedClassFromThisDoNotUse()
    val threadName = Thread.currentThread().name
    val logEvent = LogRecord(
        moduleName = MODULE_NAME,
        logLevel = logLevel,
        message = message,
        throwable = throwable,
        clazz = className,
        threadName = threadName
    )
    Logger.log(logEvent)
}

internal inline fun Any.logInfo(
    throwable: Throwable? = null,
    noinline message: () -> String
) {
    val logLevel = LogLevel.InfoLevel
    val className = this.correctedClassFromThisDoNotUse()
    val threadName = Thread.currentThread().name
    val logEvent = LogRecord(
        moduleName = MODULE_NAME,
        logLevel = logLevel,
        message = message,
        throwable = throwable,
        clazz = className,
        threadName = threadName
    )
    Logger.log(logEvent)
}

internal inline fun Any.logVerbose(
    throwable: Throwable? = null,
    noinline message: () -> String
) {
    val logLevel = LogLevel.VerboseLevel
    val className = this.correctedClassFromThisDoNotUse()
    val threadName = Thread.currentThread().name
    val logEvent = LogRecord(
        moduleName = MODULE_NAME,
        logLevel = logLevel,
        message = message,
        throwable = throwable,
        clazz = className,
        threadName = threadName
    )
    Logger.log(logEvent)
}

/**
 * No LogRecord is built here: the named moduleName argument resolves to the library's logWarn, not
 * to this function.
 */
internal inline fun Any.logWarn(
    throwable: Throwable? = null, noinline message: () -> String
) {
    this.logWarn(
        moduleName = MODULE_NAME,
        throwable = throwable,
        message = message
    )
}
