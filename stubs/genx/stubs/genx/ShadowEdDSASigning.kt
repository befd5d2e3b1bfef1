// Stand-in for the native side (libGenX) of technology.cariad.cat.genx.crypto.EdDSASigningKt: a
// Robolectric shadow of its `external fun`s that signs and verifies Ed25519 for real with the
// JDK's own provider. Keys travel raw: a 32-byte public key and the 32-byte private seed.
package stubs.genx

import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import technology.cariad.cat.genx.CoreGenXStatus

@Implements(className = "technology.cariad.cat.genx.crypto.EdDSASigningKt")
class ShadowEdDSASigning {

    companion object {
        private val PUBLIC_PREFIX = hex("302a300506032b6570032100")
        private val PRIVATE_PREFIX = hex("302e020100300506032b657004220420")

        private fun hex(text: String) = text.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

        private val keyFactory get() = KeyFactory.getInstance("Ed25519")

        fun publicKeyOf(raw: ByteArray) = keyFactory.generatePublic(X509EncodedKeySpec(PUBLIC_PREFIX + raw))

        fun privateKeyOf(raw: ByteArray) = keyFactory.generatePrivate(PKCS8EncodedKeySpec(PRIVATE_PREFIX + raw))

        /** Signs [message] with the raw private seed. */
        fun sign(privateKey: ByteArray, message: ByteArray): ByteArray =
            Signature.getInstance("Ed25519").run {
                initSign(privateKeyOf(privateKey))
                update(message)
                sign()
            }

        /** A new key pair as raw (private seed, public key). */
        fun generate(): Pair<ByteArray, ByteArray> {
            val pair = KeyPairGenerator.getInstance("Ed25519").generateKeyPair()
            return pair.private.encoded.takeLast(32).toByteArray() to pair.public.encoded.takeLast(32).toByteArray()
        }

        @JvmStatic
        @Implementation
        fun nativeValidateEdDSAED25519Signature(publicKey: ByteArray, signature: ByteArray, message: ByteArray): Boolean =
            try {
                Signature.getInstance("Ed25519").run {
                    initVerify(publicKeyOf(publicKey))
                    update(message)
                    verify(signature)
                }
            } catch (e: Exception) {
                false
            }

        @JvmStatic
        @Implementation
        fun nativeCreateEdDSAED25519Signature(signature: ByteArray, message: ByteArray, privateKey: ByteArray, publicKey: ByteArray): Int =
            try {
                sign(privateKey, message).copyInto(signature)
                CoreGenXStatus.success.rawValue
            } catch (e: Exception) {
                CoreGenXStatus.cryptoOperationFailed.rawValue
            }

        @JvmStatic
        @Implementation
        fun nativeCreateED25519SigningKeyPair(privateKey: ByteArray, publicKey: ByteArray): Int {
            val (private, public) = generate()
            private.copyInto(privateKey)
            public.copyInto(publicKey)
            return CoreGenXStatus.success.rawValue
        }

        @JvmStatic
        @Implementation
        fun nativePublicKeyLength(): Long = 32

        @JvmStatic
        @Implementation
        fun nativePrivateKeyLength(): Long = 32

        @JvmStatic
        @Implementation
        fun nativeSignatureLength(): Long = 64
    }
}
