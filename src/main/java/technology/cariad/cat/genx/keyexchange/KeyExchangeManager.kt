/*
 * Runs a vehicle key exchange that starts from a scanned QR code and reports start, success or
 * failure to a KeyExchangeDelegate through delegateCompletionHandler. The public startKeyExchange
 * records the QR code and delegate, makes sure scanning is running, then asks native code to
 * exchange keys. Native code answers through onCGXKeyExchangeSucceeded or onCGXKeyExchangeFailed.
 * On success a vehicle is updated or created; an outer antenna finishes at once, while an inner
 * antenna first runs a KeyExchangeServiceApp whose result flow decides the final outcome. The
 * shared fields hold the exchange in progress, and resetKeyExchange tears down the service app,
 * collection job and scanning token when an exchange ends.
 */
package technology.cariad.cat.genx.keyexchange

import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import technology.cariad.cat.genx.Antenna
import technology.cariad.cat.genx.Dispatcher
import technology.cariad.cat.genx.GenXError
import technology.cariad.cat.genx.InternalVehicle
import technology.cariad.cat.genx.KeyExchangeDelegate
import technology.cariad.cat.genx.KeyExchangeInformation
import technology.cariad.cat.genx.QRCode
import technology.cariad.cat.genx.ScanningManager
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.VehicleImpl
import technology.cariad.cat.genx.antenna
import unnamed.post
import technology.cariad.cat.genx.vin
import technology.cariad.cat.genx.bluetooth.BluetoothError
import technology.cariad.cat.genx.crypto.RemoteCredentials
import technology.cariad.cat.genx.services.kes.KeyExchangeServiceApp
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import technology.cariad.cat.lcclog.logWarn
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success
import technology.cariad.cat.utility.result.getErrorOrNull
import technology.cariad.cat.utility.result.getResultOrNull

import unnamed.BackgroundTasks
import unnamed.CompletionHandler
import unnamed.LogRecord
import unnamed.Logger
import unnamed.awaitCallback
import unnamed.runCompletion

/**
 * The native and vehicle delegates whose names end in Undispatched are mostly called here from
 * inside dispatcher.dispatch blocks. The ScanningManager is held weakly; if it has been collected,
 * startScanningIfNecessary fails with a Bluetooth Disabled error.
 */
internal class KeyExchangeManager(
    private val dispatcher: Dispatcher,
    val coroutineScope: CoroutineScope,
    private val scanningManager: WeakReference<ScanningManager>,
    private val delegateCompletionHandler: CompletionHandler,
    val nativeUnregisterVehicleDelegateUndispatched: (eVvin: Vehicle.Identifier) -> GenXError?,
    val nativeExchangeKeysDelegateUndispatched: (vin: String, remoteCredentials: RemoteCredentials, major: UShort, minor: UShort, patch: UShort) -> GenXError?,
    val nativeCancelKeyExchangeDelegateUndispatched: () -> Any?,
    val nativeGetQPM1MessageDelegateUndispatched: (qrCode: QRCode) -> ByteArray?,
    val getKnownVehiclesDelegate: () -> List<InternalVehicle>,
    val createVehicleDelegateUndispatched: (VehicleImpl.VehicleCredentialsInfo) -> Result<InternalVehicle, GenXError>
) {
    /**
     * Together with keyExchangeDelegate, this marks an exchange as in progress. resetKeyExchange
     * does not clear it; only cancelKeyExchange does. close reads it to report a failure, but that
     * failure is only posted if a delegate is still set.
     */
    private var qrCodeOfActiveKeyExchange: QRCode? = null
    /**
     * Cleared by postKeyExchangeSucceeded and postKeyExchangeFailed right after posting. Because
     * of that, later outcomes of the same exchange find null and post nothing, so each delegate
     * receives at most one final outcome.
     */
    private var keyExchangeDelegate: KeyExchangeDelegate? = null

    /**
     * A fair lock around reads and writes of the active QR code, the delegate and the service app.
     */
    private var keyExchangeLock = ReentrantLock(true)
    /**
     * True when the vehicle was created, or re-created, only for this exchange, so the result
     * handlers unregister it again. It is set in onCGXKeyExchangeSucceeded and set back to false
     * by resetKeyExchange.
     */
    private var unregisterVehicleAfterKES = false

    /**
     * Exists only while an inner-antenna exchange continues through the service app. While it is
     * non-null, a new private startKeyExchange fails with KeyExchangeAlreadyInProgress, and
     * cancelKeyExchange takes its service-app path.
     */
    private var keyExchangeServiceApp: KeyExchangeServiceApp? = null
    /**
     * Collects the service app's result flow in coroutineScope. resetKeyExchange cancels it so
     * that no later result reaches the handlers.
     */
    private var keyExchangeResultCollectionJob: Job? = null
    /**
     * Non-null while scanning started by this manager is active. startScanningIfNecessary then
     * skips starting scanning again, and resetKeyExchange closes it.
     */
    private var scanningToken: ScanningManager.ScanningToken? = null

    /**
     * Posts nothing to the delegate. It only unregisters the vehicle when it was registered solely
     * for this exchange.
     */
    private fun handleKeyExchangeServiceCanceled(innerVehicle: InternalVehicle) {
        logWarn("GenX", null) { "handleKeyExchangeServiceCanceled(): Delete registered vehicle for ${innerVehicle.identifier}" }
        // Read before dispatching because the caller runs resetKeyExchange straight after this
        // returns. That call clears the flag before the dispatched block may run.
        val unregisterVehicle = unregisterVehicleAfterKES
        dispatcher.dispatch {
            if (unregisterVehicle) {
                Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "handleKeyExchangeServiceCanceled(): vehicle ${innerVehicle.identifier} was created for the KeyExchangeServiceApp only and will be unregistered now" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                nativeUnregisterVehicleDelegateUndispatched(innerVehicle.identifier)?.let {
                    logWarn("GenX", it) { "handleKeyExchangeServiceCanceled(): Unregistering vehicle failed" }
                }
            }
        }
    }

    /**
     * Unregisters the vehicle whatever unregisterVehicleAfterKES says, then posts the failure with
     * the vehicle's vin on the dispatcher.
     */
    private fun handleKeyExchangeServiceFailed(error: GenXError, innerVehicle: InternalVehicle) {
        logWarn("GenX", error) { "handleKeyExchangeServiceFailed(): Delete registered vehicle for ${innerVehicle.identifier}" }
        dispatcher.dispatch {
            nativeUnregisterVehicleDelegateUndispatched(innerVehicle.identifier)?.let {
                logWarn("GenX", it) { "handleKeyExchangeServiceFailed(): Unregistering vehicle failed" }
            }
            postKeyExchangeFailed(innerVehicle.vin, error)
        }
    }

    /**
     * Reports success with only the inner antenna's information, because the service app found no
     * outer pairing to add.
     */
    private fun handleKeyExchangeServiceFinishedWithoutFurtherAction(
        innerKeyExchangeInformation: KeyExchangeInformation,
        innerVehicle: InternalVehicle
    ) {
        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "handleKeyExchangeServiceFinishedWithoutFurtherAction(): Key exchange finished without further pairing required" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
        // Captured for the same reason as in handleKeyExchangeServiceCanceled: resetKeyExchange
        // runs right after this returns.
        val unregisterVehicle = unregisterVehicleAfterKES
        dispatcher.dispatch {
            if (unregisterVehicle) {
                Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "handleKeyExchangeServiceFinishedWithoutFurtherAction(): vehicle ${innerVehicle.identifier} was created for the KeyExchangeServiceApp only and will be unregistered now" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                nativeUnregisterVehicleDelegateUndispatched(innerVehicle.identifier)?.let {
                    logWarn("GenX", it) { "handleKeyExchangeServiceFinishedWithoutFurtherAction(): Unregistering vehicle failed" }
                }
            }
            postKeyExchangeSucceeded(listOf(innerKeyExchangeInformation))
        }
    }

    /**
     * Maps one service-app result to its outcome. Each result ends with resetKeyExchange.
     */
    private fun handleKeyExchangeServiceResult(
        kesResult: KeyExchangeServiceApp.Result,
        innerKeyExchangeInformation: KeyExchangeInformation,
        innerVehicle: InternalVehicle
    ) {
        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "handleKeyExchangeServiceResult(): result = $kesResult" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
        // For the first three kinds of result, resetKeyExchange runs right after the work is
        // queued. For KeyExchangeSucceeded it runs inside the dispatched block, after the success
        // is posted.
        when (kesResult) {
            is KeyExchangeServiceApp.Result.NoOuterPairingRequired,
            is KeyExchangeServiceApp.Result.OuterPairingRequiredButExistsAlready -> {
                handleKeyExchangeServiceFinishedWithoutFurtherAction(innerKeyExchangeInformation, innerVehicle)
                resetKeyExchange()
            }
            is KeyExchangeServiceApp.Result.KeyExchangeFailed -> {
                handleKeyExchangeServiceFailed(kesResult.genXError, innerVehicle)
                resetKeyExchange()
            }
            is KeyExchangeServiceApp.Result.KeyExchangeCanceled -> {
                handleKeyExchangeServiceCanceled(innerVehicle)
                resetKeyExchange()
            }
            is KeyExchangeServiceApp.Result.KeyExchangeSucceeded -> {
                val vin = innerKeyExchangeInformation.vehicleIdentifier
                // Success reports two entries: the inner antenna's information first, then the
                // outer antenna's information from the service app.
                val newVehicleInformation = listOf(innerKeyExchangeInformation, kesResult.keyExchangeInformationForOuterAntenna)

                Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "handleKeyExchangeServiceResult(): Key exchange finished with new KeyExchangeInformation: ${newVehicleInformation.joinToString()}" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                dispatcher.dispatch {
                    Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "handleKeyExchangeServiceResult(): Unregister $vin" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                    // Read inside the dispatched block, before resetKeyExchange in the same block
                    // clears it. Nothing is unregistered when the identifier is null.
                    if (unregisterVehicleAfterKES && vin != null) {
                        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "handleKeyExchangeServiceResult(): vehicle $vin was created for the KeyExchangeServiceApp only and will be unregistered now" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                        nativeUnregisterVehicleDelegateUndispatched(vin)?.let {
                            logWarn("GenX", it) { "handleKeyExchangeServiceResult(): Unregister $vin failed" }
                        }
                    }
                    postKeyExchangeSucceeded(newVehicleInformation)
                    resetKeyExchange()
                }
            }
        }
    }

    /**
     * After the inner antenna's key exchange, builds a KeyExchangeServiceApp for the new vehicle,
     * starts collecting its results and connects it. The final outcome is posted later by
     * handleKeyExchangeServiceResult.
     */
    private fun onInnerCGXKeyExchangeSucceeded(keyExchangeInformation: KeyExchangeInformation, newVehicle: InternalVehicle) {
        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "onInnerCGXKeyExchangeSucceeded(): $keyExchangeInformation" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

        val kes = keyExchangeServiceApp
        // A service app left over from an earlier exchange makes this return without posting any
        // outcome or resetting.
        if (kes != null) {
            Logger.log(LogRecord("GenX", LogLevel.ErrorLevel, { "onInnerCGXKeyExchangeSucceeded(): KeyExchangeServiceApp has been not reset after last KeyExchange" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
            return
        }

        // getQPM1 suspends in awaitCallback until the dispatched native call hands back the
        // message bytes, or null. isPairingAvailable is true when any known vehicle has the given
        // identifier.
        val keyExchangeServiceApp = KeyExchangeServiceApp(
            vehicle = newVehicle,
            getQPM1 = { qrCode ->
                awaitCallback { callback ->
                    dispatcher.dispatch {
                        Logger.log(LogRecord("GenX", LogLevel.InfoLevel, { "getQPM1(): Get QPM1 for $qrCode" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                        callback(nativeGetQPM1MessageDelegateUndispatched(qrCode))
                    }
                }
            },
            isPairingAvailable = { vehicleIdentifier ->
                getKnownVehiclesDelegate().any { it.identifier == vehicleIdentifier }
            }
        )

        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "onInnerCGXKeyExchangeSucceeded(): Setup and try to connect 'KeyExchangeServiceApp'" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
        this.keyExchangeServiceApp = keyExchangeServiceApp
        // Each result emitted by the app is handled with this exchange's inner information and
        // vehicle. The collection is launched before connectKES is called.
        keyExchangeResultCollectionJob =
            keyExchangeServiceApp.result
                .onEach { kesResult ->
                    handleKeyExchangeServiceResult(kesResult, keyExchangeInformation, newVehicle)
                }
                .launchIn(coroutineScope)

        keyExchangeServiceApp.connectKES()
    }

    /**
     * An outer-antenna exchange needs no service app. It finishes immediately with a success that
     * holds only the outer antenna's information, and then resets.
     */
    private fun onOuterCGXKeyExchangeSucceeded(keyExchangeInformation: KeyExchangeInformation, newVehicle: InternalVehicle) {
        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "onOuterCGXKeyExchangeSucceeded(): keyExchangeInformation = $keyExchangeInformation, vehicle = $newVehicle" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

        val keyExchangeServiceApp = keyExchangeLock.withLock { this.keyExchangeServiceApp }
        if (keyExchangeServiceApp != null) {
            logWarn("GenX", null) { "onOuterCGXKeyExchangeSucceeded(): Outer key exchange succeeded but KeyExchangeServiceApp of ${keyExchangeServiceApp.vehicle.identifier} is still existing -> This should never be the case" }
        }

        // Unregisters here directly, not through the dispatcher, and before success is posted.
        if (unregisterVehicleAfterKES) {
            Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "handleKeyExchangeServiceCanceled(): vehicle ${newVehicle.identifier} was created for the KeyExchangeServiceApp only and will be unregistered now" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
            nativeUnregisterVehicleDelegateUndispatched(newVehicle.identifier)?.let {
                logWarn("GenX", it) { "handleKeyExchangeServiceCanceled(): Unregistering vehicle failed" }
            }
        }
        postKeyExchangeSucceeded(listOf(keyExchangeInformation))
        resetKeyExchange()
    }

    /**
     * Posts the failure on delegateCompletionHandler. The delegate is captured in the lambda
     * before the field is cleared, so the posted call still reaches it.
     */
    private fun postKeyExchangeFailed(vin: String, error: GenXError) {
        logWarn("GenX", error) { "postKeyExchangeFailed(): $vin" }
        keyExchangeDelegate?.let {
            delegateCompletionHandler.post {
                it.onKeyExchangeFailed(vin, error)
            }
        }
        keyExchangeDelegate = null
    }

    /**
     * Unlike the other posting methods, this one leaves keyExchangeDelegate set, because the
     * exchange is still running.
     */
    private fun postKeyExchangeStarted() {
        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "postKeyExchangeStarted()" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
        keyExchangeDelegate?.let {
            delegateCompletionHandler.post {
                it.onKeyExchangeStarted()
            }
        }
    }

    /**
     * Same capture-then-clear pattern as postKeyExchangeFailed. An empty delegate field means
     * nothing is posted.
     */
    private fun postKeyExchangeSucceeded(newVehicleInformation: List<KeyExchangeInformation>) {
        Logger.log(LogRecord("GenX", LogLevel.InfoLevel, { "postKeyExchangeSucceeded(): new vehicles: ${newVehicleInformation.joinToString()}" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
        keyExchangeDelegate?.let {
            delegateCompletionHandler.post {
                it.onKeyExchangeSucceeded(newVehicleInformation)
            }
        }
        keyExchangeDelegate = null
    }

    /**
     * Tears down the flag, the collection job, the service app and the scanning token. It leaves
     * keyExchangeDelegate and qrCodeOfActiveKeyExchange untouched; the posting methods and
     * cancelKeyExchange clear those.
     */
    private fun resetKeyExchange() {
        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "resetKeyExchange()" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
        unregisterVehicleAfterKES = false

        keyExchangeResultCollectionJob?.cancel()
        keyExchangeResultCollectionJob = null

        keyExchangeServiceApp?.close()
        keyExchangeServiceApp = null

        scanningToken?.close()
        scanningToken = null
    }

    /**
     * Called once scanning is running. It asks native code to exchange keys with the QR code's
     * vin, credentials and version; a null error means the exchange started, and the delegate is
     * told so.
     */
    private fun startKeyExchange(qrCode: QRCode) {
        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "startKeyExchange(): qrCode = $qrCode" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

        val kes = keyExchangeLock.withLock { keyExchangeServiceApp }
        // A live service app means an inner-antenna exchange is still finishing. This start is
        // failed through onCGXKeyExchangeFailed, which also resets shared state.
        if (kes != null) {
            Logger.log(LogRecord("GenX", LogLevel.ErrorLevel, { "startKeyExchange(): Another key exchange for the inner antenna is already in progress." }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
            onCGXKeyExchangeFailed(qrCode.vin, GenXError.KeyExchangeAlreadyInProgress)
            return
        }

        dispatcher.dispatch {
            val error = nativeExchangeKeysDelegateUndispatched(
                qrCode.vin,
                RemoteCredentials(
                    qrCode.remotePublicSigningKey,
                    qrCode.remoteTransceiverSecret,
                    qrCode.localTransceiverSecret
                ),
                qrCode.qrCodeVersion.major,
                qrCode.qrCodeVersion.minor,
                qrCode.qrCodeVersion.patch
            )
            if (error == null) {
                postKeyExchangeStarted()
            } else {
                Logger.log(LogRecord("GenX", LogLevel.ErrorLevel, { "startKeyExchange(): Failed to start key exchange for ${qrCode.vin}" }, error, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                onCGXKeyExchangeFailed(qrCode.vin, error)
            }
        }
    }

    /**
     * The whole body runs on the dispatcher. It stores the QR code and delegate, then chains
     * startScanningIfNecessary into the private startKeyExchange.
     */
    internal fun startKeyExchange(qrCode: QRCode, delegate: KeyExchangeDelegate) {
        dispatcher.dispatch {
            Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "startKeyExchange(): qrCode = $qrCode" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
            // Both fields must be set to count as busy. After a success or failure the delegate is
            // cleared, so a new exchange may start even though the old QR code is still stored.
            val keyExchangeInProgress = keyExchangeLock.withLock {
                keyExchangeDelegate != null && qrCodeOfActiveKeyExchange != null
            }
            if (keyExchangeInProgress) {
                logWarn("GenX", null) { "startKeyExchange(): Another key exchange is already in progress" }
                // The rejected delegate is answered directly. The stored delegate of the running
                // exchange is left in place.
                delegateCompletionHandler.post {
                    delegate.onKeyExchangeFailed(qrCode.vin, GenXError.KeyExchangeAlreadyInProgress)
                }
                return@dispatch
            }

            keyExchangeLock.withLock {
                qrCodeOfActiveKeyExchange = qrCode
                keyExchangeDelegate = delegate
            }

            // On scanning failure the failure is posted to the new delegate and state is reset.
            startScanningIfNecessary(startScanningSucceeded = {
                startKeyExchange(qrCode)
            }, startScanningFailed = {
                keyExchangeLock.withLock {
                    logWarn("GenX", null) { "startKeyExchange(): KeyExchange could not start because scanning could not be started" }
                    postKeyExchangeFailed(qrCode.vin, it)
                    resetKeyExchange()
                }
            })
        }
    }

    /**
     * Calls exactly one of the two callbacks in each case below, except when the scan result holds
     * neither an error nor a token. If scanning is already active, it succeeds at once. If a
     * ScanningManager is reachable, the callbacks fire from its result. Otherwise it fails with
     * GenXError.Bluetooth(BluetoothError.Disabled).
     */
    private fun startScanningIfNecessary(startScanningSucceeded: () -> Unit, startScanningFailed: (GenXError) -> Unit) {
        var successfullyScanning = false
        if (scanningToken == null) {
            Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "startScanningIfNecessary(): Start scanning" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
            scanningManager
                .get()
                ?.let {
                    it.startScanningForClients { startScanningResult ->
                        val error = startScanningResult.getErrorOrNull()
                        val token = startScanningResult.getResultOrNull()
                        // If the result carries neither an error nor a token, neither callback
                        // runs and the exchange does not continue.
                        if (error != null) {
                            logWarn("GenX", error) { "startScanningIfNecessary(): Could not start Scanning" }
                            startScanningFailed(error)
                        } else if (token != null) {
                            Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "startScanningIfNecessary(): Scanning started" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                            scanningToken = startScanningResult.getResultOrNull()
                            startScanningSucceeded()
                        }
                    }

                    // Set as soon as the request is issued, not when scanning succeeds. A start
                    // error is reported through the callback above instead of the block below.
                    successfullyScanning = true
                }
        } else {
            Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "startScanningIfNecessary(): Scanning already active" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
            successfullyScanning = true
            startScanningSucceeded()
        }

        if (!successfullyScanning) {
            val error = GenXError.Bluetooth(BluetoothError.Disabled)
            Logger.log(LogRecord("GenX", LogLevel.ErrorLevel, { "startScanningIfNecessary(): Could not start Scanning because ScanningManager is not available" }, error, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
            startScanningFailed(error)
        }
    }

    /**
     * Takes one of two paths, depending on whether a service app exists. Both end on the
     * dispatcher by resetting state, clearing the delegate and QR code, and running completion on
     * completionHandler. No final outcome is posted to the delegate.
     */
    internal fun cancelKeyExchange(completionHandler: CompletionHandler = BackgroundTasks, completion: (Any?) -> Unit) {
        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "cancelKeyExchange()" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
        var canceledResult: Any? = null

        val kes = keyExchangeLock.withLock { keyExchangeServiceApp }
        if (kes != null) {
            // Runs in a coroutine so that the service app's connection check and its cancel
            // message can be called from coroutine context before the state is torn down on the
            // dispatcher.
            coroutineScope.launch {
                Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "cancelKeyExchange(): KeyExchangeServiceApp was setup and Key Exchange via KeyExchangeServiceApp will be canceled" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

                if (kes.isConnected()) {
                    Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "cancelKeyExchange(): KeyExchangeServiceApp is connected, KES Canceled message will be sent" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                    kes.sendKESCanceledMessageToVehicleAndCloseConnection()
                }

                dispatcher.dispatch {
                    // The vehicle is unregistered only if it is a VehicleImpl and was registered
                    // solely for this exchange.
                    val vehicleImpl = kes.vehicle as? VehicleImpl
                    if (vehicleImpl != null && unregisterVehicleAfterKES) {
                        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "cancelKeyExchange(): vehicle ${vehicleImpl.identifier} was created for the KeyExchangeServiceApp only and will be unregistered now" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                        nativeUnregisterVehicleDelegateUndispatched(vehicleImpl.identifier)?.let { error ->
                            logWarn("GenX", error) { "cancelKeyExchange(): Failed to unregister ${vehicleImpl.identifier}" }
                        }
                    }
                    resetKeyExchange()
                    keyExchangeDelegate = null
                    qrCodeOfActiveKeyExchange = null

                    val result = canceledResult
                    runCompletion(completionHandler) {
                        completion(result)
                    }
                }
            }
        } else {
            Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "cancelKeyExchange(): KeyExchangeServiceApp was not setup yet, initial KeyExchange with the antenna is canceled" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

            // No service app yet, so the exchange with the antenna itself is cancelled natively.
            // The value the native call returns is passed on to completion.
            dispatcher.dispatch {
                canceledResult = nativeCancelKeyExchangeDelegateUndispatched()
                resetKeyExchange()
                keyExchangeDelegate = null
                qrCodeOfActiveKeyExchange = null

                val result = canceledResult
                runCompletion(completionHandler) {
                    completion(result)
                }
            }
        }
    }

    /**
     * Reports KeyExchangeClosedUnexpectedly when a QR code is still stored, then resets.
     */
    fun close() {
        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "close()" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
        val vin = qrCodeOfActiveKeyExchange?.vin
        if (vin != null) {
            postKeyExchangeFailed(vin, GenXError.KeyExchangeClosedUnexpectedly)
        }
        resetKeyExchange()
    }

    /**
     * Called from native code, and also by this class when a start or a vehicle registration
     * fails.
     */
    internal fun onCGXKeyExchangeFailed(vin: String, error: GenXError) {
        logWarn("GenX", error) { "onCGXKeyExchangeFailed(): KeyExchange Failed for vin = $vin" }
        postKeyExchangeFailed(vin, error)
        resetKeyExchange()
    }

    /**
     * Called from native code when an antenna has exchanged keys. It returns an error only when
     * the vehicle cannot be created or registered. It returns null after handing off to the inner
     * or outer path, and also when no exchange is in progress.
     */
    internal fun onCGXKeyExchangeSucceeded(vin: String, cgxAntenna: Int, remoteCredentials: RemoteCredentials): GenXError? {
        Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "onCGXKeyExchangeSucceeded(): vin = $vin, cgxAntenna = $cgxAntenna, remoteCredentials.publicKey = ${remoteCredentials.publicKey}" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))

        if (keyExchangeDelegate == null) {
            Logger.log(LogRecord("GenX", LogLevel.ErrorLevel, { "onCGXKeyExchangeSucceeded(): called although no Key Exchange is in progress." }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
            return null
        }

        val qrCode = keyExchangeLock.withLock { qrCodeOfActiveKeyExchange }
        if (qrCode == null) {
            Logger.log(LogRecord("GenX", LogLevel.ErrorLevel, { "onCGXKeyExchangeSucceeded(): called although no Key Exchange is in progress." }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
            return null
        }

        // The native antenna number is converted by the antenna extension. Together with the vin
        // it forms the identifier used to look up known vehicles.
        val antenna = cgxAntenna.antenna
        val vehicleIdentifier = Vehicle.Identifier(vin, antenna)
        val knownVehicle = getKnownVehiclesDelegate().firstOrNull { it.identifier == vehicleIdentifier }

        val newVehicle: Result<InternalVehicle, GenXError> =
            if (knownVehicle != null) {
                Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "onCGXKeyExchangeSucceeded(): Vehicle is already known, values will be updated" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                // A known vehicle whose information updates cleanly is kept registered after the
                // exchange.
                unregisterVehicleAfterKES = false
                when (val error = knownVehicle.updateVehicleInformation(Vehicle.AntennaInformation(remoteCredentials, qrCode.major, qrCode.minor))) {
                    null -> Success(knownVehicle)
                    else -> {
                        logWarn("GenX", error) { "onCGXKeyExchangeSucceeded(): Vehicle is already known, but beacon and RemoteCredentials could not be updated -> Unregister and register new vehicle" }
                        // The update failed. The old registration is dropped and a fresh vehicle
                        // is created, which then counts as registered only for this exchange.
                        unregisterVehicleAfterKES = true
                        nativeUnregisterVehicleDelegateUndispatched(vehicleIdentifier)?.let {
                            logWarn("GenX", it) { "onCGXKeyExchangeSucceeded(): Unregister $vehicleIdentifier failed" }
                        }
                        createVehicleDelegateUndispatched(
                            VehicleImpl.VehicleCredentialsInfo(
                                vehicleIdentifier,
                                Vehicle.AntennaInformation(remoteCredentials, qrCode.major, qrCode.minor)
                            )
                        )
                    }
                }
            } else {
                Logger.log(LogRecord("GenX", LogLevel.VerboseLevel, { "onCGXKeyExchangeSucceeded(): Vehicle is not known, vehicle will be created" }, null, correctedClassFromThisDoNotUse(), Thread.currentThread().name))
                // An unknown vehicle is registered only so the exchange can finish, and is
                // unregistered again by the result handlers.
                unregisterVehicleAfterKES = true
                createVehicleDelegateUndispatched(
                    VehicleImpl.VehicleCredentialsInfo(
                        vehicleIdentifier,
                        Vehicle.AntennaInformation(remoteCredentials, qrCode.major, qrCode.minor)
                    )
                )
            }

        when (newVehicle) {
            is Success -> {
                val newVehicleInstance = newVehicle.result
                // An inner antenna continues through the KeyExchangeServiceApp. Any other antenna
                // finishes right away with the outer-antenna path.
                if (cgxAntenna.antenna == Antenna.INNER) {
                    onInnerCGXKeyExchangeSucceeded(KeyExchangeInformation(qrCode, cgxAntenna.antenna), newVehicleInstance)
                } else {
                    onOuterCGXKeyExchangeSucceeded(KeyExchangeInformation(qrCode, cgxAntenna.antenna), newVehicleInstance)
                }
            }
            is Failure -> {
                // Registration failed. The failure is posted, state is reset, and the error is
                // also returned to the native caller.
                logWarn("GenX", newVehicle.error) { "onCGXKeyExchangeSucceeded(): Failed to register vehicle ${qrCode.vin}" }
                onCGXKeyExchangeFailed(qrCode.vin, newVehicle.error)
                return newVehicle.error
            }
        }

        return null
    }
}
