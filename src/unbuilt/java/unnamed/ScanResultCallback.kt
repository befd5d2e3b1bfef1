/*
 * Resumes a suspended scan-start call from its result. On success it stores the new scanning token
 * and resumes with null. On failure it logs a warning and resumes with a Failed status that wraps
 * the error.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.ScanningManager
import technology.cariad.cat.lcclog.logWarn
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success
import unnamed.QRCodePairing.PairingStatus
import unnamed.QRCodePairing.PairingStatus.Failed

class ScanResultCallback(
    private val pairingManager: PairingManager,
    private val continuation: Continuation<PairingStatus?>
) : (Result<Any>) -> Unit {
    override fun invoke(result: Result<Any>) {
        when (result) {
            is Success -> {
                // The previous token is closed before it is replaced, so the replaced token is not
                // left open.
                pairingManager.scanningToken?.close()
                pairingManager.scanningToken = result.result as ScanningManager.ScanningToken
                // A null status tells the waiting caller that no failure occurred.
                continuation.resume(null)
            }
            is Failure -> {
                pairingManager.logWarn("Car2PhonePairing", result.error as Throwable, ScanFailedMessage)
                continuation.resume(Failed(result.error as GenXError))
            }
        }
    }
}
