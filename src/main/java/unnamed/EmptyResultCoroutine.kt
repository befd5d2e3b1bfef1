/*
 * Reports the Started pairing status to the listener, with no result data attached.
 */
package unnamed

import unnamed.QRCodePairing.PairingEventListener
import unnamed.QRCodePairing.PairingStatus.Started

fun emptyResultCoroutine(listener: PairingEventListener) {
    listener.onStatusChanged(Started)
}
