/*
 * Holds the outer antenna keys, beacon IDs and QR code version a vehicle reports, and converts
 * them to and from a fixed 75-byte layout. fromBytes slices fixed offsets and returns null when
 * the input is too short or the key is rejected, logging an error only for the rejected key.
 * byteArray rebuilds the same field order by concatenation.
 */
package technology.cariad.cat.genx.services.kes

import unnamed.toByte

import technology.cariad.cat.genx.QRCode
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.toByteArray
import technology.cariad.cat.genx.toUShort
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import unnamed.Logger
import unnamed.LogRecord

data class VehicleKeyInfoResponse(
    val outerAntennaPublicKey: EdDSASigning.PublicKey,
    val outerAntennaAdvertisementSecret: ByteArray,
    val outerAntennaLAMSecret: ByteArray,
    val beaconMajor: UShort,
    val beaconMinor: UShort,
    val isQPM1Expected: Boolean,
    val qrCodeVersion: QRCode.Version
) {
    val byteArray =
        outerAntennaPublicKey.rawValue +
        outerAntennaAdvertisementSecret +
        outerAntennaLAMSecret +
        beaconMajor.toByteArray() +
        beaconMinor.toByteArray() +
        isQPM1Expected.toByte() +
        qrCodeVersion.major.toByteArray() +
        qrCodeVersion.minor.toByteArray() +
        qrCodeVersion.patch.toByteArray()

    companion object {
        // Sum of the layout: 32 key bytes + 16 + 16 secret bytes + 2 + 2 beacon bytes + 1 flag
        // byte + 6 version bytes = 75.
        const val EXPECTED_SIZE = 75

        fun fromBytes(byteArray: ByteArray): VehicleKeyInfoResponse? {
            // Bytes past index 74 are ignored.
            if (byteArray.size < EXPECTED_SIZE) {
                return null
            }

            // The PublicKey constructor can yield null; then an error is logged and fromBytes
            // returns null.
            val outerAntennaPublicKey = EdDSASigning.PublicKey(
                byteArray.sliceArray((0..31))
            ) ?: return null.also {
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.ErrorLevel,
                        { "fromBytes(): Cannot parse 'VehicleKeyInfoResponse': Invalid public key" },
                        null,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
            }

            val outerAntennaAdvertisementSecret = byteArray.sliceArray((32..47))
            val outerAntennaLAMSecret = byteArray.sliceArray((48..63))
            // Beacon IDs use the same two-byte conversion to UShort as the version fields.
            val beaconMajor = byteArray.sliceArray(64..65).toUShort()
            val beaconMinor = byteArray.sliceArray(66..67).toUShort()
            // Only exactly 0x01 counts as true; any other value is false.
            val isQPM1Expected = byteArray[68] == 0x01.toByte()
            // Major, minor and patch each take two bytes, at 69-70, 71-72 and 73-74.
            val qrCodeVersionMajor = byteArray.sliceArray(69..70).toUShort()
            val qrCodeVersionMinor = byteArray.sliceArray(71..72).toUShort()
            val qrCodeVersionPatch = byteArray.sliceArray(73..74).toUShort()
            val qrCodeVersion = QRCode.Version(qrCodeVersionMajor, qrCodeVersionMinor, qrCodeVersionPatch)

            return VehicleKeyInfoResponse(
                outerAntennaPublicKey,
                outerAntennaAdvertisementSecret,
                outerAntennaLAMSecret,
                beaconMajor,
                beaconMinor,
                isQPM1Expected,
                qrCodeVersion
            )
        }
    }
}
