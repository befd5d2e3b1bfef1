/*
 * Connects one vehicle held by the native core layer to Kotlin flows and to per-client
 * connections. createVehicle registers the native callbacks first. After that, the native layer
 * reports state changes through the on* methods, which update state flows or post their work to
 * delegateCompletionHandler. Incoming data goes first to the BLE or BL3 service handler. Data that
 * neither handler takes is fanned out to every ConnectionImpl, and each one filters by its own
 * address set. connect runs on the dispatcher. It either builds a ConnectionImpl at once or queues
 * a completion, which onConnectionChanged, onErrorEncountered or close later resolves. close fails
 * pending connects, destroys the native handle exactly once and marks the state INVALIDATED.
 */
package technology.cariad.cat.genx

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import technology.cariad.cat.genx.crypto.RemoteCredentials
import technology.cariad.cat.genx.protocol.Address
import technology.cariad.cat.genx.protocol.GlobalServiceID
import technology.cariad.cat.genx.protocol.InternalC2PMessageHandler
import technology.cariad.cat.genx.protocol.Message
import technology.cariad.cat.genx.protocol.data.LinkParameters
import technology.cariad.cat.genx.protocol.data.toSmartphoneInformationResponse
import technology.cariad.cat.genx.protocol.toAddress
import technology.cariad.cat.genx.protocol.toHexString
import technology.cariad.cat.genx.protocol.toPriority
import technology.cariad.cat.genx.services.bl3.BL3MessageHandler
import technology.cariad.cat.genx.services.ble.BLEMessageHandler
import technology.cariad.cat.genx.services.kes.KeyExchangeServiceApp
import technology.cariad.cat.lcclog.logWarn
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success
import unnamed.Beacon
import unnamed.FoundBeacon
import unnamed.post
import unnamed.CompletionHandler
import unnamed.ConnectionCoroutineScope
import unnamed.toHex

/**
 * Holds the native handle in _reference, where 0L means the handle has been destroyed by close.
 * disconnect checks for 0L and returns early. beaconsToSearch and remoteCredentials are mutable
 * and each is guarded by its own fair lock.
 */
internal data class VehicleImpl(
    override val identifier: Vehicle.Identifier,
    private var _reference: Long,
    private var internalBeaconsToSearch: Set<Beacon>,
    private var internalRemoteCredentials: RemoteCredentials,
    private val deviceInformation: DeviceInformation,
    private val linkParametersRequestValues: LinkParameters.RequestValues,
    private val dispatcher: Dispatcher,
    private val delegateCompletionHandler: CompletionHandler,
    private val vehiclesAntennaInformationChangedListener: (Vehicle.AntennaInformation) -> Unit,
    private val scanningManager: WeakReference<ScanningManager?>,
) : InternalVehicle, Referencing {
    companion object {
        /**
         * Builds the instance and then registers it with the native layer. A failed registration
         * returns Failure with that error and never hands the instance out.
         */
        internal fun createVehicle(
            reference: Long,
            identifier: Vehicle.Identifier,
            beacons: Set<Beacon>,
            remoteCredentials: RemoteCredentials,
            deviceInformation: DeviceInformation,
            linkParametersRequestValues: LinkParameters.RequestValues,
            dispatcher: Dispatcher,
            delegateCompletionHandler: CompletionHandler,
            vehicleInformationChangedListener: (Vehicle.AntennaInformation) -> Unit,
            scanningManager: WeakReference<ScanningManager?>,
        ): Result<InternalVehicle, GenXError> {
            val vehicle =
                VehicleImpl(
                    identifier = identifier,
                    _reference = reference,
                    internalBeaconsToSearch = beacons,
                    internalRemoteCredentials = remoteCredentials,
                    deviceInformation = deviceInformation,
                    linkParametersRequestValues = linkParametersRequestValues,
                    dispatcher = dispatcher,
                    delegateCompletionHandler = delegateCompletionHandler,
                    vehiclesAntennaInformationChangedListener = vehicleInformationChangedListener,
                    scanningManager = scanningManager,
                )
            // checkStatus yields null when nativeSetCallbacks reports success and the GenXError
            // otherwise. That is why a non-null value is turned into Failure below.
            val error = checkStatus { vehicle.nativeSetCallbacks() }
            if (error != null) {
                return Failure(error)
            }
            return Success(vehicle)
        }
    }

    /**
     * Current connection state of the vehicle.
     */
    private val _connectionState = MutableStateFlow(ConnectionState.UNREACHABLE)
    /**
     * Starts as UNREACHABLE until the first onConnectionChanged. connect reads it to decide
     * whether a connection can be created at once.
     */
    override val connectionState = _connectionState.asStateFlow()

    /**
     * Current car2phone mode received by vehicle.
     */
    private val _car2PhoneMode = MutableStateFlow<Car2PhoneMode?>(null)
    /**
     * Stays null until advertisement info arrives. It is reset to null whenever the connection
     * state becomes UNREACHABLE.
     */
    override val car2PhoneMode = _car2PhoneMode.asStateFlow()

    /**
     * Currently found beacon proximities.
     */
    private val _foundBeacons = MutableStateFlow(emptySet<FoundBeacon>())
    /**
     * Always replaced as a whole set. addOrUpdateFoundBeaconProximity keeps at most one
     * FoundBeacon per beacon, and removeFoundBeacon drops that beacon's entry.
     */
    override val foundBeacons: StateFlow<Set<FoundBeacon>> = _foundBeacons

    /**
     * Bytes reserved for future use by vehicle.
     */
    private val _bytesReserved = MutableStateFlow<ByteArray?>(null)
    /**
     * Written only by onAdvertisementInfoReceived. Unlike car2PhoneMode, it is not cleared when
     * the vehicle becomes unreachable.
     */
    override val bytesReserved = _bytesReserved.asStateFlow()

    /**
     * The send durations reported by the core layer
     */
    private val _sendDurations =
        MutableSharedFlow<Duration>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * With replay 0, one extra slot and DROP_OLDEST, tryEmit never suspends or fails. A slow
     * collector of reported durations 12, 15, 30 ms may see only 30 ms, and with no collector the
     * values are simply lost.
     */
    override val sendDurations = _sendDurations.asSharedFlow()

    /**
     * The state of the send window [SendWindowState] reported by the core layer.
     */
    private val _sendWindowState =
        MutableSharedFlow<SendWindowState>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Same non-suspending, drop-oldest buffering as sendDurations, so only the newest send window
     * state is kept for a lagging collector.
     */
    override val sendWindowState = _sendWindowState.asSharedFlow()

    /**
     * Link parameters of type [LinkParameters.ResponseValues], replaying the latest value.
     */
    private val _linkParameters =
        MutableSharedFlow<LinkParameters.ResponseValues>(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Replay 1 gives a late subscriber the latest response. Both the BLE and BL3 handlers emit
     * here, so the value comes from whichever service answered last.
     */
    override val linkParameters = _linkParameters.asSharedFlow()

    /**
     * Current software stack incompatibility.
     */
    private val _softwareStackIncompatibility =
        MutableSharedFlow<SoftwareStackIncompatibility>(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Replay 1 keeps the last reported incompatibility, either ANTENNA_VERSION or
     * APPLICATION_VERSION, for later subscribers.
     */
    override val softwareStackIncompatibility = _softwareStackIncompatibility.asSharedFlow()

    /**
     * Errors encountered by the vehicle.
     */
    private val _vehicleErrors =
        MutableSharedFlow<GenXError>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Not replayed. Errors emitted before anyone collects are dropped.
     */
    override val vehicleErrors = _vehicleErrors.asSharedFlow()

    /**
     * Carries no data. Collectors only learn that the native service discovery changed and must
     * query addresses or functionState again.
     */
    private val _serviceDiscoveryChanged =
        MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val serviceDiscoveryChanged = _serviceDiscoveryChanged.asSharedFlow()

    /**
     * Fair lock that serializes reads and writes of internalRemoteCredentials through the
     * remoteCredentials property.
     */
    private val internalRemoteCredentialsLock = ReentrantLock(true)

    /**
     * Fair lock guarding internalBeaconsToSearch, so the getter and setter of beaconsToSearch
     * never interleave.
     */
    private val beaconLock = ReentrantLock(true)

    /**
     * Copy-on-write list: forEach in onDataReceived and onErrorEncountered iterates a snapshot, so
     * adds and removes from the dispatcher or close don't disturb an ongoing loop.
     */
    private val connections = CopyOnWriteArrayList<ConnectionImpl>()

    /**
     * Completions of pending connect requests, invoked once the connection
     * is established or fails.
     */
    private val connectCompletionsLock = ReentrantLock(true)
    /**
     * Only touched under connectCompletionsLock. notifyConnectCompletions invokes every entry and
     * then empties the list, so each queued completion runs once.
     */
    private val connectCompletions = mutableListOf<(error: GenXError?) -> Unit>()

    /**
     * Handles all BL3-Service messages received from the vehicle.
     */
    private val bl3MessageHandler: BL3MessageHandler =
        BL3MessageHandler(
            smartphoneInformation = { deviceInformation.toSmartphoneInformationResponse() },
            vehicleIdentifier = identifier,
            sendMessageDispatched = this::sendDispatched,
            linkParametersRequest = { linkParametersRequestValues },
            onLinkParametersReceived = { _linkParameters.tryEmit(it) },
            onBeaconReceived = { beaconInformation ->
                logVerbose { "onBeaconReceived(): Update all beaconsToSearch with new Major and Minor values of BeaconInformation: $beaconInformation" }
                val newBeaconsToSearch =
                    beaconsToSearch.map { beacon ->
                        beacon.copy(
                            major = beaconInformation.major,
                            minor = beaconInformation.minor,
                        )
                    }
                updateBeaconsToSearch(newBeaconsToSearch.toSet())
            },
            onInvalidProtocolVersionDetected = {
                logWarn("GenX", null) { "onInvalidProtocolVersionDetected(): Invalid BL3 Service Version detected = ${it}, expected = ${BL3MessageHandler.version}" }
            },
        )

    /**
     * Handles all BLE-Service messages received from the vehicle.
     */
    private val bleMessageHandler =
        BLEMessageHandler(
            deviceInformation = { deviceInformation.toSmartphoneInformationResponse() },
            vehicleIdentifier = identifier,
            sendMessageDispatched = this::sendDispatched,
            onLinkParametersReceived = { _linkParameters.tryEmit(it) },
        )

    /**
     * Handles all messages received from the vehicle for the BL3-Service and the BLE-Service.
     */
    private val messageHandlers: List<InternalC2PMessageHandler> =
        listOf(
            bleMessageHandler,
            bl3MessageHandler,
        )

    /**
     * Status codes from these native calls are turned into GenXError or null by checkStatus, or
     * compared with CoreGenXStatus.success.
     */
    private external fun nativeConnect(): Int

    private external fun nativeDisconnect(): Int

    /**
     * Returns null when the native layer has no addresses for the service. addresses passes that
     * null through unchanged.
     */
    private external fun nativeGetAddressesFor(globalServiceId: Long): LongArray?

    private external fun nativeGetFunctionState(globalServiceId: Long): Byte?

    private external fun nativeGetLamVersion(): Int

    /**
     * The native layer answers with a status code, and success means the address is registered for
     * that service.
     */
    private external fun nativeIsAddressRegistered(
        globalServiceId: Long,
        address: Long,
    ): Int

    /**
     * The same native call serves both the dispatched and the non-dispatched send paths.
     */
    private external fun nativeSend(
        address: Long,
        requiresQueuing: Boolean,
        priority: Byte,
        data: ByteArray,
    ): Int

    /**
     * Must succeed before the native layer can reach the on* callbacks of this instance, which is
     * why createVehicle calls it.
     */
    private external fun nativeSetCallbacks(): Int

    private external fun nativeUpdateRemoteCredentials(remoteCredentials: RemoteCredentials): Int

    /**
     * Called only from close and only while _reference is non-zero, so the native handle is
     * released at most once.
     */
    private external fun destroy()

    /**
     * Runs every pending connect completion with the same error (null for success) while holding
     * the lock. It then clears the list, so a later call does not repeat them.
     */
    private fun notifyConnectCompletions(error: GenXError?) {
        connectCompletionsLock.withLock {
            connectCompletions.forEach { it.invoke(error) }
            connectCompletions.clear()
        }
    }

    /**
     * Both accessors go through beaconLock. The getter returns the stored set reference rather
     * than a copy made here.
     */
    override var beaconsToSearch: Set<Beacon>
        get() = beaconLock.withLock { internalBeaconsToSearch }
        set(value) {
            beaconLock.withLock { internalBeaconsToSearch = value }
        }
    override fun getReference(): Long = _reference

    /**
     * Reads and writes go through internalRemoteCredentialsLock. updateRemoteCredentials writes
     * here before forwarding to the native layer.
     */
    override var remoteCredentials: RemoteCredentials
        get() = internalRemoteCredentialsLock.withLock { internalRemoteCredentials }
        set(value) {
            internalRemoteCredentialsLock.withLock { internalRemoteCredentials = value }
        }

    /**
     * Not cached. Every read calls into the native layer again.
     */
    override val lamVersion: Int
        get() = nativeGetLamVersion()

    /**
     * The service id is widened to a Long via asUInt() before the native query. The method returns
     * true only when the status equals CoreGenXStatus.success.
     */
    override fun isAddressRegistered(address: Address): Boolean {
        return nativeIsAddressRegistered(
            globalServiceId = address.globalServiceID.asUInt().toLong(),
            address = address.rawValue,
        ) == CoreGenXStatus.success.rawValue
    }

    /**
     * Runs on the calling thread without posting, so both flows update before this method returns.
     */
    override fun onAdvertisementInfoReceived(
        nativeCar2PhoneMode: Int,
        bytesReserved: ByteArray,
    ) {
        val car2PhoneMode = Car2PhoneMode(nativeCar2PhoneMode)
        logVerbose { "onAdvertisementInfoReceived(): car2PhoneMode = $car2PhoneMode, bytesReserved = 0x${bytesReserved.toHex()} - $identifier" }
        _car2PhoneMode.value = car2PhoneMode
        _bytesReserved.value = bytesReserved
    }

    /**
     * Translates the native connection state and decides what happens to pending connects. On
     * CONNECTED it probes which services the vehicle registered, then starts a BL3 or BLE
     * handshake or refuses the connection. On UNREACHABLE it clears the mode and fails pending
     * connects. Any other known state is only published.
     */
    override fun onConnectionChanged(nativeConnectionState: Int) {
        // Linear lookup by the enum's value. A number matching no entry is logged and ignored, and
        // neither the state nor pending completions are touched.
        val connectionState = ConnectionState.entries.firstOrNull { it.value == nativeConnectionState }
        if (connectionState == null) {
            logError { "onConnectionChanged(): Received unknown CGXConnectionState = $nativeConnectionState - $identifier" }
            return
        }
        logVerbose { "onConnectionChanged(): connectionState = $connectionState - $identifier" }
        // Stays null unless the vehicle is connected but offers neither BL3 nor BLE. It then
        // becomes the error handed to pending connects.
        var connectNotAllowed: GenXError.ConnectNotAllowed? = null

        when (connectionState) {
            // Each probe asks whether a service's request address is registered. The KES result is
            // only logged and does not affect the decision below.
            ConnectionState.CONNECTED -> {
                val isBl3AvailableForVehicle =
                    nativeIsAddressRegistered(
                        globalServiceId = BL3MessageHandler.globalServiceId.asUInt().toLong(),
                        address = BL3MessageHandler.smartphoneInformationRequest.rawValue,
                    ) == CoreGenXStatus.success.rawValue

                val isBleAvailableForVehicle =
                    nativeIsAddressRegistered(
                        globalServiceId = BLEMessageHandler.globalServiceId.asUInt().toLong(),
                        address = BLEMessageHandler.linkParameterRequest.rawValue,
                    ) == CoreGenXStatus.success.rawValue

                val isKesAvailableForVehicle =
                    nativeIsAddressRegistered(
                        globalServiceId = KeyExchangeServiceApp.GLOBAL_SERVICE_ID.asUInt().toLong(),
                        address = KeyExchangeServiceApp.STATIC_INFO_REQUEST.rawValue,
                    ) == CoreGenXStatus.success.rawValue

                logDebug {
                    "onConnectionChanged(): " +
                        "BL3-Service available = $isBl3AvailableForVehicle, " +
                        "BLE-Service available = $isBleAvailableForVehicle, " +
                        "KES-Service available = $isKesAvailableForVehicle"
                }
                when {
                    // BL3 is checked first. A vehicle that registers both services gets the BL3
                    // static information request and no BLE link parameter request.
                    isBl3AvailableForVehicle -> {
                        logInfo { "onConnectionChanged(): Request StaticInformation - $identifier" }
                        bl3MessageHandler.sendStaticInformationRequest()
                    }
                    isBleAvailableForVehicle -> {
                        logInfo { "onConnectionChanged(): Connected to '${vin}'. -> Requesting link parameters: $linkParametersRequestValues - $identifier" }
                        bleMessageHandler.sendLinkParameterRequest(linkParametersRequestValues)
                    }
                    else -> {
                        // Without BL3 or BLE, the connection cannot be used, so it is refused with
                        // ConnectNotAllowed carrying the CONNECTED state.
                        connectNotAllowed =
                            GenXError.ConnectNotAllowed(
                                connectionState,
                                "Neither BL3-Service nor BLE-Service are provided by the vehicle",
                            )
                    }
                }
                // When refused, the state flow is not set to CONNECTED and keeps its previous
                // value. Otherwise CONNECTED is published before completions are posted, so
                // waiting connects see the new state.
                connectNotAllowed?.let {
                    logWarn("GenX", it) { "onConnectionChanged(): Error occurred after connection was established -> terminate connection" }
                    // The status of nativeDisconnect is not checked here.
                    nativeDisconnect()
                } ?: run { _connectionState.value = connectionState }

                // Pending connect completions run on the delegate handler's thread. With null they
                // build a ConnectionImpl, and with the error they post a failure.
                delegateCompletionHandler.post {
                    notifyConnectCompletions(connectNotAllowed)
                }
            }
            // Clears the advertised mode and publishes UNREACHABLE. Every connect still waiting
            // fails with ConnectNotAllowed(UNREACHABLE).
            ConnectionState.UNREACHABLE -> {
                _car2PhoneMode.value = null
                _connectionState.value = connectionState

                delegateCompletionHandler.post {
                    notifyConnectCompletions(GenXError.ConnectNotAllowed(connectionState))
                }
            }
            else -> _connectionState.value = connectionState
        }
    }

    /**
     * All work is posted to delegateCompletionHandler, so routing happens off the native callback
     * thread. For example, data on an address that neither service handler accepts is offered to
     * every connection. Only connections whose address set contains it call onConnectionReceived.
     */
    override fun onDataReceived(
        rawAddress: Long,
        rawPriority: Byte,
        requiresQueuing: Boolean,
        data: ByteArray,
    ) {
        delegateCompletionHandler.post {
            val parsedPriority = rawPriority.toPriority()
            logVerbose { "onDataReceived(): address = ${rawAddress.toHexString()}, priority = $parsedPriority, requiresQueuing = $requiresQueuing, data = ${data.toHex()} - $identifier" }
            // Handlers are tried in list order, BLE before BL3, and only the first whose canHandle
            // matches gets the message.
            val messageHandler = messageHandlers.firstOrNull { it.canHandle(rawAddress) }
            val isHandled =
                messageHandler?.handleMessage(
                    rawAddress = rawAddress,
                    rawPriority = rawPriority,
                    requiresQueuing = requiresQueuing,
                    data = data,
                ) ?: false
            // A handled message stops here. A message with no matching handler, or one the handler
            // reports as unhandled, falls through to the connections.
            if (isHandled) {
                return@post
            }
            connections.forEach { connection ->
                connection.vehicleDataReceived(
                    message =
                        Message(
                            address = rawAddress.toAddress(),
                            priority = parsedPriority,
                            requiresQueuing = requiresQueuing,
                            data = data,
                        ),
                )
            }
        }
    }

    /**
     * Each millisecond value becomes its own Duration emission. For example, [250, 40] emits 250ms
     * and then 40ms on the handler thread.
     */
    override fun onDurationsReported(sendDurationsMillis: LongArray) {
        logVerbose { "onDurationsReported(): sendDurationsMillis = ${sendDurationsMillis.joinToString()} - $identifier" }
        delegateCompletionHandler.post {
            sendDurationsMillis.forEach {
                _sendDurations.tryEmit(it.toDuration(DurationUnit.MILLISECONDS))
            }
        }
    }

    /**
     * Treats the error as fatal for every open connection. It emits the error, drops each
     * connection, empties the list and fails every pending connect. The connection state flow is
     * left unchanged.
     */
    override fun onErrorEncountered(error: GenXError) {
        logVerbose(error) { "onErrorEncountered() - $identifier" }
        delegateCompletionHandler.post {
            _vehicleErrors.tryEmit(error)
            // Each connection drops its vehicle reference and tells its delegate
            // onConnectionDropped with this error.
            connections.forEach { it.clearVehicleReference(error) }
            // Emptying the list keeps later onDataReceived calls from reaching connections that
            // have just been dropped.
            connections.clear()
            notifyConnectCompletions(error)
        }
    }

    override fun onIncompatibleAntennaVersion() {
        logVerbose { "onIncompatibleAntennaVersion() - $identifier" }
        delegateCompletionHandler.post {
            _softwareStackIncompatibility.tryEmit(SoftwareStackIncompatibility.ANTENNA_VERSION)
        }
    }

    override fun onIncompatibleAppVersion() {
        logVerbose { "onIncompatibleAppVersion() - $identifier" }
        delegateCompletionHandler.post {
            _softwareStackIncompatibility.tryEmit(SoftwareStackIncompatibility.APPLICATION_VERSION)
        }
    }

    /**
     * Maps the native flag to the enum: true gives FULL and false gives CAPACITY_AVAILABLE.
     */
    override fun onSendWindowStateChanged(isFull: Boolean) {
        logVerbose { "onSendWindowStateChanged(): isFull = $isFull - $identifier" }
        delegateCompletionHandler.post {
            val sendWindowState = if (isFull) SendWindowState.FULL else SendWindowState.CAPACITY_AVAILABLE
            _sendWindowState.tryEmit(
                value = sendWindowState,
            )
        }
    }

    /**
     * Unlike the other callbacks, it emits directly on the calling thread instead of posting to
     * delegateCompletionHandler.
     */
    override fun onServiceDiscoveryUpdated() {
        logVerbose { "onServiceDiscoveryUpdated()" }
        _serviceDiscoveryChanged.tryEmit(Unit)
    }

    /**
     * Deletes all proximities of the given beacon from the current found beacon proximities.
     */
    override fun removeFoundBeacon(beacon: Beacon) {
        logVerbose { "removeFoundBeacon(): Removing all proximity associated with the beacon: ${beacon}" }
        // Rebuilds the set from the current value and keeps every FoundBeacon whose beacon differs
        // from the argument.
        _foundBeacons.value = foundBeacons.value
            .filter {
                it.beacon != beacon
            }.toSet()
    }

    /**
     * Calls nativeSend on the current thread. ConnectionImpl.send uses it and already runs inside
     * dispatcher.dispatch, which avoids a second hop.
     */
    internal fun sendNonDispatched(
        message: Message,
        completion: (error: GenXError?) -> Unit,
    ) {
        logVerbose { "sendNonDispatched(): message = $message" }
        // The two-argument checkStatus is given completion, so the outcome of nativeSend reaches
        // the caller's callback.
        checkStatus(completion) {
            nativeSend(
                address = message.address.rawValue,
                requiresQueuing = message.requiresQueuing,
                priority = message.priority.value,
                data = message.data,
            )
        }
    }

    /**
     * Used by the BL3 and BLE handlers. It moves the native send onto the dispatcher before
     * checking the status, so handlers can call it from the delegate handler thread.
     */
    private fun sendDispatched(
        message: Message,
        completion: (error: GenXError?) -> Unit,
    ) {
        logVerbose { "sendDispatched(): message = $message" }
        dispatcher.dispatch {
            checkStatus(completion) {
                nativeSend(
                    address = message.address.rawValue,
                    requiresQueuing = message.requiresQueuing,
                    priority = message.priority.value,
                    data = message.data,
                )
            }
        }
    }

    /**
     * Fails waiting connects with VehicleAlreadyClosed, synchronously on the caller's thread. It
     * then forgets the connections without calling their delegates, unlike onErrorEncountered.
     * Finally it releases the native handle once and publishes INVALIDATED.
     */
    override fun close() {
        logVerbose { "close() - $identifier" }
        notifyConnectCompletions(GenXError.VehicleAlreadyClosed)
        connections.clear()
        // Only clears this instance's weak reference to the scanning manager. Connections keep
        // their own scanning tokens.
        scanningManager.clear()
        // Resetting _reference to 0L makes a repeated close skip destroy. It also makes disconnect
        // return before reaching the native layer.
        if (_reference != 0L) {
            destroy()
            _reference = 0L
        }
        _connectionState.value = ConnectionState.INVALIDATED
    }

    /**
     * Replaces any existing entry for the same beacon. For example, {A near, B far} plus A far
     * gives {B far, A far}.
     */
    override fun addOrUpdateFoundBeaconProximity(foundBeacon: FoundBeacon) {
        logVerbose { "addOrUpdateFoundBeaconProximity(): proximity = $foundBeacon" }
        _foundBeacons.value = foundBeacons.value
            .filter {
                it.beacon != foundBeacon.beacon
            }.plus(foundBeacon)
            .toSet()
    }

    /**
     * Retrieve a list of Addresses which are provided by the vehicle.
     *
     * @param globalServiceId which provides specific set of functionality via a set of Addresses.
     *
     * @return List of Addresses provided by the vehicle or null
     */
    override fun addresses(globalServiceId: GlobalServiceID): List<Address>? {
        // The service id is widened through asUInt() to a Long. Each returned raw value is
        // converted with toAddress.
        val addresses = nativeGetAddressesFor(globalServiceId.asUInt().toLong())
        return addresses?.map { it.toAddress() }
    }

    override fun functionState(globalServiceId: GlobalServiceID): UByte? {
        // A native Byte is reinterpreted as unsigned. For example, -1 becomes 255, and a null from
        // the native layer stays null.
        val functionState = nativeGetFunctionState(globalServiceId = globalServiceId.asUInt().toLong())
        return functionState?.toUByte()
    }

    /**
     * Removes the connection first, so it gets no more data even when the vehicle is already
     * closed. Each call issues a native disconnect, however many other connections remain in the
     * list.
     */
    internal fun disconnect(connection: ConnectionImpl) {
        logVerbose { "disconnect()" }
        connections.remove(connection)
        if (_reference == 0L) {
            logWarn("GenX", null) { "disconnect(): Vehicle has been disconnected or closed already" }
            return
        }
        dispatcher.dispatch {
            // Runs on the dispatcher, and a failure is only logged. The closing connection has
            // already dropped its vehicle reference and gets no error.
            checkStatus { nativeDisconnect() }?.let { error ->
                logError(error) { "disconnect(): Failed to forward disconnect for ${vin} to 'CGXVehicleDisconnect' - $identifier" }
            }
        }
    }

    /**
     * A connection to the vehicle that can send messages to and receive messages from it.
     */
    class ConnectionImpl internal constructor(
        vehicleImpl: VehicleImpl,
        private val dispatcher: Dispatcher,
        private val delegate: Vehicle.Connection.Delegate,
        private val delegateCompletionHandler: CompletionHandler,
        private val addresses: Set<Address>,
        scanningManager: WeakReference<ScanningManager?>,
    ) : Vehicle.Connection,
        CoroutineScope by ConnectionCoroutineScope {
        override val identifier = vehicleImpl.identifier

        /**
         * Weak, so a connection does not keep the vehicle alive. It is set to null by close or
         * clearVehicleReference, after which send fails with GenXError.InvalidConnection.
         */
        private var vehicleRef: WeakReference<VehicleImpl?>? = WeakReference(vehicleImpl)

        /**
         * Guards vehicleRef so send, close, clearVehicleReference and finalize never see it
         * half-cleared.
         */
        private val vehicleLock = ReentrantLock(true)

        /**
         * Called by the vehicle on a fatal error. On the dispatcher it stops this connection's
         * scanning, drops the vehicle reference and then posts onConnectionDropped to the
         * delegate.
         */
        internal fun clearVehicleReference(error: GenXError) {
            dispatcher.dispatch {
                // also runs even when scanningToken is null, so the field always ends up null
                // after this line.
                scanningToken?.close().also { scanningToken = null }
                vehicleLock.withLock {
                    vehicleRef?.clear()
                    vehicleRef = null
                }
                delegateCompletionHandler.post {
                    delegate.onConnectionDropped(this, error)
                }
            }
        }

        /**
         * Set only when startScanningForClients reports Success. It stays null on Failure or when
         * the weak scanning manager has already been cleared.
         */
        private var scanningToken: ScanningManager.ScanningToken? = null

        /**
         * Each new connection asks the scanning manager, if it is still alive, to scan for as long
         * as the connection is active. The token arrives through the callback.
         */
        init {
            logVerbose { "init(): Start scanning while new connection is active - $identifier" }
            scanningManager
                .get()
                ?.startScanningForClients { result ->
                    when (result) {
                        is Success -> scanningToken = result.result
                        is Failure -> logWarn("GenX", result.error) { "init(): Could not start scanning for this connection" }
                    }
                }
        }

        /**
         * Stops scanning and asks the vehicle to disconnect this connection, then forgets the
         * vehicle. A second close finds vehicleRef null and does nothing more than the token step.
         */
        override fun close() {
            logVerbose { "close() - $identifier" }
            scanningToken?.close().also { scanningToken = null }
            vehicleLock.withLock {
                vehicleRef?.get()?.disconnect(connection = this)
                vehicleRef?.clear()
                vehicleRef = null
            }
        }

        /**
         * Runs on the dispatcher under vehicleLock. The result always reaches completion through
         * completionHandler wrapped in SendPostCompleted: the native send error or null, or
         * InvalidConnection when the vehicle is gone.
         */
        override fun send(
            message: Message,
            completionHandler: CompletionHandler,
            completion: (error: GenXError?) -> Unit,
        ) {
            dispatcher.dispatch {
                logVerbose { "send(): Sending message = $message to '${vin}' - $identifier" }
                vehicleLock.withLock {
                    vehicleRef?.get()?.sendNonDispatched(message = message) {
                        completionHandler.post(SendPostCompleted(completion, it))
                    } ?: run {
                        val error = GenXError.InvalidConnection
                        completionHandler.post(SendPostCompleted(completion, error))
                    }
                }
            }
        }

        /**
         * Prints the vehicle's own toString, or null once the reference has been cleared.
         */
        override fun toString(): String {
            return with(StringBuilder()) {
                append("Connection(")
                append("vehicle=${vehicleRef?.get()}")
                append(")")
                toString()
            }
        }

        /**
         * Messages for addresses outside this connection's set are silently skipped. Delivery is
         * posted to delegateCompletionHandler.
         */
        internal fun vehicleDataReceived(message: Message) {
            if (addresses.contains(message.address)) {
                delegateCompletionHandler.post {
                    delegate.onConnectionReceived(this, message)
                }
            }
        }

        /**
         * Releases the scanning token and warns if the vehicle is still reachable. That happens
         * only when neither close nor clearVehicleReference ran for this connection.
         */
        fun finalize() {
            logVerbose { "finalize() - $identifier" }
            scanningToken?.close().also { scanningToken = null }
            vehicleLock.withLock {
                vehicleRef?.get()?.let {
                    logWarn("GenX", null) {
                        "finalize(): Vehicle ${identifier} still referenced. "
                            .plus("-> Forgot to call 'close()' ?! - $identifier")
                    }
                }
            }
        }
    }

    /**
     * The whole request runs on the dispatcher, and every outcome is posted through
     * completionHandler. A refused request or failed nativeConnect fails at once. A CONNECTED
     * state yields a connection at once. Any other state queues a completion for a later state
     * change.
     */
    override fun connect(
        connectionDelegate: Vehicle.Connection.Delegate,
        addresses: Set<Address>,
        completionHandler: CompletionHandler,
        resultHandler: (result: Result<Vehicle.Connection, GenXError>) -> Unit,
    ) {
        dispatcher.dispatch {
            logInfo { "connect(): addresses.size = ${addresses.size} - $identifier" }
            // When isConnectAllowed is false, the request fails with ConnectNotAllowed carrying
            // the current state, before the native layer is touched.
            if (!isConnectAllowed) {
                val error = GenXError.ConnectNotAllowed(connectionState.value)
                completionHandler.post(
                    ConnectPostFailure(resultHandler, Failure(error)),
                )
                return@dispatch
            }

            // A non-success status from nativeConnect fails this request with that error. Nothing
            // is queued.
            checkStatus { nativeConnect() }?.let { error ->
                completionHandler.post(
                    ConnectPostFailure(resultHandler, Failure(error)),
                )
                return@dispatch
            }

            // Already connected, for example by an earlier client, so the connection is created
            // right away instead of waiting for onConnectionChanged.
            if (connectionState.value == ConnectionState.CONNECTED) {
                val connection =
                    ConnectionImpl(
                        vehicleImpl = this,
                        dispatcher = dispatcher,
                        delegate = connectionDelegate,
                        delegateCompletionHandler = delegateCompletionHandler,
                        addresses = addresses,
                        scanningManager = scanningManager,
                    ).also {
                        connections.add(it)
                    }

                completionHandler.post(
                    ConnectPostSuccess(resultHandler, Success(connection)),
                )
                return@dispatch
            }

            /*
             * Complete the connect handler once the connection state changes.
             */
            connectCompletionsLock.withLock {
                // Resolved by notifyConnectCompletions from onConnectionChanged (CONNECTED or
                // UNREACHABLE), onErrorEncountered or close. Intermediate connection states leave
                // it queued.
                connectCompletions.add { error ->
                    if (error == null) {
                        val connection =
                            ConnectionImpl(
                                vehicleImpl = this,
                                dispatcher = dispatcher,
                                delegate = connectionDelegate,
                                delegateCompletionHandler = delegateCompletionHandler,
                                addresses = addresses,
                                scanningManager = scanningManager,
                            ).also {
                                // The connection joins the list only on success, so only then does
                                // it receive data fanned out by onDataReceived.
                                connections.add(it)
                            }
                        completionHandler.post(ConnectPostSuccess(resultHandler, Success(connection)))
                    } else {
                        completionHandler.post(
                            ConnectPostFailure(resultHandler, Failure(error)),
                        )
                    }
                }
            }
        }
    }

    /**
     * Pairs a vehicle identifier with its antenna information.
     *
     * @property identifier Properties describing the vehicle.
     * @property antennaInformation Antenna information of the vehicle.
     */
    data class VehicleCredentialsInfo(val identifier: Vehicle.Identifier, val antennaInformation: Vehicle.AntennaInformation)

    /**
     * Stores the credentials locally before forwarding them. The local value stays updated even
     * when the native call returns an error.
     */
    override fun updateRemoteCredentials(remoteCredentials: RemoteCredentials): GenXError? {
        this.remoteCredentials = remoteCredentials
        return checkStatus {
            nativeUpdateRemoteCredentials(
                remoteCredentials = remoteCredentials,
            )
        }
    }

    /**
     * Copies the new major and minor into every beacon to search, then forwards the new remote
     * credentials. It returns the native error, or null on success.
     */
    override fun updateVehicleInformation(antennaInformation: Vehicle.AntennaInformation): GenXError? {
        logVerbose {
            "updateVehicleInformation(): Update " +
                "$this with identifier = $identifier, vehicleInformation = $antennaInformation"
        }

        val newBeaconsToSearch =
            beaconsToSearch.map {
                it.copy(major = antennaInformation.beaconMajor, minor = antennaInformation.beaconMinor)
            }
        // Runs before the credential update, so the AntennaInformation passed to the listener
        // carries the previously stored remoteCredentials.
        updateBeaconsToSearch(newBeaconsToSearch.toSet())

        val error = updateRemoteCredentials(antennaInformation.remoteCredentials)
        if (error == null) {
            logVerbose { "updateVehicleInformation(): Successfully updated vehicle with identifier = $identifier" }
        } else {
            logWarn("GenX", error) { "updateVehicleInformation(): Failed to update vehicle with identifier = $identifier" }
        }
        return error
    }

    /**
     * Replaces the beacons to search and notifies the listener about the changed antenna information.
     */
    private fun updateBeaconsToSearch(beaconsToSearch: Set<Beacon>) {
        // An empty set is rejected because first() below would throw on it.
        if (beaconsToSearch.isEmpty()) {
            logWarn("GenX", null) { "updateBeaconsToSearch(): beacons should not be empty -> Ignore invocation" }
            return
        }
        // The listener fires only on a real change. Passing the current set again does nothing.
        if (beaconsToSearch != this.beaconsToSearch) {
            logVerbose { "updateBeaconsToSearch(): Replace ${this.beaconsToSearch.joinToString()} with ${beaconsToSearch.joinToString()}" }
            this.beaconsToSearch = beaconsToSearch // Keep this property always up to date
            // Major and minor come from the first beacon. Both callers give every beacon the same
            // values, so any element would do.
            vehiclesAntennaInformationChangedListener.invoke(
                Vehicle.AntennaInformation(
                    remoteCredentials,
                    beaconsToSearch.first().major,
                    beaconsToSearch.first().minor,
                ),
            )
        }
    }

    /**
     * Includes hashCode in hex so that equal data-class instances can still be told apart in logs.
     */
    override fun toString(): String =
        "Vehicle(vin=${vin}, antenna=${antenna}, reference=${getReference()}, " +
            "beaconsToSearch=${beaconsToSearch.joinToString()}, instance=${Integer.toHexString(hashCode())}, " +
            "remoteCredentials=$remoteCredentials)"
}
