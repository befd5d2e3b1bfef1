/*
 * Runs a phone-side key exchange with a vehicle's outer antenna over a dedicated connection and
 * publishes outcomes on result. connectKES starts a job on the global scope. That job waits until
 * the vehicle may be connected, connects with up to one retry, and then asks for static
 * information if the vehicle registers that address. Incoming messages arrive through
 * onConnectionReceived and are routed by address. The static-info reply either ends the exchange
 * or triggers a vehicle-key request, whose reply yields a QR code, an optional QPM1 to send back
 * and finally a status that sets the result. The connection, keyExchangeInformation and the result
 * flow are shared between these callbacks and coroutines, and close() publishes a failure if
 * nothing was published yet.
 */
package technology.cariad.cat.genx.services.kes

import unnamed.toByte

import java.io.Closeable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import technology.cariad.cat.genx.Antenna
import technology.cariad.cat.genx.Car2PhoneMode
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.KeyExchangeInformation
import technology.cariad.cat.genx.QRCode
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.protocol.Address
import technology.cariad.cat.genx.protocol.AddressDirection
import technology.cariad.cat.genx.protocol.GlobalServiceID
import technology.cariad.cat.genx.protocol.Message
import technology.cariad.cat.genx.protocol.Priority
import technology.cariad.cat.genx.protocol.toHexString
import technology.cariad.cat.genx.vin
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import technology.cariad.cat.lcclog.logWarn
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success
import unnamed.GlobalScopes
import unnamed.HexUtils
import unnamed.LogRecord
import unnamed.Logger
import unnamed.MessageSender

/**
 * Starts and controls a key exchange with a vehicle.
 *
 * After the connection is established it requests data from the vehicle
 * independently and sends the QPM1 created by [getQPM1].
 *
 * The KeyExchange will operate with its own [Vehicle.Connection].
 *
 * @property vehicle The vehicle to exchange keys with.
 */
class KeyExchangeServiceApp(
    val vehicle: Vehicle,
    val getQPM1: suspend (QRCode) -> ByteArray?,
    val isPairingAvailable: (Vehicle.Identifier) -> Boolean,
) : Vehicle.Connection.Delegate, Closeable {

    /**
     * Outcome of a vehicle-to-phone key exchange.
     */
    sealed class Result {
        /**
         * The vehicle says the key exchange was **canceled**.
         */
        data object KeyExchangeCanceled : Result()

        /**
         * The key exchange **failed**.
         *
         * @property genXError Error.
         */
        data class KeyExchangeFailed(val genXError: GenXError) : Result()

        /**
         * The vehicle says the key exchange **succeeded**.
         *
         * @property keyExchangeInformationForOuterAntenna Key exchange information applicable to this vehicle's outer antennas.
         */
        data class KeyExchangeSucceeded(val keyExchangeInformationForOuterAntenna: KeyExchangeInformation) : Result()

        /**
         * **No key exchange is required** for the outer antennas.
         */
        data object NoOuterPairingRequired : Result()

        /**
         * The vehicle says a **key exchange is required** to enable its outer
         * antennas, but a pairing for the outer antenna exists already.
         */
        data object OuterPairingRequiredButExistsAlready : Result()
    }


    /**
     * Set by the setup job once connect succeeds and cleared by close(),
     * sendKESCanceledMessageToVehicleAndCloseConnection() and a drop of this same connection;
     * sendMessage only calls send while it is non-null.
     */
    internal var connection: Vehicle.Connection? = null
    /**
     * Handle of the running setup job. connectKES checks isActive to refuse a second start,
     * close() cancels it, and connect() makes it the parent of its deferred, so cancelling the job
     * also cancels a pending connect result.
     */
    private var connectionJob: Job? = null
    /**
     * Set only by close(); onKESConnected reads it to choose between proceeding and cancelling.
     */
    private var isClosed = false
    /**
     * Holds the outer-antenna QR code from the vehicle-key reply until a status message arrives;
     * SUCCEEDED turns it into the result, while FAILED and CANCELED discard it.
     */
    var keyExchangeInformation: KeyExchangeInformation? = null
    /**
     * Captured once at construction; the message handlers and the pairing lookups use this
     * identifier.
     */
    private val vehicleIdentifier = vehicle.identifier

    /**
     * Read on every use; coroutines launched here are not children of connectionJob, so close()
     * does not cancel sends or QPM1 computation that have already started.
     */
    private val coroutineScope get() = GlobalScopes.scope

    /**
     * Held for the whole setup in setupConnectionJobWithRetry, so two setup jobs never run connect
     * at the same time; a job that gets the lock after a connection exists only logs and returns.
     */
    private val isConnectingMutex = Mutex()

    /**
     * null means no outcome yet. Each handler overwrites the value, so the latest assignment wins;
     * as a StateFlow it replays the current value to late collectors and skips a value equal to
     * the current one.
     */
    private val _result = MutableStateFlow<Result?>(null)
    /**
     * Collectors never see the initial null, only outcomes.
     */
    val result: Flow<Result> = _result.filterNotNull()

    /**
     * True once any outcome, success or failure, has been published; close(), onConnectionDropped
     * and connectKES use it to avoid replacing a finished outcome or restarting.
     */
    private val kesCompleted get() = _result.value != null

    /**
     * Dispatches a received payload by the raw address it came on: phone-to-vehicle addresses are
     * only logged as unexpected, the three vehicle-to-phone replies go to their parsers, and any
     * other address is ignored.
     */
    private fun handleMessage(rawAddress: Long, data: ByteArray): Boolean {
        when (rawAddress) {
            STATIC_INFO_REQUEST.rawValue,
            OUTER_ANTENNA_VEHICLE_KEYS_INFO_REQUEST.rawValue,
            OUTER_ANTENNA_KEY_EXCHANGE_QPM1.rawValue,
            OUTER_ANTENNA_KEY_EXCHANGE_STATUS_SEND.rawValue,
            -> logWarn("GenX", null) {
                "handleMessage(): Message should not be handled by the client, address = ${rawAddress.toHexString()} - $vehicleIdentifier"
            }

            STATIC_INFO_RESPONSE.rawValue -> {
                Logger.log(LogRecord("GenX", LogLevel.DebugLevel, { "handleMessage(): Received 'staticInfoResponse' - $vehicleIdentifier" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                handleStaticInfoResponse(data = data, identifier = vehicleIdentifier)
            }
            OUTER_ANTENNA_VEHICLE_KEYS_INFO_RESPONSE.rawValue -> {
                Logger.log(LogRecord("GenX", LogLevel.DebugLevel, { "handleMessage(): Received 'outerAntennaVehicleKeysInfoResponse' - $vehicleIdentifier" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                handleOuterAntennaKeyExchangeResponse(data = data, identifier = vehicleIdentifier)
            }
            OUTER_ANTENNA_KEY_EXCHANGE_STATUS_RECEIVED.rawValue -> {
                Logger.log(LogRecord("GenX", LogLevel.DebugLevel, { "handleMessage(): Received 'outerAntennaVehicleKeysInfoResponse' - $vehicleIdentifier" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                handleOuterAntennaKeyExchangeStatus(data = data, identifier = vehicleIdentifier)
            }
        }

        // Reports whether the address belongs to this service at all, including the four
        // phone-to-vehicle ones that were only logged; onConnectionReceived discards this value.
        return rawAddress in setOf(
            STATIC_INFO_REQUEST.rawValue,
            OUTER_ANTENNA_VEHICLE_KEYS_INFO_REQUEST.rawValue,
            OUTER_ANTENNA_KEY_EXCHANGE_QPM1.rawValue,
            OUTER_ANTENNA_KEY_EXCHANGE_STATUS_SEND.rawValue,
            STATIC_INFO_RESPONSE.rawValue,
            OUTER_ANTENNA_VEHICLE_KEYS_INFO_RESPONSE.rawValue,
            OUTER_ANTENNA_KEY_EXCHANGE_STATUS_RECEIVED.rawValue,
        )
    }

    /**
     * Parses the vehicle-key reply; a payload that does not parse is logged, and the exchange
     * keeps waiting with no result set.
     */
    private fun handleOuterAntennaKeyExchangeResponse(data: ByteArray, identifier: Vehicle.Identifier) {
        val response = VehicleKeyInfoResponse.fromBytes(data)
        if (response == null) {
            Logger.log(LogRecord("GenX", LogLevel.ErrorLevel, { "handleOuterAntennaKeyExchangeResponse(): Failed to parse 'VehicleKeyInfoResponse' - $identifier" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
            return
        }

        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "handleOuterAntennaKeyExchangeResponse(): Received response = $response - $identifier" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

        // The QR code combines the vehicle's key material from the reply with the VIN taken from
        // the identifier, not from the reply.
        val qrCode = QRCode(
            qrCodeVersion = response.qrCodeVersion,
            vin = identifier.vin,
            remotePublicSigningKey = response.outerAntennaPublicKey,
            localTransceiverSecret = response.outerAntennaLAMSecret,
            remoteTransceiverSecret = response.outerAntennaAdvertisementSecret,
            major = response.beaconMajor,
            minor = response.beaconMinor,
        )

        // Stored before any QPM1 work so that a later SUCCEEDED status can turn it into
        // KeyExchangeSucceeded.
        keyExchangeInformation = KeyExchangeInformation(qrCode = qrCode, antenna = Antenna.OUTER)

        // When the vehicle expects no QPM1, nothing is sent and the exchange waits for the status
        // message.
        if (response.isQPM1Expected) {
            coroutineScope.launch {
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.DebugLevel,
                        {
                            "handleOuterAntennaKeyExchangeResponse(): 'outerAntennaVehicleKeysInfoResponse': " +
                                    "QPM1 required, creating QPM1 for QPM0 of qrCode = $qrCode"
                        },
                        null,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name,
                    ),
                )

                // Suspends on the caller-provided function; a null return means no QPM1 could be
                // built, and the exchange ends as failed.
                val qpm1 = getQPM1.invoke(qrCode)

                if (qpm1 != null) sendQPM1(qpm1)
                else {
                    logWarn("GenX", null) { "handleOuterAntennaKeyExchangeResponse(): Cannot calculate QPM1 therefore fail KES" }
                    _result.value = Result.KeyExchangeFailed(GenXError.KeyExchangeClosedUnexpectedly)
                }
            }
        }
    }

    /**
     * Maps the vehicle's status message onto the result; an unparseable status is only logged and
     * leaves the result unchanged.
     */
    private fun handleOuterAntennaKeyExchangeStatus(data: ByteArray, identifier: Vehicle.Identifier) {
        val response = OuterAntennaKeyExchangeStatus.fromBytes(data)

        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "handleOuterAntennaKeyExchangeStatus(): Received response = $response - $identifier" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

        when (response) {
            null -> {
                Logger.log(LogRecord("GenX", LogLevel.ErrorLevel, { "handleOuterAntennaKeyExchangeStatus(): Failed to parse 'QRCodePairingStatus' - $identifier" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
            }

            OuterAntennaKeyExchangeStatus.SUCCEEDED -> {
                // The block after ?: is a lambda invoked immediately. It runs only when no key
                // exchange information is stored, because the let block yields Unit otherwise.
                keyExchangeInformation?.let {

                    Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "handleOuterAntennaKeyExchangeStatus(): Set KeyExchangeResult to ${Result.KeyExchangeSucceeded(it)}" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                    // Cleared before publishing so that a second SUCCEEDED status cannot report
                    // the same information again.
                    keyExchangeInformation = null
                    _result.value = Result.KeyExchangeSucceeded(it)
                } ?: {
                    logWarn("GenX", null) { "handleOuterAntennaKeyExchangeStatus(): No KeyExchangeInformation for outer antenna present" }

                    _result.value = Result.KeyExchangeFailed(GenXError.KeyExchangeClosedUnexpectedly)
                }()
            }

            // A vehicle-side failure is reported as KeyExchangeFailed carrying
            // KeyExchangeCanceledByVehicle, whereas CANCELED below gets its own result.
            OuterAntennaKeyExchangeStatus.FAILED -> {
                keyExchangeInformation = null
                _result.value = Result.KeyExchangeFailed(GenXError.KeyExchangeCanceledByVehicle)
            }

            OuterAntennaKeyExchangeStatus.CANCELED -> {
                keyExchangeInformation = null
                _result.value = Result.KeyExchangeCanceled
            }
        }
    }

    /**
     * Decides from the static-information reply whether the outer antenna still needs keys; an
     * unparseable reply is logged and leaves the exchange waiting.
     */
    private fun handleStaticInfoResponse(data: ByteArray, identifier: Vehicle.Identifier) {
        val response = StaticInformationResponse.fromBytes(data)
        if (response == null) {
            Logger.log(LogRecord("GenX", LogLevel.ErrorLevel, { "handleStaticInfoResponse(): Failed to parse 'StaticInformationResponse' - $identifier" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
            return
        }

        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "handleStaticInfoResponse(): Received response = $response - $identifier" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

        // Example: if keys are required and isPairingAvailable returns true for the OUTER copy of
        // the identifier, the result is OuterPairingRequiredButExistsAlready. If it returns false,
        // the vehicle-key request is sent and the exchange continues in
        // handleOuterAntennaKeyExchangeResponse.
        when {
            !response.areOuterAntennaKeysRequired -> {
                Logger.log(LogRecord("GenX", LogLevel.InfoLevel, { "handleStaticInfoResponse(): Outer antenna pairing is not not requested -> Do not send 'VehicleKeyInfoRequest'" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                _result.value = Result.NoOuterPairingRequired
            }
            response.areOuterAntennaKeysRequired && isPairingAvailable(identifier.copy(antenna = Antenna.OUTER)) -> {
                Logger.log(LogRecord("GenX", LogLevel.InfoLevel, { "handleStaticInfoResponse(): Outer antenna pairing is requested and pairing for outer antenna exists for $identifier -> Do not send 'VehicleKeyInfoRequest'" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                _result.value = Result.OuterPairingRequiredButExistsAlready
            }
            else -> {
                Logger.log(LogRecord("GenX", LogLevel.InfoLevel, { "handleStaticInfoResponse(): Outer antenna pairing is required but does not exist -> Send 'VehicleKeyInfoRequest'" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                sendVehicleKeyInfoRequest()
            }
        }
    }

    /**
     * Called by the setup job right after connection is stored. The vehicle is asked for static
     * information only if it registers STATIC_INFO_REQUEST; otherwise the exchange ends with
     * NoOuterPairingRequired and the new connection is closed.
     */
    private fun onKESConnected() {
        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "onKESConnected(): $vehicleIdentifier" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

        // Proceeds when not closed or when no connection is stored; the else branch runs only when
        // close() has set isClosed and a connection exists, and it then tells the vehicle the
        // exchange is canceled.
        if (!isClosed || connection == null) {
            if (vehicle.isAddressRegistered(STATIC_INFO_REQUEST)) {
                Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "onKESConnected(): KeyExchangeService is available on vehicle ${vehicle.vin} -> Request 'StaticInformation'" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                sendStaticInformationRequest()
            } else {
                Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "onKESConnected(): KeyExchangeService is not available on vehicle ${vehicle.vin} -> close connection and notify KES completed" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

                // Without the service on the vehicle there is nothing to exchange, so the outcome
                // is NoOuterPairingRequired.
                _result.value = Result.NoOuterPairingRequired
                connection?.close()
            }
        } else {
            logWarn("GenX", null) { "onKESConnected(): KeyExchangeServiceApp was closed, but connection was not closed for vehicle $vehicleIdentifier" }
            coroutineScope.launch { sendKESCanceledMessageToVehicleAndCloseConnection() }
        }
    }

    /**
     * Sends a CANCELED status to the vehicle and then closes the connection. The send goes through
     * connection, so a caller who wants the vehicle notified must call this before close(), which
     * clears connection. A failed send also overwrites the result with KeyExchangeFailed.
     */
    suspend fun sendKESCanceledMessageToVehicleAndCloseConnection() {
        Logger.log(LogRecord("GenX", LogLevel.DebugLevel, { "sendKESCanceledMessageToVehicleAndCloseConnection()" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

        sendStatus(OuterAntennaKeyExchangeStatus.CANCELED)

        connection?.close()
        connection = null
    }

    /**
     * Sends the QPM1 bytes on their own coroutine; a send error becomes KeyExchangeFailed with
     * that error, and otherwise the exchange waits for the status message.
     */
    private fun sendQPM1(qpm1: ByteArray) {
        Logger.log(LogRecord("GenX", LogLevel.DebugLevel, { "sendQPM1(): qpm1 = ${HexUtils.toHex(qpm1)} - $vehicleIdentifier" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

        coroutineScope.launch {
            val message = Message(OUTER_ANTENNA_KEY_EXCHANGE_QPM1, Priority.HIGH, true, qpm1)

            sendMessage(message)?.let { error ->
                Logger.log(LogRecord("GenX", LogLevel.ErrorLevel, { "sendVehicleKeyInfoRequest(): Failed to send message - $vehicleIdentifier" }, error, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                _result.value = Result.KeyExchangeFailed(error)
            }
        }
    }

    /**
     * Asks for static information, telling the vehicle in the payload whether an outer pairing
     * already exists; the reply is handled by handleStaticInfoResponse.
     */
    private fun sendStaticInformationRequest() {
        Logger.log(LogRecord("GenX", LogLevel.DebugLevel, { "sendStaticInformationRequest() - $vehicleIdentifier" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
        // The request payload is a single byte: the pairing lookup for vehicleIdentifier with the
        // antenna switched to OUTER, converted with toByte().
        val hasOuterVehicleKeys = isPairingAvailable(vehicleIdentifier.copy(antenna = Antenna.OUTER)).toByte()

        coroutineScope.launch {
            val message = Message(STATIC_INFO_REQUEST, Priority.HIGH, true, byteArrayOf(hasOuterVehicleKeys))

            sendMessage(message)?.let { error ->
                Logger.log(LogRecord("GenX", LogLevel.ErrorLevel, { "sendStaticInformationRequest(): Failed to send message - $vehicleIdentifier" }, error, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                _result.value = Result.KeyExchangeFailed(error)
            }
        }
    }

    /**
     * Suspends until the status message is handed off. Unlike the other senders it launches no
     * coroutine of its own, so its caller continues only after the send has finished.
     */
    private suspend fun sendStatus(outerAntennaKeyExchangeStatus: OuterAntennaKeyExchangeStatus) {
        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "sendStatus(): Send OuterAntennaKeyExchangeStatus = $outerAntennaKeyExchangeStatus" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

        val message = Message(OUTER_ANTENNA_KEY_EXCHANGE_STATUS_SEND, Priority.HIGH, true, outerAntennaKeyExchangeStatus.byteArray)

        sendMessage(message)?.let { error ->
            Logger.log(LogRecord("GenX", LogLevel.ErrorLevel, { "sendStatus(): Failed to send Status $outerAntennaKeyExchangeStatus - $vehicleIdentifier" }, error, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
            _result.value = Result.KeyExchangeFailed(error)
        }
    }

    /**
     * Sends the fixed vehicle-key request payload; the reply is handled by
     * handleOuterAntennaKeyExchangeResponse.
     */
    private fun sendVehicleKeyInfoRequest() {
        Logger.log(LogRecord("GenX", LogLevel.DebugLevel, { "sendVehicleKeyInfoRequest() - $vehicleIdentifier" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

        coroutineScope.launch {
            val message = Message(OUTER_ANTENNA_VEHICLE_KEYS_INFO_REQUEST, Priority.HIGH, true, VehicleKeyInfoRequest.byteArray)

            sendMessage(message)?.let { error ->
                Logger.log(LogRecord("GenX", LogLevel.ErrorLevel, { "sendVehicleKeyInfoRequest(): Failed to send message - $vehicleIdentifier" }, error, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                _result.value = Result.KeyExchangeFailed(error)
            }
        }
    }

    /**
     * Starts the setup coroutine with at most two connect attempts, the second only after a
     * GenXError.CoreGenX failure and a 3000 ms pause. Example: the first attempt fails with
     * CoreGenX, the job waits 3 s, the retry succeeds, connection is stored and onKESConnected
     * runs. Any other failure publishes KeyExchangeFailed.
     */
    private fun setupConnectionJobWithRetry(): Job {
        return coroutineScope.launch {
            Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "setupConnectionJobWithRetry()" }, null, this@KeyExchangeServiceApp.correctedClassFromThisDoNotUse(), Thread.currentThread().name))

            isConnectingMutex.withLock {

                if (connection == null) {
                    // connect() suspends until the vehicle is ready; await then waits for the
                    // connect callback's result.
                    connect().await()
                        .onSuccess {
                            Logger.log(LogRecord("GenX", LogLevel.InfoLevel, { "setupConnectionJobWithRetry(): Connected to '${vehicle.vin}' -> Request 'StaticInformation'" }, null, this@KeyExchangeServiceApp.correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                            connection = it
                            onKESConnected()
                        }
                        .onFailure {
                            // Only CoreGenX failures are retried; onFailure is inline, so delay
                            // can suspend inside it.
                            if (it is GenXError.CoreGenX) {
                                Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "setupConnectionJobWithRetry(): Failed to connect to '${vehicle.vin}' -> Retry Key Exchange" }, null, this@KeyExchangeServiceApp.correctedClassFromThisDoNotUse(), Thread.currentThread().name))

                                delay(3000)

                                connect().await()
                                    .onSuccess { retryConnection ->
                                        Logger.log(LogRecord("GenX", LogLevel.InfoLevel, { "setupConnectionJobWithRetry(): Connected to '${vehicle.vin}' -> Request 'StaticInformation'" }, null, this@KeyExchangeServiceApp.correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                                        connection = retryConnection
                                        onKESConnected()
                                    }
                                    .onFailure { retryError ->
                                        if (retryError is GenXError) {
                                            connection = null
                                            this@KeyExchangeServiceApp.logWarn("GenX", retryError) { "setupConnectionJobWithRetry(): Failed to retry connect to '${vehicle.vin}' -> Abort key exchange" }

                                            // A failed retry ends the exchange with the retry's
                                            // own error.
                                            _result.value = Result.KeyExchangeFailed(retryError)
                                        } else {
                                            // A failure that is not a GenXError is reported as
                                            // KeyExchangeClosedUnexpectedly, and the job then
                                            // clears its handle and cancels itself.
                                            Logger.log(LogRecord("GenX", LogLevel.ErrorLevel, { "setupConnectionJobWithRetry(): Result of connect must be a GenXError" }, retryError, this@KeyExchangeServiceApp.correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                                            _result.value = Result.KeyExchangeFailed(GenXError.KeyExchangeClosedUnexpectedly)
                                            connectionJob = null
                                            cancel()
                                        }
                                    }
                            } else {
                                Logger.log(LogRecord("GenX", LogLevel.ErrorLevel, { "setupConnectionJobWithRetry(): Result of connect must be a GenXError" }, it, this@KeyExchangeServiceApp.correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                                _result.value = Result.KeyExchangeFailed(GenXError.KeyExchangeClosedUnexpectedly)
                                connectionJob = null
                                cancel()
                            }
                        }
                } else {
                    // A job that finds a connection already set returns from withLock and skips
                    // the cleanup below.
                    this@KeyExchangeServiceApp.logWarn("GenX", null) { "setupConnectionJobWithRetry(): Connection already established" }
                    return@withLock
                }

                // On every path that reaches here, connectionJob is cleared before the job cancels
                // itself, so connectKES no longer sees an active job; whether a new setup can
                // start then depends on connection and the result.
                Logger.log(LogRecord("GenX", LogLevel.DebugLevel, { "setupConnectionJobWithRetry(): Cleanup ConnectionJob" }, null, this@KeyExchangeServiceApp.correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                connectionJob = null
                cancel()
            }
        }
    }

    /**
     * Marks the app closed and publishes KeyExchangeFailed with KeyExchangeClosedUnexpectedly if
     * no outcome exists yet. It then cancels the setup job and closes and clears the connection.
     * The vehicle is not notified here; see sendKESCanceledMessageToVehicleAndCloseConnection.
     */
    override fun close() {
        logWarn("GenX", null) { "close(): ${vehicle.identifier}" }

        isClosed = true

        if (!kesCompleted) {
            logWarn("GenX", null) { "close(): Key exchange service was not completed yet" }
            _result.value = Result.KeyExchangeFailed(GenXError.KeyExchangeClosedUnexpectedly)
        }

        connectionJob?.cancel()
        connectionJob = null
        connection?.close()
        connection = null
    }

    /**
     * Returns a deferred connect outcome. It first suspends until connectAllowed accepts the
     * combined connection state and Car2Phone mode, debounced by 200 ms so that states which
     * change again within 200 ms are skipped. It then calls vehicle.connect with this object as
     * delegate and all KES addresses.
     */
    suspend fun connect(): Deferred<kotlin.Result<Vehicle.Connection>> {
        // With connectionJob as parent, cancelling that job also cancels this deferred, so await
        // throws CancellationException instead of waiting for the callback.
        val deferredConnection = CompletableDeferred<kotlin.Result<Vehicle.Connection>>(connectionJob)
        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "connect(): Waiting for vehicle ${vehicle} to not longer be in mode ${Car2PhoneMode.pairingActive} and to be connectable" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

        combine(vehicle.connectionState, vehicle.car2PhoneMode, ::Pair)
            .debounce(200L)
            .first { connectAllowed(it) }

        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "connect(): Vehicle is ready, connect KeyExchangeServiceApp now" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

        // The callback maps the library result onto kotlin.Result: Success carries the connection
        // and Failure carries its error.
        vehicle.connect(connectionDelegate = this, addresses = ADDRESSES) {
            when (it) {
                is Success -> {
                    Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "connect(): Attempt succeeded" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                    deferredConnection.complete(kotlin.Result.success(it.result))
                }
                is Failure -> {
                    Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "connect(): Attempt failed" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                    deferredConnection.complete(kotlin.Result.failure(it.error))
                }
            }
        }

        return deferredConnection
    }

    /**
     * Starts the setup job unless one is active, a connection exists or an outcome is already
     * published, checked in that order; for example, after NoOuterPairingRequired a call only
     * logs.
     */
    fun connectKES() {
        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "connectKES()" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

        if (connectionJob?.isActive == true) {
            logWarn("GenX", null) { "connectKES(): Connection establishment already in progress" }
        } else if (connection != null) {
            logWarn("GenX", null) { "connectKES(): Connection already existing" }
        } else if (kesCompleted) {
            logWarn("GenX", null) { "connectKES(): KES already completed" }
        } else {
            connectionJob = setupConnectionJobWithRetry()
        }
    }

    /**
     * A drop before any outcome fails the exchange with the drop error; after an outcome it only
     * logs.
     */
    override fun onConnectionDropped(connection: Vehicle.Connection, error: GenXError) {
        logWarn("GenX", error) { "onConnectionDropped(): ${vehicle.identifier}" }

        if (!kesCompleted)
            _result.value = Result.KeyExchangeFailed(error)

        // Only the current connection is cleared, so a drop reported for an older connection
        // leaves a newer one in place.
        if (connection == this.connection) {
            this.connection?.close()
            this.connection = null
        }
    }

    /**
     * Every incoming message is routed by its raw address.
     */
    override fun onConnectionReceived(connection: Vehicle.Connection, message: Message) {
        handleMessage(rawAddress = message.address.rawValue, data = message.data)
    }

    /**
     * Wraps the callback-based send into a suspend call; callers treat a non-null return as the
     * send error and null as success.
     */
    internal suspend inline fun sendMessage(message: Message): GenXError? =
        MessageSender.send { callback -> connection?.send(message, completion = callback) }

    /**
     * True while a connection is stored, including after the exchange has finished if the
     * connection was left open.
     */
    fun isConnected() = connection != null

    companion object {
        /**
         * The service id is built from the character codes of 'K', 'E' and 'S'.
         */
        val GLOBAL_SERVICE_ID = GlobalServiceID(
            first = 'K'.code.toUByte(),
            second = 'E'.code.toUByte(),
            third = 'S'.code.toUByte(),
        )
        /**
         * Request and response addresses reuse message ids 0, 1 and 2 and differ only in
         * addressDirection; the QPM1 address with id 3 has no vehicle-to-phone counterpart.
         */
        val STATIC_INFO_REQUEST = Address(
            globalServiceID = GLOBAL_SERVICE_ID,
            globalMessageID = 0u,
            addressDirection = AddressDirection.PhoneToVehicle,
        )
        val OUTER_ANTENNA_VEHICLE_KEYS_INFO_REQUEST = Address(
            globalServiceID = GLOBAL_SERVICE_ID,
            globalMessageID = 1u,
            addressDirection = AddressDirection.PhoneToVehicle,
        )
        val OUTER_ANTENNA_KEY_EXCHANGE_STATUS_SEND = Address(
            globalServiceID = GLOBAL_SERVICE_ID,
            globalMessageID = 2u,
            addressDirection = AddressDirection.PhoneToVehicle,
        )
        val OUTER_ANTENNA_KEY_EXCHANGE_QPM1 = Address(
            globalServiceID = GLOBAL_SERVICE_ID,
            globalMessageID = 3u,
            addressDirection = AddressDirection.PhoneToVehicle,
        )
        val STATIC_INFO_RESPONSE = Address(
            globalServiceID = GLOBAL_SERVICE_ID,
            globalMessageID = 0u,
            addressDirection = AddressDirection.VehicleToPhone,
        )
        val OUTER_ANTENNA_VEHICLE_KEYS_INFO_RESPONSE = Address(
            globalServiceID = GLOBAL_SERVICE_ID,
            globalMessageID = 1u,
            addressDirection = AddressDirection.VehicleToPhone,
        )
        val OUTER_ANTENNA_KEY_EXCHANGE_STATUS_RECEIVED = Address(
            globalServiceID = GLOBAL_SERVICE_ID,
            globalMessageID = 2u,
            addressDirection = AddressDirection.VehicleToPhone,
        )

        /**
         * All seven addresses, in both directions, are passed to vehicle.connect so that the
         * connection covers the whole service; none is null, so setOfNotNull behaves like setOf
         * here.
         */
        val ADDRESSES = setOfNotNull(
            STATIC_INFO_REQUEST,
            OUTER_ANTENNA_VEHICLE_KEYS_INFO_REQUEST,
            OUTER_ANTENNA_KEY_EXCHANGE_STATUS_SEND,
            OUTER_ANTENNA_KEY_EXCHANGE_QPM1,
            STATIC_INFO_RESPONSE,
            OUTER_ANTENNA_VEHICLE_KEYS_INFO_RESPONSE,
            OUTER_ANTENNA_KEY_EXCHANGE_STATUS_RECEIVED,
        )
    }
}
