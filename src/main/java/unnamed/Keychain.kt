package unnamed

import android.content.Context
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import technology.cariad.cat.utility.result.Result

/**
 * The app's keychain: JSON values kept per key and key accessibility, encrypted with a key of the
 * Android key store. EncryptedFileStorage keeps them in files; api saves, retrieves and deletes
 * through a keychain that utilityModule creates.
 */
interface Keychain {
    /** Null on success, else the error. */
    fun store(key: String, value: Any?, accessibility: KeyAccessibility, serializer: (Any?) -> JsonElement): KeychainResult?

    /** Success(null) when nothing is stored under the key. */
    fun retrieve(key: String, accessibility: KeyAccessibility, instantiate: (JsonElement) -> Any?): Result<Any?, KeychainResult>

    fun contains(key: String, accessibility: KeyAccessibility): Result<Boolean, KeychainResult>

    fun remove(key: String, accessibility: KeyAccessibility): Result<Boolean, KeychainResult>

    // The forms that KeychainSecureStorage calls: each entry under WhenUnlocked.
    fun <T> put(key: String, value: T, serializer: (T) -> JsonElement): KeychainResult? = Api.save(this, key, value, null, serializer)

    @Suppress("UNCHECKED_CAST")
    fun <T> getTyped(key: String, instantiate: (JsonElement) -> T): Result<T?, KeychainResult> =
        retrieve(key, WhenUnlocked, instantiate) as Result<T?, KeychainResult>

    /** A stored JSON string comes back as its content, any other value as its JSON text. */
    fun get(key: String): Result<String?, KeychainResult> = getTyped(key) { if (it is JsonPrimitive && it.isString) it.content else it.toString() }

    fun delete(key: String): Result<Boolean, KeychainResult> = remove(key, WhenUnlocked)

    // The forms that the key-pair store (LocalKeyPairStore) calls.
    fun <T> write(key: String, data: T, serializer: (T) -> JsonElement): KeychainResult? = put(key, data, serializer)

    fun <T> read(key: String, instantiate: (JsonElement) -> T): Result<T?, KeychainResult> = getTyped(key, instantiate)

    sealed class KeychainResult(val cause: Throwable?, val description: String) : SdkError {
        fun toThrowable(): Throwable = cause ?: IllegalStateException(description)

        override fun toString(): String = "${javaClass.simpleName}($description)"

        class NotFound(key: String) : KeychainResult(null, "no location for key $key")
        class SerializeFailed(throwable: Throwable) : KeychainResult(throwable, "serializing failed")
        class DeserializeFailed(throwable: Throwable) : KeychainResult(throwable, "deserializing failed")
        class WriteFailed(message: String? = null, throwable: Throwable? = null) : KeychainResult(throwable, message ?: "writing failed")
        class DeleteFailed(throwable: Throwable) : KeychainResult(throwable, "deleting failed")
        class DecryptFailed(throwable: Throwable) : KeychainResult(throwable, "decrypting failed")
        class KeyInvalidated(throwable: Throwable? = null) : KeychainResult(throwable, "the key was invalidated")

        /** Failures of the key handling (AesKeyManager). */
        sealed class Error(cause: Throwable?, description: String) : KeychainResult(cause, description) {
            class KeyMissing(message: String? = null) : Error(null, message ?: "no usable key")
            class KeyGenerationFailed(throwable: Throwable) : Error(throwable, "generating a key failed")
            class CipherFailed(message: String? = null, throwable: Throwable) : Error(throwable, message ?: "creating a cipher failed")
            class DecryptionFailed(throwable: Throwable) : Error(throwable, "creating a decryption cipher failed")
        }

        /** Failures of the Android key store itself (KeychainHelper). */
        sealed class KeyStoreError(cause: Throwable, description: String) : KeychainResult(cause, description) {
            class AccessFailed(throwable: Throwable) : KeyStoreError(throwable, "the key store could not be used")
            class DeleteFailed(alias: String, throwable: Throwable) : KeyStoreError(throwable, "deleting key $alias failed")
            class Unrecoverable(throwable: Throwable) : KeyStoreError(throwable, "the key can't be recovered")
        }
    }

    /** Readable without user authentication once the device is unlocked. */
    object WhenUnlocked : KeyAccessibility() {
        override fun isUserAuthenticationRequired(): Boolean = false

        override val authenticationValiditySeconds: Int? = null

        override fun isInvalidatedByBiometricEnrollment(): Boolean? = null
    }

    object Factory {
        fun create(context: Context): Keychain = EncryptedFileStorage(context)
    }

    /** The keychain calls; a null accessibility ("identifier") means WhenUnlocked. */
    object Api {
        @Suppress("UNCHECKED_CAST")
        fun <T> save(module: Keychain, packageName: String, v: T, identifier: KeyAccessibility?, builder: (T) -> JsonElement): KeychainResult? =
            module.store(packageName, v, identifier ?: WhenUnlocked) { value -> builder(value as T) }

        fun retrieve(module: Keychain, packageName: String, identifier: KeyAccessibility?, builder: (JsonElement) -> Any?): Result<Any?, KeychainResult> =
            module.retrieve(packageName, identifier ?: WhenUnlocked, builder)

        fun delete(module: Keychain, packageName: String, identifier: KeyAccessibility?): Result<Boolean, KeychainResult> =
            module.remove(packageName, identifier ?: WhenUnlocked)
    }

    companion object {
        val utilityModule = Factory
        val api = Api
    }
}

object KeyAccessibilityNames {
    /** Part of each entry's file name and key alias, so one key under two accessibilities is kept twice. */
    @JvmStatic
    fun nameOf(accessibility: KeyAccessibility): String = accessibility.javaClass.simpleName
}
