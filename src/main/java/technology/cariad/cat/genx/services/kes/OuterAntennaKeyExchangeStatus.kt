/*
 * Maps a one-byte key exchange result to its status and back; a byte matching no entry, or an
 * empty array, yields null.
 */
package technology.cariad.cat.genx.services.kes

enum class OuterAntennaKeyExchangeStatus(val byte: Byte) {
    SUCCEEDED(0),
    FAILED(1),
    CANCELED(2);

    val byteArray = byteArrayOf(byte)

    companion object {
        const val EXPECTED_SIZE = 1

        fun fromBytes(byteArray: ByteArray) =
            entries.firstOrNull { byteArray.firstOrNull() == it.byte }
    }
}
