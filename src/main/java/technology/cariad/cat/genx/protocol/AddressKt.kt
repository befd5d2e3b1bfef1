/*
 * Decodes a Long in the Address bit layout and prints a Long as hex text.
 */
@file:JvmName("AddressKt")

package technology.cariad.cat.genx.protocol

private const val GLOBAL_SERVICE_ID_SHIFT = 40
private const val GLOBAL_MESSAGE_ID_SHIFT = 32
private const val METADATA_SHIFT = 24

/**
 * Masking each shifted byte with 0xFF cancels sign extension of negative Longs.
 */
fun Long.toAddress(): Address {
    return Address(
        globalServiceID = GlobalServiceID(
            first = (this shr 56 and 0xFF).toUByte(),
            second = (this shr 48 and 0xFF).toUByte(),
            third = (this shr 40 and 0xFF).toUByte()
        ),
        globalMessageID = (this shr 32 and 0xFF).toUByte(),
        addressDirection = with(AddressDirection) { (this@toAddress shr 24 and 0xFF).toUByte().asAddressDirection() }
    )
}

/**
 * Signed and unpadded: 255 gives 0xff, -1 gives 0x-1.
 */
fun Long.toHexString(): String {
    return "0x${this.toString(16)}"
}
