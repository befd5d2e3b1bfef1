/*
 * Stores credential maps in a keychain module, one entry per caller key, and keeps a separate
 * index entry that lists the keys saved through this adapter. Saving writes the data entry first
 * and then adds its key to the index. Deleting removes the entry first and then drops the key from
 * the index, while deleteAllValues reads the index to find what to remove. Index updates read the
 * current list, change it in memory and write the whole list back. Data and index go through
 * KeychainDataSerializable and KeychainKeysSerializable. Failures are logged, and the retrieval
 * methods return empty collections instead of errors.
 */
package technology.cariad.cat.gen1.ble

import android.content.Context
import kotlinx.serialization.json.Json
import org.json.JSONObject
import technology.cariad.cat.gen1.Logging
import technology.cariad.cat.gen1.generated.GeneratedARCKeyStoreAdapter
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success
import unnamed.Keychain
import unnamed.AppLogger

internal class KeyStoreAdapter(

    val context: Context

) : GeneratedARCKeyStoreAdapter() {

    /**
     * Created once per adapter from the context and passed as the module to every keychain call
     * below.
     */
    private val keychain = Keychain.utilityModule.create(context)

    /**
     * The builder rebuilds the stored JSON through KeychainDataSerializable, and a copy of its map
     * is returned. A failed read and a result without data both log an error and return an empty
     * map, so callers cannot tell a missing entry from an empty one.
     */
    override fun retrieveValueForKey(key: String): HashMap<String, ByteArray> {
        // Stays empty unless the read succeeds with data.
        var credentialData: HashMap<String, ByteArray> = HashMap<String, ByteArray>()

        Keychain.api.retrieve(
            module = keychain,
            packageName = key,
            identifier = null,
            builder = { element ->
                KeychainDataSerializable.instantiate(JSONObject(element.toString()))
            }
        ).run {
            when (this) {
                is Success -> {
                    (result as KeychainDataSerializable?)?.data?.let { data ->
                        credentialData = HashMap(data)
                    } ?: AppLogger.errorModule(Logging.MODULE_NAME) {
                        "The object for key: [$key] could not be retrieved from secure keystore properly!\nno data found in result!"
                    }
                }

                is Failure -> AppLogger.errorModuleThrowable(Logging.MODULE_NAME, error.toThrowable()) {
                    "The object for key: [$key] could not be retrieved from secure keystore properly!"
                }
            }
        }

        return credentialData
    }

    /**
     * A null save result means the data was stored, and only then is the key added to the index.
     * If the index write fails, the data entry stays stored but the method still returns false.
     * Null items throw IllegalArgumentException before anything is written.
     */
    override fun saveValueForKey(items: HashMap<String, ByteArray>?, key: String): Boolean {
        items?.let {
            AppLogger.verboseModule(Logging.MODULE_NAME) { "save value for key: [$key]" }
            Keychain.api.save(
                module = keychain,
                packageName = key,
                v = KeychainDataSerializable(it),
                identifier = null,
                builder = { r ->
                    Json.parseToJsonElement(r.serialize().toString())
                }
            )?.let { error ->
                AppLogger.errorThrowable(error.toThrowable()) { "The object for key: [$key] could not be stored in secure keystore properly!" }
                // Non-local return that leaves saveValueForKey, so the index is not touched after
                // a failed data save.
                return false
            } ?: return saveKeyToKeychain(key)
        } ?: throw IllegalArgumentException("The given items must not be null!")
    }

    /**
     * Returns the index list, or an empty list when the index entry cannot be read. The list comes
     * back mutable because the save and delete helpers edit it and write it back.
     */
    override fun retrieveAllKeychainItemKeys(): ArrayList<String> {
        var keys = ArrayList<String>()
        Keychain.api.retrieve(
            module = keychain,
            packageName = KeychainKeysSerializable.APP_KEYS_KEY,
            identifier = null,
            builder = { element ->
                KeychainKeysSerializable.instantiate(JSONObject(element.toString()))
            }
        ).run {
            when (this) {
                is Success -> {
                    (result as KeychainKeysSerializable?)?.keys?.let {
                        keys = it
                    }
                }

                is Failure -> AppLogger.errorThrowable(error.toThrowable()) {
                    "The keys could not be restored from secure keystore properly!!"
                }
            }
        }
        return keys
    }

    /**
     * The verbose log runs after the delete call whatever its outcome. The key is removed from the
     * index only when the delete succeeds, and the result of that removal becomes the return
     * value.
     */
    override fun deleteValueForKey(key: String): Boolean {
        Keychain.api.delete(
            module = keychain,
            packageName = key,
            identifier = null
        ).run {
            AppLogger.verbose { "delete value for key: [$key]" }
            return when (this) {
                is Success -> deleteKeyFromKeychain(key)
                is Failure -> {
                    AppLogger.errorModuleThrowable(Logging.MODULE_NAME, error.toThrowable()) {
                        "The object for key: [$key] could not be deleted from secure keystore properly!!"
                    }
                    false
                }
            }
        }
    }

    override fun deleteAllValues(): Boolean {
        // Read before the index entry is deleted on the next statement, since the keys could not
        // be found afterwards.
        val keychainIdentifiers = retrieveAllKeychainItemKeys()
        val result = Keychain.api.delete(
            module = keychain,
            packageName = KeychainKeysSerializable.APP_KEYS_KEY,
            identifier = null
        )
        // A failed delete for one key is only warned about. For index [a, b] where b fails, a
        // warning is logged, and the method still returns true if the index delete succeeded.
        keychainIdentifiers.forEach { identifier ->
            when (val deleteResult = Keychain.api.delete(
                module = keychain,
                packageName = identifier,
                identifier = null
            )) {
                is Success -> {
                    AppLogger.verboseModule(Logging.MODULE_NAME) { "deleted value for key: [$identifier] from keychain" }
                }

                is Failure -> {
                    AppLogger.warnModuleThrowable(Logging.MODULE_NAME, deleteResult.error.toThrowable()) { "value for key: [$identifier] could not be deleted" }
                }
            }
        }
        // The return value reflects only the deletion of the index entry.
        return when (result) {
            is Success -> {
                AppLogger.verboseModule(Logging.MODULE_NAME) { "delete all keys from keychain with success" }
                true
            }

            is Failure -> {
                AppLogger.errorModuleThrowable(Logging.MODULE_NAME, result.error.toThrowable()) { "delete all values from keychain failed" }
                false
            }
        }
    }

    /**
     * Adds the key only when it is absent, so repeated saves of one key leave a single index
     * entry. If the key is already listed, it returns true without writing.
     */
    private fun saveKeyToKeychain(key: String): Boolean {
        val keychainKeys = this.retrieveAllKeychainItemKeys()
        if (!keychainKeys.contains(key)) {
            keychainKeys.add(key)
            return this.updateKeychainKeys(keychainKeys)
        }
        return true
    }

    /**
     * A key that is not listed needs no write and counts as success. ArrayList.remove(Object)
     * drops only the first matching entry.
     */
    private fun deleteKeyFromKeychain(key: String): Boolean {
        val keychainKeys = this.retrieveAllKeychainItemKeys()
        if (keychainKeys.contains(key)) {
            keychainKeys.remove(key)
            return this.updateKeychainKeys(keychainKeys)
        }
        return true
    }

    /**
     * Overwrites the whole index entry with the given list and returns false only when save
     * reports an error.
     */
    private fun updateKeychainKeys(keys: ArrayList<String>): Boolean {
        Keychain.api.save(
            module = keychain,
            packageName = KeychainKeysSerializable.APP_KEYS_KEY,
            v = KeychainKeysSerializable(keys),
            identifier = null,
            builder = { r -> Json.parseToJsonElement(r.serialize().toString()) }
        )?.let { error ->
            AppLogger.errorThrowable(error.toThrowable()) { "The object for keys: [$keys] could not be saved to secure keystore properly!!" }
            return false
        }
        return true
    }
}
