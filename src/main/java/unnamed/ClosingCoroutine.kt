/*
 * Notifies the pairing listener that pairing closed; a null listener is skipped.
 */
package unnamed

import unnamed.QRCodePairing.PairingEventListener

fun closingCoroutine(listener: PairingEventListener?) {
    listener?.onClosed()
}
