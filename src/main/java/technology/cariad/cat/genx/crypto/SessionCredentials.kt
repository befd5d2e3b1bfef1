/*
 * Holds the byte arrays for one session: both sides' identifiers, the shared session key and both
 * sides' nonces. It can be serialized with kotlinx.serialization. As a plain class, it defines its
 * own content-based equality and hashing so that instances holding equal bytes compare equal. Its
 * string form masks the session key.
 */
package technology.cariad.cat.genx.crypto

import kotlinx.serialization.Serializable

@Serializable
public class SessionCredentials(
    val localIdentifier: ByteArray,
    val remoteIdentifier: ByteArray,
    val sharedSessionKey: ByteArray,
    val localNonce: ByteArray,
    val remoteNonce: ByteArray,
) {
    /**
     * Prints each array as signed decimal bytes, e.g. [1, -2]. The shared session key is masked.
     */
    override fun toString(): String =
        "SessionCredentials(" +
            "localIdentifier=${localIdentifier.contentToString()}, " +
            "remoteIdentifier=${remoteIdentifier.contentToString()}, " +
            "sharedSessionKey=***, " +
            "localNonce=${localNonce.contentToString()}, " +
            "remoteNonce=${remoteNonce.contentToString()}" +
            ")"

    /**
     * Fields are compared in declaration order and the check stops at the first mismatch.
     * Identical bytes in every array make two separately built instances equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionCredentials) return false

        if (!localIdentifier.contentEquals(other.localIdentifier)) return false
        if (!remoteIdentifier.contentEquals(other.remoteIdentifier)) return false
        if (!sharedSessionKey.contentEquals(other.sharedSessionKey)) return false
        if (!localNonce.contentEquals(other.localNonce)) return false
        if (!remoteNonce.contentEquals(other.remoteNonce)) return false

        return true
    }

    /**
     * Folds each array's content hash into the result, multiplying by 31 before each step. For
     * example, with all five arrays empty, each content hash is 1, so the result runs 1, 32, 993,
     * 30784, 954305.
     */
    override fun hashCode(): Int {
        var result = localIdentifier.contentHashCode()
        result = 31 * result + remoteIdentifier.contentHashCode()
        result = 31 * result + sharedSessionKey.contentHashCode()
        result = 31 * result + localNonce.contentHashCode()
        result = 31 * result + remoteNonce.contentHashCode()
        return result
    }
}
