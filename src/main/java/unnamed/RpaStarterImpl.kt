/*
 * Starts, stops and reports the state of a remote park assist session for one vehicle, and acts as
 * its own coroutine scope. The status flow merges the vehicle's car2PhoneMode, its connection
 * state and a disabled reason set from outside into one RpaStarter.Status. RpaInstanceHolder is
 * shared across instances and records the running session; start() refuses while any session is
 * running, otherwise hands the work to a new RpaManager. close() stops the session and then
 * cancels the scope. If a session for this vin is still running, cancellation is retried from that
 * session's finish callback.
 */
package unnamed

import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import technology.cariad.cat.genx.Car2PhoneMode
import technology.cariad.cat.genx.ConnectionState
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.isConnectAllowed
import technology.cariad.cat.genx.vin

internal class RpaStarterImpl(
    private val vehicle: Vehicle,
    private val rpaConfiguration: RpaConfiguration,
    private val rpaStarterConfiguration: RpaStarterConfiguration,
    private val onClose: WeakReference<(String) -> Unit>,
    private val parentJob: Job?,
    private val ioDispatcher: CoroutineDispatcher
) : RpaStarter, CoroutineScope {

    override val vin: String
        get() = vehicle.vin

    override val coroutineContext: CoroutineContext = CoroutineContextFactory.create("RPAStarter", ioDispatcher, parentJob)

    /**
     * Written only by close(). Together with the holder's current vin, it decides whether
     * cancelCoroutineScopeWhenReady may cancel the scope.
     */
    private var closed = false

    /**
     * Eagerly shared and false until the first emission. It is true only while the holder's
     * current instance carries this vin, so a null instance gives false.
     */
    private val isRunning = RpaInstanceHolder.currentInstance.transformLatest { rpaInstance ->
        val isRunningForThisVehicle = rpaInstance?.vin == vin

        RemoteParkAssistLog.logDebug(
            module = this@RpaStarterImpl,
            message = { "RPA isRunning = $isRunningForThisVehicle for vin = ${vin}" }
        )

        emitAll(flowOf(isRunningForThisVehicle))
    }.stateIn(this, SharingStarted.Eagerly, false)

    /**
     * Null means no disabled reason. A non-null value outranks every car2PhoneMode-based status,
     * but not Invalidated.
     */
    private val disabledReasonStatus = MutableStateFlow<RpaStarter.Status.Disabled.DisabledReason?>(null)

    @JvmField
    val status = combine(
        vehicle.car2PhoneMode,
        vehicle.connectionState,
        disabledReasonStatus,
        transform = this::computeStatus
    ).stateIn(this, SharingStarted.Eagerly, RpaStarter.Status.Unknown)

    init {
        // Vehicle errors are only logged, for as long as this scope lives.
        vehicle.vehicleErrors.onEach { vehicleErrors ->
            RemoteParkAssistLog.logNotice(module = this, { "vehicleErrorsCollectJob: vehicleErrors = ${vehicleErrors}" })
        }.launchIn(this)
    }

    override fun getStatus() = status

    override fun start(onRPAFinish: () -> Unit): Result<ParkAssistFragment?> {

        // The session's finish callback first gives a pending close() its chance to cancel the
        // scope, then notifies the caller.
        fun onRpaFinish() {
            RemoteParkAssistLog.logDebug(
                module = this@RpaStarterImpl,
                message = { "start(): onRPAFinish" }
            )

            cancelCoroutineScopeWhenReady()
            onRPAFinish()
        }

        // The check is global: a running session for any vehicle, not just this vin, blocks a new
        // start.
        if (RpaInstanceHolder.isRunning()) {
            RemoteParkAssistLog.logFine(
                module = this,
                message = { "start(): failed. A RPA instance is already running: '${RpaInstanceHolder.currentInstance.value}', could not start another RPA instance!" }
            )
            return Result.failure(RpaStarterError.AlreadyRunning)
        } else {
            RemoteParkAssistLog.logVerbose(
                module = this,
                message = { "start() vin = $vin" }
            )

            // Each start builds a fresh manager. The parent job is passed as the session's job,
            // and the returned fragment is also the navigation delegate.
            val rpaManager = RpaManager()
            val parkAssistFragment = ParkAssistFragment()
            rpaManager.startRpa(
                rpaConfiguration = rpaConfiguration,
                rpaStarterConfiguration = rpaStarterConfiguration,
                vehicle = vehicle,
                rpaJob = parentJob,
                ioDispatcher = ioDispatcher,
                navigationDelegate = parkAssistFragment,
                onRPAFinish = { onRpaFinish() }
            )

            return Result.success(parkAssistFragment)
        }
    }

    override fun stop() {
        RemoteParkAssistLog.logDebug(module = this, message = { "stop()" })

        // A separate manager is created here too, and the session is addressed by vin alone.
        val rpaManager = RpaManager()
        rpaManager.stopRpaForVin(vin)
    }

    override fun close() {
        RemoteParkAssistLog.logDebug(module = this, message = { "close()" })

        // Set before stop() and the cancel attempt so cancelCoroutineScopeWhenReady sees it. If
        // a session for this vin is still running, cancellation waits for that session's finish
        // callback.
        closed = true

        stop()
        cancelCoroutineScopeWhenReady()
        // Because the listener is held weakly, it is skipped once it has been garbage collected.
        onClose.get()?.invoke(vin)
    }

    fun updateDisabledStatus(disabledReason: RpaStarter.Status.Disabled.DisabledReason?) {

        RemoteParkAssistLog.logAlert(
            module = this@RpaStarterImpl,
            message = { "updateDisabledStatus(): disabledReasonStatus = $disabledReason" }
        )

        disabledReasonStatus.value = disabledReason
    }

    fun cancelCoroutineScopeWhenReady() {
        // Comparing a possibly null instance vin against this non-null vin means "no instance"
        // counts as not running.
        val isRPARunningForThisVehicle = RpaInstanceHolder.currentInstance.value?.vin == vin

        RemoteParkAssistLog.logDebug(
            module = this,
            message = { "cancelCoroutineScopeWhenReady(): isClosed = $closed, isRPARunningForThisVehicle = $isRPARunningForThisVehicle" }
        )

        // Example: close() during this vin's session sets closed, but the scope survives. The
        // later onRpaFinish call cancels it if the holder no longer reports this vin by then.
        if (closed && isRPARunningForThisVehicle == false) {
            // Cancellation runs in a coroutine launched in this same scope, so it completes
            // asynchronously after this method returns.
            launch(Dispatchers.IO) { this@RpaStarterImpl.cancel("RPAStarterImpl.close()") }
        }
    }

    private fun computeStatus(
        car2PhoneMode: Car2PhoneMode?,
        connectionState: ConnectionState,
        disabledReasonStatus: RpaStarter.Status.Disabled.DisabledReason?
    ): RpaStarter.Status {

        // Priority order: an invalidated connection first, then a disabled reason, then the
        // car2PhoneMode-derived status.
        return when {
            connectionState == ConnectionState.INVALIDATED -> {
                RpaStarter.Status.Invalidated
                    .also { invalidatedStatus ->
                        RemoteParkAssistLog.logFine(module = this,
                            message = { createStatusMessage(car2PhoneMode, connectionState, disabledReasonStatus, invalidatedStatus) })
                    }
            }

            disabledReasonStatus != null -> {
                RpaStarter.Status.Disabled(disabledReasonStatus)
                    .also { disabledStatus ->
                        RemoteParkAssistLog.logFine(module = this,
                            message = { createStatusMessage(car2PhoneMode, connectionState, disabledReasonStatus, disabledStatus) })
                    }
            }

            else -> {
                // A missing mode is fed to fromRawValue as Int.MAX_VALUE instead of being branched
                // on separately.
                val car2PhoneModeKind = Car2PhoneModeKind.fromRawValue(car2PhoneMode?.rawValue ?: Int.MAX_VALUE)
                when (car2PhoneModeKind) {
                    // Both parking-ready modes depend on the connection state. For example,
                    // READY_FOR_PARKING_OUT gives Ready only when isConnectAllowed() holds, and
                    // Unknown otherwise.
                    Car2PhoneModeKind.READY_FOR_PARKING_OUT,
                    Car2PhoneModeKind.READY_FOR_PARKING_IN_OR_PARKING_OUT -> if (connectionState.isConnectAllowed()) RpaStarter.Status.Ready else RpaStarter.Status.Unknown
                    Car2PhoneModeKind.READY_FOR_QR_CODE_PAIRING -> RpaStarter.Status.ReadyForQrCodePairing
                    Car2PhoneModeKind.PLAY_PROTECTION -> RpaStarter.Status.PlayProtection
                    Car2PhoneModeKind.UNKNOWN -> RpaStarter.Status.Unknown
                }.also { status -> RemoteParkAssistLog.logDebug(module = this, { createStatusMessage(car2PhoneMode, connectionState, disabledReasonStatus, status) }) }
            }
        }
    }

    companion object {
        @JvmStatic
        private fun createStatusMessage(
            car2PhoneMode: Car2PhoneMode?,
            connectionState: ConnectionState,
            disabledReasonStatus: RpaStarter.Status.Disabled.DisabledReason?,
            status: RpaStarter.Status
        ): String {
            // This is evaluated again here only so that the log line shows it.
            val isConnectAllowed = connectionState.isConnectAllowed()
            return "createStatus(): car2PhoneMode = $car2PhoneMode, connectionState = $connectionState, disabledReasonStatus = $disabledReasonStatus, isConnectAllowed = ${isConnectAllowed} => status = $status"
        }
    }
}
