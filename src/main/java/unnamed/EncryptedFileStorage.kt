/*
 * Stores keychain values as encrypted files, one per key and accessibility. A caller-supplied
 * serializer turns the value into JSON. A cipher from the key-store wrapper encrypts it, and the
 * result is written as a JSON wrapper holding version, key id, IV and ciphertext. Reading runs the
 * other way: readEntry parses the file into a StoredEntry, loadEntry pairs it with a decrypt
 * cipher built from that entry's key id and IV, and decryptAndDeserialize decrypts and hands the
 * JSON to the caller's instantiate function. Most errors travel as Result failures or
 * KeychainResult values, and entries whose key was invalidated are deleted in the background.
 */
package unnamed

import android.content.Context
import android.util.Base64
import java.io.File
import javax.crypto.Cipher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success
import technology.cariad.cat.utility.result.convert
import technology.cariad.cat.utility.result.getErrorOrNull
import technology.cariad.cat.utility.result.getResultOrNull

/**
 * Keychain implementation whose files live under the keychain path of the given context; apart
 * from that context it holds no state of its own.
 */
internal class EncryptedFileStorage(val context: Context) : Keychain {

    override fun store(
        key: String,
        value: Any?,
        accessibility: KeyAccessibility,
        serializer: (Any?) -> JsonElement
    ): Keychain.KeychainResult? {
        // If the encrypt cipher cannot be obtained, its KeychainResult error is returned;
        // otherwise the result of writeEncryptedEntry is returned, which is null when the write
        // succeeded.
        return when (val cipherResult = getCipher(accessibility)) {
            is Success -> {
                // keyId names the key-store key behind this cipher; it is written beside the
                // ciphertext so the same key can be found again when reading.
                val (keyId, cipher) = cipherResult.result
                writeEncryptedEntry(key, value, accessibility, keyId, cipher, serializer)
            }
            is Failure -> cipherResult.getErrorOrNull()
        }
    }

    override fun retrieve(
        key: String,
        accessibility: KeyAccessibility,
        instantiate: (JsonElement) -> Any?
    ): Result<Any?, Keychain.KeychainResult> {
        // A missing file or an invalidated key gives a null DecryptionContext, which
        // decryptAndDeserialize turns into Success(null), so absence comes back as a null value
        // rather than a failure.
        return when (val loaded = loadEntry(key, accessibility, instantiate)) {
            is Success -> decryptAndDeserialize(loaded.result)
            is Failure -> loaded.convert()
        }
    }

    override fun contains(
        key: String,
        accessibility: KeyAccessibility
    ): Result<Boolean, Keychain.KeychainResult> {
        // Without a file mapping for the key the entry cannot exist, so false is returned instead
        // of a failure.
        val file = KeychainHelper.getFileForKey(KeychainHelper.getKeychainPath(context), key, accessibility) ?: return Success(false)

        // An existing file only counts when its key-store key is still present, so a file whose
        // key is gone reports false.
        return when (val exists = file.exists) {
            is Success -> Success(exists.result && isEntryValid(key, accessibility))
            is Failure -> exists
        }
    }

    override fun remove(
        key: String,
        accessibility: KeyAccessibility
    ): Result<Boolean, Keychain.KeychainResult> {
        // With no file mapping there is nothing to delete, and removal is treated as already done.
        val file = KeychainHelper.getFileForKey(KeychainHelper.getKeychainPath(context), key, accessibility) ?: return Success(true)

        return when (val exists = file.exists) {
            is Success -> {
                // A file that is already absent also reports true; only a present file reports
                // what File.delete returned, which is false when the deletion did not happen.
                if (exists.result) {
                    try {
                        val deleted = File(file.path!!).delete()
                        Success(deleted)
                    } catch (e: Exception) {
                        Failure(Keychain.KeychainResult.DeleteFailed(e))
                    }
                } else {
                    Success(true)
                }
            }
            is Failure -> exists
        }
    }

    /**
     * Parses the stored file into a StoredEntry. Returns Success(null) when there is no file
     * mapping, the file is reported absent, or its existence check failed; read or decode errors
     * are logged and returned as DecryptFailed.
     */
    fun readEntry(
        key: String,
        accessibility: KeyAccessibility
    ): Result<StoredEntry?, Keychain.KeychainResult> {
        val storedFile = KeychainHelper.getFileForKey(KeychainHelper.getKeychainPath(context), key, accessibility)

        // A failed existence check collapses to null here, so it reads the same as a missing file.
        val ioFile = if (storedFile != null && storedFile.exists.getResultOrNull() == true) {
            File(storedFile.path!!)
        } else {
            null
        }

        if (ioFile != null) {
            return try {
                val keyStoreResult = KeychainHelper.createKeyStoreWrapper()
                // The key-store wrapper is only used for the raw layout below, but it is created
                // first, so a key-store failure is reported even for JSON files.
                if (keyStoreResult is Failure) {
                    return keyStoreResult.convert()
                }
                val keyStore = (keyStoreResult as Success).result
                val contentBytes = ioFile.readBytes()
                // A null from parseJsonOrNull selects the raw layout; otherwise the wrapper fields
                // written by writeEncryptedEntry are read back.
                val wrapper = KeychainHelper.parseJsonOrNull(String(contentBytes, Charsets.UTF_8))

                val contentInformation = if (wrapper != null) {
                    // version is optional and left null when absent; iv and content are Base64
                    // strings without line wraps, matching how writeEncryptedEntry encodes them.
                    StoredEntry(
                        key = key,
                        version = if (wrapper.has("version")) wrapper.getInt("version") else null,
                        keyId = wrapper.getLong("keyId"),
                        iv = Base64.decode(wrapper.getString("iv"), Base64.NO_WRAP),
                        content = Base64.decode(wrapper.getString("content"), Base64.NO_WRAP)
                    )
                } else {
                    // Raw format: IV bytes followed by the encrypted content
                    StoredEntry(
                        key = key,
                        iv = contentBytes.copyOfRange(0, keyStore.getKeySize()),
                        content = contentBytes.copyOfRange(keyStore.getKeySize(), contentBytes.size),
                        keyId = 0L,
                        version = null
                    )
                }

                Success(contentInformation)
            } catch (e: Exception) {
                AppLogger.errorModuleThrowable(KeychainHelper.getLogger(), e) { "contentInformation(): Failed to retrieve object for key $key from file ${ioFile.path}." }
                Failure(Keychain.KeychainResult.DecryptFailed(e))
            }
        }
        return Success(null)
    }

    /**
     * A null context means there was nothing to read and gives Success(null). Decryption and
     * parsing are caught separately, so a cipher error becomes DecryptFailed, while invalid JSON
     * or a throwing deserializer becomes DeserializeFailed.
     */
    fun decryptAndDeserialize(
        decryptionContext: DecryptionContext?
    ): Result<Any?, Keychain.KeychainResult> {
        if (decryptionContext == null) {
            return Success(null)
        }

        val decryptedBytes = try {
            decryptionContext.cipher.doFinal(decryptionContext.entry.content)
        } catch (e: Exception) {
            return Failure(Keychain.KeychainResult.DecryptFailed(e))
        }

        return try {
            val jsonString = String(decryptedBytes, Charsets.UTF_8)
            val json = Json.parseToJsonElement(jsonString)
            Success(decryptionContext.deserializer(json))
        } catch (e: Exception) {
            Failure(Keychain.KeychainResult.DeserializeFailed(e))
        }
    }

    /**
     * Builds the decrypt cipher for the entry from its stored key id and IV. Read failures and
     * key-store failures pass through unchanged; any cipher error other than KeyInvalidated is
     * wrapped as DecryptFailed.
     */
    fun loadEntry(
        key: String,
        accessibility: KeyAccessibility,
        instantiate: (JsonElement) -> Any?
    ): Result<DecryptionContext?, Keychain.KeychainResult> {
        return when (val entryResult = readEntry(key, accessibility)) {
            is Success -> {
                val entry = entryResult.result ?: return Success(null)
                when (val keyStoreResult = KeychainHelper.createKeyStoreWrapper()) {
                    is Success -> {
                        when (val decryptCipherResult = keyStoreResult.result.createDecryptCipher(accessibility, entry.keyId, entry.iv)) {
                            is Success -> Success(DecryptionContext(entry, decryptCipherResult.result, instantiate))
                            is Failure -> {
                                // An invalidated key can never decrypt this entry, so the file is
                                // scheduled for deletion and the read is reported as absent rather
                                // than failed.
                                if (decryptCipherResult.error is Keychain.KeychainResult.KeyInvalidated) {
                                    removeInvalidEntry(key, accessibility)
                                    Success(null)
                                } else {
                                    Failure(Keychain.KeychainResult.DecryptFailed(decryptCipherResult.error.toThrowable()))
                                }
                            }
                        }
                    }
                    is Failure -> keyStoreResult.convert()
                }
            }
            is Failure -> entryResult.convert()
        }
    }

    /**
     * The returned pair holds the key id of the encryption key and a cipher ready to encrypt;
     * writeEncryptedEntry later takes the IV from this cipher.
     */
    fun getCipher(accessibility: KeyAccessibility): Result<Pair<Long, Cipher>, Keychain.KeychainResult> {
        return when (val keyStoreResult = KeychainHelper.createKeyStoreWrapper()) {
            is Success -> keyStoreResult.result.createEncryptCipher(accessibility)
            is Failure -> keyStoreResult.convert()
        }
    }

    /**
     * A read failure, a missing entry and a failure to create the key-store wrapper all give
     * false, so callers cannot tell an error apart from a missing key.
     */
    fun isEntryValid(
        key: String,
        accessibility: KeyAccessibility,
    ): Boolean {
        return when (val entryRead = readEntry(key, accessibility)) {
            is Success -> {
                val entry = entryRead.result ?: return false
                val keyStoreWrapper = KeychainHelper.createKeyStoreWrapper().getResultOrNull()
                val hasKey = keyStoreWrapper?.hasKey(accessibility, entry.keyId) ?: false
                hasKey
            }

            is Failure -> {
                false
            }
        }
    }

    /**
     * Deletion is handed to BackgroundTasks, so this returns before the file is removed, and a
     * read right afterwards may still find it.
     */
    fun removeInvalidEntry(
        key: String,
        accessibility: KeyAccessibility
    ) {
        BackgroundTasks.execute {
            remove(key, accessibility)
        }
    }

    /**
     * Returns null on success; otherwise returns a KeychainResult for the first step that failed,
     * in this order: directory creation, path lookup, serialization, then encryption and writing.
     */
    fun writeEncryptedEntry(
        key: String,
        value: Any?,
        accessibility: KeyAccessibility,
        keyId: Long,
        cipher: Cipher,
        serializer: (Any?) -> JsonElement
    ): Keychain.KeychainResult? {
        // Ensure directory exists
        val directoryPath = File(KeychainHelper.getKeychainPath(context))
        // exists() is checked first because mkdirs() also returns false for a directory that is
        // already there.
        if (!directoryPath.exists() && !directoryPath.mkdirs()) {
            return Keychain.KeychainResult.WriteFailed("Directory path $directoryPath could not be created.")
        }
        // The path is resolved against the directory just checked; a key with no file mapping
        // yields NotFound.
        val ioFile = File(KeychainHelper.getFileForKey(
            directoryPath.path,
            key,
            accessibility
        )?.path ?: return Keychain.KeychainResult.NotFound(key = key))

        val json = try {
            val json = serializer(value).toString()
            json.toByteArray(Charsets.UTF_8)
        } catch (e: Exception) {
            AppLogger.errorModuleThrowable(KeychainHelper.getLogger(), e) { "storeInternal(): Failed to serialize $value" }
            return Keychain.KeychainResult.SerializeFailed(e)
        }

        try {
            // The IV is read from the cipher after encryption and stored in Base64 next to the
            // ciphertext, because decryption needs that same IV.
            val result = cipher.doFinal(json)
            val wrapper = JsonObject(
                mapOf(
                    "version" to JsonPrimitive(1),
                    "keyId"   to JsonPrimitive(keyId),
                    "iv"      to JsonPrimitive(Base64.encodeToString(cipher.iv, Base64.NO_WRAP)),
                    "content" to JsonPrimitive(Base64.encodeToString(result, Base64.NO_WRAP))
                )
            )
            // writeText replaces any existing file for the key, so storing again overwrites the
            // previous entry.
            ioFile.writeText(wrapper.toString(), Charsets.UTF_8)
        } catch (e: Exception) {
            AppLogger.errorModuleThrowable(KeychainHelper.getLogger(), e) { "storeInternal(): Failed to store object with key $key to file ${ioFile.path}" }
            return Keychain.KeychainResult.WriteFailed(throwable = e)
        }
        return null
    }
}
