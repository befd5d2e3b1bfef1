/*
 * Runs work on one task handler labelled "GenX". A native callback, given as a function pointer
 * and a context pointer, is scheduled after a delay and run through the external execute method,
 * while Kotlin lambdas are posted with no delay. Closing logs a verbose record and then stops the
 * handler.
 */
package technology.cariad.cat.genx

import java.io.Closeable
import java.util.concurrent.TimeUnit

import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse

import unnamed.LogRecord
import unnamed.Logger
import unnamed.TaskHandler
import unnamed.TaskHandlerExtensions

class Dispatcher : Closeable {
    private val handler = TaskHandler(label = "GenX")

    private fun dispatch(delay: Long, delayUnit: TimeUnit = TimeUnit.MILLISECONDS, function: () -> Unit) {
        TaskHandlerExtensions.scheduleAsync(handler, delay, delayUnit, function)
    }

    /**
     * delayMs is passed as the delay with the private overload's default unit of milliseconds. The
     * Int that execute returns is discarded, so a native failure code is not reported here.
     */
    fun dispatch(nativeFunc: Long, delayMs: Long, context: Long) {
        dispatch(delayMs) {
            execute(nativeFunc, context)
        }
    }

    // Runs the native callback with its context on the handler thread.
    private external fun execute(nativeFunc: Long, context: Long): Int

    override fun close() {
        val message: () -> String = { "close()" }
        val record = LogRecord(
            "GenX",
            LogLevel.VerboseLevel,
            message,
            null,
            this.correctedClassFromThisDoNotUse(),
            Thread.currentThread().name
        )
        Logger.log(record)
        handler.stop(wait = false)
    }

    internal fun dispatch(function: () -> Unit) {
        TaskHandlerExtensions.postAsync(handler, function)
    }
}
