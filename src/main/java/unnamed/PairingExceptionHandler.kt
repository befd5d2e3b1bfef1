package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import technology.cariad.cat.lcclog.logWarn

class PairingExceptionHandler(
    private val pairingManager: PairingManager
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Logs the exception; it goes no further, so it does not end the app.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        pairingManager.logWarn("Car2PhonePairing", exception, UncaughtExceptionMessage)
    }
}
