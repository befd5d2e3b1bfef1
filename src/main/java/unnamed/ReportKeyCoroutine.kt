/*
 * Passes key exchange success, with a possibly null VIN, to the listener.
 */
package unnamed

import unnamed.QRCodePairing.PairingEventListener

fun reportKeyCoroutine(listener: PairingEventListener, vin: String?) {
    listener.onKeyExchangeSucceeded(vin)
}
