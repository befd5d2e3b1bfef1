/*
 * Encodes whether outer antenna credentials are available as one byte via toByte, and decodes by
 * matching the first byte against each entry's encoding.
 */
package technology.cariad.cat.genx.services.kes

import unnamed.toByte

enum class StaticInformationRequest(val areOuterAntennaCredentialsAvailable: Boolean) {
    OUTER_CREDENTIALS_NOT_AVAILABLE(false),
    OUTER_CREDENTIALS_AVAILABLE(true);

    val byteArray = byteArrayOf(areOuterAntennaCredentialsAvailable.toByte())

    companion object {
        const val EXPECTED_SIZE = 1

        // Empty input or an unmatched first byte gives null.
        fun fromBytes(byteArray: ByteArray) = entries.firstOrNull {
            byteArray.firstOrNull() == it.areOuterAntennaCredentialsAvailable.toByte()
        }
    }
}
