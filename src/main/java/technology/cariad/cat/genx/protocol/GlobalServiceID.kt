/*
 * Holds a three-byte service ID, built from bytes or characters, and converts it to and from the
 * 24-bit UInt used by Address.rawValue.
 */
package technology.cariad.cat.genx.protocol

data class GlobalServiceID(
    internal val first: UByte,
    internal val second: UByte,
    internal val third: UByte
) {
    /**
     * 'V','E','H' give 0x56 shl 16 + 0x45 shl 8 + 0x48 = 0x564548.
     */
    internal fun asUInt(): UInt =
        (first.toUInt().shl(16)) + (second.toUInt().shl(8)) + (third.toUInt())

    /**
     * Each char keeps only its low 8 bits.
     */
    constructor(first: Char, second: Char, third: Char): this(
        first = first.code.toUByte(),
        second = second.code.toUByte(),
        third = third.code.toUByte()
    )

    companion object {
        // Bits above 24 are ignored, and each byte is the low 8 bits of its shift.
        internal fun UInt.asGlobalServiceID(): GlobalServiceID {
            return GlobalServiceID(
                first = this.shr(16).toUByte(),
                second = this.shr(8).toUByte(),
                third = this.toUByte()
            )
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String {
        return "GlobalServiceID(" +
                "${first.toInt().toChar()}" +
                "${second.toInt().toChar()}" +
                "${third.toInt().toChar()}, " +
                "raw=0x" +
                "${first.toHexString()}" +
                "${second.toHexString()}" +
                "${third.toHexString()})"
    }
}
