/*
 * Converts beacon information to and from a five-byte form: major little-endian in bytes 0–1,
 * minor in bytes 2–3, and the source code in byte 4. Decoding returns null with a warning on a
 * wrong length or an unknown source byte. Encoding writes the same layout, so a decoded array
 * re-encodes to the same five bytes.
 */
@file:JvmName("BeaconInformationKt")

package technology.cariad.cat.genx.protocol.data

import technology.cariad.cat.lcclog.logWarn

private const val USHORT_LSB_MASK = 0x00ffu
private const val USHORT_MSB_MASK = 0xff00u

fun ByteArray.toBeaconInformation(): BeaconInformation? {
    if (size != 5) {
        logWarn("GenX", null) { "toBeaconInformation(): Bytearray requires size 5 but is '${size}' -> Cannot extract BeaconConfiguration" }
        return null
    }
    // The masks drop the sign extension that toUInt() gives negative bytes, so 0xFF counts as 255;
    // bytes 0x34, 0x12 give major 0x1234.
    val major = (this[0].toUInt() and USHORT_LSB_MASK) or ((this[1].toUInt() shl 8) and USHORT_MSB_MASK)
    val minor = (this[2].toUInt() and USHORT_LSB_MASK) or ((this[3].toUInt() shl 8) and USHORT_MSB_MASK)

    var source: BeaconInformation.Source? = null
    // Only 1 (online) and 0 (offline) are accepted; any other value ends the decode.
    if (this[4].compareTo(BeaconInformation.Source.ONLINE.rawValue) == 0) {
        source = BeaconInformation.Source.ONLINE
    } else if (this[4].compareTo(BeaconInformation.Source.OFFLINE.rawValue) == 0) {
        source = BeaconInformation.Source.OFFLINE
    } else {
        logWarn("GenX", null) { "toBeaconInformation(): Byte for 'Source' is not defined, received ${this[4]}, but expected ${BeaconInformation.Source.ONLINE.rawValue} or ${BeaconInformation.Source.OFFLINE.rawValue}" }
        return null
    }

    return BeaconInformation(major.toUShort(), minor.toUShort(), source)
}

fun BeaconInformation.toByteArray(): ByteArray {
    return byteArrayOf(
        major.toByte(),
        (major.toInt() shr 8).toByte(),
        minor.toByte(),
        (minor.toInt() shr 8).toByte(),
        source.rawValue
    )
}
