/*
 * Holds a remote party's signing public key plus two secret byte arrays, and can be serialized
 * with kotlinx.serialization. The array fields are compared and hashed by content rather than by
 * reference, so two instances decoded separately from the same data count as equal and behave as
 * one key in sets and maps.
 */
package technology.cariad.cat.genx.crypto

import kotlinx.serialization.Serializable

@Serializable
public data class RemoteCredentials(
    val publicKey: EdDSASigning.PublicKey,
    val advertisementSecret: ByteArray,
    val lamSecret: ByteArray,
) {
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("LongLine")
    override fun toString(): String =
        "RemoteCredentials(publicKey=$publicKey, advertisementSecret=${advertisementSecret.toHexString()}, lamSecret=${lamSecret.toHexString()})"

    /**
     * Arrays are compared with contentEquals, because the generated data-class equality would
     * compare the secret arrays by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteCredentials) return false

        if (publicKey != other.publicKey) return false
        if (!advertisementSecret.contentEquals(other.advertisementSecret)) return false
        if (!lamSecret.contentEquals(other.lamSecret)) return false

        return true
    }

    /**
     * Combines the field hashes with the same 31-multiplier pattern, using the array contents, so
     * it stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = publicKey.hashCode()
        result = 31 * result + advertisementSecret.contentHashCode()
        result = 31 * result + lamSecret.contentHashCode()
        return result
    }
}
