package technology.cariad.cat.genx.crypto

import kotlinx.serialization.Serializable
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.checkStatus
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import technology.cariad.cat.lcclog.logWarn
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success
import unnamed.LogRecord
import unnamed.Logger

/**
 * Signing functionality based on the EdDSA algorithm.
 */
public interface EdDSASigning {

    /**
     * A key pair used to create and validate signatures.
     *
     * @property publicKey The public key from this key pair.
     * @property privateKey The private key from this key pair.
     * */
    @Serializable
    public data class KeyPair (
        public val publicKey: PublicKey,
        public val privateKey: PrivateKey
    ) {

        /**
         * The constructor is private, so these operators are the only way to build a key pair, and
         * each returns null instead of throwing. The three length properties ask the native side
         * again on every access.
         */
        public companion object {

            /**
             * Generates a new [KeyPair].
             *
             * @return `null` if the key generation failed.
             * */
            public operator fun invoke(): KeyPair? =
                when (val result = generate()) {
                    is Success -> result.result
                    is Failure -> {
                        // The error is logged and then reduced to null. Callers that need the
                        // GenXError must call generate() instead.
                        val record = LogRecord(
                            "GenX",
                            LogLevel.ErrorLevel,
                            { "invoke(): Failed to generate KeyPair." },
                            result.error,
                            correctedClassFromThisDoNotUse(),
                            Thread.currentThread().name
                        )
                        Logger.log(record)
                        null
                    }
                }

            /**
             * Generates a new [KeyPair].
             *
             * @param publicKeyHexString The public key for this key pair. Only the length of the input data is validated.
             * @param privateKeyHexString The private key for this key pair. Only the length of the input data is validated.
             *
             * @return `null` if at least one of the keys could not be converted or had an invalid length.
             * */
            public operator fun invoke(
                publicKeyHexString: String,
                privateKeyHexString: String
            ): KeyPair? {
                // Both keys are converted before the check, so a bad public key still leads to the
                // private key being parsed.
                val publicKey = PublicKey(publicKeyHexString)
                val privateKey = PrivateKey(privateKeyHexString)

                return when {
                    // Only the decoded byte counts are compared with the native lengths. The
                    // content is never checked to be a usable key.
                    publicKey == null || privateKey == null -> null
                    else -> KeyPair(
                        publicKey = publicKey,
                        privateKey = privateKey
                    )
                }
            }

            /**
             * The length of a public key based on the EdDSA algorithm.
             * */
            public val publicKeyLength: Int
                get() = nativePublicKeyLength().toInt()

            /**
             * The length of a private key based on the EdDSA algorithm.
             * */
            public val privateKeyLength: Int
                get() = nativePrivateKeyLength().toInt()

            /**
             * The length of a signature based on the EdDSA algorithm.
             * */
            public val signatureLength: Int
                get() = nativeSignatureLength().toInt()

            /**
             * Generates a new [KeyPair] using the native key generation.
             * */
            public fun generate(): Result<KeyPair, GenXError> {
                // The native call fills these buffers in place. Their sizes are what it may write
                // into.
                val keyLength = nativePublicKeyLength().toInt()
                val publicKeyData = ByteArray(keyLength)

                // The private key buffer is sized with the private key length.
                val privateKeyLength = nativePrivateKeyLength().toInt()
                val privateKeyData = ByteArray(privateKeyLength)

                // A non-null result from checkStatus means the native status reported an error. It
                // is returned as the failure, and the buffers are dropped.
                checkStatus {
                    nativeCreateED25519SigningKeyPair(
                        privateKey = privateKeyData,
                        publicKey = publicKeyData
                    )
                }?.let {
                    return Failure(it)
                }

                // If the native side reported a length of zero, the buffers would be empty even
                // though the status check passed. That case is rejected here.
                if (keyLength == 0 || privateKeyLength == 0) {
                    logWarn(
                        "GenX",
                        null
                    ) {
                        "createED25519KeyPair(): Failed " +
                        "to create a key pair. At least one of the generated keys was empty."
                    }

                    return Failure(
                        GenXError.Signing(Error.KeyPairGenerationFailed)
                    )
                }

                // Each factory compares the buffer size with its own native length, so any size
                // mismatch ends up in the null branch below.
                val publicKey = PublicKey(publicKeyData)
                val privateKey = PrivateKey(privateKeyData)

                return when {
                    publicKey == null || privateKey == null -> {
                        logWarn(
                            "GenX",
                            null
                        ) {
                            "createED25519KeyPair(): Failed to create " +
                            "a key pair. At least one of the generated keys had an invalid length."
                        }

                        Failure(
                            GenXError.Signing(Error.KeyPairGenerationFailed)
                        )
                    }

                    else -> Success(
                        KeyPair(
                            publicKey = publicKey,
                            privateKey = privateKey
                        )
                    )
                }
            }
        }
    }

    /**
     * A public key which is part of [KeyPair].
     *
     * @property rawValue The raw unencoded data.
     * */
    @Serializable
    public class PublicKey private constructor(public val rawValue: ByteArray) {

        /**
         * The private constructor means every instance passed through the size check below. The
         * array is stored as given, so later writes by the caller change this key.
         */
        public companion object {

            /**
             * Creates a [PublicKey] from an unencoded [ByteArray].
             *
             * @return `null` if the given key's length is not valid.
             * */
            public operator fun invoke(byteArray: ByteArray): PublicKey? {
                // For example, if the native side reports 32, an array of 31 or 33 bytes gives
                // null.
                if (byteArray.size != KeyPair.publicKeyLength) {
                    return null
                }

                return PublicKey(
                    rawValue = byteArray
                )
            }

            /**
             * Creates a [PublicKey]  from a given hex encoded [String].
             *
             * @return `null` if the given hex string could not be converted or the
             * key's length is not valid.
             * */
            @OptIn(ExperimentalStdlibApi::class)
            public operator fun invoke(hexString: String): PublicKey? {
                // Only spaces are removed, so "0a 1b" and "0a1b" decode alike. Tabs and line
                // breaks are kept.
                with (hexString.replace(" ", "")) {
                    // An odd digit count cannot form whole bytes, so it returns null before
                    // decoding. For example, 64 hex digits give 32 bytes.
                    if (length % 2 != 0) {
                        return null
                    }

                    return PublicKey(
                        byteArray = try { hexToByteArray() } catch (e: IllegalArgumentException) { return null }
                    )
                }
            }
        }

        /**
         * Arrays compare by identity, so keys are equal when their bytes match. Two keys decoded
         * from the same hex are equal.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as PublicKey

            if (!rawValue.contentEquals(other.rawValue)) return false

            return true
        }

        /**
         * This uses the content hash so it agrees with equals when keys are used in sets or map
         * keys.
         */
        public override fun hashCode(): Int = rawValue.contentHashCode()

        @OptIn(ExperimentalStdlibApi::class)
        public override fun toString(): String {
            val hexString = rawValue.toHexString()

            return "PublicKey(rawValue=$hexString)"
        }
    }

    /**
     * A private key which is part of [KeyPair].
     *
     * @property rawValue The raw unencoded data.
     * */
    @Serializable
    public class PrivateKey private constructor(public val rawValue: ByteArray) {

        /**
         * This has the same rules as PublicKey, but sizes are checked against privateKeyLength.
         */
        public companion object {

            /**
             * Creates a [PrivateKey] from an unencoded [ByteArray].
             *
             * @return `null` if the given key's length is not valid.
             * */
            public operator fun invoke(byteArray: ByteArray): PrivateKey? {
                // For example, if the native side reports 64, only an array of exactly 64 bytes is
                // accepted.
                if (byteArray.size != KeyPair.privateKeyLength) {
                    return null
                }

                return PrivateKey(
                    rawValue = byteArray
                )
            }

            /**
             * Creates a [PrivateKey]  from a given hex encoded [String].
             *
             * @return `null` if the given hex string could not be converted or the
             * key's length is not valid.
             * */
            @OptIn(ExperimentalStdlibApi::class)
            public operator fun invoke(hexString: String): PrivateKey? {
                // Only spaces are removed, and odd digit counts return null, just as for
                // PublicKey.
                with (hexString.replace(" ", "")) {
                    if (length % 2 != 0) {
                        return null
                    }

                    return PrivateKey(
                        byteArray = try { hexToByteArray() } catch (e: IllegalArgumentException) { return null }
                    )
                }
            }
        }

        /**
         * Keys are equal by byte content, not by array identity.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as PrivateKey

            if (!rawValue.contentEquals(other.rawValue)) return false

            return true
        }

        public override fun hashCode(): Int = rawValue.contentHashCode()

        @OptIn(ExperimentalStdlibApi::class)
        public override fun toString(): String {
            val hexString = rawValue.toHexString()

            return "PrivateKey(rawValue=<${hexString.length / 2} bytes>)"
        }
    }

    /**
     * Error cases that may occur.
     * */
    public sealed class Error : Throwable() {

        /**
         * An error that may occur if the generation of a [KeyPair] has failed.
         * */
        public data object KeyPairGenerationFailed : Error()

        /**
         * An error that may occur if a signature could not be created for a message.
         * */
        public data object CannotCreateSignature : Error()
    }
}
