/*
 * Implements CryptoInterface from a local EdDSA key pair, the remote side's public signing key and
 * a shared transceiver secret. Signing and verification are passed to those keys, while the MAC is
 * computed here with AES, and a failed MAC comes back as a Failure rather than an exception.
 */
package technology.cariad.cat.genx.crypto

import java.security.MessageDigest

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import technology.cariad.cat.genx.CryptoInterface
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success
import technology.cariad.cat.lcclog.logDebug
import technology.cariad.cat.lcclog.logError
import unnamed.toHex

class Crypto(
	private val localKeyPair: EdDSASigning.KeyPair,
	private val remotePublicSigningKey: EdDSASigning.PublicKey,
	val transceiverSecret: ByteArray,
) : CryptoInterface {
	override val identifier: ByteArray by lazy {
		// SHA-256 gives 32 bytes; dropping the first 4 leaves a 28-byte identifier, computed once
		// on first access.
		MessageDigest.getInstance("SHA-256").digest(localKeyPair.publicKey.rawValue).drop(4).toByteArray()
	}

	override fun messageAuthenticationCodeCBC(message: ByteArray, nonce: ByteArray): Result<ByteArray, GenXError> {
		val iv = ByteArray(16) { 0 }
		val ivSpec = IvParameterSpec(iv)
		// Zeros go in front so the block is exactly 16 bytes, e.g. a 10-byte message and 4-byte
		// nonce get 2 zeros; with a zero IV, one-block CBC equals plain AES of that block.
		val paddedMessage = (ByteArray(16 - message.size - nonce.size) { 0 } + message + nonce)
		logDebug("GenX") {
			"messageAuthenticationCodeCBC(): Creating MAC for message '${message.toHex()}' and nonce " +
				"'${nonce.toHex()}'. " +
				"(Padded message: '${paddedMessage.toHex()}')"
		}
		return try {
			val cipher = Cipher.getInstance("AES_128/CBC/NoPadding")
			cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(transceiverSecret, "AES"), ivSpec)
			Success(cipher.doFinal(paddedMessage))
		} catch (e: Exception) {
			logError("GenX", e) {"messageAuthenticationCodeCBC(): Failed to encrypt message."}
			Failure(GenXError.Crypto(Error.EncryptionFailed(e)))
		}
	}

	override fun signature(message: ByteArray): Result<ByteArray, GenXError> {
		return localKeyPair.signature(message)
	}

	override fun verifySignature(signature: ByteArray, message: ByteArray): Boolean {
		return remotePublicSigningKey.isValidSignature(signature, message)
	}

	sealed class Error {
		data class EncryptionFailed(val throwable: Throwable) : Error()
	}
}
