/*
 * Forwards a completed connection to the given pairing listener's callback.
 */
package unnamed

import unnamed.QRCodePairing.PairingEventListener

fun connectionCompleteCoroutine(listener: PairingEventListener) {
    listener.onConnectionCompleted()
}
