package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs an exception uncaught in a coroutine scope (WorkerCoroutineScope) as a warning of the app
 * logger with the given message; it goes no further, so it does not end the app.
 */
class LoggingExceptionHandler(private val message: () -> Any?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.warnThrowable(exception, message)
    }
}
