@file:JvmName("EdDSASigningKt")

package technology.cariad.cat.genx.crypto

import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.checkStatus
import technology.cariad.cat.lcclog.logWarn
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success

/**
 * Validates the [signature] of the [data].
 *
 * @param data The data that has been signed with the associated private key.
 * @param signature The signature which has to be validated.
 *
 * @return Whether the signature was successfully validated.
 * */
public fun EdDSASigning.PublicKey.isValidSignature(
    signature: ByteArray,
    data: ByteArray,
): Boolean =
    nativeValidateEdDSAED25519Signature(
        publicKey = rawValue,
        signature = signature,
        message = data,
    )


/**
 * This returns false for a signature that does not match the key and data.
 */
private external fun nativeValidateEdDSAED25519Signature(
    publicKey: ByteArray,
    signature: ByteArray,
    message: ByteArray
): Boolean

/**
 * Creates a signature.
 *
 * The signature can be validated using [EdDSASigning.PublicKey.isValidSignature].
 *
 * @param data The data that has to be signed. The associated data corresponding to this signature
 * needs to be provided when validating the signature using [EdDSASigning.PublicKey.isValidSignature].
 *
 * @return [GenXError.Signing] if the signature could not be created. Otherwise the
 * signature has been created.
 * */
public fun EdDSASigning.KeyPair.signature(
    data: ByteArray
): Result<ByteArray, GenXError> {
    // The native call writes the signature into this buffer in place, so its size comes from the
    // native signature length.
    val signatureLength = EdDSASigning.KeyPair.signatureLength
    val signature = ByteArray(signatureLength)

    // A non-null status error is returned as the failure, and the partly written buffer is
    // discarded.
    checkStatus {
        nativeCreateEdDSAED25519Signature(
            signature = signature,
            message = data,
            privateKey = privateKey.rawValue,
            publicKey = publicKey.rawValue
        )
    }?.let {
        return Failure(
            it
        )
    }

    return when {
        // A native signature length of zero leaves an empty array. It is rejected even though the
        // status check passed.
        signatureLength == 0 -> {
            logWarn(
                "GenX",
                null
            ) {
                "signature(): Failed to create a " +
                "valid signature. The created signature was empty " +
                "or had an invalid length."
            }

            Failure(
                GenXError.Signing(EdDSASigning.Error.CannotCreateSignature)
            )
        }

        else -> Success(
            signature
        )
    }
}

private external fun nativeCreateEdDSAED25519Signature(
    signature: ByteArray,
    message: ByteArray,
    privateKey: ByteArray,
    publicKey: ByteArray
): Int

internal external fun nativeCreateED25519SigningKeyPair(
    privateKey: ByteArray,
    publicKey: ByteArray
): Int

/**
 * The native side returns these lengths as Long. Callers narrow them with toInt().
 */
internal external fun nativePublicKeyLength(): Long
internal external fun nativePrivateKeyLength(): Long
internal external fun nativeSignatureLength(): Long
