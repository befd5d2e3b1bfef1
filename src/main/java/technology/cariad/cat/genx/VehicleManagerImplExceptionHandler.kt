/*
 * Acts as a coroutine context element that catches exceptions no coroutine handled. It logs each
 * one at error level under the GenX tag, attributed to the manager's class. It only logs and takes
 * no other action.
 */
package technology.cariad.cat.genx

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import unnamed.LogRecord
import unnamed.Logger

/**
 * The key is always CoroutineExceptionHandler.Key, the only value of its type, which lets the
 * coroutine machinery find this element as the handler.
 */
internal class VehicleManagerImplExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val manager: VehicleManagerImpl
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.ErrorLevel,
                { "Unhandled coroutine exception in VehicleManager Coroutine Scope" },
                exception,
                manager.correctedClassFromThisDoNotUse(),
                Thread.currentThread().name
            )
        )
    }
}
