package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.vw.remote.R

// The parking screens' fragments (DriveFragment, ParkingFragment, EngineStartFragment2, ParkingFinishedFragment,
// RpaFragment, ScenarioSelectionFragment) use these.
// Some of these names are aliases of classes held under another name.

/** Told when the custom drive (moving the car by hand) starts or ends. */
interface CustomDriveListener {
    fun customDriveActiveDidChange(active: Boolean)
}

/** The custom drive's request view asks to start (its correction button) or to end it (its finish button). */
interface CustomDriveDelegate : DriveButtonDelegate {
    fun onStartCustomDrive()
    fun onStopCustomDrive()
    override fun onCorrectionRequested() = onStartCustomDrive()
    override fun onFinishRequested() = onStopCustomDrive()
}

/** The drive view's hold controls: forward drives, backward reverses, while held. */
interface DriveControlDelegate : DriveButtonDelegate {
    fun onStartDriving()
    fun onFinishDriving()
    fun onStartReversing()
    fun onFinishReversing()
    override fun onForwardButtonPressed() = onStartDriving()
    override fun onForwardButtonReleased() = onFinishDriving()
    override fun onBackwardButtonPressed() = onStartReversing()
    override fun onBackwardButtonReleased() = onFinishReversing()
}

/** The parking-finished drawer's actions: the pull-out start, and closing the windows while the button is held. */
interface ParkingFinishedActions : ParkingFinishedDelegate {
    fun onStartPulloutClicked()
    fun onCloseWindowsEnabled()
    fun onCloseWindowsDisabled()
    override fun onStartPullout() = onStartPulloutClicked()
    override fun onStartPulloutPressed() = onCloseWindowsEnabled()
    override fun onStartPulloutReleased() = onCloseWindowsDisabled()
}

/** The screen's bottom sheet: a dark sheet over the scene that takes the touches on it (so they don't reach the scene) where asked. */
fun View.applyBottomSheet(addTouchTarget: Boolean) {
    setBackgroundColor(0xE6000000.toInt())
    if (addTouchTarget) isClickable = true
}

/** A panel that starts hidden, taking the touches on it once shown where asked. */
fun View.applyHidden(addTouchTarget: Boolean) {
    visibility = View.GONE
    if (addTouchTarget) isClickable = true
}

/** The scenario the user picks on the scenario selection and confirms (the drive control's scenario data names the same calls otherwise). */
interface ScenarioController {
    fun currentScenario(): ScenarioListEntry?
    fun setScenario(scenario: ScenarioListEntry)
    fun proceed()

    val requestedEntry: ScenarioListEntry? get() = currentScenario()
    var selectedEntry: ScenarioListEntry?
        get() = currentScenario()
        set(value) {
            value?.let(::setScenario)
        }

    fun markComplete() = proceed()

    fun selectedScenario() = currentScenario()

    fun confirm() = proceed()

    fun startScenario(scenario: ScenarioListEntry) {
        setScenario(scenario)
        proceed()
    }
}

/**
 * The scenario selection's fragment frame: its cover flow's adapter and the scenario controller it picks through.
 * Its subclasses name its hooks in three forms (ScenarioSelectionFragment: createAdapter, onSelectionUpdated,
 * onResult; DriveControlFragment: ensureScenarioAdapter, onScenarioDataChanged, onScenarioResult;
 * ScenarioSheetFragment: getOrCreateAdapter, selectPosition, applySelection, onResult): each overrides its own.
 */
abstract class ScenarioFragment : MviFragment<EngineStartState>() {
    var adapter: ScenarioSelectionCoverFlowAdapter? = null
    var controller: ScenarioController? = null

    open fun onEnabledChanged(enabled: Boolean) {}
    open fun getOrCreateAdapter(): ScenarioSelectionCoverFlowAdapter? = adapter
    open fun createAdapter(): ScenarioSelectionCoverFlowAdapter? = getOrCreateAdapter()
    open fun onSelectionUpdated() {}
    open fun onResult(success: Boolean) {}
    open fun ensureScenarioAdapter(): ScenarioSelectionCoverFlowAdapter? = createAdapter()
    open fun setCoverFlowVisible(isVisible: Boolean) {}
    open fun onScenarioDataChanged() = onSelectionUpdated()
    open fun onScenarioResult(success: Boolean) = onResult(success)

    val scenarioAdapter: ScenarioSelectionCoverFlowAdapter? get() = adapter

    fun setScenarioAdapter(adapter: ScenarioSelectionCoverFlowAdapter?) = setCoverFlowAdapter(adapter)

    var scenarioData: ScenarioController?
        get() = controller
        set(value) { controller = value }

    fun coverFlowAdapter() = adapter

    fun setCoverFlowAdapter(adapter: ScenarioSelectionCoverFlowAdapter?) {
        this.adapter = adapter
    }

    fun scenarioController() = controller

    fun scenarioData() = controller

    fun selectPosition(position: Int) = selectScenarioAt(position)

    /** Hands the picked scenario on, as a release of the selection does. */
    fun applySelection() = onTouchTargetReleased()

    /** Picks the cover flow's item at [position] as the scenario. */
    fun onScenarioSelected(position: Int) = selectScenarioAt(position)

    fun selectScenarioAt(position: Int) {
        val scenario = adapter?.getItem(position) ?: return
        controller?.setScenario(scenario)
        onScenarioDataChanged()
    }

    /** A release on the selection confirms the scenario picked. */
    open fun onTouchTargetReleased() {
        controller?.proceed()
    }
}

/** The scenario selection's cover flow items: each scenario's icon, parking scenarios first. */
class ScenarioItemAdapter(context: Context) : ScenarioSelectionCoverFlowAdapter(context) {
    override fun getPreOrderedList() = ScenarioTypeModel.entries.toList()

    override fun getImageResId(type: ScenarioTypeModel): Int? = when (type) {
        ScenarioTypeModel.PARKING_FORWARD_PERPENDICULAR_STRAIGHT, ScenarioTypeModel.INIT -> DrawableResources2.ic_parking_forward_perpendicular_straight
        ScenarioTypeModel.PARKING_FORWARD_PERPENDICULAR_LEFT -> DrawableResources2.ic_parking_forward_perpendicular_left
        ScenarioTypeModel.PARKING_FORWARD_PERPENDICULAR_RIGHT -> DrawableResources2.ic_parking_forward_perpendicular_right
        ScenarioTypeModel.PARKING_BACKWARD_PERPENDICULAR_LEFT -> DrawableResources2.ic_parking_backward_perpendicular_left
        ScenarioTypeModel.PARKING_BACKWARD_PERPENDICULAR_RIGHT -> DrawableResources2.ic_parking_backward_perpendicular_right
        ScenarioTypeModel.PARKING_BACKWARD_PARALLEL_LEFT -> DrawableResources2.ic_parking_backward_parallel_left
        ScenarioTypeModel.PARKING_BACKWARD_PARALLEL_RIGHT -> DrawableResources2.ic_parking_backward_parallel_right
        ScenarioTypeModel.PULLOUT_BACKWARD_PERPENDICULAR_STRAIGHT -> DrawableResources2.ic_pullout_backward_perpendicular_straight
        ScenarioTypeModel.PULLOUT_FORWARD_PERPENDICULAR_STRAIGHT -> DrawableResources2.ic_pullout_forward_perpendicular_straight
        ScenarioTypeModel.PULLOUT_FORWARD_PERPENDICULAR_LEFT -> DrawableResources2.ic_pullout_forward_perpendicular_left
        ScenarioTypeModel.PULLOUT_FORWARD_PERPENDICULAR_RIGHT -> DrawableResources2.ic_pullout_forward_perpendicular_right
        ScenarioTypeModel.PULLOUT_FORWARD_PARALLEL_RIGHT -> DrawableResources2.ic_pullout_forward_parallel_right
        ScenarioTypeModel.PULLOUT_FORWARD_PARALLEL_LEFT -> DrawableResources2.ic_pullout_forward_parallel_left
    }

    override fun getLayoutResId() = R.layout.item_scenario

    override fun getImageViewId() = R.id.scenarioItemImage

    override fun bindImage(imageView: ImageView?, position: Int) {}
}

/** The plugin the parking host for a VIN (RpaFragment) starts the session through: the app's parking plugin. */
class RpaViewModel(private val plugin: PluginStateProvider) {
    fun pluginFlow() = plugin.pluginState
}

/** What the parking host for a VIN starts the session with. */
class RpaStartParams(val serviceHandle: ServiceHandle?, val isFullscreen: Boolean)

/** The plugin's starter for [vin] (its subscribe), for the session the host shows. */
fun DeviceConnection.startRpa(vin: String, params: RpaStartParams): RpaStarter? =
    subscribe(vin, RpaStarterConfiguration(params.serviceHandle, params.isFullscreen))

/** Starts the session; [onFinish] runs when it ends. The result holds the session's screen. */
fun RpaStarter.onResult(onFinish: () -> Unit): Result<Fragment?> = start(onFinish)

fun Any.logError(message: () -> String) = RemoteParkAssistLog.logAlert(this, message)

fun Any.logWarn(message: () -> String) = RemoteParkAssistLog.logWarn(this, message)

/** Asked before the fragment's view exists; BaseButtonFragment sizes the button once it does (onViewCreated), so nothing is left to do here. */
fun BaseButtonFragment.enableButtonLayout(enabled: Boolean) {}
