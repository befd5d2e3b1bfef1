/*
 * Bridges a GenX Vehicle to a C2pChannel listener. Each update from the vehicle's
 * connection-state, send-window, car-to-phone-mode, error, software-stack-incompatibility and
 * link-parameter flows is collected in this object's own coroutine scope and posted through
 * rpaDispatcher.postToRpaThread before it is applied. send() turns a QoS byte into a priority and
 * a queuing flag and hands a Message to the current Vehicle.Connection, while incoming messages
 * reach the listener through connectionDelegate. connect(), disconnect() and close() share
 * connection, connectionState and disconnectRequested, so a connect that completes after a
 * disconnect request closes its connection again. syncListener() installs a listener and replays
 * the current state to it.
 */
package unnamed

import java.io.Closeable
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import technology.cariad.cat.genx.Car2PhoneMode
import technology.cariad.cat.genx.ConnectionState
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.SendWindowState
import technology.cariad.cat.genx.SoftwareStackIncompatibility
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.vin
import technology.cariad.cat.genx.isConnectAllowed
import technology.cariad.cat.genx.protocol.Address
import technology.cariad.cat.genx.protocol.Message
import technology.cariad.cat.genx.protocol.data.LinkParameters
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

/**
 * allowAllAddresses picks the address set that connect() registers, and job and ioDispatcher go
 * into the scope's context.
 */
class RpaCommunicator(val vehicle: Vehicle,
                               val rpaDispatcher: ThreadDispatcher,
                               private val allowAllAddresses: Boolean,
                               job: Job?,
                               ioDispatcher: CoroutineDispatcher) : P2cCommunicating, CoroutineScope, Closeable {

    /**
     * This is the scope that every collector in init is launched in, so the cancel() in close()
     * stops all of them at once.
     */
    private val ioContext: CoroutineContext = CoroutineContextFactory.create("RPACommunicator", ioDispatcher, job)

    override val coroutineContext: CoroutineContext
        get() = ioContext

    /**
     * Holds the last state passed to applyConnectionState. It is null before the first update and
     * after close(), and connect() and disconnect() read it so they never replace REACHABLE with
     * UNREACHABLE.
     */
    private var connectionState: ConnectionState? = null
    /**
     * Set by disconnect() and close() and cleared at the start of connect(). The connect
     * completion checks it to close a connection that arrives after a disconnect was asked for.
     */
    private var disconnectRequested = false

    private var sendWindowTimestamps = Timestamps()

    /**
     * Holds the epoch-millisecond time at which the send window last became FULL, or null when it
     * is not currently full.
     */
    private data class Timestamps(val sendWindowFullTimestamp: Long? = null) {
        fun withTimestamp(value: Long?): Timestamps = copy(sendWindowFullTimestamp = value)
    }

    /**
     * This can only be changed through syncListener(), and every notification below is skipped
     * while it is null.
     */
    var listener: C2pChannel? = null
        private set
    /**
     * Set only by a successful connect and cleared by disconnect(); send() drops data while it is
     * null.
     */
    private var connection: Vehicle.Connection? = null

    /**
     * Passed to vehicle.connect(). Unlike the flow updates, these callbacks call the listener
     * directly rather than posting through rpaDispatcher.
     */
    private val connectionDelegate = object : Vehicle.Connection.Delegate {

        override fun onConnectionDropped(connection: Vehicle.Connection, error: GenXError) {
            RemoteParkAssistLog.warn(this) {
                "onConnectionDropped(): connection = $connection, error = $error"
            }
            // A dropped connection is always reported as Disconnected, with the error's toString()
            // as its description.
            listener?.onConnectionError(
                connectionErrorStatus = ConnectionErrorStatus.Disconnected,
                connectionErrorDescription = error.toString()
            )
        }

        override fun onConnectionReceived(connection: Vehicle.Connection, message: Message) {
            RemoteParkAssistLog.trace(this) {
                "onConnectionReceived(): connection = $connection, message = $message"
            }
            // The QoS byte is rebuilt from the message by toQueuingByte, which mirrors send(),
            // where priority and queuing are read back out of such a byte.
            listener?.onMessageReceived(
                bytes = message.data,
                address = message.address.rawValue,
                rpaQoS = GenXMappingsKt.toQueuingByte(message)
            )
        }

    }

    init {
        // Observe the vehicle state and forward every update on the RPA dispatcher.

        vehicle.connectionState
            // CONNECTED is skipped here; connect() reports it once the connection is established.
            .filterConnectionState()
            .onEach { connectionState ->
                rpaDispatcher.postToRpaThread(0) {
                    // Connect permission is read from the vehicle at the moment of delivery, not
                    // from the emitted value, and is reported ahead of the state itself.
                    notifyConnectAllowed(vehicle.isConnectAllowed)
                    applyConnectionState(connectionState)
                }
            }
            .launchIn(this)

        // Each SendWindowState is mapped to a WindowState before delivery; no value is dropped.
        vehicle.sendWindowState
            .filterSendWindowState()
            .onEach { sendWindowState ->
                rpaDispatcher.postToRpaThread(0) {
                    applySendWindowState(sendWindowState)
                }
            }
            .launchIn(this)

        // The mode can be null, and applyCar2PhoneMode maps null to Int.MAX_VALUE.
        vehicle.car2PhoneMode
            .onEach { car2PhoneMode ->
                rpaDispatcher.postToRpaThread(0) {
                    applyCar2PhoneMode(car2PhoneMode)
                }
            }
            .launchIn(this)

        // Only errors that asConnectionError maps to a non-null result reach the listener.
        vehicle.vehicleErrors
            .filterVehicleErrors()
            .onEach { connectionErrorStatus ->
                rpaDispatcher.postToRpaThread(0) {
                    applyConnectionError(connectionErrorStatus)
                }
            }
            .launchIn(this)

        vehicle.softwareStackIncompatibility
            .onEach { softwareStackIncompatibility ->
                rpaDispatcher.postToRpaThread(0) {
                    applySoftwareStackIncompatibility(softwareStackIncompatibility)
                }
            }
            .launchIn(this)

          // Link parameters are only logged; the listener never sees them.
          vehicle.linkParameters
            .onEach { linkParameters ->
                rpaDispatcher.postToRpaThread(0) {
                    applyLinkParameters(linkParameters)
                }
            }
            .launchIn(this)
    }

    /**
     * Status and description are forwarded unchanged from the mapped error.
     */
    private fun applyConnectionError(connectionErrorStatus: ConnectionErrorResult) {
        val connectionError = connectionErrorStatus.status
        RemoteParkAssistLog.error(this) {
            "onConnectionErrorEncountered(): " +
                    "connectionErrorStatus = ${connectionErrorStatus.status}, " +
                    "connectionErrorDescription = ${connectionErrorStatus.description}"
        }
        listener?.onConnectionError(
            connectionErrorStatus = connectionError,
            connectionErrorDescription = connectionErrorStatus.description
        )
    }

    private fun applyConnectionState(connectionState: ConnectionState) {
        // A new connection starts without a pending FULL time, so a FULL from an earlier
        // connection cannot produce a misleading duration.
        if (connectionState == ConnectionState.CONNECTED) {
            sendWindowTimestamps = Timestamps()
        }

        RemoteParkAssistLog.trace(this) {
            "onConnectionStateReceived(): connectionState = $connectionState"
        }

        // The cached state is stored before the listener is notified, so connect() and
        // disconnect() see it even when no listener is set.
        this.connectionState = connectionState
        listener?.onConnectionState(GenXMappingsKt.toConnectionState(connectionState))
    }

    /**
     * Worked example: FULL at 1000 ms stores 1000, and NOT_FULL at 1250 ms logs 250 ms and clears
     * the time. NOT_FULL with no stored time logs null. A second FULL overwrites the first time.
     */
    private fun applySendWindowState(sendWindowStatus: WindowState) {

        var sinceFullMs: Long? = null
        val nowMs = Instant.now().toEpochMilli()

        sendWindowTimestamps = when (sendWindowStatus) {
            WindowState.FULL -> {
                sendWindowTimestamps.withTimestamp(nowMs)
            }

            WindowState.NOT_FULL -> {
                sendWindowTimestamps.sendWindowFullTimestamp?.let { timestamp ->
                    sinceFullMs = nowMs - timestamp
                }

                val updatedState = sendWindowTimestamps.withTimestamp(null)
                updatedState
            }
        }

        RemoteParkAssistLog.debug(this) {
            "onWindowStateReceived(): " +
                    "sendWindowStatus = $sendWindowStatus " +
                    "(${sinceFullMs ?: "null"} ms since WindowState.FULL)"
        }

        // The listener gets the status whether or not a duration was found.
        listener?.onSendWindowState(sendWindowStatus)
    }

    private fun applySoftwareStackIncompatibility(softwareStackIncompatibility: SoftwareStackIncompatibility) {
        RemoteParkAssistLog.trace(this) {
            "onSoftwareStackIncompatibilityEncountered(): " +
                    "softwareStackIncompatibility = $softwareStackIncompatibility"
        }

        // Both kinds of incompatibility are reported as connection errors with fixed descriptions
        // rather than through a separate callback.
        when (softwareStackIncompatibility) {
            SoftwareStackIncompatibility.ANTENNA_VERSION -> {
                val description = "Antenna version outdated."
                listener?.onConnectionError(
                    connectionErrorStatus = ConnectionErrorStatus.AntennaVersion,
                    connectionErrorDescription = description
                )
            }
            SoftwareStackIncompatibility.APPLICATION_VERSION -> {
                val description = "Application version outdated."
                listener?.onConnectionError(
                    connectionErrorStatus = ConnectionErrorStatus.ApplicationVersion,
                    connectionErrorDescription = description
                )
            }
        }
    }

    private fun applyCar2PhoneMode(car2PhoneMode: Car2PhoneMode?) {
        RemoteParkAssistLog.trace(this) {
            "onCar2PhoneModeReceived(): car2PhoneMode = $car2PhoneMode"
        }
        // A null mode is reported as Int.MAX_VALUE, the same value syncListener() replays.
        listener?.onCar2PhoneMode(car2PhoneMode?.rawValue ?: Int.MAX_VALUE)
    }

    /**
     * Runs on the caller's thread. A QoS byte that toPriority rejects drops the message without
     * logging, and the queuing flag comes from GenXMappingsKt.isOdd on the same byte.
     */
    override fun send(bytes: ByteArray, address: Long, rpaQoS: Byte) {
        // Check early if priority from Byte is valid. Do nothing if not valid.
        val priority = GenXMappingsKt.toPriority(rpaQoS) ?: return
        val addressKt = Address(address)

        // Copying the property into a local allows the smart cast and keeps a single reference
        // even if disconnect() clears the field meanwhile.
        val connection = connection
        if (connection == null) {
            RemoteParkAssistLog.error(this) {
                "sendData(): Failed to send '0x${bytes.toHexString()}' at '$addressKt' " +
                        "to '${vehicle.vin}' due to missing connection"
            }
            return
        }

        // The completion only logs a failure; nothing is retried and the listener is not told.
        connection.send(
            message = Message(
                address = addressKt,
                priority = priority,
                requiresQueuing = GenXMappingsKt.isOdd(rpaQoS),
                data = bytes
            ),
            completion = { error ->
                error?.also {
                    RemoteParkAssistLog.error(this) {
                        "sendData(): Failed to send '0x${bytes.toHexString()}' at '$addressKt' " +
                                "to '${vehicle.vin}' - error = $error"
                    }
                }
            }
        )
    }

    /**
     * The order matters. disconnect() still reports its state change to the current listener, and
     * only then is the listener cleared. The cached state is reset and the flag stays set, so a
     * connect still pending closes its connection when it arrives; a later connect() clears the
     * flag. cancel() stops every collector started in init.
     */
    override fun close() {
        RemoteParkAssistLog.debug(this) { "close()" }

        disconnect()
        connectionState = null
        disconnectRequested = true

        // Passing null clears the listener and, since the channel is null, notifies no one.
        syncListener(null)

        cancel("close")
    }

    override fun connect() {
        RemoteParkAssistLog.info(this) {
            "connect(): Connection to '${vehicle.vin}' will be established"
        }
        // This is cleared first, so an earlier disconnect() or close() does not cancel this new
        // attempt.
        disconnectRequested = false

        // allowAllAddresses chooses between the full address set and the supported subset passed
        // to vehicle.connect().
        val allAddresses = if (allowAllAddresses) {
            GenXMappingsKt.getAllAddresses(Address)
        } else {
            GenXMappingsKt.getSupportedAddresses(Address)
        }

        vehicle.connect(
            connectionDelegate = connectionDelegate,
            addresses = allAddresses as Set<Address>
        ) { result ->
            if (result is Success) {
                // The connection is stored before CONNECTED is reported. Because the vehicle state
                // flow filters CONNECTED out, this call is the only place that reports it, and it
                // runs in the completion's context rather than through rpaDispatcher.
                connection = result.result

                applyConnectionState(ConnectionState.CONNECTED)
                // If disconnect() or close() ran while the connect was pending, the new connection
                // is closed at once.
                if (disconnectRequested) {
                    disconnect()
                }
            } else if (result is Failure) {
                RemoteParkAssistLog.error(this){
                    "Failed to connect to '${vehicle.vin}' - error = ${result.error}"
                }
                // A failed connect reports UNREACHABLE unless the last known state is REACHABLE.
                if (connectionState != ConnectionState.REACHABLE) {
                    applyConnectionState(ConnectionState.UNREACHABLE)
                }
            }
        }
    }

    override fun disconnect() {
        RemoteParkAssistLog.info(this) {
            "disconnect(): Disconnecting from '${vehicle.vin}'..."
        }

        // An exception from close() is logged and swallowed. In that case connection keeps its old
        // reference, because the assignment is skipped.
        try {
            connection?.close()
            connection = null
        } catch (e: Exception) {
            RemoteParkAssistLog.info(this, e) {
                "disconnect(): close on Vehicle.Connection failed."
            }
        }

        // This applies the same REACHABLE rule as a failed connect, and it also runs when no
        // connection existed.
        if (connectionState != ConnectionState.REACHABLE) {
            applyConnectionState(ConnectionState.UNREACHABLE)
        }
        // Setting the flag makes a connect still pending close its connection on arrival.
        disconnectRequested = true
    }

    /**
     * The replayed connection state is read from the vehicle's state flow value, not from the
     * cached field, so it can be CONNECTED even though the filtered flow never delivers that. A
     * null channel clears the listener and sends nothing.
     */
    fun syncListener(channel: C2pChannel?) {
        if (this.listener != channel) {
            this.listener = channel
        }

        channel?.onConnectAllowed(vehicle.isConnectAllowed)

        channel?.onConnectionState(
            connectionState = GenXMappingsKt.toConnectionState(vehicle.connectionState.value)
        )

        channel?.onCar2PhoneMode(
            car2PhoneMode = vehicle.car2PhoneMode.value?.rawValue ?: Int.MAX_VALUE
        )
    }

    /**
     * Called from the connection-state collector, so connect permission is re-sent on every
     * delivered state change.
     */
    private fun notifyConnectAllowed(isConnectAllowed: Boolean) {
        RemoteParkAssistLog.trace(this) {
            "onCar2PhoneConnectionAllowanceChanged(): isConnectionAllowed = $isConnectAllowed"
        }
        listener?.onConnectAllowed(isConnectAllowed)
    }

    /**
     * The parameters are only formatted into a debug log line.
     */
    private fun applyLinkParameters(linkParameters: LinkParameters.ResponseValues) {
        val linkParametersString = "" +
                "[interval: ${linkParameters.interval}, " +
                "latency: ${linkParameters.latency}, " +
                "timeout: ${linkParameters.timeout}, " +
                "linkParameterStatus: ${linkParameters.linkParameterStatus}]"

        RemoteParkAssistLog.debug(this) {
            "onVehicleReceivedLinkParameters() for vehicle ${vehicle.vin}: " +
                    "$linkParametersString"
        }
    }

    /**
     * Wraps a StateFlow and passes on every state except CONNECTED. For example, REACHABLE,
     * CONNECTED, UNREACHABLE reaches the collector as REACHABLE, UNREACHABLE.
     */
    private class ConnectionStateFlow(private val source: kotlinx.coroutines.flow.StateFlow<ConnectionState>) :
        Flow<ConnectionState> {

        override suspend fun collect(collector: FlowCollector<ConnectionState>) {
            val filtered = ConnectionStateFilter(collector)

            source.collect(collector = filtered)
        }

        private class ConnectionStateFilter(private val downstream: FlowCollector<ConnectionState>) :
            FlowCollector<ConnectionState> {

            override suspend fun emit(value: ConnectionState) {
                if (value != ConnectionState.CONNECTED) {
                    downstream.emit(value)
                }
            }

        }

    }

    /**
     * This lets init write the filter as a chained call on vehicle.connectionState.
     */
    private fun kotlinx.coroutines.flow.StateFlow<ConnectionState>.filterConnectionState() =
        ConnectionStateFlow(this)

    /**
     * Maps each SendWindowState to a WindowState through toWindowState and passes every value on.
     */
    private class SendWindowStateFlow(private val source: Flow<SendWindowState>) :
        Flow<WindowState> {

        override suspend fun collect(collector: FlowCollector<WindowState>) {
            val filtered = SendWindowStateFilter(collector)

            source.collect(collector = filtered)
        }

        private class SendWindowStateFilter(private val downstream: FlowCollector<WindowState>) :
            FlowCollector<SendWindowState> {

            override suspend fun emit(value: SendWindowState) {
                downstream.emit(GenXMappingsKt.toWindowState(value))
            }

        }

    }

    private fun Flow<SendWindowState>.filterSendWindowState() = SendWindowStateFlow(this)

    /**
     * Maps each GenXError through asConnectionError and skips those that map to null.
     */
    private class VehicleErrorFlow(private val source: Flow<GenXError>) : Flow<ConnectionErrorResult> {

        override suspend fun collect(collector: FlowCollector<ConnectionErrorResult>) {
            val filtered = VehicleErrorFilter(collector)

            source.collect(collector = filtered)
        }

        private class VehicleErrorFilter(private val downstream: FlowCollector<ConnectionErrorResult>) :
            FlowCollector<GenXError> {

            override suspend fun emit(value: GenXError) {
                // A null mapping returns early, so that error never reaches the collector in init.
                val connectionError = value.asConnectionError() ?: return
                downstream.emit(connectionError)
            }

        }

    }

    private fun Flow<GenXError>.filterVehicleErrors() = VehicleErrorFlow(this)

}
