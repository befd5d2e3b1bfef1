/*
 * Supplies this device's EdDSA signing key pair by reading it from the keychain under one fixed
 * key, and otherwise generating a new pair with keyFactory, storing it and returning it.
 * getLocalKeyPair hands out a cold flow, so each collection repeats the lookup rather than reusing
 * a cached pair in memory. Keychain reads and writes run on ioDispatcher. A failed write is only
 * logged, and the freshly generated pair is still returned to the caller.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.json.JSONObject
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success

/**
 * LocalKeyPairStore provides the capabilities to generate new keys and
 * read and write to or from the keychain
 */
internal class LocalKeyPairStore(
    secureStorageService: SecureStorageService,
    private val ioDispatcher: CoroutineDispatcher,
    private val keyFactory: () -> Result<EdDSASigning.KeyPair, GenXError> = { EdDSASigning.KeyPair.generate() }
) : LocalKeyPairProvider {

    // Every read and write uses this same entry, so a keychain holds at most one stored key pair
    // for this store.
    companion object {
        // The keychainKey string is used to identify a data entry in the keychain.
        const val keychainKey: String = "KEYCHAIN_LOCALKEYPAIR_KEY"
    }

    private val keychain: Keychain = secureStorageService.keychain

    // Each collector triggers a new restore-or-generate pass and gets exactly one emitted result;
    // nothing is memoised, so whether two collections see the same pair depends on the first write
    // having succeeded.
    private val keyPairFlow = flow<Result<EdDSASigning.KeyPair, GenXError>> {
        val result = getOrGenerateKeyPairSuspend()
        emit(result)
    }

    override fun getLocalKeyPair() = keyPairFlow

    // Restoring comes first so an existing pair is reused; generation only happens when restoring
    // yields null, and that new pair then replaces whatever unreadable entry was stored.
    private suspend fun getOrGenerateKeyPairSuspend(): Result<EdDSASigning.KeyPair, GenXError> {
        Logger.debug { "getOrGenerateKeyPair():" }
        restoreFromKeychain()?.let { restoredKeyPair ->
            return Success(restoredKeyPair)
        }
        val keyPairResult = keyFactory.invoke()
        when (keyPairResult) {
            is Success -> {
                val newKeyPair = keyPairResult.result
                Logger.debug { "getOrGenerateKeyPair(): writing new key pair to keychain" }
                // The Boolean result is ignored: if storing fails, the new pair is still returned,
                // and the next collection will generate a different pair.
                writeKeyPairToKeychain(keyPair = newKeyPair)
                return Success(newKeyPair)
            }
            is Failure -> {
                Logger.debug { "getOrGenerateKeyPair(): failed to generate new key pair" }
                val sdkError = keyPairResult.error
                Logger.debugThrowable(sdkError)
                // The library error is wrapped in GenXFailure, so callers see one failure type
                // whatever went wrong.
                return Failure(GenXFailure(error = sdkError))
            }
        }
    }

    /**
     * [restoreFromKeychain] returns the key pair from the keychain, if successful - otherwise null.
     */
    suspend fun restoreFromKeychain(): EdDSASigning.KeyPair? {
        Logger.debug { "restoreFromKeyChainWithLocalKeyPair()" }
        return withContext(ioDispatcher) {
            val localKeyPair = LocalKeyPair.COMPANION.readFromKeychain(
                keychain = keychain,
                keychainKey = keychainKey
            )
            // A null at any step of this chain (failed read, missing wrapper) becomes null, which
            // makes the caller generate a new pair.
            localKeyPair?.keypair?.keyPair
        }
    }

    /**
     * [writeKeyPairToKeychain] returns true if the key pair was successfully written to the keychain, otherwise false
     */
    suspend fun writeKeyPairToKeychain(keyPair: EdDSASigning.KeyPair): Boolean {
        return withContext(ioDispatcher) {
            // The pair is wrapped in Signature and LocalKeyPair, the same shape that
            // restoreFromKeychain unwraps through keypair.keyPair.
            val localKeyPair = LocalKeyPair(Signature(keyPair = keyPair))
            Logger.debug { "writeKeyPairToKeyChain(): writing VWRLocalKeyPair=$localKeyPair to the keychain with key=$keychainKey" }
            val result = writeToKeychain(codable = localKeyPair, keychain = keychain, keychainKey = keychainKey)
            // writeToKeychain signals success with null and failure with a KeychainResult, so a
            // null result maps to true here.
            val success = if (result == null) {
                Logger.debug { "writeKeyPairToKeyChain(): Storing VWRLocalKeyPair=$localKeyPair in keychain is successful" }
                true
            } else {
                Logger.warnSdkError(result) { "writeKeyPairToKeyChain(): Storing VWRLocalKeyPair=$localKeyPair in keychain failed" }
                false
            }
            success
        }
    }

    suspend fun writeToKeychain(
        codable: LocalKeyPair,
        keychain: Keychain,
        keychainKey: String
    ): Keychain.KeychainResult? {
        Logger.debug { "writeToKeychain()" }
        // When called from writeKeyPairToKeychain this is already on ioDispatcher, and withContext
        // simply runs the block in place.
        return withContext(ioDispatcher) {
            return@withContext keychain.write(key = keychainKey, data = codable) {
                // The object is serialized to JSON, turned into text and handed to
                // JsonConverter.parse, which yields the form that keychain.write stores.
                JsonConverter.parse(it.serialize().toString())
            }?.also {
                // This failure is also logged again by writeKeyPairToKeychain, so one failed write
                // produces two warnings.
                Logger.warnSdkError(it) { "writeToKeychain(): Failed to store key pair using $keychainKey" }
            }
        }
    }

    // This performs no dispatcher switch itself; restoreFromKeychain calls it inside
    // withContext(ioDispatcher).
    fun LocalKeyPair.Companion.readFromKeychain(
        keychain: Keychain,
        keychainKey: String
    ): LocalKeyPair? {
        Logger.debug { "readFromKeychain(): reading data from keychain with key=$keychainKey" }
        // The stored data is rebuilt through its text form into a JSONObject and passed to
        // fromJson; a Failure is logged and mapped to null rather than passed up.
        return when (val result = keychain.read(keychainKey) {
            val jsonData = it.toString()
            Logger.debug { "readFromKeychain(): retrieved data in the keychain with keychain_key=$keychainKey" }
            fromJson(JSONObject(jsonData))
        }) {
            is Success -> {
                result.result.also {
                    Logger.debug { "readFromKeychain(): reading the KeyPair from the keychain is successful with keychainKey=$keychainKey" }
                }
            }
            is Failure -> {
                Logger.warnFailure(result) { "readFromKeychain(): Failed to retrieve key pair from Keychain using key $keychainKey." }
                null
            }
        }
    }
}
