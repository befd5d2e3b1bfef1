/*
 * Keeps a native core's registered vehicles in step with the app: each vehicle antenna is
 * registered natively, wrapped in a VehicleImpl and stored in a lock-guarded map keyed by VIN and
 * antenna. Registering, unregistering and scan starts run as blocks on the Bluetooth connection
 * manager's dispatcher, and their results reach callers through completions posted to the given
 * CompletionHandler. Beacon events from the scanner are matched to the vehicles listing that
 * beacon, while flows publish per-VIN vehicle information, errors given to onEncounteredError and
 * the Bluetooth enabled state. Key exchange is handed to KeyExchangeManager, which reaches the
 * core through lambdas set up here.
 */
package technology.cariad.cat.genx

import android.content.Context
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import technology.cariad.cat.genx.bluetooth.BluetoothConnectionManager
import technology.cariad.cat.genx.crypto.CredentialStore
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.crypto.RemoteCredentials
import technology.cariad.cat.genx.keyexchange.KeyExchangeManager
import technology.cariad.cat.genx.protocol.data.LinkParameters
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success
import unnamed.Beacon
import unnamed.BeaconEvent
import unnamed.BeaconScanner
import unnamed.CompletionHandler
import unnamed.FoundBeacon
import unnamed.post

/**
 * What a completion of the [VehicleManager] receives: the error, or null on success.
 */
typealias CompletionHandlerResult = GenXError?

/**
 * Whether the [ClientManager] (Bluetooth) is enabled.
 */
enum class ClientManagerEnabledState {
    ENABLED,
    DISABLED
}

/**
 * The [VehicleManager] over the CoreGenX core: it registers the vehicles with the core, runs the
 * key exchange through the [KeyExchangeManager], scans for the vehicles' beacons, and hands the
 * core's callbacks on to the vehicles and the delegates. The core reaches the Bluetooth clients
 * through the [bluetoothConnectionManager].
 */
internal class VehicleManagerImpl(
    private val context: Context,
    private val bluetoothConnectionManager: BluetoothConnectionManager,
    private val keyPair: EdDSASigning.KeyPair,
    private val credentialStore: CredentialStore,
    private val maxConnectRetryTimeout: Int,
    supervisorJob: Job,
    private val deviceInformation: DeviceInformation,
    private val linkParameters: LinkParameters.RequestValues,
    private val delegateCompletionHandler: CompletionHandler,
    ioDispatcher: CoroutineDispatcher,
) : InternalVehicleManager, CoroutineScope {

    /**
     * The job is the caller's supervisor job, so one failed coroutine does not cancel the others,
     * and cancel() in close cancels that job itself, the same job the beacon scanner is created
     * with.
     */
    override val coroutineContext: CoroutineContext =
        supervisorJob + ioDispatcher + VehicleManagerImplExceptionHandler(CoroutineExceptionHandler, this)

    /**
     * Shared with the key exchange manager, so its Undispatched lambdas and the dispatch blocks
     * here run on the same dispatcher.
     */
    private val dispatcher: Dispatcher = bluetoothConnectionManager.dispatcher

    /**
     * Guards only reading and replacing the map; the map is immutable and swapped whole, so a copy
     * taken under the lock can be iterated after the lock is released.
     */
    private val vehiclesLock = ReentrantLock(true)
    private var vehicles: Map<Vehicle.Identifier, InternalVehicle> = emptyMap()
    /**
     * Tokens from startScanningForClients; the Bluetooth scan runs from the first token until the
     * set empties. A copy-on-write set, so stopScanningForToken can change it from outside the
     * dispatcher while a dispatch block reads it.
     */
    private val scanningTokens = CopyOnWriteArraySet<ScanningManager.ScanningToken>()

    /**
     * Keeps at most one undelivered error and drops the oldest when full, so tryEmit never fails;
     * with no collector, errors are not replayed later.
     */
    private val _vehicleErrors =
        MutableSharedFlow<GenXError>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val vehicleErrors: Flow<GenXError> = _vehicleErrors.asSharedFlow()

    private val _vehicleInformation = MutableStateFlow<List<VehicleManager.VehicleInformation>>(emptyList())
    override val vehicleInformation: Flow<List<VehicleManager.VehicleInformation>> = _vehicleInformation.asStateFlow()

    /**
     * Seeded from the connection manager's state at construction, then changed only by
     * onStateUpdated.
     */
    private val _isEnabled = MutableStateFlow(bluetoothConnectionManager.isEnabled.enabledState)
    override val isEnabled: Flow<ClientManagerEnabledState> = _isEnabled.asStateFlow()

    /**
     * Handle of the core; the core hears from the clients through the client manager's delegate.
     */
    private var reference: Long = nativeCreate(
        clientManager = bluetoothConnectionManager,
        credentialStore = credentialStore,
        publicKey = keyPair.publicKey.rawValue,
        privateKey = keyPair.privateKey.rawValue,
        maxConnectRetryTimeout = maxConnectRetryTimeout,
    )

    internal val beaconScannerManager = BeaconScannerManager(BeaconScanner.createScanner(context, supervisorJob))

    /**
     * The core operations reach the key exchange manager as lambdas; getKnownVehiclesDelegate
     * hands it a snapshot taken under the lock.
     */
    private val keyExchangeManager = KeyExchangeManager(
        dispatcher = dispatcher,
        coroutineScope = this,
        scanningManager = WeakReference(this),
        delegateCompletionHandler = delegateCompletionHandler,
        nativeUnregisterVehicleDelegateUndispatched = { unregisterVehicleUndispatched(it) },
        nativeExchangeKeysDelegateUndispatched = { vin, remoteCredentials, major, minor, patch ->
            checkStatus { nativeExchangeKeys(vin, remoteCredentials, major.toInt(), minor.toInt(), patch.toInt()) }
        },
        nativeCancelKeyExchangeDelegateUndispatched = { checkStatus { nativeCancelKeyExchange() } },
        nativeGetQPM1MessageDelegateUndispatched = { qrCode -> nativeGetQPM1Message(qrCode.vin) },
        getKnownVehiclesDelegate = { vehiclesLock.withLock { vehicles.values.toList() } },
        createVehicleDelegateUndispatched = { createVehicle(it) },
    )

    /**
     * Initialisers and init blocks run in declaration order, so the scanner and the managers above
     * already exist when this collector starts.
     */
    init {
        // The beacon scanner reports how near each beacon is; an unknown distance means it is out
        // of range.
        launch {
            beaconScannerManager.beaconScanner.statusFlow.collect { foundBeacon ->
                beaconScannerManager.onBeaconEvent(
                    if (foundBeacon is FoundBeacon.Unknown) BeaconEvent.OutOfRange(foundBeacon.beacon)
                    else BeaconEvent.InRange(foundBeacon)
                )
            }
        }
    }

    /**
     * Scans for the beacons of the registered vehicles and hands what it finds to them.
     */
    inner class BeaconScannerManager(internal val beaconScanner: BeaconScanner) {

        /**
         * An event other than InRange is stored as Unknown proximity for the vehicles, not
         * removed; removal goes through onBeaconLost.
         */
        internal fun onBeaconFound(event: BeaconEvent) {
            val foundBeacon = (event as? BeaconEvent.InRange)?.foundBeacon ?: FoundBeacon.Unknown(event.beacon)
            vehiclesFor(event.beacon).forEach { it.addOrUpdateFoundBeaconProximity(foundBeacon) }
        }

        internal fun onBeaconLost(event: BeaconEvent) {
            vehiclesFor(event.beacon).forEach { it.removeFoundBeacon(event.beacon) }
        }

        /**
         * Forgets every beacon found so far.
         */
        internal fun resetScanningState() {
            // The vehicle list is copied under the lock, so removeFoundBeacon runs without holding
            // it.
            vehiclesLock.withLock { vehicles.values.toList() }.forEach { vehicle ->
                vehicle.beaconsToSearch.forEach { vehicle.removeFoundBeacon(it) }
            }
        }

        /**
         * One beacon can belong to several vehicles; an empty result means the event reaches no
         * vehicle.
         */
        private fun vehiclesFor(beacon: Beacon) =
            vehiclesLock.withLock { vehicles.values.filter { beacon in it.beaconsToSearch } }
    }

    /**
     * The beacons of all registered vehicles.
     */
    internal fun getAllBeaconsToScanFor(): List<Beacon> =
        vehiclesLock.withLock { vehicles.values.flatMap { it.beaconsToSearch } }.distinct()

    /**
     * Registers the vehicle with the core and creates it; a vehicle registered before is replaced.
     */
    internal fun createVehicle(credentials: VehicleImpl.VehicleCredentialsInfo): Result<InternalVehicle, GenXError> {
        val identifier = credentials.identifier
        val antennaInformation = credentials.antennaInformation
        // The vehicle is registered with the core first; a handle of 0 means it was refused, and
        // no VehicleImpl is built.
        val vehicleReference = nativeRegisterVehicle(
            vin = identifier.vin,
            antenna = identifier.antenna.cgxAntenna.rawValue,
            remoteCredentials = antennaInformation.remoteCredentials,
        )
        if (vehicleReference == 0L) {
            return Failure(GenXError.CoreGenX(CoreGenXStatus.badClient, RegisterOrUpdateVehicleMessage(credentials)()))
        }
        val result = VehicleImpl.createVehicle(
            reference = vehicleReference,
            identifier = identifier,
            beacons = beaconsOf(antennaInformation),
            remoteCredentials = antennaInformation.remoteCredentials,
            deviceInformation = deviceInformation,
            linkParametersRequestValues = linkParameters,
            dispatcher = dispatcher,
            delegateCompletionHandler = delegateCompletionHandler,
            vehicleInformationChangedListener = { publishVehicleInformation() },
            scanningManager = WeakReference(this),
        )
        // Only a successful creation enters the map, where + replaces an entry with the same
        // identifier.
        if (result is Success) {
            vehiclesLock.withLock { vehicles = vehicles + (identifier to result.result) }
            publishVehicleInformation()
        }
        return result
    }

    /**
     * Three beacon UUIDs with the antenna's one major and minor, so each antenna yields three
     * beacons; the set would merge any two equal UUIDs.
     */
    private fun beaconsOf(antennaInformation: Vehicle.AntennaInformation): Set<Beacon> =
        listOf(VehicleManager.standardBeaconUUID, VehicleManager.legacyBeaconUUID, VehicleManager.alertBeaconUUID)
            .map { Beacon(it, antennaInformation.beaconMajor, antennaInformation.beaconMinor) }
            .toSet()

    private fun publishVehicleInformation() {
        // Groups a snapshot by VIN so each vehicle gives one entry with its inner and outer
        // antenna, null for one not registered. Example: (V1, INNER) and (V1, OUTER) give one V1
        // entry with both set; (V2, OUTER) alone gives V2 with inner null.
        val byVin = vehiclesLock.withLock { vehicles.values.toList() }.groupBy { it.vin }
        _vehicleInformation.value = byVin.map { (vin, antennas) ->
            fun informationOf(antenna: Antenna) = antennas.firstOrNull { it.antenna == antenna }?.let {
                // Major and minor come from the first beacon to search; first() throws if that
                // collection is empty.
                Vehicle.AntennaInformation(it.remoteCredentials, it.beaconsToSearch.first().major, it.beaconsToSearch.first().minor)
            }
            VehicleManager.VehicleInformation(vin, informationOf(Antenna.INNER), informationOf(Antenna.OUTER))
        }
    }

    /**
     * Closes the vehicle and removes it from the core. Must run on the dispatcher.
     */
    private fun unregisterVehicleUndispatched(identifier: Vehicle.Identifier): GenXError? {
        // Takes the entry out under the lock and returns it; an identifier not in the map returns
        // null, counted as success, without calling the core.
        val vehicle = vehiclesLock.withLock {
            vehicles[identifier].also { vehicles = vehicles - identifier }
        } ?: return null
        // The vehicle is closed and the information published before the core is told; only the
        // native status, through checkStatus, can make this return an error.
        vehicle.close()
        publishVehicleInformation()
        return checkStatus { nativeUnregisterVehicle(identifier.vin, identifier.antenna.cgxAntenna.rawValue) }
    }

    override fun registerVehicles(
        vehicleInformation: List<VehicleManager.VehicleInformation>,
        completionHandler: CompletionHandler,
        completion: (CompletionHandlerResult) -> Unit
    ) {
        dispatcher.dispatch {
            // One snapshot of the map is compared throughout; createVehicle may still add entries
            // to the live map while this loop runs.
            val oldVehicles = vehiclesLock.withLock { vehicles }
            val newVehicles = mutableMapOf<Vehicle.Identifier, InternalVehicle>()
            vehicleInformation.forEach { information ->
                listOf(Antenna.INNER to information.innerAntennaInformation, Antenna.OUTER to information.outerAntennaInformation)
                    .forEach { (antenna, antennaInformation) ->
                        if (antennaInformation == null) return@forEach
                        val identifier = Vehicle.Identifier(information.vin, antenna)
                        val existing = oldVehicles[identifier]
                        // An existing vehicle is kept when its update returns null; on an update
                        // error, or for a new identifier, createVehicle registers a fresh vehicle.
                        val error = if (existing != null && existing.updateVehicleInformation(antennaInformation) == null) {
                            newVehicles[identifier] = existing
                            null
                        } else {
                            when (val created = createVehicle(VehicleImpl.VehicleCredentialsInfo(identifier, antennaInformation))) {
                                is Success -> { newVehicles[identifier] = created.result; null }
                                is Failure -> created.error
                            }
                        }
                        // The first error ends the whole call: the completion gets it and
                        // registerVehicleChanges never runs, while vehicles created for earlier
                        // antennas stay in the map.
                        if (error != null) {
                            completionHandler.post { completion(error) }
                            return@dispatch
                        }
                    }
            }
            // Example: information for V with only an inner antenna gives newVehicles = {(V,
            // INNER)}; registerVehicleChanges receives both maps, so it sees old entries missing
            // from the new one.
            launch { registerVehicleChanges(oldVehicles, newVehicles, this@VehicleManagerImpl, completionHandler, completion) }
        }
    }

    override fun unregisterVehicle(
        vin: String,
        completionHandler: CompletionHandler,
        completion: (CompletionHandlerResult) -> Unit
    ) {
        dispatcher.dispatch {
            // Antennas are tried in Antenna.entries order and the first error stops the loop,
            // leaving later antennas registered; antennas never registered return null and are
            // passed over.
            val error = Antenna.entries.firstNotNullOfOrNull { unregisterVehicleUndispatched(Vehicle.Identifier(vin, it)) }
            stopScanningAfterUnregistering(error, completionHandler, completion)
        }
    }

    override fun unregisterVehicle(
        vehicleIdentifier: Vehicle.Identifier,
        completionHandler: CompletionHandler,
        completion: (CompletionHandlerResult) -> Unit
    ) {
        dispatcher.dispatch {
            stopScanningAfterUnregistering(unregisterVehicleUndispatched(vehicleIdentifier), completionHandler, completion)
        }
    }

    override fun unregisterAllVehicles(
        completionHandler: CompletionHandler,
        completion: (CompletionHandlerResult) -> Unit
    ) {
        dispatcher.dispatch {
            // The keys are copied first because each unregister call replaces the map.
            val identifiers = vehiclesLock.withLock { vehicles.keys.toList() }
            val error = identifiers.firstNotNullOfOrNull { unregisterVehicleUndispatched(it) }
            stopScanningAfterUnregistering(error, completionHandler, completion)
        }
    }

    private fun stopScanningAfterUnregistering(
        error: GenXError?,
        completionHandler: CompletionHandler,
        completion: (CompletionHandlerResult) -> Unit
    ) {
        // An error skips stopping the beacon scan and goes straight to the completion.
        if (error != null) {
            completionHandler.post { completion(error) }
            return
        }
        // stopScanning is told whether no vehicle remains, read when the launched coroutine runs
        // rather than when unregistering ended.
        launch { beaconScannerManager.stopScanning(!isAnyVehicleRegistered, completionHandler, completion) }
    }

    override fun startKeyExchange(qrCode: QRCode, delegate: KeyExchangeDelegate) =
        keyExchangeManager.startKeyExchange(qrCode, delegate)

    /**
     * Anything the key exchange manager reports that is not a GenXError, null included, reaches
     * the caller as null, meaning success.
     */
    override fun cancelKeyExchange(completionHandler: CompletionHandler, completion: (CompletionHandlerResult) -> Unit) =
        keyExchangeManager.cancelKeyExchange(completionHandler) { completion(it as? GenXError) }

    /**
     * getValue throws NoSuchElementException for an identifier that is not registered.
     */
    override fun vehicle(identifier: Vehicle.Identifier): Vehicle = vehiclesLock.withLock { vehicles.getValue(identifier) }

    override val isAnyVehicleRegistered: Boolean
        get() = vehiclesLock.withLock { vehicles.isNotEmpty() }

    /**
     * Reads the connection manager live, unlike the isEnabled flow, which only changes in
     * onStateUpdated.
     */
    override val isClientManagerEnabled: Boolean
        get() = bluetoothConnectionManager.isEnabled

    /**
     * The first token starts the Bluetooth scan; it runs until the last token is closed.
     */
    override fun startScanningForClients(
        completionHandler: CompletionHandler,
        resultHandler: (Result<ScanningManager.ScanningToken, GenXError>) -> Unit
    ) {
        dispatcher.dispatch {
            // Only the first token starts the Bluetooth scan: with the set empty the scan is
            // started, while with any token held it is not, and the caller just gets another
            // token.
            val error = if (scanningTokens.isEmpty()) bluetoothConnectionManager.startScanningForClients() else null
            if (error != null) {
                completionHandler.post { resultHandler(Failure(error)) }
                return@dispatch
            }
            // A random UUID keeps tokens distinct in the set; the token refers back to this
            // manager only weakly.
            val token = ScanningTokenImpl(UUID.randomUUID(), WeakReference(this))
            scanningTokens.add(token)
            completionHandler.post { resultHandler(Success(token)) }
        }
    }

    internal fun stopScanningForToken(scanningToken: ScanningManager.ScanningToken) {
        // remove returns false for a token already removed, so closing one twice cannot stop a
        // scan that others still hold; the scan stops only when this removal empties the set.
        if (scanningTokens.remove(scanningToken) && scanningTokens.isEmpty()) {
            dispatcher.dispatch { bluetoothConnectionManager.stopScanningForClients() }
        }
    }

    override fun onEncounteredError(error: GenXError) {
        // The error goes to vehicleErrors collectors; tryEmit cannot fail given the buffer set
        // above.
        _vehicleErrors.tryEmit(error)
    }

    override fun onKeyExchangeFailed(vin: String, error: GenXError) =
        keyExchangeManager.onCGXKeyExchangeFailed(vin, error)

    override fun onKeyExchangeSucceeded(vin: String, cgxAntenna: Int, remoteCredentials: RemoteCredentials): GenXError? =
        keyExchangeManager.onCGXKeyExchangeSucceeded(vin, cgxAntenna, remoteCredentials)

    override fun onStateUpdated(isEnabled: Boolean) {
        _isEnabled.value = isEnabled.enabledState
    }

    override fun close() {
        // Teardown order: key exchange, then the vehicles, taken out under the lock and closed
        // outside it, then the beacon scanner, the Bluetooth manager and the native core, and
        // finally the coroutines.
        keyExchangeManager.close()
        vehiclesLock.withLock { vehicles.values.toList().also { vehicles = emptyMap() } }.forEach { it.close() }
        beaconScannerManager.beaconScanner.close()
        bluetoothConnectionManager.close()
        // The handle is set to 0 after nativeDestroy, so a second close skips the native call.
        if (reference != 0L) {
            nativeDestroy()
            reference = 0L
        }
        cancel()
    }

    private val Boolean.enabledState
        get() = if (this) ClientManagerEnabledState.ENABLED else ClientManagerEnabledState.DISABLED

    private external fun nativeCreate(
        clientManager: ClientManager,
        credentialStore: CredentialStore,
        publicKey: ByteArray,
        privateKey: ByteArray,
        maxConnectRetryTimeout: Int,
    ): Long

    /**
     * Returns the handle of the vehicle in the core, or 0 if it could not be registered.
     */
    private external fun nativeRegisterVehicle(vin: String, antenna: Int, remoteCredentials: RemoteCredentials): Long

    /**
     * Like nativeExchangeKeys and nativeCancelKeyExchange below, returns a raw core status that
     * the callers here pass through checkStatus.
     */
    private external fun nativeUnregisterVehicle(vin: String, antenna: Int): Int

    private external fun nativeExchangeKeys(vin: String, remoteCredentials: RemoteCredentials, major: Int, minor: Int, patch: Int): Int

    private external fun nativeCancelKeyExchange(): Int

    private external fun nativeGetQPM1Message(vin: String): ByteArray?

    private external fun nativeDestroy()
}
