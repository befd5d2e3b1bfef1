/*
 * Parses a scanned QR payload into a QRCode value only after checking its size, the embedded
 * public key and an EdDSA signature over the payload. parseFromString decodes Base64 and passes
 * the bytes to parseFromQRCode. parseFromQRCode pads the 150-byte form to the 156-byte layout,
 * slices fixed-offset big-endian fields, and returns Success or a Failure carrying a GenXError.
 * Equality, hashing and toString are written by hand so the two secret byte arrays compare, hash
 * and print by content.
 */
package technology.cariad.cat.genx

import android.util.Base64
import java.nio.ByteBuffer
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.crypto.isValidSignature
import technology.cariad.cat.lcclog.logWarn
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success
import unnamed.toHexString

data class QRCode internal constructor(
    val qrCodeVersion: Version,
    val vin: String,
    val remotePublicSigningKey: EdDSASigning.PublicKey,
    val localTransceiverSecret: ByteArray,
    val remoteTransceiverSecret: ByteArray,
    val major: UShort,
    val minor: UShort
) {

    companion object {

        /**
         * Only IllegalArgumentException from the decoder is caught; it is logged and mapped to
         * InvalidQRCodeData, and the decoded bytes then go through the same checks as raw input.
         */
        fun parseFromString(qrCodeContent: String): Result<QRCode, GenXError> {
            val qrCodeData = try {
                Base64.decode(qrCodeContent, Base64.NO_WRAP)
            } catch (e: IllegalArgumentException) {
                logWarn("GenX", e) {
                    "parseFromString(): Could not decode '${qrCodeContent}'"
                }
                return Failure(GenXError.InvalidQRCodeData)
            }
            return parseFromQRCode(
                qrCodeData = qrCodeData
            )
        }

        fun parseFromQRCode(qrCodeData: ByteArray): Result<QRCode, GenXError> {
            // Only sizes 150 and 156 are accepted. Prepending three 2-byte shorts gives 150 + 6 =
            // 156, so one set of offsets below serves both forms.
            val expandedQRCodeData = when (qrCodeData.size) {
                150 -> {
                    // The short form has no version fields; they are filled with zeros.
                    0.toShort().toByteArray() +
                        0.toShort().toByteArray() +
                        0.toShort().toByteArray() +
                        qrCodeData
                }

                156 -> {
                    qrCodeData
                }

                else -> {
                    logWarn("GenX", null) {
                        "parseFromQRCode(): The provided QR code data is invalid. Size mismatch (${qrCodeData.size} != 150 or 156)"
                    }
                    return Failure(GenXError.InvalidQRCodeData)
                }
            }

            // The layout is 2+2+2 header bytes, 16 and 16 secret bytes, a 32-byte key, an 18-byte
            // VIN, 2+2 bytes for major and minor, and 64 signature bytes, ending exactly at 156.
            val length = expandedQRCodeData.copyOfRange(0, 2).toUShort()
            val version = expandedQRCodeData.copyOfRange(2, 4).toUShort()
            val flags = expandedQRCodeData.copyOfRange(4, 6).toUShort()
            val localTransceiverSecret = expandedQRCodeData.copyOfRange(6, 22)
            val remoteTransceiverSecret = expandedQRCodeData.copyOfRange(22, 38)
            val remotePublicSigningKeyBytes = expandedQRCodeData.copyOfRange(38, 70)
            val vinBytes = expandedQRCodeData.copyOfRange(70, 88)
            val major = expandedQRCodeData.copyOfRange(88, 90).toUShort()
            val minor = expandedQRCodeData.copyOfRange(90, 92).toUShort()
            val signature = expandedQRCodeData.copyOfRange(92, 156)

            // A null result from the key constructor is checked below and rejected as
            // InvalidQRCodeData before any signature check.
            val remotePublicSigningKey = EdDSASigning.PublicKey(
                remotePublicSigningKeyBytes
            )

            if (remotePublicSigningKey == null) {
                logWarn("GenX", null) {
                    "parseFromQRCode(): The public key in QR code invalid."
                }
                return Failure(GenXError.InvalidQRCodeData)
            }

            // The signature covers the received data without its trailing 64 signature bytes.
            val valid = remotePublicSigningKey.isValidSignature(
                signature,
                qrCodeData.dropLast(64).toByteArray()
            )

            if (!valid) {
                logWarn("GenX", null) {
                    "parseFromQRCode(): The signature of the QR code is invalid."
                }
                return Failure(GenXError.InvalidQRCodeSignature)
            }

            // String(ByteArray) uses the platform default charset, and every NUL character is
            // stripped. For example, "ABC" followed by 15 zero bytes yields "ABC".
            val vin = String(vinBytes)
                .replace("\u0000", "")

            return Success(
                QRCode(
                    qrCodeVersion = Version(
                        major = length,
                        minor = version,
                        patch = flags
                    ),
                    localTransceiverSecret = localTransceiverSecret,
                    remoteTransceiverSecret = remoteTransceiverSecret,
                    remotePublicSigningKey = remotePublicSigningKey,
                    vin = vin,
                    major = major,
                    minor = minor
                )
            )
        }

        /**
         * Throws unless given exactly 2 bytes. ByteBuffer reads big-endian and the UShort
         * conversion keeps the bits, so 0x01 0x02 gives 258 and 0xFF 0xFF gives 65535.
         */
        private fun ByteArray.toUShort(): UShort {
            if (size != 2) {
                throw Exception("wrong length")
            }
            return ByteBuffer.wrap(this).short.toUShort()
        }

        /**
         * Writes the value big-endian into 2 bytes, matching how toUShort reads it back; 0 becomes
         * [0, 0].
         */
        internal fun Short.toByteArray(): ByteArray {
            val buffer = ByteBuffer.allocate(2)
            buffer.putShort(this)
            return buffer.array()
        }

        /**
         * Calls the internal constructor directly, so none of the size, key or signature checks
         * apply to the result.
         */
        fun constructForTesting(
            qrCodeVersion: Version,
            vin: String,
            remotePublicSigningKey: EdDSASigning.PublicKey,
            localTransceiverSecret: ByteArray,
            remoteTransceiverSecret: ByteArray,
            major: UShort,
            minor: UShort
        ): QRCode {
            return QRCode(
                qrCodeVersion = qrCodeVersion,
                vin = vin,
                remotePublicSigningKey = remotePublicSigningKey,
                localTransceiverSecret = localTransceiverSecret,
                remoteTransceiverSecret = remoteTransceiverSecret,
                major = major,
                minor = minor
            )
        }
    }

    /**
     * The generated data-class equals would compare the secret arrays by reference, so
     * contentEquals compares them byte by byte.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QRCode

        if (qrCodeVersion != other.qrCodeVersion) return false
        if (vin != other.vin) return false
        if (remotePublicSigningKey != other.remotePublicSigningKey) return false
        if (!localTransceiverSecret.contentEquals(other.localTransceiverSecret)) return false
        if (!remoteTransceiverSecret.contentEquals(other.remoteTransceiverSecret)) return false
        if (major != other.major) return false
        if (minor != other.minor) return false

        return true
    }

    /**
     * Uses contentHashCode for the arrays, so objects that are equal by content get the same hash.
     */
    override fun hashCode(): Int {
        var result = qrCodeVersion.hashCode()
        result = 31 * result + vin.hashCode()
        result = 31 * result + remotePublicSigningKey.hashCode()
        result = 31 * result + localTransceiverSecret.contentHashCode()
        result = 31 * result + remoteTransceiverSecret.contentHashCode()
        result = 31 * result + major.hashCode()
        result = 31 * result + minor.hashCode()
        return result
    }

    /**
     * Prints the version as dotted parts and both secrets as hex text.
     */
    override fun toString(): String {
        return "QRCode(" +
            "qrCodeVersion=${qrCodeVersion.major}.${qrCodeVersion.minor}.${qrCodeVersion.patch}, " +
            "vin='$vin', " +
            "remotePublicSigningKey=$remotePublicSigningKey, " +
            "localTransceiverSecret=${localTransceiverSecret.toHexString()}, " +
            "remoteTransceiverSecret=${remoteTransceiverSecret.toHexString()}, " +
            "major=$major, " +
            "minor=$minor" +
            ")"
    }

    /**
     * Holds the three unsigned 16-bit header values of the QR payload.
     */
    data class Version(
        val major: UShort,
        val minor: UShort,
        val patch: UShort
    )
}
