package unnamed

import android.util.DisplayMetrics
import android.util.Size
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlin.time.TimeSource
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.vin
import kotlin.math.abs

/**
 * This class provides entry functions to start remote park assist
 * and manage the life-cycle of a running remote park assist.
 *
 * A remote park assist could be started by calling [startRpa].
 * In case of success, the initiated RPA will be stored in [RpaInstanceHolder].
 *
 * For each lifecycle change [onLifecycleChanged] has to be called.
 * Furthermore, the handling for received touchPositions is done via [onTouchPositionChanged].
 *
 * [partialDisplayAllowed] indicates whether remote park assist can be launched only partly visible.
 *
 * An already running remote park assist session can be stopped via [stopRpa].
 */
class RpaManager : ViewModel() {
    /**
     * Builds a fresh instance without registering it in RpaInstanceHolder; only startRpa stores it
     * there, after the planner has been started.
     */
    fun createRpaSession(
        rpaConfiguration: RpaConfiguration,
        rpaStarterConfiguration: RpaStarterConfiguration,
        connectedVehicle: Vehicle,
        rpaJob: Job?,
        ioDispatcher: CoroutineDispatcher,
    ): RpaInstance {
        // One ThreadDispatcher is shared by the communicator, the planner dependencies and the
        // returned instance.
        val threadDispatcher = ThreadDispatcher()
        val communicator = RpaCommunicator(
            vehicle = connectedVehicle,
            rpaDispatcher = threadDispatcher,
            allowAllAddresses = rpaStarterConfiguration.serviceHandle == null,
            job = rpaJob,
            ioDispatcher = ioDispatcher,
        )
        return RpaInstance(
            vin = connectedVehicle.vin,
            planner = createRpaInstance(
                rpaConfiguration = rpaConfiguration,
                rpaStarterConfiguration = rpaStarterConfiguration,
                communicator = communicator,
                threadDispatcher = threadDispatcher,
            ),
            rpaConfiguration = rpaConfiguration,
            starterConfiguration = rpaStarterConfiguration,
            rpaCommunicator = communicator,
            threadDispatcher = threadDispatcher,
        )
    }

    /**
     * Wires the planner to the communicator; the communicator's listener is synced only after the
     * planner exists.
     */
    private fun createRpaInstance(
        rpaConfiguration: RpaConfiguration,
        rpaStarterConfiguration: RpaStarterConfiguration,
        communicator: RpaCommunicator,
        threadDispatcher: ThreadDispatcher,
    ): PlannerFacade {
        val coreDependencies = RemoteParkAssistDependencies(
            threadDispatcher,
            rpaStarterConfiguration.logger,
            false,
            TimeSource.Monotonic,
        )
        val debugConfig = DebugConfig()
        val trajectoryConfig = TrajectoryConfig.Companion().defaultConfig().let { it.copy(
            it.discretizeStepInMeters,
            rpaStarterConfiguration.serviceHandle?.vehicleDimensions
                ?: VehicleDimensions.defaultDimensions(),
        ) }

        val zones = rpaConfiguration.zones.map {
            ZoneConverter.convert(it)
        }

        val runningRpaCore = PlannerFacade(
            communicator,
            coreDependencies,
            trajectoryConfig,
            zones,
            debugConfig,
        )

        // The communicator needs the planner's methods, so this can only run after the
        // PlannerFacade has been constructed.
        communicator.syncListener(runningRpaCore.port)

        return runningRpaCore
    }

    /**
     * Whether a Remote Park Assist instance is currently active
     */
    val isRunning: StateFlow<Boolean> =
        RpaInstanceHolder.currentInstance.flatMapLatest {
            flowOf(it != null)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    /**
     * Only updateDisplayCalculation writes this.
     */
    private val fullyDisplayedState = MutableStateFlow(false)

    /**
     * Holds the result of the last display calculation: true if the RPA view is displayed just partly
     * while [partialDisplayAllowed] is true, otherwise false.
     */
    val fullyDisplayed: StateFlow<Boolean> = fullyDisplayedState.asStateFlow()

    /**
     * Indicates that the Remote Park Assist can be started, even if not fully shown on Display.
     */
    val partialDisplayAllowed: StateFlow<Boolean> =
        RpaInstanceHolder.currentInstance.flatMapLatest {
            flowOf(it?.rpaConfiguration?.requiresFullDisplay() != true)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = true,
        )

    /**
     * The current status of the Remote Park Assist
     */
    val rpaStatus: StateFlow<Any?> = RpaInstanceHolder.currentInstance.flatMapLatest {
        flowOf(it?.rpaConfiguration?.cameraSelector)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null,
    )

    /**
     * The service handle of the starter configuration of the currently running instance, if any
     */
    val navigationSettings: StateFlow<ServiceHandle?> =
        RpaInstanceHolder.currentInstance.flatMapLatest {
            flowOf(it?.starterConfiguration?.serviceHandle)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * Whether the Remote Park Assist is active
     */
    val rpaActive: StateFlow<Boolean> = RpaInstanceHolder.currentInstance.flatMapLatest {
        flowOf(it?.rpaConfiguration?.isActive() ?: false)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false,
    )

    /**
     * Start Remote Park Assist functionality for the given [vehicle]
     *
     * @param rpaConfiguration represents the [RpaConfiguration] for the current RPA zone
     * @param rpaStarterConfiguration holds required data from the application needed to start & run the Remote Park Assist
     * @param vehicle the vehicle the Remote Park Assist communicates with
     * @param rpaJob is handed over to the [RpaCommunicator]
     * @param ioDispatcher is the dispatcher handed over to the [RpaCommunicator]
     * @param navigationDelegate is handed over to the planner when starting
     * @param onRPAFinish callback that is called when the RPA comes to its end
     * @return a Result class holding the Unit, if it was successful or an Exception if an RPA is already running
     */
    fun startRpa(
        rpaConfiguration: RpaConfiguration,
        rpaStarterConfiguration: RpaStarterConfiguration,
        vehicle: Vehicle,
        rpaJob: Job?,
        ioDispatcher: CoroutineDispatcher,
        navigationDelegate: DataListener,
        onRPAFinish: () -> Unit,
    ): Result<Unit> {
        // Checked before any session is created, so a rejected start builds no communicator or
        // planner.
        if (RpaInstanceHolder.isRunning()) {
            RemoteParkAssistLog.logNotice(
                this,
            ) { RpaManager.startAlreadyRunningMessage() }
            return Result.failure(RpaStarterError.AlreadyRunning)
        }

        return createRpaSession(
            rpaConfiguration = rpaConfiguration,
            rpaStarterConfiguration = rpaStarterConfiguration,
            connectedVehicle = vehicle,
            rpaJob = rpaJob,
            ioDispatcher = ioDispatcher,
        ).run {
            // The planner is started before the instance goes into the holder, so the holder only
            // ever sees started instances.
            planner.start(
                navigationDelegate,
                {
                    finishRpa(onRPAFinish)
                },
            )
            RemoteParkAssistLog.logDebug(this@RpaManager) { RpaManager.startMessage() }
            RpaInstanceHolder.set(this)
            // Returning here leaves startRpa from inside run, so the instance itself is never
            // returned.
            return Result.success(Unit)
        }
    }

    /**
     * Stops the planner but does not clear the holder; the holder is cleared only in finishRpa.
     */
    fun stopRpa() {
        RemoteParkAssistLog.logDebug(this) { RpaManager.stopMessage() }
        RpaInstanceHolder.currentInstance.value?.planner
            ?.let {
                it.stop()
            } ?: RemoteParkAssistLog.logWarn(this) { RpaManager.stopNoInstanceMessage() }
    }

    /**
     * Does nothing, and logs no warning, when no instance is running or the running instance
     * belongs to another VIN.
     */
    fun stopRpaForVin(vin: String) {
        val rpaInstance = RpaInstanceHolder.currentInstance.value
        RemoteParkAssistLog.logDebug(this) {
            RpaManager.stopForVinMessage(
                vin = vin,
                rpaInstance = rpaInstance,
            )
        }
        if (rpaInstance?.vin == vin) {
            rpaInstance.planner.stop()
        }
    }

    private fun finishRpa(onFinish: () -> Unit) {
        RemoteParkAssistLog.logDebug(this) { RpaManager.finishMessage() }
        // Cleared before onFinish runs, so a callback that calls startRpa is not rejected as
        // already running.
        RpaInstanceHolder.set(null)
        onFinish.invoke()
    }

    /**
     * Calculates whether RPA is displayed just partly or in split mode.
     * RPA counts as displayed just partly if the height difference between device display and rpa view
     * (including the system bars) exceeds 20 % of the display height, if the width difference exceeds 2 dp
     * or if multiWindowMode is active.
     *
     * If [partialDisplayAllowed] is true, the result is published via [fullyDisplayed], otherwise
     * [fullyDisplayed] is set to false.
     */
    fun updateDisplayCalculation(
        rpaViewSize: Size,
        deviceDisplaySize: DeviceDisplaySize,
        displayMetrics: DisplayMetrics,
        isInMultiWindowMode: Boolean,
    ) {
        val density = displayMetrics.density
        // The status and navigation bar heights are added so a full-screen view plus the bars adds
        // up to the device height.
        val viewHeight =
            rpaViewSize.height + deviceDisplaySize.statusBarHeightPx() + deviceDisplaySize.navigationBarHeightPx()
        val viewWidth = rpaViewSize.width
        val viewHeightDp = viewHeight / density
        val viewWidthDp = viewWidth / density
        // Example at density 2.75: a 2400 px display is 872.7 dp, and the height limit is 0.2 ×
        // 872.7 ≈ 174.5 dp.
        val deviceHeightDp = deviceDisplaySize.deviceHeightPx() / density
        val deviceWidthDp = deviceDisplaySize.deviceWidthPx() / density
        val deviceHeightAndViewHeightDelta = abs(deviceHeightDp - viewHeightDp)
        val deviceWidthAndViewWidthDelta = abs(deviceWidthDp - viewWidthDp)
        val statusBarHeightDp = deviceDisplaySize.statusBarHeightPx() / density
        val navigationBarHeightDp = deviceDisplaySize.navigationBarHeightPx() / density

        // Example: a split-screen view of 1000 px plus 198 px of bars is 435.6 dp, a delta of
        // 437.1 dp, so it counts as reduced. The width check uses a fixed 2 dp.
        val isRpaDisplayedInReducedSize =
            deviceHeightAndViewHeightDelta > deviceHeightDp * HEIGHT_DELTA_LIMIT_IN_DP ||
                deviceWidthAndViewWidthDelta > WIDTH_DELTA_TOLERANCE_IN_DP ||
                isInMultiWindowMode

        val logMessage =
            "updateDisplayCalculationInDp(): is RPA displayed just partly: $isRpaDisplayedInReducedSize\n" +
                "DeviceDisplay: [WidthDp: $deviceWidthDp, HeightDp: $deviceHeightDp]\n" +
                "RPAView: [WidthDp: $viewWidthDp, HeightDp: $viewHeightDp]\n" +
                "SystemBars: [StatusBarHeightDp: $statusBarHeightDp, NavigationBarHeightDp: $navigationBarHeightDp]\n" +
                "isInMultiWindowMode: $isInMultiWindowMode"
        // A reduced size is logged as verbose when partial display is allowed and as a notice when
        // it is not; full size goes to the warn log.
        if (isRpaDisplayedInReducedSize && partialDisplayAllowed.value) {
            RemoteParkAssistLog.logVerbose(this) { RpaManager.partialDisplayDebugMessage(logMessage) }
        } else if (isRpaDisplayedInReducedSize) {
            RemoteParkAssistLog.logNotice(this) { RpaManager.partialDisplayWarnMessage(logMessage) }
        } else {
            RemoteParkAssistLog.logWarn(this) { RpaManager.displayInfoMessage(logMessage) }
        }

        // When partial display is not allowed this is always false, whatever the calculation.
        fullyDisplayedState.value = if (partialDisplayAllowed.value) {
            isRpaDisplayedInReducedSize
        } else {
            false
        }
    }

    fun onLifecycleChanged(lifecycle: LifecycleState) {
        val core = RpaInstanceHolder.planner()
        // Lifecycle changes that arrive while no planner is running are logged and dropped.
        if (core == null) {
            RemoteParkAssistLog.logNotice(this) {
                RpaManager.lifecycleFailureMessage(lifecycle)
            }
            return
        } else {
            RemoteParkAssistLog.logWarn(this) {
                RpaManager.lifecycleMessage(lifecycle)
            }
        }

        core.handler.onLifecycleChanged(lifecycle)
    }

    /**
     * Forwards the touch update to the running planner.
     */
    fun onTouchPositionChanged(
        xPositionPx: Float,
        yPositionPx: Float,
        xRadius: Float,
        yRadius: Float,
        pointerId: Short,
        touchEnded: Boolean,
    ) {
        val core = RpaInstanceHolder.planner()

        // Touches that arrive while no planner is running are logged and dropped.
        if (core == null) {
            RemoteParkAssistLog.logNotice(this) {
                RpaManager.touchPositionFailureMessage(
                    xPositionPx = xPositionPx,
                    yPositionPx = yPositionPx,
                    touchEnded = touchEnded,
                )
            }
            return
        }

        core.trajectoryPort.updateTouchPosition(xPositionPx, yPositionPx, xRadius, yRadius, pointerId, touchEnded)
    }

    /**
     * The log message builders are internal so that tests can compare them with the logged text.
     */
    companion object {
        /**
         * The accepted limit for the device and RPA view height ratio.
         */
        private const val HEIGHT_DELTA_LIMIT_IN_DP = 0.2f

        /**
         * The accepted difference between device and RPA view width in dp.
         */
        private const val WIDTH_DELTA_TOLERANCE_IN_DP = 2

        @VisibleForTesting
        internal fun startAlreadyRunningMessage() =
            "startRPA(): failed. A RPA is already running: '${RpaInstanceHolder.currentInstance.value}', could not start another RPA instance!"

        @VisibleForTesting
        internal fun startMessage() = "startRPA()"

        @VisibleForTesting
        internal fun finishMessage() = "onFinish()"

        @VisibleForTesting
        internal fun stopMessage() = "stopRPA()"

        @VisibleForTesting
        internal fun stopNoInstanceMessage() =
            "stopRPA(): failed! currentRPAInstance is already null!"

        @VisibleForTesting
        internal fun stopForVinMessage(
            vin: String,
            rpaInstance: RpaInstance?,
        ) = "stopRPA(): vin = $vin, currentRPAInstance = $rpaInstance"

        @VisibleForTesting
        internal fun lifecycleMessage(currentLifecycle: LifecycleState): String {
            // Reads the holder again when the message is built.
            val runningRPACore = RpaInstanceHolder.planner()
            return "onLifecycleChanged(): lifecycle = $currentLifecycle, runningRPACore = $runningRPACore"
        }

        @VisibleForTesting
        internal fun lifecycleFailureMessage(currentLifecycle: LifecycleState) =
            "onLifecycleChanged(): lifecycle = $currentLifecycle failed! rpaCore is null!"

        @VisibleForTesting
        internal fun touchPositionFailureMessage(
            xPositionPx: Float,
            yPositionPx: Float,
            touchEnded: Boolean,
        ) = "onTouchPositionChanged(): xPositionPx = $xPositionPx, yPositionPx = $yPositionPx, touchEnded = $touchEnded failed! rpaCore is null!"

        @VisibleForTesting
        internal fun partialDisplayDebugMessage(partialDisplayWarnMessage: String) = partialDisplayWarnMessage

        @VisibleForTesting
        internal fun partialDisplayWarnMessage(partialDisplayWarnMessage: String) = partialDisplayWarnMessage

        @VisibleForTesting
        internal fun displayInfoMessage(displayInfoMessage: String) = displayInfoMessage
    }
}
