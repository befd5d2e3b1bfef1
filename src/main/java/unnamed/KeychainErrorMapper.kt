package unnamed

/**
 * Turns a keychain error for [key] into the SecureStorage failure that its callers tell apart: a
 * missing entry, a value that can't be written or read back as its type, or the storage itself.
 */
object KeychainErrorMapper {
    fun map(error: Keychain.KeychainResult, key: String): Throwable = when (error) {
        is Keychain.KeychainResult.NotFound -> SecureStorage.StorageError.EntryNotFound(key)
        is Keychain.KeychainResult.SerializeFailed -> SecureStorage.Failure.Serialization(key, error.description, error.cause)
        is Keychain.KeychainResult.DeserializeFailed -> SecureStorage.Failure.Deserialization(key, error.description, error.cause)
        else -> SecureStorage.StorageError.StorageFailure(key, error.toThrowable())
    }

    /** The throwable that a keychain error is logged with (LoggerExtensionsKt.throwableFrom): its cause. */
    @JvmStatic
    fun throwableOf(error: Keychain.KeychainResult): Throwable? = error.cause

    /** The other SdkError that a keychain error wraps: none, it holds only its cause and description. */
    @JvmStatic
    fun sdkErrorOf(error: Keychain.KeychainResult): SdkError? = null
}
