/*
 * Wraps a Keychain behind the suspend SecureStorage interface: each keychain call runs inside
 * withContext(Dispatchers.IO), and its Success or Failure becomes a Kotlin Result, with failures
 * passed through KeychainErrorMapper together with the key. put and getTyped first look up a
 * kotlinx.serialization serializer for the given KType on the caller's dispatcher and fail early
 * if none exists. The keychain then receives a lambda that converts between the value and a
 * JsonElement.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success
import kotlin.reflect.KType

class KeychainSecureStorage(
    val keychain: Keychain,
) : SecureStorage {
    override suspend fun delete(key: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            when (val whyFailed = keychain.delete(key)) {
                is Success -> Result.success(Unit)
                is Failure -> Result.failure(
                    KeychainErrorMapper.map(whyFailed.error, key),
                )
            }
        }
    }

    /**
     * A Success holding null is returned as Result.success(null), unlike getTyped, which treats a
     * null result as a failure.
     */
    override suspend fun get(key: String): Result<String?> {
        return withContext(Dispatchers.IO) {
            when (val whyFailed = keychain.get(key)) {
                is Success -> Result.success(whyFailed.result)
                is Failure -> Result.failure(
                    KeychainErrorMapper.map(whyFailed.error, key),
                )
            }
        }
    }

    /**
     * The cast to KSerializer<Any> is unchecked, so clazz must describe the runtime type of value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun put(key: String, value: Any, clazz: KType): Result<Unit> {
        val serializer: KSerializer<Any>
        try {
            // A null lookup and a SerializationException both end in a Serialization failure, so
            // put returns before any dispatcher switch or keychain call.
            serializer = serializerOrNull(clazz) as KSerializer<Any>?
                ?: return Result.failure(
                    SecureStorage.Failure.Serialization(
                        key,
                        "Cannot create serializer for $clazz",
                    ),
                )
        } catch (exception: SerializationException) {
            return Result.failure(
                SecureStorage.Failure.Serialization(
                    key = key,
                    message = "$clazz is not serializable / has no Serializer",
                    cause = exception,
                ),
            )
        }

        return withContext(Dispatchers.IO) {
            // keychain.put yields null on success and an error otherwise, which is mapped together
            // with the key; the value is handed over with a lambda that encodes it to a
            // JsonElement.
            val error = keychain.put(key, value) { element ->
                Json.encodeToJsonElement(serializer, element)
            }?.let { keychainResult ->
                KeychainErrorMapper.map(
                    error = keychainResult,
                    key = key,
                )
            }

            return@withContext error?.let {
                Result.failure(it)
            } ?: Result.success(Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : Any> getTyped(key: String, typeInfo: KType): Result<T?> {
        val serializer: KSerializer<T>
        try {
            // This is the same lookup as in put, but failures are reported as Deserialization,
            // again before the keychain is touched.
            serializer = serializerOrNull(typeInfo) as KSerializer<T>?
                ?: return Result.failure(
                    SecureStorage.Failure.Deserialization(
                        key,
                        "Cannot create serializer for $typeInfo",
                    ),
                )
        } catch (exception: SerializationException) {
            return Result.failure(
                SecureStorage.Failure.Deserialization(
                    key = key,
                    message = "$typeInfo is not serializable / has no Serializer",
                    cause = exception,
                ),
            )
        }

        return withContext(Dispatchers.IO) {
            when (val whyFailed = keychain.getTyped(key) { jsonElement ->

                Json.decodeFromJsonElement(serializer, jsonElement)
            }) {
                is Success -> {
                    // A Success carrying null becomes StorageFailure, so a successful Result from
                    // getTyped never holds null even though its type allows it.
                    whyFailed.result?.let {
                        Result.success(it)
                    } ?: Result.failure(
                        SecureStorage.StorageError.StorageFailure(
                            key,
                        ),
                    )
                }
                is Failure -> Result.failure(
                    KeychainErrorMapper.map(
                        error = whyFailed.error,
                        key = key,
                    ),
                )
            }
        }
    }
}
