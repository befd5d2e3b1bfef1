/*
 * Orders protocol versions part by part and converts them to and from three bytes, one byte per
 * part.
 */
@file:JvmName("ProtocolVersionKt")

package technology.cariad.cat.genx.protocol.data

import technology.cariad.cat.lcclog.logWarn

/**
 * Major decides first, then minor, then patch, returning 1, -1 or 0. For example, 1.2.0 against
 * 1.1.9 returns 1 at the minor step.
 */
operator fun ProtocolVersion.compareTo(other: ProtocolVersion): Int {
    if (this.major > other.major) {
        return 1
    }
    if (this.major < other.major) {
        return -1
    }
    if (this.minor > other.minor) {
        return 1
    }
    if (this.minor < other.minor) {
        return -1
    }
    if (patch > other.patch) {
        return 1
    }
    if (patch < other.patch) {
        return -1
    }
    return 0
}

fun ProtocolVersion.toByteArray(): ByteArray {
    return byteArrayOf(major.toByte(), minor.toByte(), patch.toByte())
}

/**
 * Any length other than three logs a warning and yields null. Each byte is read unsigned, so 0xFF
 * becomes 255.
 */
fun ByteArray.toProtocolVersion(): ProtocolVersion? {
    if (this.size != 3) {
        logWarn("GenX", null) { "toProtocolVersion(): Bytearray requires size 3 but is '${this.size}' -> Cannot extract ProtocolVersion" }
        return null
    }
    return ProtocolVersion(this[0].toUByte(), this[1].toUByte(), this[2].toUByte())
}
