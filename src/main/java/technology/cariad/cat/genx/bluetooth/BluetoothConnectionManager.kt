/*
 * Runs Android Bluetooth LE scanning for GenX devices. It turns advertisements that carry inner-
 * or outer-antenna service data into BluetoothClient objects and offers them to a
 * ClientManagerDelegate. startScanningForClients takes scanningSemaphore, checks that BLE is on
 * and permissions are granted, then startScan launches the scan on the main scope, and that
 * coroutine releases the semaphore; stopScan releases it the same way. Scan results are handled on
 * the dispatcher one at a time under scanResultSemaphore, and accepted clients are kept in
 * clients, keyed by device address. A receiver registered at construction stops scanning when the
 * adapter turns off and restarts it when the adapter turns on; a 30-second watchdog restarts a
 * scan that gets no callback, and close tears all of this down.
 */
package technology.cariad.cat.genx.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import technology.cariad.cat.genx.Antenna
import technology.cariad.cat.genx.ClientManager
import technology.cariad.cat.genx.ClientManagerDelegate
import technology.cariad.cat.genx.CoreGenXStatus
import technology.cariad.cat.genx.Dispatcher
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.Logging
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import technology.cariad.cat.lcclog.logWarn
import unnamed.LogRecord
import unnamed.Logger

/**
 * Implementation of the [ClientManager] for Bluetooth GenX connections.
 *
 * @param context The context.
 * @param bluetoothScanMode The Bluetooth scan mode for this instance.
 * @param dispatcher The dispatcher to which to dispatch the work on.
 */
public class BluetoothConnectionManager(
    public val context: Context,
    public val bluetoothScanMode: Bluetooth.ScanMode,
    override val dispatcher: Dispatcher,
    public val bluetoothConnectRetryCount: Int,
    public val bluetoothConnectRetryDelay: Int,
) : ClientManager {

    /**
     * Receives the discovery, state, error and unreachable callbacks; while it is null, discovered
     * clients are closed at once and scan errors are only logged.
     */
    override var delegate: ClientManagerDelegate? = null
    /**
     * Pending watchdog from startTimerToRestartScanIfNotResponsive; any scanner callback, stopScan
     * or close cancels it and sets it back to null.
     */
    private var noResponseCancellationJob: Job? = null
    /**
     * Records that a caller wants scanning, as opposed to scanning, which follows what the scanner
     * reports; only a successful startScanningForClients sets it, and stopScanningForClients and
     * close clear it. Scan results and the restart after Bluetooth turns on are both gated on it.
     */
    private var scanningWasRequested = false
    /**
     * Coroutines launched here run on the main dispatcher; startScan, stopScan and the watchdog
     * all use it.
     */
    private val mainScope = MainScope()

    /**
     * All clients that were discovered, indexed by their device's identifier.
     */
    internal val clients = ConcurrentHashMap<String, BluetoothClient>()

    /**
     * Semaphore to control the critical section for scanning state changing, in order
     * to prevent race conditions, e.g. memory inconsistency errors.
     */
    private val scanningSemaphore = Semaphore(1)

    /**
     * Flag that determines if the [ClientManager] instance is scanning.
     */
    internal val scanning = AtomicBoolean(false)

    /**
     * Semaphore to control the critical section for received scan results, in order
     * to prevent race conditions, e.g. memory inconsistency errors.
     */
    private val scanResultSemaphore = Semaphore(1)

    /**
     * The scan callback object.
     */
    private val scanCallback = object : ScanCallback() {

        // Any answer from the scanner, even a failure, shows it is responsive, so the watchdog is
        // cancelled first.
        override fun onScanFailed(errorCode: Int) {
            cancelNoResponseCancellationJob()
            when (errorCode) {
                SCAN_FAILED_ALREADY_STARTED -> {
                    Logger.log(
                        LogRecord(
                            "GenX",
                            LogLevel.DebugLevel,
                            { "onScanFailed(): Scanning already started with the same settings." },
                            null,
                            this.correctedClassFromThisDoNotUse(),
                            Thread.currentThread().name,
                        )
                    )
                    // The scanner reports that a scan with these settings is already running, so
                    // this is treated as a successful start and not as an error.
                    scanning.set(true)
                }
                else -> {
                    this.logWarn("GenX", null) { "onScanFailed(): errorCode = ${readableScanError(errorCode)} ($errorCode)" }
                    scanning.set(false)
                    // reportCoreGenXScanError returns silently when there is no delegate; checking
                    // here lets that case be logged.
                    delegate?.let {
                        reportCoreGenXScanError(
                            CoreGenXStatus.clientScanFailed,
                            "errorCode = ${readableScanError(errorCode)} ($errorCode)."
                        )
                    } ?: run {
                        this.logWarn("GenX", null) { "onScanFailed(): Failed to delegate the scan failure (errorCode = ${readableScanError(errorCode)} ($errorCode)) due to missing delegate." }
                    }
                }
            }
        }

        // Opt-in is needed for ByteArray.toHexString used in the verbose log below.
        @OptIn(ExperimentalStdlibApi::class)
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            // Cancelled before dispatching, so the 30-second restart only fires when not a single
            // result arrived after the scan started.
            cancelNoResponseCancellationJob()
            // Every exit path inside this block releases scanResultSemaphore, so results are
            // handled strictly one after another and two results for the same address cannot both
            // create a client.
            dispatcher.dispatch {

                scanResultSemaphore.acquire()

                // Results that were queued before BLE was disabled are dropped.
                if (!this@BluetoothConnectionManager.isEnabled) {
                    this.logWarn("GenX", null) { "onScanResult(): Received Scan result came in before BT got turned 'OFF' -> Ignore Scan result" }
                    scanResultSemaphore.release()
                    return@dispatch
                }
                // Drops results that arrive after stopScanningForClients or close cleared the
                // request.
                if (!scanningWasRequested) {
                    this.logWarn("GenX", null) { "onScanResult(): Received Scan result but scanning was not requested" }
                    scanResultSemaphore.release()
                    return@dispatch
                }

                // startScan never sets scanning itself, so the flag becomes true only on the first
                // result or on an already-started failure; getAndSet makes the message log once
                // per start.
                if (!scanning.getAndSet(true)) {
                    Logger.log(
                        LogRecord(
                            "GenX",
                            LogLevel.DebugLevel,
                            { "onScanResult(): Scanning started." },
                            null,
                            this.correctedClassFromThisDoNotUse(),
                            Thread.currentThread().name,
                        )
                    )
                }
                if (Logging.isScanResponseLoggingEnabled()) {
                    Logger.log(
                        LogRecord(
                            "GenX",
                            LogLevel.InfoLevel,
                            { "onScanResult(): callbackType = $callbackType, result = $result" },
                            null,
                            this.correctedClassFromThisDoNotUse(),
                            Thread.currentThread().name,
                        )
                    )
                }
                // A null result or a result without a scan record is ignored.
                result?.scanRecord?.let { scanRecord ->

                    val innerServiceData = scanRecord.serviceData[Bluetooth.innerAntennaServiceDataUUID]
                    // Inner-antenna data wins when both entries are present. If the inner entry is
                    // present but empty, the result is ignored even when the outer entry has
                    // bytes, because the elvis picks the inner array before the emptiness test.
                    val outerServiceData = scanRecord.serviceData[Bluetooth.outerAntennaServiceDataUUID]
                    (innerServiceData ?: outerServiceData)?.takeIf {
                        it.isNotEmpty()
                    }?.let {

                        // Example: an advertisement with only outer service data gives the outer
                        // service UUID and Antenna.OUTER; one with both gives the inner pair.
                        val (uuid, antenna) = if (innerServiceData != null) {
                            Pair(Bluetooth.innerAntennaServiceUUID.uuid, Antenna.INNER)
                        } else {
                            Pair(Bluetooth.outerAntennaServiceUUID.uuid, Antenna.OUTER)
                        }
                        val device = result.device
                        Logger.log(
                            LogRecord(
                                "GenX",
                                LogLevel.VerboseLevel,
                                { "onScanResult(): Advertisement Data: ${it.toHexString()}, RSSI: ${result.rssi}, Device ID: ${device.getInfo()}, Antenna: $antenna" },
                                null,
                                this.correctedClassFromThisDoNotUse(),
                                Thread.currentThread().name,
                            )
                        )
                        // The device address is the key that deviceDisconnected,
                        // deviceShouldBeRemovedAfterAdvertisementStopped and removeClient also
                        // use.
                        val existingClient = clients[device.address]
                        if (existingClient != null) {
                            // For a known device only the advertisement bytes are refreshed; the
                            // antenna and UUID from its first sighting stay.
                            existingClient.updateAdvertisement(it)
                            Logger.log(
                                LogRecord(
                                    "GenX",
                                    LogLevel.VerboseLevel,
                                    { "onScanResult(): Discovered existing client - device = ${device.getInfo()}" },
                                    null,
                                    this.correctedClassFromThisDoNotUse(),
                                    Thread.currentThread().name,
                                )
                            )
                        } else {
                            Logger.log(
                                LogRecord(
                                    "GenX",
                                    LogLevel.VerboseLevel,
                                    { "onScanResult(): Discovered potential new client - device = ${device.getInfo()}" },
                                    null,
                                    this.correctedClassFromThisDoNotUse(),
                                    Thread.currentThread().name,
                                )
                            )
                            // The client is built before the delegate decides. It is given this
                            // manager so that it can report disconnects and the end of advertising
                            // back.
                            val newClient = BluetoothClient(
                                context,
                                this@BluetoothConnectionManager,
                                dispatcher,
                                antenna,
                                uuid,
                                device,
                                bluetoothConnectRetryCount,
                                bluetoothConnectRetryDelay,
                            )
                            // without a delegate accepting the client, it is discarded
                            val dismiss = !(delegate?.onClientManagerDiscovered(newClient, it) ?: false)
                            if (dismiss) {
                                // A rejected client is closed and not stored, so the next
                                // advertisement from the same address is offered to the delegate
                                // again as a new client.
                                newClient.close()
                            } else {
                                Logger.log(
                                    LogRecord(
                                        "GenX",
                                        LogLevel.InfoLevel,
                                        { "onScanResult(): Discovered new bluetooth client - device = ${device.getInfo()}" },
                                        null,
                                        this.correctedClassFromThisDoNotUse(),
                                        Thread.currentThread().name,
                                    )
                                )
                                // Only clients the delegate accepted are kept.
                                clients[device.address] = newClient
                            }
                        }
                    }
                }

                // Lets the next queued result proceed once this one has been fully handled.
                scanResultSemaphore.release()
            }
        }
    }

    /**
     * Broadcast receiver that is notified when the Bluetooth state changes.
     */
    private var bluetoothStateReceiver: BroadcastReceiver? = object : BroadcastReceiver() {

        // Runs on STATE_TURNING_OFF, while the adapter can still take a stopScan call.
        private fun onBluetoothTurnedOff() {
            Logger.log(
                LogRecord(
                    "GenX",
                    LogLevel.InfoLevel,
                    { "onBluetoothTurnedOff(): Bluetooth state turned 'OFF'." },
                    null,
                    this.correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name,
                )
            )
            // Takes scanningSemaphore as stopScan requires; the receiver thread waits here until
            // any pending start or stop coroutine has released it, and stopScan's own coroutine
            // releases it again.
            if (scanning.get()) {
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.VerboseLevel,
                        { "onBluetoothTurnedOff(): Stop scanning" },
                        null,
                        this.correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name,
                    )
                )
                scanningSemaphore.acquireUninterruptibly()
                this@BluetoothConnectionManager.stopScan()
            }
            // Clients are pruned whether or not a scan was running.
            this@BluetoothConnectionManager.removeAllClientsThatShouldBeRemoved()
        }

        private fun onBluetoothTurnedOn() {
            Logger.log(
                LogRecord(
                    "GenX",
                    LogLevel.InfoLevel,
                    { "onBluetoothTurnedOn(): Bluetooth state turned 'ON'." },
                    null,
                    this.correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name,
                )
            )

            // The scan is restarted only if a request is still outstanding; forceStart skips the
            // already-scanning shortcut, so a scanning flag left at true cannot block the restart.
            if (scanningWasRequested) {
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.InfoLevel,
                        { "onBluetoothTurnedOn(): Bluetooth state turned 'ON' while already scanning. -> Start scanning again" },
                        null,
                        this.correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name,
                    )
                )
                // There is no caller to return the error to here, so it is only logged.
                startScanningForClients(true)?.let { error ->
                    this.logWarn("GenX", error) { "onBluetoothTurnedOn(): Failed to restart scanning after state turned 'ON'" }
                }
            }
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            // Missing extras fall back to STATE_OFF.
            val newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
            val previousState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF)

            Logger.log(
                LogRecord(
                    "GenX",
                    LogLevel.DebugLevel,
                    { "onReceive(): Bluetooth state switched from ${readableBluetoothState(previousState)} to ${readableBluetoothState(newState)}" },
                    null,
                    this.correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name,
                )
            )
            // The delegate hears about every transition, including intermediate ones, before any
            // state-specific handling.
            this@BluetoothConnectionManager.propagateClientManagerState()

            // Only ON and TURNING_OFF lead to action; TURNING_ON and OFF only propagate the state.
            when (newState) {
                BluetoothAdapter.STATE_ON -> onBluetoothTurnedOn()
                BluetoothAdapter.STATE_TURNING_OFF -> onBluetoothTurnedOff()
                else -> {}
            }
        }
    }.let { receiver ->
        try {
            // Registration happens while the property is initialized, that is, during
            // construction; the receiver stays registered until close.
            context.registerReceiver(
                receiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            )
            receiver
        } catch (error: Exception) {
            Logger.log(
                LogRecord(
                    "GenX",
                    LogLevel.ErrorLevel,
                    { "init(): Cannot register Bluetooth state change receiver" },
                    error,
                    this.correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name,
                )
            )
            // When registration fails the property is null, adapter state is not tracked, and
            // close has nothing to unregister.
            null
        }
    }

    /**
     * Start scanning for clients.
     *
     * @param scanFilters The list of scan filters for selecting relevant devices based on their advertisement data.
     * @param settings The scan settings.
     */
    @SuppressLint("MissingPermission")
    private fun startScan(scanFilters: List<ScanFilter>, settings: ScanSettings) {
        // The caller returns as soon as this is launched, while it still holds scanningSemaphore;
        // this coroutine ends that critical section by releasing it.
        mainScope.launch {
            try {
                // Permission is checked again when the coroutine runs; a failure is thrown so that
                // it takes the same catch path as scanner failures.
                if (Bluetooth.isBluetoothScanPermissionRequiredAndGranted(context)) {
                    // With no adapter or LE scanner the call is skipped without error, and the
                    // watchdog is still armed.
                    context.getBluetoothAdapter()?.bluetoothLeScanner?.startScan(
                        scanFilters, settings, this@BluetoothConnectionManager.scanCallback
                    )
                } else {
                    throw IllegalStateException("'Bluetooth.isBluetoothScanPermissionRequiredAndGranted(context)' returned false. -> Missing check?")
                }

                // The watchdog is armed after every start; the first scanner callback cancels it.
                startTimerToRestartScanIfNotResponsive(scanFilters = scanFilters, settings = settings)

                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.DebugLevel,
                        { "startScan(): triggering coroutine job to observe the ScanCallback response" },
                        null,
                        this@BluetoothConnectionManager.correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name,
                    )
                )
            } catch (exception: IllegalStateException) {
                // Catches the explicit throw above and any IllegalStateException from the LE
                // scanner call.
                this@BluetoothConnectionManager.logWarn("GenX",
                    exception
                ) { "startScanningForClients(): BLE has been disabled while scheduling 'startScan'. -> Propagate state change and notify error." }
                this@BluetoothConnectionManager.propagateClientManagerState()
                // Clears scanning so that a later startScanningForClients(false) does not take the
                // already-scanning shortcut.
                scanning.set(false)
                delegate?.let {
                    reportCoreGenXScanError(
                        CoreGenXStatus.clientScanFailed,
                        "BLE disabled while scheduling 'startScan'"
                    )
                } ?: run {
                    this@BluetoothConnectionManager.logWarn("GenX", null) { "startScanningForClients(): Failed to delegate the scan failure (message = 'BLE disabled while scheduling 'startScan'') due to missing delegate." }
                }
            }

            // Reached after success and after a handled failure, closing the section that
            // startScanningForClients opened.
            scanningSemaphore.release()
        }
    }

    /**
     * Triggers the observation of the ScanCallback response within a set timeframe.
     * If the ScanCallback remains unresponsive for 30 seconds, the scan is stopped
     * and the scanning process is restarted.
     *
     * @param scanFilters The list of scan filters for selecting relevant devices based on their advertisement data.
     * @param settings The scan settings.
     */
    @SuppressLint("MissingPermission")
    private fun startTimerToRestartScanIfNotResponsive(
        scanFilters: List<ScanFilter>,
        settings: ScanSettings
    ) {
        // The reference is kept so that cancelNoResponseCancellationJob can stop this job while it
        // waits.
        noResponseCancellationJob = mainScope.launch {
            Logger.log(
                LogRecord(
                    "GenX",
                    LogLevel.VerboseLevel,
                    { "startTimerToRestartScanIfNotResponsive(): Job started to listen to BLE ScanCallback response" },
                    null,
                    this@BluetoothConnectionManager.correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name,
                )
            )

            // delay can be cancelled, so cancelling during these 30 seconds ends the job before
            // any stop or restart.
            delay(30.seconds)
            Logger.log(
                LogRecord(
                    "GenX",
                    LogLevel.VerboseLevel,
                    { "startTimerToRestartScanIfNotResponsive(): no response to the BLE ScanCallback response after 30s" },
                    null,
                    this@BluetoothConnectionManager.correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name,
                )
            )

            // The scan is stopped and started again with the same filters and settings. The
            // watchdog is not re-armed here, so each startScan causes at most one such restart.
            context.getBluetoothAdapter()?.bluetoothLeScanner?.stopScan(
                this@BluetoothConnectionManager.scanCallback
            )
            Logger.log(
                LogRecord(
                    "GenX",
                    LogLevel.VerboseLevel,
                    { "startTimerToRestartScanIfNotResponsive(): stopping the scan after 30 seconds of no response for the BLE ScanCallback" },
                    null,
                    this@BluetoothConnectionManager.correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name,
                )
            )

            context.getBluetoothAdapter()?.bluetoothLeScanner?.startScan(
                scanFilters, settings,this@BluetoothConnectionManager.scanCallback
            )
            Logger.log(
                LogRecord(
                    "GenX",
                    LogLevel.VerboseLevel,
                    { "startTimerToRestartScanIfNotResponsive(): re-starting the scan after 30 seconds of no response for the BLE ScanCallback" },
                    null,
                    this@BluetoothConnectionManager.correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name,
                )
            )
        }
    }

    /**
     * Cancels the noResponseCancellationJob
     */
    internal fun cancelNoResponseCancellationJob() {
        // With no pending job only the reference is cleared.
        noResponseCancellationJob?.let {
            Logger.log(
                LogRecord(
                    "GenX",
                    LogLevel.VerboseLevel,
                    { "cancelNoResponseCancellationJob(): cancelling the noResponseCancellationJob" },
                    null,
                    this.correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name,
                )
            )
            it.cancel()
        }
        noResponseCancellationJob = null
    }

    /**
     * Clears the request flags first, so results still queued on the dispatcher are dropped at the
     * scanningWasRequested check.
     */
    override fun close() {
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.VerboseLevel,
                { "close()" },
                null,
                this.correctedClassFromThisDoNotUse(),
                Thread.currentThread().name,
            )
        )
        scanningWasRequested = false
        scanning.set(false)
        // Releases both semaphores so that any thread waiting in acquire can go on after close.
        scanningSemaphore.release()
        scanResultSemaphore.release()
        // Each client is closed before the map is cleared, so none is left open without a
        // reference here.
        this.clients.values.forEach {
            it.close()
        }
        this.clients.clear()
        // If unregistering fails, the error is logged and the reference is still dropped, so a
        // second close will not try again.
        this@BluetoothConnectionManager.bluetoothStateReceiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (error: Exception) {
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.ErrorLevel,
                        { "close(): Cannot unregister Bluetooth state change receiver" },
                        error,
                        this.correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name,
                    )
                )
            }
        }
        bluetoothStateReceiver = null
        // The delegate is closed and dropped, so later dispatched callbacks and error reports find
        // no delegate.
        delegate?.close()
        delegate = null
        cancelNoResponseCancellationJob()
    }

    /**
     * Callback that a client's device got disconnected, should be removed from clients list.
     */
    internal fun deviceDisconnected(bluetoothClient: BluetoothClient) {
        // Removes the entry by address and closes only the instance that was stored; an unknown
        // address changes nothing, and the delegate is not told, unlike in
        // deviceShouldBeRemovedAfterAdvertisementStopped.
        val device = bluetoothClient.bluetoothDevice
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.InfoLevel,
                { "deviceDisconnected(): device = ${device.getInfo()}" },
                null,
                this.correctedClassFromThisDoNotUse(),
                Thread.currentThread().name,
            )
        )
        this.clients.remove(device.address)?.close()
    }

    /**
     * Callback that a client's device got disconnected and advertisement stopped, should be removed from clients list.
     */
    internal fun deviceShouldBeRemovedAfterAdvertisementStopped(bluetoothClient: BluetoothClient) {
        // Called by removeAllClientsThatShouldBeRemoved and, going by its parameter, by a client
        // whose advertising stopped.
        val device = bluetoothClient.bluetoothDevice
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.InfoLevel,
                { "deviceShouldBeRemovedAfterAdvertisementStopped(): device = ${device.getInfo()}" },
                null,
                this.correctedClassFromThisDoNotUse(),
                Thread.currentThread().name,
            )
        )
        this.clients.remove(device.address)?.close()
        // The delegate hears about the passed client even if its address was no longer in the map.
        delegate?.onClientManagerBecameUnreachable(bluetoothClient)
    }

    /**
     * Returns a value indicating if this client manager is currently enabled.
     */
    override val isEnabled: Boolean
        get() = Bluetooth.isBleEnabled(this.context)

    /**
     * Propagate client manager state to the delegate.
     */
    internal fun propagateClientManagerState() {
        // Takes the delegate as it is now, so a delegate set later misses this update; isEnabled
        // is read when the dispatched block runs, not at the call.
        val delegate = this.delegate ?: return
        dispatcher.dispatch {
            // inform the delegate
            delegate.onClientManagerUpdatedState(this@BluetoothConnectionManager.isEnabled)
        }
    }

    /**
     * Removes all clients that have no delegate or whose delegate asks for their removal after the advertisement stopped.
     */
    internal fun removeAllClientsThatShouldBeRemoved() {
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.VerboseLevel,
                { "removeAllClientsThatShouldBeRemoved()" },
                null,
                this.correctedClassFromThisDoNotUse(),
                Thread.currentThread().name,
            )
        )
        // filter builds a separate map, so removing entries during the forEach below does not
        // change the collection being iterated. A client stays only when it has a delegate that
        // returns false; a null delegate or true removes it. Example: three clients whose
        // delegates answer false, true and null, so the last two are removed and reported
        // unreachable.
        this.clients.filter {
            val shouldBeRetainedAfterDisconnectedAndFinishedAdvertising = it.value.delegate?.shouldClientBeRemovedAfterAdvertisementStopped() == false
            !shouldBeRetainedAfterDisconnectedAndFinishedAdvertising
        }.forEach {
            this.deviceShouldBeRemovedAfterAdvertisementStopped(it.value)
        }
    }

    /**
     * Drops the entry without closing the client or telling the delegate; an unknown identifier
     * changes nothing.
     */
    override fun removeClient(identifier: String) {
        clients.remove(identifier)
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.InfoLevel,
                { "removeClient(): Removed client with identifier = $identifier." },
                null,
                this.correctedClassFromThisDoNotUse(),
                Thread.currentThread().name,
            )
        )
    }

    /**
     * Inform about a CoreGenX error.
     *
     * @param status The CoreGenX status code.
     * @param message A message describing the problem.
     */
    internal fun reportCoreGenXScanError(status: CoreGenXStatus, message: String) {
        // Without a delegate the error is dropped with no log; callers that want a log check the
        // delegate themselves.
        val delegate = this.delegate ?: return
        dispatcher.dispatch {
            delegate.onClientManagerEncounteredError(
                GenXError.CoreGenX(
                    status,
                    message
                )
            )
        }
    }

    /**
     * Public entry point; forceStart false, so a scan that is already running is left alone.
     */
    override fun startScanningForClients(): GenXError? {
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.DebugLevel,
                { "startScanningForClients()" },
                null,
                this.correctedClassFromThisDoNotUse(),
                Thread.currentThread().name,
            )
        )
        return startScanningForClients(false)
    }

    /**
     * See [startScanningForClients].
     */
    internal fun startScanningForClients(forceStart: Boolean): GenXError? {
        // ensure that scanning is only modified once at a time, e.g. memory inconsistency errors!
        scanningSemaphore.acquireUninterruptibly()
        // From here on every branch releases scanningSemaphore, either directly or through the
        // coroutine in startScan.
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.VerboseLevel,
                { "startScanningForClients(): forceStart = $forceStart" },
                null,
                this.correctedClassFromThisDoNotUse(),
                Thread.currentThread().name,
            )
        )

        // BLE state is read before the delegate is told, and the state update is dispatched on
        // every call, even when the scan request is refused.
        val bleDisabled = !Bluetooth.isBleEnabled(context)
        propagateClientManagerState()
        // When already scanning the method returns null, the same as a successful start.
        if (!forceStart && scanning.get()) {
            Logger.log(
                LogRecord(
                    "GenX",
                    LogLevel.DebugLevel,
                    { "startScanningForClients(): Already scanning. -> Ignore" },
                    null,
                    this.correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name,
                )
            )

            // release the lock for the critical section
            scanningSemaphore.release()

            // req 1: if BLE is disabled, notify an error
        } else if (bleDisabled) {
            // The checks run in a fixed order: BLE, location, scan permission, connect permission.
            // The first one that fails is returned. Example: BLE on, location granted,
            // BLUETOOTH_SCAN missing returns BluetoothScanPermissionRequiredButMissing, and the
            // connect permission is not checked.
            this.logWarn("GenX", null) { "startScanningForClients(): BLE not enabled. -> Error" }
            // release the lock for the critical section
            scanningSemaphore.release()
            return GenXError.Bluetooth(BluetoothError.Disabled)
        } else if (!Bluetooth.isFineLocationPermissionRequiredAndGranted(this.context)) { // permission required for location
            this.logWarn("GenX", null) { "startScanningForClients(): 'android.permission.ACCESS_FINE_LOCATION' required but missing. -> Error" }
            // release the lock for the critical section
            scanningSemaphore.release()
            return GenXError.Bluetooth(BluetoothError.LocationPermissionRequiredButMissing)
        } else if (!Bluetooth.isBluetoothScanPermissionRequiredAndGranted(this.context)) { // permission required for SCAN
            this.logWarn("GenX", null) { "startScanningForClients(): 'android.permission.BLUETOOTH_SCAN' required but missing. -> Error" }

            // release the lock for the critical section
            scanningSemaphore.release()

            return GenXError.Bluetooth(BluetoothError.BluetoothScanPermissionRequiredButMissing)
        } else if (!Bluetooth.isBluetoothConnectPermissionRequiredAndGranted(this.context)) { // permission required for CONNECT
            this.logWarn("GenX", null) { "startScanningForClients(): 'android.permission.BLUETOOTH_CONNECT' required but missing. -> Error" }
            // release the lock for the critical section
            scanningSemaphore.release()
            return GenXError.Bluetooth(BluetoothError.BluetoothConnectPermissionRequiredButMissing)
        } else {
            // Set before the scanner has started, so results and the restart after turning on are
            // accepted from now on.
            scanningWasRequested = true

            // The scanner reports a device when any one of the filters matches, so either
            // antenna's service UUID is enough.
            val scanFilters = listOf(
                ScanFilter.Builder().setServiceUuid(Bluetooth.outerAntennaServiceUUID).build(),
                ScanFilter.Builder().setServiceUuid(Bluetooth.innerAntennaServiceUUID).build()
            )

            // The scan mode comes from the constructor's bluetoothScanMode.
            val scanSettings = ScanSettings.Builder()
                .setScanMode(bluetoothScanMode.value)
                .build()

            // Returns before the scan runs; failures from the coroutine reach the caller only
            // through the delegate.
            startScan(scanFilters, scanSettings)
        }
        // Null means the scan was scheduled or was already running.
        return null
    }

    /**
     * Stop the BLE scan.
     */
    @SuppressLint("MissingPermission")
    internal fun stopScan() {
        // The caller must hold scanningSemaphore; the coroutine below releases it.
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.VerboseLevel,
                { "stopScan()" },
                null,
                this.correctedClassFromThisDoNotUse(),
                Thread.currentThread().name,
            )
        )
        // Cancelled at once, not inside the coroutine, so the watchdog cannot restart the scan in
        // between.
        cancelNoResponseCancellationJob()
        mainScope.launch {
            try {
                // req 1: permission required
                if (Bluetooth.isBluetoothScanPermissionRequiredAndGranted(this@BluetoothConnectionManager.context)) {
                    context.getBluetoothAdapter()?.bluetoothLeScanner?.stopScan(this@BluetoothConnectionManager.scanCallback)
                } else {
                    throw IllegalStateException("'Bluetooth.isBluetoothScanPermissionRequiredAndGranted(context)' returned false. -> Missing check?")
                }
                Logger.log(
                    LogRecord(
                        "GenX",
                        LogLevel.DebugLevel,
                        { "stopScan(): Scanning stopped." },
                        null,
                        this@BluetoothConnectionManager.correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name,
                    )
                )
            } catch (exception: IllegalStateException) {
                // This path reports clientDisabled, while a failed start reports clientScanFailed.
                this@BluetoothConnectionManager.logWarn("GenX",
                    exception
                ) { "stopScan(): BLE has been disabled while scheduling 'stopScan'. -> Propagate state change and notify error." }
                this@BluetoothConnectionManager.propagateClientManagerState()
                delegate?.let {
                    reportCoreGenXScanError(
                        CoreGenXStatus.clientDisabled,
                        "BLE disabled while scheduling 'stopScan'"
                    )
                } ?: run {
                    this@BluetoothConnectionManager.logWarn("GenX", null) { "stopScan(): Failed to delegate the scan failure (message = 'BLE disabled while scheduling 'stopScan'') due to missing delegate." }
                }
            }
            // Cleared on both paths, so the next start is not taken for an already running scan.
            scanning.set(false)

            // release the lock for the critical section
            scanningSemaphore.release()
        }
    }

    override fun stopScanningForClients(): GenXError? {
        Logger.log(
            LogRecord(
                "GenX",
                LogLevel.DebugLevel,
                { "stopScanningForClients()" },
                null,
                this.correctedClassFromThisDoNotUse(),
                Thread.currentThread().name,
            )
        )

        scanResultSemaphore.release()

        // ensure that scanning is only modified once at a time, e.g. memory inconsistency errors!
        this@BluetoothConnectionManager.scanningSemaphore.acquireUninterruptibly()

        // Cleared before the checks, so even the error returns below stop result handling and the
        // restart after Bluetooth turns on.
        scanningWasRequested = false

        // Clients are pruned on every stop request, before BLE or permissions are checked.
        this.removeAllClientsThatShouldBeRemoved()

        // req 1: check if BLE is enabled, otherwise notify error
        if (!Bluetooth.isBleEnabled(context)) {
            // With BLE off the scanner is not called; only the flag and the delegate state are
            // updated before the Disabled error is returned.
            this.logWarn("GenX", null) { "stopScanningForClients(): BLE not enabled. -> Error" }
            this.propagateClientManagerState()
            scanning.set(false)

            // release the lock for the critical section
            scanningSemaphore.release()

            return GenXError.Bluetooth(BluetoothError.Disabled)
            // req 2: permission required
        } else if (!Bluetooth.isBluetoothScanPermissionRequiredAndGranted(this.context)) {
            this.logWarn("GenX", null) { "stopScanningForClients(): 'android.permission.BLUETOOTH_SCAN' required but missing. -> Error" }
            // Without scan permission the flag is cleared, but the scanner is never asked to stop.
            scanning.set(false)

            // release the lock for the critical section
            scanningSemaphore.release()

            return GenXError.Bluetooth(BluetoothError.BluetoothScanPermissionRequiredButMissing)
        } else {
            // stopScan releases scanningSemaphore from its coroutine, so this returns null before
            // the scan has actually stopped.
            stopScan()
        }

        return null
    }
}
