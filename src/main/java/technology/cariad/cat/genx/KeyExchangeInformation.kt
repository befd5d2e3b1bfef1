package technology.cariad.cat.genx

import technology.cariad.cat.genx.crypto.EdDSASigning
import unnamed.toDecimal
import unnamed.toHex

/**
 * An object representing a successful key exchange.
 */
class KeyExchangeInformation internal constructor(
    internal val qrCode: QRCode,
    antenna: Antenna
) {
    val vin: String by lazy {
        qrCode.vin
    }

    /**
     * An identifier of the vehicle and its antenna related to this connection.
     */
    val vehicleIdentifier: Vehicle.Identifier by lazy {
        Vehicle.Identifier(
            vin = qrCode.vin,
            antenna = antenna
        )
    }

    /**
     * Taken from the QR code's remote transceiver secret, under a different name.
     */
    val advertisementSecret: ByteArray
        get() = qrCode.remoteTransceiverSecret

    /**
     * Taken from the QR code's local transceiver secret.
     */
    val lamSecret: ByteArray
        get() = qrCode.localTransceiverSecret

    /**
     * A number to identify this vehicle during a Beacon scan.
     */
    val major: UShort
        get() = qrCode.major

    /**
     * A number to identify this vehicle during a Beacon scan.
     */
    val minor: UShort
        get() = qrCode.minor

    val remotePublicSigningKey: EdDSASigning.PublicKey
        get() = qrCode.remotePublicSigningKey

    override fun toString(): String {
        // Each getter is read once into a local before the string is built.
        val vehicleIdentifier = vehicleIdentifier
        val publicSigningKey = remotePublicSigningKey
        val lamSecret = lamSecret.toHex()
        val advertisementSecret = advertisementSecret.toHex()
        val major = major.toDecimal()
        val minor = minor.toDecimal()

        // The result includes both secrets in hex, labelled with the QR code field names rather
        // than the property names.
        return "KeyExchangeInformation(" +
                "vehicleIdentifier='$vehicleIdentifier', " +
                "remotePublicSigningKey=$publicSigningKey, " +
                "localTransceiverSecret=$lamSecret, " +
                "remoteTransceiverSecret=$advertisementSecret, " +
                "major=$major, " +
                "minor=$minor" +
                ")"
    }

}
