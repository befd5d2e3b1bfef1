/*
 * Loads a client id, a list of DDA entries and per-VIN beacon data through the authentication
 * manager's HTTP client, and manages a key pair kept in a keychain. The client id and the VIN map
 * live in two state holders whose loader lambdas call the private load methods and publish each
 * Result through updateLoadable. At construction, collectors on the shared SdkScope watch both
 * states and call onStateChanged on every emission. The stored key pair is valid only while its
 * client id and user id match the logged-in session. A new key pair is stored locally only after
 * its registration request returns null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success
import technology.cariad.cat.utility.result.convert
import kotlin.coroutines.CoroutineContext

class BleIdentService(
    private val keychain: Keychain,
    val authenticationManager: MbbAuthClient,
    val baseUrl: Uri,
    private val keyPairProvider: KeyPairProvider,
    private val keychainKey: String,
    scanSettings: BleScanSettings?,
    bleOptions: BleOptions?,
) : CoroutineScope {

    /**
     * Builds the Keychain from the Android context and passes everything else through; scan
     * settings and BLE options default to null.
     */
    constructor(
        context: Context,
        authenticationManager: MbbAuthClient,
        baseUrl: Uri,
        keyPairProvider: KeyPairProvider,
        keychainKey: String,
        scanSettings: BleScanSettings? = null,
        bleOptions: BleOptions? = null,
    ) : this(
        Keychain.create(context),
        authenticationManager,
        baseUrl,
        keyPairProvider,
        keychainKey,
        scanSettings,
        bleOptions,
    )

    /**
     * Every coroutine of this service runs in the shared SdkScope instance, including anything
     * launched on the service itself through coroutineContext.
     */
    private val scope: CoroutineScope = SdkScope.instance

    /**
     * Starts at null; its loader fetches the client id and writes the Result into the state via
     * updateLoadable.
     */
    private val clientIdState = AlertsStateFactory.create<String?>(initialValue = null) {
        val result = loadClientId()
        updateLoadable(result, this)
    }

    /**
     * Holds one BleInformationState per VIN, built by collectBleInformation, and starts at null
     * until the first load.
     */
    private val ddaState = AlertsStateFactory.create<Map<String, BleInformationState>?>(initialValue = null) {
        val result = collectBleInformation()
        updateLoadable(result, this)
    }

    /**
     * Ignores the emitted value; each change in either state just calls onStateChanged.
     */
    private val listener: (LoadableResult<*>) -> Unit = {
        onStateChanged()
    }

    /**
     * Creates the store on the first read of store and returns that same instance afterwards.
     */
    private val lazyStore = lazy { createStore() }

    val clientIdFlow: AlertsFlow
        get() = clientIdState.flow()

    val ddaFlow: AlertsFlow
        get() = ddaState.flow()

    val store: BleIdentStore
        get() = lazyStore.value

    val clientId: String
        get() {
            // Throws IllegalStateException when the authentication manager has no client id,
            // meaning no user is logged in.
            return authenticationManager.clientId
                ?: run {
                    AppLogger.errorModule(LogTags.bleIdent()) { "clientID: BLEIdent service is used before any user was logged into MBB!" }
                    throw IllegalStateException("BLEIdent service is used before any user was logged into MBB!")
                }
        }

    /**
     * The user ID is the access token's "sub" claim. This throws IllegalStateException when there
     * is none.
     */
    val userId: String
        get() {
            // A missing token, a failed parse or sub claim, or a non-String sub all end in null,
            // which leads to the throw below.
            return authenticationManager.accessToken?.let { (TokenPayloadKt.getSub(TokenPayload.parse(it)) as? Success)?.result as String? }
                ?: run {
                    AppLogger.errorModule(LogTags.bleIdent()) { "userID: BLEIdent service is used before any user was logged into MBB!" }
                    throw IllegalStateException("BLEIdent service is used before any user was logged into MBB!")
                }
        }

    // The stored key pair is dropped once it belongs to another client or user than the logged-in one.
    val keyPair: KeyPairSource?
        get() {
            // Returns null when no client id or token subject is available, and then leaves the
            // keychain untouched.
            val currentClientId = authenticationManager.clientId ?: return null
            val currentUserId = authenticationManager.accessToken?.let { (TokenPayloadKt.getSub(TokenPayload.parse(it)) as? Success)?.result as String? } ?: return null

            // Also null when nothing is stored under keychainKey.
            val storedKeyPair = ClientKeyPair.load(keychain, keyPairProvider, keychainKey) ?: return null
            val clientIdChanged = storedKeyPair.clientId != currentClientId
            val userIdChanged = storedKeyPair.userId != currentUserId

            // Example: a pair stored for user "A" with a token sub of "B" is deleted and null is
            // returned, so the caller has to create and register a new one.
            if (clientIdChanged || userIdChanged) {
                AppLogger.infoModule(LogTags.bleIdent()) { "keyPair: Either clientID ($clientIdChanged) or userID ($userIdChanged) has changed. -> Deleting stored keyPair" }
                ClientKeyPair.delete(keychain, keychainKey)
                return null
            }

            return storedKeyPair.keypair
        }

    /**
     * Delegates to the shared scope, so launch on this service runs in SdkScope as well.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Both collectors run in SdkScope until that scope is cancelled or the flows complete.
     */
    init {
        scope.launch { clientIdFlow.stateFlow().collect(listener) }
        scope.launch { ddaFlow.stateFlow().collect(listener) }
    }

    /**
     * Empty hook that both state collectors call.
     */
    fun onStateChanged() {
    }

    private fun createStore(): BleIdentStore {
        return BleIdentStore(authenticationManager)
    }

    /**
     * A non-null KeyPairResult is returned as is; a null result sets clientIdState to true and
     * returns null.
     */
    suspend fun resolveKeyPair(): KeyPairResult? {
        val result = executeAuthorized(ResolveKeyPairRequest(this))

        return result ?: run {
            clientIdState.updateValue(true)
            null
        }
    }

    private suspend fun collectBleInformation(): Result<Map<String, BleInformationState>> {
        // A failed DDA list is converted and returned at once, so no request is made for any
        // vehicle.
        val ddaResult = loadDdaList()
        val ddas = when (ddaResult) {
            is Success -> ddaResult.result
            is Failure -> return ddaResult.convert()
        }

        // The previous map from ddaFlow serves as the fallback for vehicles whose request fails.
        // It is empty before the first load.
        val currentValue = currentValue<Map<String, BleInformationState>>(ddaFlow) ?: emptyMap()
        val bleInformations = ddas.map { dda ->
            coroutineScope {
                async(Dispatchers.IO) {
                    val key: String = dda.vin()
                    val current: BleInformationState? = currentValue[key]
                    val existing: BleInformation? = if (current != null) current.bleInformation else null
                    val result = loadUserInfo(vin = dda.vin())

                    val state = when (result) {
                        is Success -> {
                            val data: BeaconData = result.result

                            BleInformationState.Available(
                                bleInformation = BleInformation(
                                    vin = dda.vin(),
                                    publicKey = data.publicKey,
                                    sts = data.sts,
                                    symmetricTransceiverSecretInfotainment = data.symmetricTransceiverSecretInfotainment,
                                    infotainmentPublicKey = data.infotainmentPublicKey,
                                    conModMobileDeviceSTS = data.conModMobileDeviceSTS,
                                    infotainmentMobileDeviceSTS = data.infotainmentMobileDeviceSTS,
                                    beaconInformation = data.beaconInformation,
                                    trustLevel = dda.trustLevel(),
                                ),
                            )
                        }

                        is Failure -> {
                            AppLogger.errorFailureInModule(
                                tag = LogTags.bleIdent(),
                                failure = result,
                            ) {
                                "loadBLEInformation(): Failed to load DDA data for ${dda.vin()}"
                            }

                            // Example: a VIN that was Available with data X and now fails becomes
                            // Outdated(X). A VIN that has never loaded becomes NotAvailable.
                            if (existing != null) {
                                BleInformationState.Outdated(bleInformation = existing)
                            } else {
                                BleInformationState.NotAvailable
                            }
                        }
                    }

                    // Pairs the VIN with its state; MapUtils.toMap turns these pairs into the
                    // result map.
                    AlertTextFactory.create(vin = dda.vin(), value = state)
                }
            }
        }.map { it.await() }

        // The map is wrapped as unmodifiable before it is published.
        return Success(result = MapCapacity.unmodifiable(MapUtils.toMap(bleInformations)))
    }

    /**
     * All three loaders go through executeAuthorizedLocked and return the full Result, not only an
     * error.
     */
    private suspend fun loadClientId(): Result<String> = executeAuthorizedLocked(ClientIdRequest(this))

    private suspend fun loadDdaList(): Result<List<DdaEntry>> {
        return executeAuthorizedLocked(DdaListRequest(this))
    }

    private suspend fun loadUserInfo(vin: String): Result<BeaconData> {
        return executeAuthorizedLocked(
            LoadDdaDataRequest(this, vin = vin),
        )
    }

    suspend fun loadOrCreateKeyPair(): KeyPairResult? {
        // A provider failure is returned as KeyPairResult.Error before any network call is made.
        val newKeyPair = when (val result = keyPairProvider.provide()) {
            is Success -> result.result
            is Failure -> return KeyPairResult.Error(error = result.error)
        }

        // A non-null registration result is returned, and the new pair is not stored.
        val provisionResult = executeAuthorized(
            RegisterKeyPairRequest(this, publicKey = newKeyPair.publicKey()),
        ) ?: run {
            // Reads clientId and userId, which throw IllegalStateException when no user is logged
            // in.
            val storeError = ClientKeyPair(
                clientId = clientId,
                userId = userId,
                keypair = newKeyPair,
            ).store(keychain, keychainKey)

            // A store error becomes KeyPairResult.Error; otherwise the method returns null.
            storeError?.let { error ->
                return@run KeyPairResult.Error(error)
            }

            null
        }

        return provisionResult
    }

    suspend fun fetchKeyPairState(): Any? {
        // On a null result, sets clientIdState to false and waits for a ddaFlow value before it
        // returns null.
        return executeAuthorized(FetchKeyPairRequest(this)) ?: run {
            clientIdState.updateValue(false)
            awaitValue(ddaFlow)
            null
        }
    }

    /**
     * awaitError yields only a KeyPairResult or null; callers read null as the request passing
     * without error.
     */
    private suspend fun executeAuthorized(request: BaseRequest): KeyPairResult? = authenticationManager
        .httpClient
        .awaitError(request)

    /**
     * The caller chooses T; the request and T have to match the response that awaitResult decodes.
     */
    private suspend fun <T> executeAuthorizedLocked(request: BaseRequest): Result<T> {
        return authenticationManager
            .httpClient
            .awaitResult(
                request = request,
            )
    }
}
