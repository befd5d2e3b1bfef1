/*
 * Converts a UShort to and from a two-byte array in ByteBuffer's default big-endian order, so 258
 * becomes 0x01 0x02.
 */
package technology.cariad.cat.genx

import java.nio.ByteBuffer

internal fun UShort.toByteArray(): ByteArray {
    val b = ByteBuffer.allocate(2)
    b.putShort(this.toShort())
    return b.array()
}

internal fun ByteArray.toUShort(): UShort {
    // Any other length fails with IllegalArgumentException.
    require(this.size == 2) { "Byte array should be 2 but is ${this.size}" }
    val buffer = ByteBuffer.wrap(this)
    return buffer.short.toUShort()
}
