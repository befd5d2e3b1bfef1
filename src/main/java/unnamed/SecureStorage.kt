package unnamed

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Stores values under string keys, kept secret on the device. Typed values go through their
 * kotlinx serializer.
 */
interface SecureStorage {
    suspend fun delete(key: String): Result<Unit>

    suspend fun get(key: String): Result<String?>

    suspend fun put(key: String, value: Any, clazz: KType): Result<Unit>

    suspend fun <T : Any> getTyped(key: String, typeInfo: KType): Result<T?>

    /**
     * Why writing or reading a typed value failed.
     */
    sealed class Failure(val key: String, message: String?, cause: Throwable?) : Exception(message, cause) {
        class Serialization(key: String, message: String, cause: Throwable? = null) : Failure(key, message, cause)
        class Deserialization(key: String, message: String, cause: Throwable? = null) : Failure(key, message, cause)
        class StorageFailure(key: String, cause: Throwable? = null) : Failure(key, "Storage failed for '$key'", cause)
    }

    /**
     * Why the storage itself failed.
     */
    sealed class StorageError(val key: String, message: String, cause: Throwable?) : Exception(message, cause) {
        class EntryNotFound(key: String) : StorageError(key, "No entry for '$key'", null)
        class StorageFailure(key: String, cause: Throwable? = null) : StorageError(key, "Storage failed for '$key'", cause)
    }
}

// The forms that Car2PhonePairingRepository calls: a typed value read back, stored, or looked for.
suspend inline fun <reified T : Any> SecureStorage.load(key: String): Result<T> = getTyped<T>(key, typeOf<T>()).mapCatching { it ?: throw SecureStorage.StorageError.EntryNotFound(key) }

suspend inline fun <reified T : Any> SecureStorage.store(key: String, value: T): Result<Unit> = put(key, value, typeOf<T>())

suspend fun SecureStorage.exists(key: String): Result<Boolean> = get(key).map { it != null }
