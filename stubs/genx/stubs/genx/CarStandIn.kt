// Stand-in for the car: the BLE peripheral that the genx SDK pairs with and talks to. It holds
// its own Ed25519 key pair and secrets, prints its pairing QR code from them (signed with its
// private key, in the layout that QRCode parses), and answers what it receives from the phone.
package stubs.genx

import android.util.Base64
import java.nio.ByteBuffer
import java.security.SecureRandom

class CarStandIn(
    val vin: String,
    val major: UShort = 0x1234u,
    val minor: UShort = 0x5678u,
) {
    val privateKey: ByteArray
    val publicKey: ByteArray

    init {
        val (private, public) = ShadowEdDSASigning.generate()
        privateKey = private
        publicKey = public
    }

    /** The secret for the LAM, shown in the QR code. */
    val lamSecret = ByteArray(16).also { SecureRandom().nextBytes(it) }

    /** The secret for the advertisement, shown in the QR code. */
    val advertisementSecret = ByteArray(16).also { SecureRandom().nextBytes(it) }

    /**
     * The content of the pairing QR code: Base64 of version (3 x 2 bytes), the two secrets, the
     * public key, the VIN (18 bytes), major, minor, and the signature over all of it.
     */
    fun pairingQrCode(version: Triple<Int, Int, Int> = Triple(1, 0, 0)): String {
        val data = ByteBuffer.allocate(92)
            .putShort(version.first.toShort()).putShort(version.second.toShort()).putShort(version.third.toShort())
            .put(lamSecret).put(advertisementSecret).put(publicKey)
            .put(vin.toByteArray().copyOf(18))
            .putShort(major.toShort()).putShort(minor.toShort())
            .array()
        return Base64.encodeToString(data + ShadowEdDSASigning.sign(privateKey, data), Base64.NO_WRAP)
    }
}
