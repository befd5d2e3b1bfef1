/*
 * Persists Car2Phone pairings and the local EdDSA key pair in SecureStorage, under keys built from
 * a caller-supplied prefix, and converts legacy PairingV0 sets to Pairing on restore. Store calls
 * launch their writes on a scope over the injected dispatcher and return at once. Restore calls
 * block on the same dispatcher with runBlocking. Each pairing restore first checks whether the
 * legacy key exists and, if it does, hands off to migratePairings. That method merges converted
 * legacy pairings with any already under the V1 key, writes the union and then deletes the legacy
 * key.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.lcclog.logDebug
import technology.cariad.cat.lcclog.logWarn

class Car2PhonePairingRepository(private val secureStorage: SecureStorage,
                                 private val secureStoragePrefix: String,
                                 private val dispatcher: CoroutineDispatcher) : PairingRepository {
    /**
     * The two private keys hold the legacy PairingV0 sets and are only read through the restore
     * methods; the public V1 keys and localKeyPairKey are the ones the store methods write.
     */
    private val localPairingsKey = "${secureStoragePrefix}_C2P_PAIRING_LOCAL_PAIRINGS"
    val localPairingsV1Key = "${secureStoragePrefix}_STORAGE_IDENTIFIER_LOCAL_PAIRINGS_V1"
    private val providerPairingsKey = "${secureStoragePrefix}_C2P_PAIRING_PROVIDER_PAIRINGS"
    val providerPairingsV1Key = "${secureStoragePrefix}_C2P_PAIRING_PROVIDER_PAIRINGS_V1"
    val localKeyPairKey = "${secureStoragePrefix}_C2P_PAIRING_LOCAL_KEYPAIR"
    /**
     * The store* methods' writes run here in the background, so those calls return before the write
     * completes and failures are only logged. The migration writes and deletes in place, blocking.
     */
    private val scope = CoroutineScope(dispatcher)

    /**
     * Both loads treat a failed read as an empty set, so a missing key never throws; the result is
     * the set union of existing V1 pairings and converted legacy ones, e.g. 2 legacy pairings (one
     * with no credentials, so dropped) plus 3 existing V1 pairings yield up to 4, fewer if an
     * equal pairing is already present.
     */
    fun migratePairings(oldSecureStorageKey: String, newSecureStorageKey: String): Set<Pairing> {
        logDebug(tag, null) { "migrate(): Migrate all pairings from $oldSecureStorageKey into $newSecureStorageKey" }

        val pairingsV0 = runBlocking(dispatcher) {
            secureStorage.load<Set<PairingV0>>(oldSecureStorageKey)
        }.getOrElse { emptySet<PairingV0>() }

        val pairingsV1 = runBlocking(dispatcher) {
            secureStorage.load<Set<Pairing>>(newSecureStorageKey)
        }.getOrElse { emptySet<Pairing>() }

        // With nothing legacy to convert, nothing is written and the old key is not deleted, so a
        // later restore that still finds the old key will route here again.
        if (pairingsV0.isEmpty()) {
            logWarn(tag, null) { "migrate(): No pairings of PairingV0 format found for key = $oldSecureStorageKey" }
            return pairingsV1
        }

        // mapNotNull drops legacy entries that toPairing rejects, so mapped can be smaller than
        // pairingsV0.
        val mapped = pairingsV0.mapNotNull {
            it.toPairing()
        }

        logDebug(tag, null) { "migrate(): Mapped ${pairingsV0.joinToString()} to ${mapped.joinToString()}" }
        // Store the migrated pairings under the key they were migrated into
        val stored = runBlocking(dispatcher) {
            // Only providerPairingsV1Key selects the provider slot; any other newSecureStorageKey
            // value is written to localPairingsV1Key.
            if (newSecureStorageKey == providerPairingsV1Key) {
                secureStorage.store<Set<Pairing>>(providerPairingsV1Key, pairingsV1 + mapped)
            } else {
                secureStorage.store<Set<Pairing>>(localPairingsV1Key, pairingsV1 + mapped)
            }
        }
        // Returning before the delete keeps the legacy data, so the next restore retries the
        // migration; the caller still receives the merged set held in memory.
        if (stored.isFailure) {
            logWarn(tag, stored.exceptionOrNull()) { "migrate(): Failed to store migrated pairings in $newSecureStorageKey, keeping $oldSecureStorageKey" }
            return pairingsV1 + mapped
        }

        // The old key is removed only after at least one legacy pairing was read and the
        // migrated pairings were stored.
        runBlocking(dispatcher) {
            secureStorage.delete(oldSecureStorageKey)
        }

        logDebug(tag, null) { "migrate(): After migration ${pairingsV1.size + mapped.size} pairings are stored in $newSecureStorageKey." }

        return pairingsV1 + mapped
    }

    /**
     * Returns null when the legacy pairing has neither inner nor outer credentials; otherwise each
     * present credential becomes an AntennaInformation carrying the same major and minor taken
     * from the primary beacon, with the last argument null.
     */
    fun PairingV0.toPairing(): Pairing? {
        val inner = innerAntennaCredentials
        val outer = outerAntennaCredentials
        if (inner == null && outer == null) return null

        // Each branch calls toBeacon on the smart-cast subtype so that the major and minor come
        // from the concrete legacy variant.
        val primaryBeacon = when (this) {
            is PairingV0.Online -> toBeacon()
            is PairingV0.Offline -> toBeacon()
        }

        val innerInfo = inner?.let {
            Vehicle.AntennaInformation(
                it,
                primaryBeacon.major,
                primaryBeacon.minor,
                null
            )
        }
        val outerInfo = outer?.let {
            Vehicle.AntennaInformation(
                it,
                primaryBeacon.major,
                primaryBeacon.minor,
                null
            )
        }

        // The Online or Offline variant of the legacy pairing is kept, and the VIN is carried over
        // unchanged.
        return when (this) {
            is PairingV0.Online -> Pairing.Online(vin, innerInfo, outerInfo)
            is PairingV0.Offline -> Pairing.Offline(vin, innerInfo, outerInfo)
        }
    }

    /**
     * Fire-and-forget: a restore issued right after this call may not see the new key pair yet.
     */
    override fun storeLocalKeyPair(keyPair: EdDSASigning.KeyPair)  {
        logDebug(tag, null) { "storeLocalKeyPairInSecureStorage(): Storing local keypair" }

        scope.launch {
            secureStorage.store(localKeyPairKey, keyPair).onFailure {
                logWarn(tag, it) { "storeLocalKeyPairInSecureStorage(): Failed to store local keypair" }
            }
        }
    }

    /**
     * Overwrites the whole provider set under the V1 key rather than merging with what is stored.
     */
    override fun storeProviderPairings(pairings: Set<Pairing>) {
        logDebug(tag, null) { "storeProviderPairingsInSecureStorage(): Storing ${pairings.size} provider pairings" }

        scope.launch {
            secureStorage.store<Set<Pairing>>(providerPairingsV1Key, pairings).onFailure {
                logWarn(tag, it) { "storeProviderPairingsInSecureStorage(): Failed to store provider pairings" }
            }
        }
    }

    /**
     * Overwrites the whole local set under the V1 key rather than merging with what is stored.
     */
    override fun storeLocalPairings(pairings: Set<Pairing>) {
        logDebug(tag, null) { "storeLocalPairingsInSecureStorage(): Storing ${pairings.size} local pairings" }

        scope.launch {
            secureStorage.store<Set<Pairing>>(localPairingsV1Key, pairings).onFailure {
                logWarn(tag, it) { "storeLocalPairingsInSecureStorage(): Failed to store local pairings" }
            }
        }
    }

    override fun restoreProviderPairings(): Set<Pairing> {
        logDebug(tag, null) { "restoreProviderPairingsFromSecureStorage()" }
        // A failed exists check yields null, which is not true, so it is handled like an absent
        // legacy key and no migration runs.
        if (runBlocking(dispatcher) { secureStorage.exists(providerPairingsKey) }.getOrNull() == true) {
            logDebug(tag, null) { "restoreLocalPairingsFromSecureStorage(): Old Key is still in use -> Migrate old pairings to new version" }
            return migratePairings(providerPairingsKey, providerPairingsV1Key)
        }

        // Returns empty both when the V1 key is absent and when the exists check itself fails.
        if (runBlocking(dispatcher) { secureStorage.exists(providerPairingsV1Key) }.getOrNull() != true) {
            return emptySet()
        }

        // onSuccess is inline, so the return inside it leaves this method with the loaded set; on
        // failure control falls through to the empty set, and only errors other than
        // StorageFailure are logged.
        runBlocking(dispatcher) {
            secureStorage.load<Set<Pairing>>(providerPairingsV1Key)
        }.onSuccess { return it.also {
            logDebug(tag, null) { "restoreProviderPairingsFromSecureStorage(): Successfully restored ${it.size} local pairings" }
        }
        }.onFailure { error ->
            if (error !is SecureStorage.StorageError.StorageFailure) {
                logWarn(tag, error) { "restoreProviderPairingsFromSecureStorage(): Failed to restore provider pairings" }
            }
        }
        return emptySet()
    }

    override fun restoreLocalPairings(): Set<Pairing> {
        logDebug(tag, null) { "restoreLocalPairingsFromSecureStorage()" }
        if (runBlocking(dispatcher) { secureStorage.exists(localPairingsKey) }.getOrNull() == true) {
            logWarn(tag, null) { "restoreLocalPairingsFromSecureStorage(): Old Key is still in use -> Migrate old pairings to new version" }
            return migratePairings(localPairingsKey, localPairingsV1Key)
        }

        if (runBlocking(dispatcher) { secureStorage.exists(localPairingsV1Key) }.getOrNull() != true) {
            return emptySet()
        }

        // Same non-local return pattern as restoreProviderPairings: a successful load returns
        // directly, and any failure falls through to the empty set.
        runBlocking(dispatcher) {
            secureStorage.load<Set<Pairing>>(localPairingsV1Key)
        }.onSuccess { return it.also {
            logDebug(tag, null) { "restoreLocalPairingsFromSecureStorage(): Successfully restored ${it.size} local pairings" }
        }
        }.onFailure { error ->
            if (error !is SecureStorage.StorageError.StorageFailure) {
                logWarn(tag, error) { "restoreLocalPairingsFromSecureStorage(): Failed to restore local pairings" }
            }
        }
        return emptySet()
    }

    /**
     * No exists check is made; any load failure results in null, logged at debug level for
     * StorageFailure and as a warning for anything else. This method itself neither generates nor
     * stores a key pair.
     */
    override fun restoreLocalKeyPair(): EdDSASigning.KeyPair? {
        runBlocking(dispatcher) {
            secureStorage.load<EdDSASigning.KeyPair>(localKeyPairKey)
        }.onSuccess { return it.also {
            logDebug(tag, null) { "restoreLocalKeyPairFromSecureStorageOrGenerateNewAndStore(): Successfully restored local keypair" }
        }
        }.onFailure { error ->
            when (error) {
                is SecureStorage.StorageError.StorageFailure -> {
                    logDebug(tag, null) { "restoreLocalKeyPairFromSecureStorageOrGenerateNewAndStore(): Restored local keypair was 'null' -> Generate new local keypair" }
                }
                else -> {
                    logWarn(tag, error) { "restoreLocalKeyPairFromSecureStorageOrGenerateNewAndStore(): Failed to restore local keypair -> Generate new local keypair" }
                }
            }
        }

        return null
    }
}

/**
 * File-private tag shared by every log call in the repository.
 */
private const val tag = "Car2PhonePairing"
