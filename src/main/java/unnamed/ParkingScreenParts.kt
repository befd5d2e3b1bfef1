package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.io.Closeable
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.compose.material.Text as MaterialText

// The parking screens' parts that ViewModelStateFactory, its holders, ParkAssistScreenCreator and the
// Compose screens use: the eight kinds of
// screen controller the session hands the parking fragment, the view models the screens take (each
// holder is one), three more holders, the screens' value kinds, and the screens' theme
// parts in the forms the decompiled Java calls them.

/** A screen that the session hands the parking fragment to show: one of eight kinds, of which ViewModelStateFactory makes the screen's state. */
interface ViewModelController {
    fun getName(): String

    /** The connection establishment screen's. */
    interface ListController : ViewModelController {
        fun addObserver(observer: ConnectionObserver, notify: Boolean)
        fun removeObserver(observer: ConnectionObserver)
        fun start()
        fun stop()
        fun closeRPAModule()
    }

    /** The touch diagnosis screen's. */
    interface PanelController : ViewModelController {
        fun start()
        fun stop()
        fun addObserver(observer: TouchDiagnosisObserver, notify: Boolean)
        fun removeObserver(observer: TouchDiagnosisObserver)
        fun startUnlock()
        fun finishUnlock()
        fun cancelUnlock()
        fun closeRPAModule()
    }

    /** The drive activation screen's. */
    interface ActivationController : ViewModelController {
        fun addObserver(observer: DriveActivationObserver, notify: Boolean)
        fun removeObserver(observer: DriveActivationObserver)
        fun start()
        fun stop()
        fun requestActivation()
        fun cancelActivation()
        fun closeRPAModule()
    }

    /** The scenario selection's (the scenario selection and drive screen). */
    interface ScenarioSelectionController : ViewModelController {
        val connectionStatus: ParkingManeuverStatus
        fun attach(listener: ScenarioSelectionListener, notify: Boolean)
        fun detach(listener: ScenarioSelectionListener)
        fun update()
        fun release()
        fun start()
        fun stopEngine()
        fun startParking()
        fun stopParking()
        fun selectScenario(scenario: Maneuver)
    }

    /** The drive's (the scenario selection and drive screen). */
    interface DriveController : ViewModelController {
        fun attach(listener: ParkAssistScene, notify: Boolean)
        fun detach(listener: ParkAssistScene)
        fun update()
        fun release()
        fun start()
        fun stopEngine()
        fun startParking()
        fun stopParking()
        fun startUndoing()
        fun stopUndoing()
    }

    /** The drive correction screen's. */
    interface RouteController : ViewModelController {
        fun start()
        fun stop()
        fun addObserver(driveCorrectionObserver: DriveCorrectionObserver, sendCurrentState: Boolean)
        fun removeObserver(driveCorrectionObserver: DriveCorrectionObserver)
        fun startForward()
        fun startBackward()
        fun stopParking()
        fun stopUndoing()
        fun stopEngine()
    }

    /** The parking finished screen's (ParkingFinishedPresenter's; stop, start as ScreenController names them: shown, close the screen). */
    interface ViewController : ViewModelController {
        fun attach(hooks: LifecycleHooks, notify: Boolean)
        fun detach(hooks: LifecycleHooks)
        fun stop()
        fun stopCloseWindows()
        fun startCloseWindows()
        fun start()
        fun dispose()
    }

    /** The parking failed screen's (ParkingFailedFeature's; stop, release, start as ScreenController names them: shown, gone, close the screen). */
    interface StateController : ViewModelController {
        fun addSession(session: SessionStateSource, notify: Boolean)
        fun removeSession(session: SessionStateSource)
        fun stop()
        fun release()
        fun reconnect()
        fun start()
    }
}

/** The connection establishment screen's view model. */
interface ConnectionEstablishmentViewModel {
    val hasConnectionFault: StateFlow<Boolean>
    fun closeRPAModule()
}

interface ConnectionViewModel : ConnectionEstablishmentViewModel, ViewModelState

/** What the connection controller tells its screen. */
interface ConnectionObserver {
    fun setConnectionFault(fault: Boolean)
}

/** The connection establishment screen's state: the controller's fault, its close. */
class ListState(private val controller: ViewModelController.ListController, private val id: Int) :
    ConnectionViewModel, ConnectionObserver, SizedCloseable {
    constructor(controller: ViewModelController.ListController, id: Int, mask: Int, marker: Any?) :
        this(controller, if (mask and 2 != 0) controller.hashCode() else id)

    private val connectionFault = MutableStateFlow(false)
    override val hasConnectionFault = connectionFault.asStateFlow()

    init {
        controller.addObserver(this, true)
        controller.start()
    }

    override fun setConnectionFault(fault: Boolean) {
        connectionFault.value = fault
    }

    override fun closeRPAModule() = controller.closeRPAModule()

    override fun close() {
        controller.stop()
        controller.removeObserver(this)
    }

    override fun getSize() = id
}

/** The touch diagnosis screen's view model, as TouchDiagnosisScreenKt reads it. */
interface TouchDiagnosisScreenModel : TouchDiagnosisViewModel {
    val visibleFlow: StateFlow<Boolean>
    val unlockActiveFlow: StateFlow<Boolean>
    val unlockDoneFlow: StateFlow<Boolean>
    val alertFlow: StateFlow<Interruptions.Interruption?>
    val buttonStateFlow: StateFlow<AppStatusAlert>
    fun startUnlock()
    fun finishUnlock()
    fun cancelUnlock()
    fun closeRPAModule()
}

/**
 * The touch diagnosis screen's state: of the controller's values (TouchDiagnosisPresenter's), the unlock allowed is
 * the unlock button's active state, the finger down its done state, the car's interruption the alert, the gesture's
 * alert the button state; visible (the top bar's dark status bar) is the maneuver pulling out.
 */
class PanelState(private val controller: ViewModelController.PanelController, private val id: Int) :
    TouchDiagnosisScreenModel, TouchDiagnosisObserver, ViewModelState, SizedCloseable {
    constructor(controller: ViewModelController.PanelController, id: Int, mask: Int, marker: Any?) :
        this(controller, if (mask and 2 != 0) controller.hashCode() else id)

    override val visibleFlow = MutableStateFlow(false)
    override val unlockActiveFlow = MutableStateFlow(false)
    override val unlockDoneFlow = MutableStateFlow(false)
    override val alertFlow = MutableStateFlow<Interruptions.Interruption?>(null)
    override val buttonStateFlow = MutableStateFlow(AppStatusAlert.NONE)

    init {
        controller.addObserver(this, true)
        controller.start()
    }

    override fun onFingerDownChanged(fingerDown: Boolean) = unlockDoneFlow.update { fingerDown }
    override fun onUnlockAllowedChanged(unlockAllowed: Boolean) = unlockActiveFlow.update { unlockAllowed }
    override fun onSelectedTargetChanged(selectedTarget: Interruptions.Interruption?) = alertFlow.update { selectedTarget }
    override fun onDiagnosisStateChanged(diagnosisState: ParkingManeuverStatus) = visibleFlow.update { diagnosisState == ParkingManeuverStatus.PARKING_OUT }
    override fun onGestureStateChanged(gestureState: AppStatusAlert) = buttonStateFlow.update { gestureState }

    override fun startUnlock() = controller.startUnlock()
    override fun finishUnlock() = controller.finishUnlock()
    override fun cancelUnlock() = controller.cancelUnlock()
    override fun closeRPAModule() = controller.closeRPAModule()

    override fun close() {
        controller.stop()
        controller.removeObserver(this)
    }

    override fun getSize() = id
}

/** The drive correction screen's view model (the 3D background reads its request mode and selected route). */
interface DriveCorrectionViewModel : ViewModelState {
    val currentRequestModeFlow: Flow<ParkingState?> get() = MutableStateFlow(null)
    val selectedRouteFlow: Flow<Interruptions.Interruption?> get() = MutableStateFlow(null)
}

/**
 * The drive correction screen's state: of the controller's values (DriveCorrectionPresenter's), the move mode is the
 * request mode, the car's interruption the selected route (as the drive's pending interruption is); the placeholder
 * screen reads none of the others.
 */
class RouteState(private val controller: ViewModelController.RouteController, private val id: Int) :
    DriveCorrectionViewModel, DriveCorrectionObserver, SizedCloseable {
    constructor(controller: ViewModelController.RouteController, id: Int, mask: Int, marker: Any?) :
        this(controller, if (mask and 2 != 0) controller.hashCode() else id)

    override val currentRequestModeFlow = MutableStateFlow<ParkingState?>(null)
    override val selectedRouteFlow = MutableStateFlow<Interruptions.Interruption?>(null)

    init {
        controller.addObserver(this, true)
        controller.start()
    }

    override fun setMoveMode(moveMode: ParkingState) = currentRequestModeFlow.update { moveMode }
    override fun setEngineState(engineState: Interruptions.Interruption?) = selectedRouteFlow.update { engineState }
    override fun setStartAllowed(startAllowed: Boolean) {}
    override fun setUndoAllowed(undoAllowed: Boolean) {}
    override fun setPhase(phase: ParkingManeuverStatus) {}
    override fun setErrorInfo(errorInfo: TrajectoryData?) {}
    override fun setMultitouchState(multitouchState: AppStatusAlert) {}

    override fun close() {
        controller.stop()
        controller.removeObserver(this)
    }

    override fun getSize() = id
}

/** The drive activation screen's view model (ViewModelStateHolder). */
interface DriveActivationViewModel : ViewModelState {
    val readyState: StateFlow<Boolean>
    val visibleState: StateFlow<Boolean>
    val refreshingState: StateFlow<Boolean>
    val connectedState: StateFlow<Boolean>
    val pendingErrorState: StateFlow<Interruptions.Interruption?>
    val playbackState: StateFlow<AppStatusAlert>
    val statusState: StateFlow<ActivationProgress>
    val phaseState: StateFlow<ParkingManeuverStatus>
    val durationState: StateFlow<Any>
    fun requestActivation()
    fun cancelActivation()
    fun closeRPAModule()
}

interface ViewModelContract : Closeable {
    val ownerId: Int
}

/** What the activation controller tells its screen. */
interface DriveActivationObserver {
    fun setVisible(z: Boolean)
    fun setRefreshing(z: Boolean)
    fun setConnected(z: Boolean)
    fun setPendingError(interruption: Interruptions.Interruption?)
    fun setPlaybackState(appStatusAlert: AppStatusAlert)
    fun setStatus(activationState: ActivationProgress)
    fun setPhase(driveMode: ParkingManeuverStatus)
    fun setDuration(millis: Long)
}

/** The drive activation's progress (the screens call it ActivationState, the name of the PPE machine's state). */
enum class ActivationProgress { NOT_STARTED, IN_PROGRESS, STOPPED_BUT_THRESHOLD_NOT_REACHED, SUCCESSFULLY_REQUESTED }

/** The parking finished screen's view model. */
interface ParkingFinishedViewModel : ViewModelState

/** The parking finished screen's state as ViewStateHolder keeps it. */
interface ParkingViewModel : ParkingFinishedViewModel {
    val readyFlow: StateFlow<Boolean>
    val statusFlow: StateFlow<ParkingManeuverStatus>
    val enabledFlow: StateFlow<Boolean>
    val vehicleStatusFlow: StateFlow<VehicleStatus>
    val dialogVisibleFlow: StateFlow<Boolean?>
    val selectedIdFlow: StateFlow<Boolean?>
    val busyFlow: StateFlow<Boolean>
    val visibleFlow: StateFlow<Boolean>
    val loadedFlow: StateFlow<Boolean>
    val resultFlow: StateFlow<Interruptions.Expiration?>
    fun stopCloseWindows()
    fun startCloseWindows()
    fun closeRPAModule()
}

/** What the parking finished controller tells its screen. */
interface LifecycleHooks {
    fun setLoaded(value: Boolean)
    fun setEnabled(value: Boolean)
    fun setBusy(value: Boolean)
    fun setLocked(value: Boolean)
    fun setVehicleStatus(vehicleStatus: VehicleStatus)
    fun setRefreshing(value: Boolean)
    fun setError(error: Boolean)
    fun setResult(expiration: Interruptions.Expiration?)
    fun setSelectedId(value: Boolean?)
    fun setConfirmed(confirmed: Boolean)
    fun setStatus(status: ParkingManeuverStatus)
    fun setVisible(value: Boolean)
    fun setDialogVisible(value: Boolean?)
    fun setPending(value: Boolean?)
}

/** The parked vehicle's doors and lock. */
enum class VehicleStatus { UNKNOWN, CLOSED_AND_LOCKED, CLOSED_BUT_UNLOCKED, OPEN_DOORS_OR_FLAPS }

/** The parking failed screen's view model (ChannelSession, ControllerStateHolder). */
interface ParkingFailedViewModel : ViewModelState

/** What the parking failed controller tells its screen. */
interface SessionStateSource {
    fun setVisible(visible: Boolean)
    fun setItem(value: Interruptions.Interruption2?)
}

interface SessionControl : SizedCloseable {
    val enabled: StateFlow<Boolean>
    fun reconnect()
}

/** The scenario selection and drive screen's view model (ScenarioViewModel). */
interface ScenarioSelectionViewModel : ViewModelState {
    val modeFlow: StateFlow<ScreenMode>
    val isBusy: StateFlow<Boolean>
    val readyFlow: StateFlow<Boolean>
    val highlightedFlow: StateFlow<Boolean>
    val visibleFlow: StateFlow<Boolean>
    val enabledFlow: StateFlow<Boolean>
    val pendingEventFlow: StateFlow<Interruptions.Interruption?>
    val statusFlow: StateFlow<AppStatusAlert>
    val driveStatusFlowProperty: StateFlow<ParkingState>
    val parkingFlow: StateFlow<Boolean>
    val scenarioFlow: StateFlow<Maneuver>
    val autoPilotFlow: StateFlow<Boolean>
    val runningFlow: StateFlow<Boolean>
    val supportedScenariosFlow: StateFlow<Set<Maneuver>>
    val enabledScenariosFlow: StateFlow<Set<Maneuver>>
    val connectionStatusFlow: StateFlow<ParkingManeuverStatus>
    val sessionResultFlow: StateFlow<TrajectorySnapshot?>
    fun startControllers()
    fun stopEngine()
    fun startParking()
    fun stopParking()
    fun startUndoing()
    fun stopUndoing()
    fun selectScenario(newScenario: Maneuver)

    // The names ScenarioSelectionAndDriveScreen reads the holder's flows under (ScenarioSelectionPresenter's listener calls tell which is which).
    val screenMode: StateFlow<ScreenMode> get() = modeFlow
    val driveMode: StateFlow<ParkingManeuverStatus> get() = connectionStatusFlow
    val parkingState: StateFlow<ParkingState> get() = driveStatusFlowProperty
    val selectedManeuver: StateFlow<Maneuver> get() = scenarioFlow
    val availableManeuvers: StateFlow<Set<Maneuver>> get() = supportedScenariosFlow
    val suggestedManeuvers: StateFlow<Set<Maneuver>> get() = enabledScenariosFlow
    val isSelectionEnabled: StateFlow<Boolean> get() = autoPilotFlow // the holder keeps there the negation of the presenter's change lock
    val showVerificationInfo: StateFlow<Boolean> get() = runningFlow
    val driveStatus: StateFlow<AppStatusAlert> get() = statusFlow
    val dialogState: StateFlow<Interruptions.Interruption?> get() = pendingEventFlow

    // What the MLB car's session tells nothing of: no traffic side, position check, correction or target reached on this screen.
    val isRightHandTraffic: StateFlow<Boolean> get() = noFlag
    val isPositionCorrect: StateFlow<Boolean> get() = noFlag
    val isPositionCorrectionAvailable: StateFlow<Boolean> get() = noFlag
    val isTargetReached: StateFlow<Boolean> get() = noFlag

    fun selectManeuver(maneuver: Maneuver) = selectScenario(maneuver)

    // What the scene background (BackgroundSceneKt) draws: the chosen scenario, the pending interruption, and the car driving.
    fun sceneStatusFlow(): Flow<Maneuver> = scenarioFlow
    fun sceneBackgroundFlow(): Flow<Interruptions.Interruption?> = pendingEventFlow
    fun sceneFlagFlow(): Flow<Boolean> = runningFlow

    // What the 3D background (BackgroundScene3DKt) reads: the mode, the scenario, the pending interruption as the
    // selected route; no trajectory is computed for the MLB session.
    val operatingModeFlow: Flow<ScreenMode> get() = modeFlow
    val scenarioOptionFlow: Flow<Maneuver> get() = scenarioFlow
    val selectedTrajectoryFlow: Flow<Interruptions.Interruption?> get() = pendingEventFlow
    val sceneTrajectory: Flow<SceneTrajectory?> get() = noTrajectory

    /** Stopping the drive from its sheet leaves the parking. */
    fun navigateHome()

    // The drive controls' other actions, which the session's drive controls (DriveScreenContent) don't offer.
    fun navigateToTrainedParking() {}
    fun navigateToPullout() {}
    fun redirectPosition() {}
}

private val noFlag = MutableStateFlow(false).asStateFlow()
private val noTrajectory = MutableStateFlow<SceneTrajectory?>(null).asStateFlow()

/** What the scenario selection and drive controllers tell their screen. */
interface ScenarioSelectionListener : ParkAssistScene {
    fun setScenario(scenarioSelection: Maneuver)
    fun setStatus(newStatus: AppStatusAlert)
    fun setReady(ready: Boolean)
    fun setVisible(visible: Boolean)
    fun setPaused(paused: Boolean)
    fun setEmergency(emergency: Boolean)
    fun setRunning(running: Boolean)
    fun setSupportedScenarios(newSupportedScenarios: Set<Maneuver>)
    fun setEnabledScenarios(newEnabledScenarios: Set<Maneuver>)
}

/** A part of the parking scene. */
interface SceneElement

enum class ScreenMode { SCENARIO_SELECTION, DRIVE }

/** The car's parking progress as the drive screen shows it. */
enum class ParkingState { NONE, PARKING, PAUSE_PARKING, UNDOING, CENTRAL_LOCKING_ACTIVE }

/** The maneuver the session runs. */
enum class ParkingManeuverStatus { INIT, PARKING_IN, PARKING_OUT, TRAINED_PARKING_IN, TRAINED_PARKING_OUT }

/** An alert of the app's own status (the car is told it too). */
enum class AppStatusAlert { NONE, MULTITOUCH_DETECTED }

/** The trajectory as the drive screen last got it. */
class TrajectorySnapshot(val trajectory: TrajectoryData) {
    companion object {
        @JvmStatic
        fun from(trajectory: TrajectoryData?) = trajectory?.let(::TrajectorySnapshot)
    }
}

/** The planned path's surface, as the trajectory planner hands it on: the swept area's outline. */
class TrajectoryMesh(val outline: List<Point2D> = emptyList()) {
    companion object {
        /** The outline along the left side, then back along the right. */
        @JvmStatic
        fun fromSides(left: List<Point2D>, right: List<Point2D>) = TrajectoryMesh(left + right)
    }
}

/** Opens the links in the parking screens' texts. */
interface OpenLinkProvider

/** The look of a screen's buttons: the plain screens' or the drive screens'. */
enum class ButtonVariant(private val color: Long) {
    Primary(0xFF001E50), Drive(0xFF0040C5);

    /** The colour of this variant's bars, packed as Compose packs a colour. */
    @Composable
    fun resolveColor(): Long = Color(color).value.toLong()
}

/** The translator and the link opener that the parking screens read. */
object LocalStringResources {
    @JvmStatic
    val compositionLocal = staticCompositionLocalOf { Translator { it } }
}

object LocalDefaultStore {
    @JvmStatic
    val compositionLocal = compositionLocalOf<OpenLinkProvider?> { null }
}

object StringResources {
    /** The parking screens' text of a key, through the translator in place. */
    @Composable
    @JvmStatic
    fun stringResource(id: String): String = LocalStringResources.compositionLocal.current.translate(id)
}

/** The system bars' colour over a parking screen. */
class ToolbarState(val window: android.view.Window?) {
    fun setColor(color: Long) {
        window?.statusBarColor = Color(color.toULong()).toArgb()
    }
}

object ToolbarDefaultsKt {
    @Composable
    @JvmStatic
    fun defaultToolbarState(window: android.view.Window? = null): ToolbarState =
        ToolbarState(window ?: (androidx.compose.ui.platform.LocalContext.current as? android.app.Activity)?.window)
}

object ToolbarKt {
    @JvmStatic
    fun Toolbar(state: ToolbarState, color: Long, a: Boolean, b: Boolean, c: Any?, mask: Int, marker: Any?) = state.setColor(color)
}

/** A screen's top bar at the top of the room the screen gives it: its title in the screens' content colour and a close action. */
object TopBarDefaults {
    @Composable
    @JvmStatic
    fun TopBar(
        modifier: Modifier, title: String, buttonVariant: ButtonVariant, hasFault: Boolean, p4: Any? = null, p5: Boolean = false,
        p6: Boolean = false, p7: Any? = null, style: TopBarStyle, p9: Any? = null, arrangement: Arrangement.HorizontalOrVertical,
        alignment: Alignment.Horizontal, onClose: () -> Unit,
    ) = Column(modifier) {
        Row(Modifier.fillMaxWidth().padding(16.dp), arrangement, Alignment.CenterVertically) {
            MaterialText(title, Modifier.weight(1f), style = RpaTheme.typography.headline.regular.toStyle())
            VWSecondaryButton(Modifier, text = StringResources.stringResource("top_bar_close"), style = TextButtonStyles.small, onClick = onClose)
        }
    }
}

class ThemeColor(val color: Long) {
    val default get() = this
}

/** The parking screens' theme values, as their Java reads them. */
object MaterialTheme {
    /** The medium spacing, and the touch diagnosis's gaps (titles, sections, lists, items, buttons) and bullet. */
    class Spacing(val medium: Float) {
        val titleGap get() = RpaTheme.spacing.small.value
        val sectionGap get() = RpaTheme.spacing.large.value
        val listGap get() = RpaTheme.spacing.small.value
        val itemGap get() = RpaTheme.spacing.medium.value
        val buttonGap get() = RpaTheme.spacing.medium.value
        val bulletSize = 8f
    }
    class Dimensions(val indicatorSize: Float, val indicatorStrokeWidth: Float)
    class Highlight(val main: Long)
    class Colors(val indicator: ThemeColor) {
        /** The highlight as the Java screens read it: the colour packed as Compose packs it. */
        val highlight get() = Highlight(Color(indicator.color).value.toLong())
    }
    class Sizes(val buttonHeight: Float)

    fun getSpacing(composer: Any?, changed: Int) = Spacing(RpaTheme.spacing.medium.value)
    fun getDimensions(composer: Any?, changed: Int) = Dimensions(48f, 4f)
    fun getColors(composer: Any?, changed: Int) = Colors(ThemeColor(RpaTheme.colors.progress.indicator.toArgb().toLong() and 0xFFFFFFFFL))
    fun getTypography(composer: Any?, changed: Int) = RpaTheme.typography
    fun getSizes(composer: Any?, changed: Int) = Sizes(RpaTheme.sizes.buttonHeight.value)
}

object LoadingIndicatorKt {
    @Composable
    @JvmStatic
    fun LoadingIndicator(modifier: Modifier, strokeWidth: Float, color: ThemeColor, p3: Any? = null) =
        CircularProgressIndicator(modifier, Color(color.color), strokeWidth.dp)
}

object HtmlTextComposables {
    /** The text in the style; the parking screens' texts carry no markup here. */
    @Composable
    @JvmStatic
    fun HtmlText(
        text: String, style: TextStyle, modifier: Modifier = Modifier, p3: Any? = null, p4: Int = 0, p5: Boolean = false,
        p6: Int = 0, p7: Long = 0L, textAlign: Any? = null,
    ) = MaterialText(text, modifier, style = style.toStyle().copy(textAlign = textAlign as? TextAlign ?: TextAlign.Unspecified))
}

object TextAlignment {
    @JvmStatic
    fun center(): Any = TextAlign.Center
}

/** The activation's duration in the forms ViewModelStateHolder's Java reads it: milliseconds, boxed as a Duration. */
object DurationValues {
    @JvmStatic
    fun zero(): Long = 0L

    @JvmStatic
    fun ofMillis(millis: Long): Any = millis.milliseconds

    @JvmStatic
    fun inWholeMillis(value: Long, unit: DurationUnit): Long = value.toDuration(unit).inWholeMilliseconds
}
