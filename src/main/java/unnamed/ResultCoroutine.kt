/*
 * Forwards a Completed pairing status unchanged to the listener's status callback.
 */
package unnamed

import unnamed.QRCodePairing.PairingEventListener
import unnamed.QRCodePairing.PairingStatus.Completed

fun resultCoroutine(listener: PairingEventListener, result: Completed) {
    listener.onStatusChanged(result)
}
