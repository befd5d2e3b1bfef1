/*
 * Wraps a connection error in a Failed status and passes it to the pairing listener.
 */
package unnamed

import technology.cariad.cat.genx.GenXError
import unnamed.QRCodePairing.PairingEventListener
import unnamed.QRCodePairing.PairingStatus.Failed

fun connectionErrorCoroutine(listener: PairingEventListener, error: GenXError) {
    listener.onStatusChanged(Failed(error))
}
