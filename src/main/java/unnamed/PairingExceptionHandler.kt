package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import technology.cariad.cat.lcclog.logWarn

class PairingExceptionHandler(
    private val pairingManager: PairingManager
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Logs the exception, then rethrows it so the failure is not swallowed by logging.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        pairingManager.logWarn("Car2PhonePairing", exception, UncaughtExceptionMessage)
        throw exception
    }
}
