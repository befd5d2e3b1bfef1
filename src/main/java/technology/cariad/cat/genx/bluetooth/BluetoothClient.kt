/*
 * Wraps one remote BLE device as a GenX Client on top of the Nordic BleManager. connect,
 * disconnect, discoverChannel and send post their work to a private HandlerThread, so all
 * BleManager requests are issued in order on one thread. After connecting, the inner Manager
 * negotiates the MTU, looks up the service serviceID and builds a ChannelConfig for the handshake
 * and data channels. discoverChannel either enables notifications at once or records the channel
 * so that service discovery enables them later. Every delegate callback goes through the
 * dispatcher, and a timer removes the client once advertisements stop; close releases the thread,
 * timer and manager.
 */
package technology.cariad.cat.genx.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import java.io.Closeable
import java.time.Instant
import java.util.Timer
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.fixedRateTimer
import kotlin.concurrent.withLock
import kotlin.math.min
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.WriteRequest
import technology.cariad.cat.genx.Antenna
import technology.cariad.cat.genx.Channel
import technology.cariad.cat.genx.Client
import technology.cariad.cat.genx.ClientDelegate
import technology.cariad.cat.genx.Dispatcher
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.lcclog.logDebug
import technology.cariad.cat.lcclog.logError
import technology.cariad.cat.lcclog.logInfo
import technology.cariad.cat.lcclog.logVerbose
import technology.cariad.cat.lcclog.logWarn
import no.nordicsemi.android.ble.observer.ConnectionObserver
import unnamed.toText

/**
 * Resolve a [UUID] to a known GenX [Channel].
 *
 * @param This The [UUID] to resolve.
 *
 * @return The GenX [Channel] or `null` if it could not be resolved.
 */
public fun UUID.channel(): Channel? {
    // Both the write and the notify characteristic of a channel map to the same Channel; any other
    // UUID gives null.
    return when {
        this == Bluetooth.dataWriteCharacteristicUUID || this == Bluetooth.dataNotifyCharacteristicUUID -> Channel.DATA
        this == Bluetooth.handshakeWriteCharacteristicUUID || this == Bluetooth.handshakeNotifyCharacteristicUUID -> Channel.HANDSHAKE
        else -> null
    }
}

/**
 *
 * Returns the disconnection reason description.
 *
 * @param this Given disconnection reason as [Int].
 *
 */
public fun Int.getDisconnectionReasonDescription(): String {
    // Known codes get a name and every result keeps the raw number, e.g. 3 gives
    // "REASON_LINK_LOSS(3)" and 42 gives "UNKNOWN(42)".
    val description = when (this) {
        10 -> "REASON_TIMEOUT"
        -1 -> "REASON_UNKNOWN"
        0 -> "REASON_SUCCESS"
        1 -> "REASON_TERMINATE_LOCAL_HOST"
        2 -> "REASON_TERMINATE_PEER_USER"
        3 -> "REASON_LINK_LOSS"
        4 -> "REASON_NOT_SUPPORTED"
        5 -> "REASON_CANCELLED"
        else -> "UNKNOWN"
    }

    return "$description($this)"
}

/**
 *
 * Returns the connection fail reason description.
 *
 * @param this Given connection fail reason as [Int].
 *
 */
public fun Int.getFailReasonDescription(): String {
    // Same format as the disconnection text, e.g. -5 gives "REASON_TIMEOUT(-5)" and 7 gives
    // "UNKNOWN(7)".
    val description = when (this) {
        -100 -> "REASON_BLUETOOTH_DISABLED"
        -7 -> "REASON_CANCELLED"
        -6 -> "REASON_VALIDATION"
        -5 -> "REASON_TIMEOUT"
        -4 -> "REASON_REQUEST_FAILED"
        -3 -> "REASON_NULL_ATTRIBUTE"
        -2 -> "REASON_DEVICE_NOT_SUPPORTED"
        -1 -> "REASON_DEVICE_DISCONNECTED"
        else -> "UNKNOWN"
    }

    return "$description($this)"
}

/**
 * The uuids part prints "null" when the device has no cached UUIDs, because ?.joinToString then
 * yields null.
 */
@SuppressLint("MissingPermission")
public fun BluetoothDevice.getInfo(): String =
    "[address = ${this.address}, name = ${this.name}, uuids = ${this.uuids?.joinToString()}]"

/**
 * Each instance creates its own HandlerThread, BleManager and timer in init, so close must be
 * called to stop the thread and the timer.
 */
@SuppressLint("MissingPermission")
internal class BluetoothClient(
    context: Context,
    val connectionManager: BluetoothConnectionManager,
    override val dispatcher: Dispatcher,
    override val antenna: Antenna,
    internal val serviceID: UUID,
    internal val bluetoothDevice: BluetoothDevice,
    internal val bluetoothConnectRetryCount: Int,
    internal val bluetoothConnectRetryDelay: Int
) : Client,
    Closeable {

    /**
     * While this is null every callback below is dropped, not queued, and the advertisement
     * timestamp is not refreshed.
     */
    override var delegate: ClientDelegate? = null

    /**
     * Starts at 23 until the MTU request in initialize overwrites it; volatile because the handler
     * thread writes it and maximumATTPayloadSize reads it from the caller's thread.
     */
    @Volatile
    var currentUsableMtu: Int = 23

    /**
     * Every BleManager request is posted to this thread's handler, so connect, discovery,
     * notification and write requests run one after another.
     */
    private val bleManagerHandlerThread = HandlerThread("BCManagerHandlerThread")
    private val bleManagerHandler: Handler
    private val bleManager: Manager

    /**
     * A fair lock, because lastAdvertisement is written on the dispatcher thread and read on the
     * timer thread.
     */
    private val lastAdvertisementLock = ReentrantLock(true)
    /**
     * Starts at construction time, so a new client has about 5 s to send its first advertisement
     * before it counts as stale.
     */
    private var lastAdvertisement = Instant.now()
    private var advertisementCheckTimer: Timer

    override val identifier: String
        get() = bluetoothDevice.address

    init {
        // The thread must be started first: its looper, needed for the handler below, is null
        // until then.
        bleManagerHandlerThread.start()
        bleManagerHandler = Handler(bleManagerHandlerThread.looper)
        bleManager = Manager(context = context, handler = bleManagerHandler).apply {
            // Only connected, disconnected and failed-to-connect events reach this client; the
            // connecting, disconnecting and ready events are logged and nothing more.
            setConnectionObserver(object : ConnectionObserver {
                override fun onDeviceConnected(device: BluetoothDevice) {
                    logInfo("GenX") { "connectionObserver.onDeviceConnected(): device = ${device.getInfo()}" }
                    this@BluetoothClient.onDeviceConnected()
                }

                override fun onDeviceConnecting(device: BluetoothDevice) {
                    logVerbose("GenX") { "connectionObserver.onDeviceConnecting(): device = ${device.getInfo()}" }
                }

                override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
                    logInfo("GenX") { "connectionObserver.onDeviceDisconnected(): device = ${device.getInfo()}, reason = ${reason.getDisconnectionReasonDescription()}" }
                    this@BluetoothClient.onDeviceDisconnected()
                }

                override fun onDeviceDisconnecting(device: BluetoothDevice) {
                    logVerbose("GenX") { "connectionObserver.onDeviceDisconnecting(): device = ${device.getInfo()}" }
                }

                override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
                    logWarn("GenX", null) { "connectionObserver.onDeviceFailedToConnect(): device = ${device.getInfo()}, reason = ${reason.getDisconnectionReasonDescription()}" }
                    // Goes through disconnect(), whose fail handler still calls
                    // onDeviceDisconnected, so the delegate and the connection manager are told
                    // even if the disconnect request fails.
                    this@BluetoothClient.disconnect()
                }

                override fun onDeviceReady(device: BluetoothDevice) {
                    logVerbose("GenX") { "connectionObserver.onDeviceReady(): device = ${device.getInfo()}" }
                }
            })
        }

        // Runs every 2.5 s. If the last advertisement came at t=0, the ticks at 2.5 s and 5.0 s
        // pass (the test is strictly greater than 5000 ms) and the tick at 7.5 s finds the client
        // stale, so removal comes 5 to 7.5 s after the last advertisement.
        advertisementCheckTimer = fixedRateTimer(
            name = "BCAdvertisementCheckTimer",
            daemon = true,
            initialDelay = 2500L,
            period = 2500L
        ) {
            // Only the timestamp is copied under the lock; the comparison runs outside it.
            val now = lastAdvertisementLock.withLock {
                lastAdvertisement
            }
            if (Instant.now() > now.plusMillis(5000L)) {
                // The delegate decides whether a stale client is removed; with no delegate, or a
                // delegate that refuses, nothing happens and the check repeats on the next tick.
                delegate?.takeIf { it.shouldClientBeRemovedAfterAdvertisementStopped() }?.let {
                    dispatcher.dispatch {
                        logVerbose("GenX") { "advertisementCheckTimer: '$bluetoothDevice' should be removed after advertisement stopped" }
                        cancel()
                        connectionManager.deviceShouldBeRemovedAfterAdvertisementStopped(this@BluetoothClient)
                    }
                }
            }
        }
    }

    /**
     * The manager is closed first, so its notification callbacks and channel configs are cleared.
     * The timer is then cancelled and purged. quitSafely lets messages already due on the handler
     * run and then ends the thread.
     */
    override fun close() {
        logVerbose("GenX") { "close()" }
        bleManager.close()
        advertisementCheckTimer.cancel()
        advertisementCheckTimer.purge()
        bleManagerHandlerThread.quitSafely()
    }

    /**
     * autoConnect is off, so this is a direct attempt, repeated up to bluetoothConnectRetryCount
     * times. done and fail only log; the delegate hears about the connection through the
     * connection observer.
     */
    override fun connect() {
        bleManagerHandler.post {
            logDebug("GenX") { "connect(): Connecting to device '${bluetoothDevice.getInfo()}'..." }
            bleManager
                .connect(bluetoothDevice)
                .retry(bluetoothConnectRetryCount, bluetoothConnectRetryDelay)
                .useAutoConnect(false)
                .done { device ->
                    logInfo("GenX") { "connect(): Successfully connected to device '${device.getInfo()}'" }
                }.fail { device, status ->
                    logError("GenX") { "connect(): Failed to connect to device '${device.getInfo()}' with status = ${status.getFailReasonDescription()}" }
                }.enqueue()
        }
    }

    override fun disconnect() {
        bleManagerHandler.post {
            logDebug("GenX") { "disconnect(): Disconnecting from device '${bluetoothDevice.getInfo()}'..." }
            bleManager
                .disconnect()
                .done { device ->
                    logVerbose("GenX") { "disconnect(): Successfully disconnected device '${device.getInfo()}'" }
                }.fail { device, status ->
                    logError("GenX") {
                        "disconnect(): Failed to disconnect device '${device.getInfo()}' with status = ${status.getFailReasonDescription()}. -> Still notify 'onDeviceDisconnected()'"
                    }
                    // Even a failed disconnect ends in the same notification as a real one, so
                    // callers never wait for a disconnect event that does not come.
                    onDeviceDisconnected() // Still notify the delegate and the connection manager
                }.enqueue()
        }
    }

    override fun discoverChannel(channel: Channel) {
        // The config is read on the handler thread, in order with service discovery. If it is
        // still null, the channel is only remembered. Notifications are then enabled during
        // service discovery in isRequiredServiceSupported.
        bleManagerHandler.post {
            val channelConfig = bleManager.channelConfig(channel)
            if (channelConfig == null) {
                logInfo("GenX") {
                    "discoverChannel(): Channel '$channel' has not be discovered yet -> Wait for service discovery to complete - device = ${bluetoothDevice.getInfo()}"
                }
                // The channel is only recorded in channelToDiscover. When services are discovered,
                // checkIfHandshakeChannelIsAvailable or checkIfDataChannelIsAvailable either
                // enables notifications or reports failure with status 0.
                bleManager.discoverChannel(channel)
            } else {
                logInfo("GenX") {
                    "discoverChannel(): Channel '$channel' has been discovered already -> Enabled notifications if not enabled - device = ${bluetoothDevice.getInfo()}"
                }
                this.enableNotificationsIfNotEnabled(channelConfig)
            }
        }
    }

    /**
     * Each call reports exactly one discovery result to the delegate. If notifications are already
     * on, it reports success at once; otherwise it writes the descriptor and reports after the
     * write. Marking the config enabled on success makes a later discoverChannel for this channel
     * report directly, without writing the descriptor again.
     */
    internal fun enableNotificationsIfNotEnabled(channelConfig: ChannelConfig) {
        val channel = channelConfig.channel
        if (channelConfig.notifyCharacteristicEnabled.not()) {
            bleManagerHandler.post {
                logInfo("GenX") {
                    "enableNotificationsIfNotEnabled(): Notifications for channel '$channel' not enabled. -> Enable notifications - device = ${bluetoothDevice.getInfo()}"
                }
                bleManager.enableNotifications(channelConfig)
                    .done {
                        logVerbose("GenX") { "enableNotificationsIfNotEnabled(): Successfully enabled notifications for channel '$channel'" }
                        channelConfig.enabledNotifications()
                        onChannelDiscovered(channel)
                    }
                    .fail { device, status ->
                        logError("GenX") { "enableNotificationsIfNotEnabled(): Failed to enable notifications for channel '$channel' with status = ${status.getFailReasonDescription()}. - device = ${device.getInfo()}" }
                        onChannelDiscoveryFailed(channel, status)
                    }
                    .enqueue()
            }
        } else {
            logDebug("GenX") { "enableNotificationsIfNotEnabled(): Channel '$channel' already discovered. -> Ignore - device = ${bluetoothDevice.getInfo()}" }
            onChannelDiscovered(channel)
        }
    }

    /**
     * The negotiated payload size, already reduced by the header; it stays 23 if the MTU exchange
     * has not finished.
     */
    override fun maximumATTPayloadSize(): Int {
        return currentUsableMtu
    }

    internal fun onChannelDataReceived(channel: Channel, data: ByteArray) {
        logVerbose("GenX") { "onChannelDataReceived(): Received data '${data.toText()}' on channel '$channel' - device = ${bluetoothDevice.getInfo()}" }
        // Called from the notification callbacks registered during service discovery; the bytes
        // are handed to the delegate on the dispatcher, not on the handler thread.
        delegate?.also { dispatcher.dispatch { it.onClientReceivedDataOnChannel(data, channel) } }
    }

    private fun onChannelDiscovered(channel: Channel) {
        logInfo("GenX") { "onChannelDiscovered(): '$channel' - device = ${bluetoothDevice.getInfo()}" }
        // Success is reported with an empty message string.
        delegate?.also { dispatcher.dispatch { it.onClientDiscoveredChannel(channel, true, "") } }
    }

    internal fun onChannelDiscoveryFailed(channel: Channel, status: Int) {
        logInfo("GenX") { "onChannelDiscoveryFailed(): '$channel' - device = ${bluetoothDevice.getInfo()} - status = $status" }
        delegate?.also {
            dispatcher.dispatch {
                // Status 0 here means the channel's characteristics were not found in the service;
                // other values come from a failed descriptor write.
                it.onClientDiscoveredChannel(channel, false, "Channel discovery failed for device = '${bluetoothDevice.getInfo()}' with status code $status")
            }
        }
    }

    internal fun onDeviceConnected() {
        delegate?.also { dispatcher.dispatch { it.onClientConnected() } }
    }

    /**
     * The connection manager is told in the same dispatched block, after the delegate, and only
     * when a delegate is set.
     */
    internal fun onDeviceDisconnected() {
        delegate?.also {
            dispatcher.dispatch {
                it.onClientDisconnected()
                connectionManager.deviceDisconnected(this)
            }
        }
    }

    /**
     * The config is read on the caller's thread. A null return means the write was queued, not
     * that it was delivered; the outcome is only logged, matched by the random uuid. If discovery
     * has not built a config yet, the call returns ChannelNotFound and sends nothing.
     */
    override fun send(data: ByteArray, channel: Channel): GenXError? {
        val channelConfig = bleManager.channelConfig(channel)
        return if (channelConfig != null) {
            bleManagerHandler.post {
                val uuid = UUID.randomUUID()
                logVerbose("GenX") { "send(): Sending '${data.toText()}' on channel '$channel' to device '${bluetoothDevice.getInfo()}' (uuid: $uuid)" }
                bleManager.sendData(channelConfig, data).fail { device, status ->
                    logError("GenX") { "send(): Failed to send '${data.toText()}' on channel '$channel' to to device '${device.getInfo()}' with status = ${status.getFailReasonDescription()} (uuid: $uuid)" }
                }.done { device ->
                    logVerbose("GenX") { "send(): Successfully sent data on channel '$channel' to device '${device.getInfo()}' (uuid: $uuid)" }
                }.enqueue()
            }
            null
        } else {
            logWarn("GenX", null) { "send(): Failed to send '${data.toText()}' on channel '$channel' to device '${bluetoothDevice.getInfo()}' because channel has not been found" }
            GenXError.Bluetooth(BluetoothError.ChannelNotFound(channel))
        }
    }

    override fun toString(): String {
        return "BluetoothClient(bluetoothDevice=$bluetoothDevice)"
    }

    /**
     * The timestamp is refreshed inside the dispatched block, so the stale check in the timer sees
     * the time the delegate was notified.
     */
    internal fun updateAdvertisement(advertisement: ByteArray) {
        delegate?.also {
            dispatcher.dispatch {
                lastAdvertisementLock.withLock {
                    lastAdvertisement = Instant.now()
                }
                it.onClientUpdated(advertisement)
            }
        }
    }

    /**
     * A BleManager subclass that holds one ChannelConfig per channel, set during service discovery
     * and cleared in onServicesInvalidated and close; channelToDiscover keeps the channels
     * requested before discovery finished.
     */
    internal inner class Manager(context: Context, handler: Handler) : BleManager(context, handler) {
        var dataConfig: ChannelConfig? = null
        var handshakeConfig: ChannelConfig? = null

        /**
         * A concurrent set, because close may clear it from a thread other than the handler thread
         * that adds to it; adding the same channel twice has no effect.
         */
        private val channelToDiscover = CopyOnWriteArraySet<Channel>()

        fun channelConfig(forChannel: Channel): ChannelConfig? {
            return when (forChannel) {
                Channel.HANDSHAKE -> handshakeConfig
                Channel.DATA -> dataConfig
            }
        }

        override fun close() {
            logInfo("GenX") { "close() - device = ${this@BluetoothClient.bluetoothDevice.getInfo()}" }

            this.removeNotificationCallback(handshakeConfig?.notifyCharacteristic)
            this.removeNotificationCallback(dataConfig?.notifyCharacteristic)

            handshakeConfig = null
            dataConfig = null
            // Clearing the pending channels means a new connection after close enables
            // notifications only for channels that are requested again.
            channelToDiscover.clear()
            super.close()
        }

        fun discoverChannel(channel: Channel) {
            channelToDiscover.add(channel)
        }

        fun enableNotifications(channelConfig: ChannelConfig): WriteRequest {
            return enableNotifications(channelConfig.notifyCharacteristic)
        }

        /**
         * VERBOSE lets the library pass every message to log below.
         */
        override fun getMinLogPriority(): Int {
            return Log.VERBOSE
        }

        /**
         * The library runs queued requests in order, so the priority request finishes before the
         * MTU request; an MTU failure disconnects, while a failed priority request is only logged.
         */
        override fun initialize() {
            logInfo("GenX") { "initialize() - device = ${this@BluetoothClient.bluetoothDevice.getInfo()}" }

            requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                .done { logVerbose("GenX") { "onConnectionPriorityRequested(): Successfully requested high connection priority" } }
                .fail { device, status -> logWarn("GenX", null) { "onMtuChanged(): Failed to request high connection priority with status = ${status.getFailReasonDescription()} - device = ${device.getInfo()}" } }
                .enqueue()

            // Request the maximum MTU plus the header size and subtract the header size
            // again from the negotiated MTU to get the usable payload size.
            val gattHeaderSize = 5
            // Worked example with a maximum of 512: the request is 517. A peer answering 247 gives
            // min(247, 517) - 5 = 242 usable bytes, and one answering 600 gives 512.
            val mtuRequest = Client.maximumMTUInBytes + gattHeaderSize
            requestMtu(mtuRequest)
                .with { device, receivedMtu ->
                    val usedMtu = min(receivedMtu, mtuRequest) - gattHeaderSize
                    currentUsableMtu = usedMtu
                    logInfo("GenX") { "onMtuChanged(): Received MTU = $receivedMtu - Used MTU = $usedMtu  - device = ${device.getInfo()}" }
                }
                .fail { device, status ->
                    logError("GenX") { "onMtuChanged(): Failed with status = ${status.getFailReasonDescription()}. -> Disconnect - device = ${device.getInfo()}" }
                    disconnect()
                }
                .enqueue()
        }

        /**
         * Returns true if at least one channel was found, so a device exposing only one channel is
         * still accepted. If the service itself is missing, neither check runs, and pending
         * channels get no failure callback.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            logInfo("GenX") { "isRequiredServiceSupported() - device = ${this@BluetoothClient.bluetoothDevice.getInfo()}" }

            val service = gatt.getService(serviceID)
            if (service != null) {
                checkIfHandshakeChannelIsAvailable(service)
                checkIfDataChannelIsAvailable(service)
            }

            return (handshakeConfig != null) || (dataConfig != null)
        }

        override fun log(priority: Int, message: String) {
            // Log all messages from the Nordic library with the proper method of our Logger
            // Add the info of the device so that we get the identification on the logs emitted by the library
            when (priority) {
                Log.VERBOSE -> logVerbose(moduleName = "GenX_Nordic") { "$message - device = ${this@BluetoothClient.bluetoothDevice.getInfo()}" }
                Log.DEBUG -> logDebug(moduleName = "GenX_Nordic") { "$message - device = ${this@BluetoothClient.bluetoothDevice.getInfo()}" }
                // INFO messages from the library go to debug level, and priorities not listed here
                // go to warn.
                Log.INFO -> logDebug(moduleName = "GenX_Nordic") { "$message - device = ${this@BluetoothClient.bluetoothDevice.getInfo()}" }
                Log.WARN -> logWarn(moduleName = "GenX_Nordic") { "$message - device = ${this@BluetoothClient.bluetoothDevice.getInfo()}" }
                Log.ERROR -> logError(moduleName = "GenX_Nordic") { "$message - device = ${this@BluetoothClient.bluetoothDevice.getInfo()}" }
                else -> logWarn(moduleName = "GenX_Nordic") { "$message - device = ${this@BluetoothClient.bluetoothDevice.getInfo()}" }
            }
        }

        /**
         * Unlike close, this keeps channelToDiscover, so when services are discovered again the
         * requested channels get new configs and their notifications are enabled again.
         */
        override fun onServicesInvalidated() {
            logInfo("GenX") { "onServicesInvalidated() - device = ${this@BluetoothClient.bluetoothDevice.getInfo()}" }
            this.removeNotificationCallback(this.handshakeConfig?.notifyCharacteristic)
            this.removeNotificationCallback(this.dataConfig?.notifyCharacteristic)

            handshakeConfig = null
            dataConfig = null
        }

        /**
         * Writes without response to the channel's write characteristic; the data is not split, so
         * its size is up to the caller.
         */
        fun sendData(channelConfig: ChannelConfig, data: ByteArray): WriteRequest {
            return writeCharacteristic(
                channelConfig.writeCharacteristic,
                data,
                BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            )
        }

        /**
         * On the first discovery this builds the config, registers the notification callback (a
         * null value becomes an empty array) and enables notifications if the channel was
         * requested. A missing channel is reported as failed only if requested. When a config
         * already exists, only the enable step repeats.
         */
        private fun checkIfHandshakeChannelIsAvailable(service: BluetoothGattService) {
            if (handshakeConfig == null) {
                ChannelConfig(Channel.HANDSHAKE, service)?.also {
                    logVerbose("GenX") { "checkIfHandshakeChannelIsAvailable(): '${it.channel}' channel found -> Setting 'NotificationCallback'" }
                    this@Manager.setNotificationCallback(it.notifyCharacteristic)
                        .with { _, data ->
                            onChannelDataReceived(it.channel, data.value ?: byteArrayOf())
                        }

                    handshakeConfig = it
                    if (shouldDiscoverChannel(it.channel)) {
                        logDebug("GenX") { "checkIfHandshakeChannelIsAvailable(): Channel '${it.channel}' should be discovered -> Enabling notifications if not enabled" }
                        enableNotificationsIfNotEnabled(it)
                    }
                } ?: run {
                    logWarn("GenX", null) { "checkIfHandshakeChannelIsAvailable(): '${Channel.HANDSHAKE}' channel not found" }
                    if (shouldDiscoverChannel(Channel.HANDSHAKE)) {
                        onChannelDiscoveryFailed(Channel.HANDSHAKE, 0)
                    }

                    handshakeConfig = null
                }
            } else {
                if (shouldDiscoverChannel(Channel.HANDSHAKE)) {
                    logDebug("GenX") { "checkIfHandshakeChannelIsAvailable(): Channel '${Channel.HANDSHAKE}' already found -> Enabling notifications if not enabled" }
                    enableNotificationsIfNotEnabled(handshakeConfig!!)
                }
            }
        }

        private fun checkIfDataChannelIsAvailable(service: BluetoothGattService) {
            if (dataConfig == null) {
                // The same steps as for the handshake channel, applied to the data channel.
                ChannelConfig(Channel.DATA, service)?.also {
                    logVerbose("GenX") { "checkIfDataCharacteristicIsAvailable(): '${it.channel}' channel found -> Setting 'NotificationCallback'" }
                    this@Manager.setNotificationCallback(it.notifyCharacteristic)
                        .with { _, data -> onChannelDataReceived(Channel.DATA, data.value ?: byteArrayOf()) }

                    dataConfig = it
                    if (shouldDiscoverChannel(Channel.DATA)) {
                        logDebug("GenX") { "checkIfHandshakeChannelIsAvailable(): Channel '${it.channel}' should be discovered -> Enabling notifications if not enabled" }
                        enableNotificationsIfNotEnabled(it)
                    }
                } ?: run {
                    logWarn("GenX", null) { "checkIfDataCharacteristicIsAvailable(): '${Channel.DATA}' channel not found" }
                    if (shouldDiscoverChannel(Channel.DATA)) {
                        onChannelDiscoveryFailed(Channel.DATA, 0)
                    }
                    dataConfig = null
                }
            } else {
                if (shouldDiscoverChannel(Channel.DATA)) {
                    logDebug("GenX") { "checkIfHandshakeChannelIsAvailable(): Channel '${Channel.DATA}' already found -> Enabling notifications if not enabled" }
                    this@BluetoothClient.enableNotificationsIfNotEnabled(dataConfig!!)
                }
            }
        }

        /**
         * Channels leave this set only in close, so a channel requested once stays requested
         * across later service discoveries.
         */
        private fun shouldDiscoverChannel(channel: Channel): Boolean {
            return channelToDiscover.contains(channel)
        }
    }
}
