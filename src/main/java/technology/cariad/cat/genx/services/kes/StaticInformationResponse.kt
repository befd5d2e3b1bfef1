/*
 * Holds a static information reply as version bytes, a platform byte and a keys-required flag, and
 * converts it to and from bytes.
 */
package technology.cariad.cat.genx.services.kes

import unnamed.toByte

data class StaticInformationResponse(
    val keyExchangeServiceVersion: ByteArray,
    val platform: Byte,
    val areOuterAntennaKeysRequired: Boolean
) {
    val byteArray =
        keyExchangeServiceVersion + platform + areOuterAntennaKeysRequired.toByte()

    companion object {
        const val EXPECTED_SIZE = 5

        // Shorter input gives null; bytes 0-2 are the version, 3 the platform, and only 0x01 at 4
        // means true; extra bytes are ignored.
        fun fromBytes(byteArray: ByteArray) =
            if (byteArray.size < EXPECTED_SIZE) {
                null
            } else {
                StaticInformationResponse(
                    byteArray.take(3).toByteArray(),
                    byteArray[3],
                    byteArray[4] == 0x01.toByte()
                )
            }
    }
}
