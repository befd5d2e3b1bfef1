package unnamed

/**
 * Turns a keychain error for [key] into the SecureStorage failure that its callers tell apart: a
 * missing entry, a value that can't be written or read back as its type, or the storage itself.
 */
object KeychainErrorMapper {
    fun map(error: KeyErrors.KeychainResult, key: String): Throwable = when (error) {
        is KeyErrors.KeychainResult.NotFound -> SecureStorage.StorageError.EntryNotFound(key)
        is KeyErrors.KeychainResult.SerializeFailed -> SecureStorage.Failure.Serialization(key, error.description, error.cause)
        is KeyErrors.KeychainResult.DeserializeFailed -> SecureStorage.Failure.Deserialization(key, error.description, error.cause)
        else -> SecureStorage.StorageError.StorageFailure(key, error.toThrowable())
    }

    /** The throwable that a keychain error is logged with (LoggerExtensionsKt.throwableFrom): its cause. */
    @JvmStatic
    fun throwableOf(error: KeyErrors.KeychainResult): Throwable? = error.cause

    /** The other SdkError that a keychain error wraps: none, it holds only its cause and description. */
    @JvmStatic
    fun sdkErrorOf(error: KeyErrors.KeychainResult): SdkError? = null
}
