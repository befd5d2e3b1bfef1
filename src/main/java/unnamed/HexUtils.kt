package unnamed

/**
 * Hex and text renderings of bytes, for log messages.
 */
object HexUtils {
    fun toHex(bytes: ByteArray): String = ByteDigestKt.toHexString(bytes, false)
}

fun ByteArray.toHex(): String = HexUtils.toHex(this)

fun ByteArray.toHexString(): String = HexUtils.toHex(this)

/**
 * The bytes as hex, with their printable characters beside them.
 */
fun ByteArray.toText(): String =
    "${toHex()} (${joinToString("") { if (it in 32..126) it.toInt().toChar().toString() else "." }})"

/**
 * One byte for a flag: 0x01 for true, 0x00 for false.
 */
fun Boolean.toByte(): Byte = if (this) 1 else 0

fun UShort.toDecimal(): String = toString()
