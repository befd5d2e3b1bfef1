/*
 * Supplies the parking screens' views with resource ids, binding classes, abstract view contracts
 * and small helpers around the native core's parking-finished info. The native info reaches the
 * screens as a map from info type to state; finishedStatesOf pairs each entry with its localized
 * text, and the resulting map feeds FinishedStatesView, the ParkingFinishedBase implementations
 * or, as a list, FinishedStateAdapter. FinishedStatesObserver hands the core's change calls on to
 * a FinishedStatesListener, which then fetches the states again. Every binding class looks up its
 * child views once, in its constructor, so a layout missing any of those ids fails as soon as the
 * binding is built.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vw.remote.R
import technology.cariad.cat.remoteparkassist.generated.GeneratedParkingFinishedInfoType
import technology.cariad.cat.remoteparkassist.generated.GeneratedParkingFinishedInfoViewModelObserver
import technology.cariad.cat.remoteparkassist.generated.GeneratedParkingFinishedState
import technology.cariad.cat.remoteparkassist.generated.GeneratedStyle

// The parking screens' views (com.vw.remote.pilotedparking.views, technology.cariad.cat.remoteparkassist
// screen and status) use these.
// Some of these names are aliases of classes held under another name.

typealias FinishedStateKey = GeneratedParkingFinishedInfoType

/** A data binding's inflation (the data-binding runtime's DataBindingUtil.inflate). */
object BindingInflater {
    /**
     * The caller's expected binding type fixes T. attachToParent has the same meaning as in
     * LayoutInflater.inflate.
     */
    @JvmStatic
    fun <T : androidx.databinding.ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)
}

object DimensionUtils {
    /**
     * The product is truncated toward zero, not rounded. For example, 72 dp at density 2.625 gives
     * 189.0, so 189 px, and 1 dp at density 0.75 gives 0.75, so 0 px.
     */
    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()
}

object DrawableLoader {
    /**
     * Returns ContextCompat's nullable result, so callers must handle a missing drawable.
     */
    fun getDrawable(context: Context, id: Int) = ContextCompat.getDrawable(context, id)
}

/** The views' ids, read at run time like the other id holders. */
object IdResources {
    @JvmField val statusContainer = R.id.statusContainer
    @JvmField val statusPrimaryText = R.id.statusPrimaryText
    @JvmField val statusSecondaryText = R.id.statusSecondaryText
    @JvmField val statusTertiaryText = R.id.statusTertiaryText
    @JvmField val finishedToggleButton = R.id.finishedToggleButton
    @JvmField val finishedDetailsContainer = R.id.finishedDetailsContainer
    @JvmField val finishedRecyclerView = R.id.finishedRecyclerView
    @JvmField val closeWindowsButton = R.id.closeWindowsButton
    @JvmField val startPulloutButton = R.id.startPulloutButton
    @JvmField val finishedStatesView = R.id.finishedStatesView
    @JvmField val correctionButton = R.id.correctionButton
    @JvmField val finishButton = R.id.finishButton
    @JvmField val statusFragmentContainer = R.id.statusFragmentContainer
    @JvmField val driveView = R.id.driveView
    @JvmField val customDriveView = R.id.customDriveView
    @JvmField val idEngineStartButton = R.id.idEngineStartButton
    @JvmField val idEngineStartLabel = R.id.idEngineStartLabel
    @JvmField val idProgressBar = R.id.idProgressBar
    @JvmField val pairingView = R.id.pairingView
    @JvmField val contentFragmentContainer = R.id.contentFragmentContainer
    @JvmField val touchTarget = R.id.touchTarget
    @JvmField val coverFlow = R.id.coverFlow
    @JvmField val touchArea = R.id.touchArea
    @JvmField val scenarioCoverFlow = R.id.scenarioCoverFlow
    @JvmField val driveControlView = R.id.driveControlView
}

object LayoutResources {
    /**
     * Layout ids of the correction sheet and the drive control, which LayoutResources' callers
     * inflate.
     */
    @JvmField val view_correction = R.layout.view_correction
    @JvmField val view_drive_control = R.layout.view_drive_control
}

/** A hold control's touch phases: press, release, and a touch the system took away. */
abstract class TouchPhaseListener : View.OnTouchListener {
    abstract fun onTouchDown()
    abstract fun onTouchUp()
    abstract fun onTouchCancel()

    /**
     * Only DOWN, UP and CANCEL are dispatched; MOVE and all other actions are ignored. Returning
     * false leaves the event unconsumed, so the view's own touch handling still runs. UP or CANCEL
     * only arrives if that handling takes the gesture, for example because the view is clickable.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onTouchDown()
            MotionEvent.ACTION_UP -> onTouchUp()
            MotionEvent.ACTION_CANCEL -> onTouchCancel()
        }
        return false
    }
}

/** The unlock button's hold as the lock screen takes it (the same as UnlockTouchViewModel's press, release, cancel). */
class UnlockInteractionViewModel(lockScreenViewModel: LockscreenPresenter, touchDiagnosisViewModel: TouchDiagnosisViewModel) {
    /**
     * Built once per instance, so the press, the release and the cancel of one hold all reach the
     * same touch model and its held state.
     */
    private val touch = UnlockTouchViewModel(lockScreenViewModel, touchDiagnosisViewModel)
    fun touchDown() = touch.pressTouch()
    fun touchUp() = touch.releaseTouch()
    fun touchCancel() = touch.cancelTouch()
}

/** What the custom drive's request and correction views tell their owner. */
interface DriveButtonDelegate {
    /**
     * Every method has an empty default body, so an owner overrides only the events it reacts to.
     */
    fun onCorrectionRequested() {}
    fun onFinishRequested() {}
    fun onForwardButtonPressed() {}
    fun onForwardButtonReleased() {}
    fun onBackwardButtonPressed() {}
    fun onBackwardButtonReleased() {}
}

abstract class BaseCorrectionView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Implementations own their forward and backward buttons and report presses and releases
     * through the delegate passed to setDelegate.
     */
    abstract fun setBackwardButtonEnabled(newEnabled: Boolean)
    abstract fun setBackwardButtonTitle(backwardButtonTitle: String)
    abstract fun setDelegate(delegate: DriveButtonDelegate)
    abstract fun setForwardButtonEnabled(newEnabled: Boolean)
    abstract fun setForwardButtonTitle(forwardButtonTitle: String)
}

abstract class BaseStatusView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Three text lines. Only the primary and secondary lines take a StatusLevel; the tertiary line
     * has text and visibility only.
     */
    abstract fun setStyle(style: GeneratedStyle)
    abstract fun setPrimaryText(text: String)
    abstract fun setPrimaryLevel(level: StatusLevel)
    abstract fun setPrimaryVisible(visible: Boolean)
    abstract fun setSecondaryText(text: String)
    abstract fun setSecondaryLevel(level: StatusLevel)
    abstract fun setSecondaryVisible(visible: Boolean)
    abstract fun setTertiaryText(text: String)
    abstract fun setTertiaryVisible(visible: Boolean)
}

/** One state of the parked car that the parking-finished screens list (doors closed, windows closed, ...), with its text. */
class FinishedState(val key: FinishedStateKey, val state: GeneratedParkingFinishedState, private val label: String) {
    fun isSuccessful() = state == GeneratedParkingFinishedState.SUCCESSFUL
    /**
     * Any state other than SUCCESSFUL counts as not fulfilled.
     */
    fun isFulfilled() = isSuccessful()
    fun text() = label
}

/** Told when the native core's parking-finished info changes. */
interface FinishedStatesListener {
    fun finishedStatesDidChange()
    fun finishedStatesVisibleDidChange(isVisible: Boolean)
}

/** The parking-finished drawer's callbacks: the close-windows hold and the pull-out start. */
interface ParkingFinishedDelegate {
    /**
     * onStartPulloutPressed and onStartPulloutReleased carry the hold of the pull-out button;
     * onStartPullout is the separate start callback.
     */
    fun onStartPullout()
    fun onStartPulloutPressed()
    fun onStartPulloutReleased()
}

abstract class ParkingFinishedBase(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    abstract fun setCloseWindowsVisible(visible: Boolean)
    abstract fun setFinishedStatesVisible(visible: Boolean)
    abstract fun setStartPulloutVisible(visible: Boolean)
    abstract fun setCloseWindowsButtonText(newText: String)
    abstract fun setStartPulloutButtonText(newText: String)
    /**
     * Takes the HashMap form that finishedStatesOf builds, keyed by the native info type.
     */
    abstract fun setFinishedStates(newStates: HashMap<FinishedStateKey, FinishedState>)
    abstract fun setDelegate(delegate: ParkingFinishedDelegate)
}

abstract class ParkingFinishedInfoBaseView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    abstract fun setParentVisible(parentVisible: Boolean)
    abstract fun setToggleVisible(visible: Boolean)
    /**
     * The map is untyped here, so implementations must cast its keys and values themselves.
     */
    abstract fun updateFinishedItems(finishedStateMap: HashMap<*, *>)
}

/** The list of the parked car's states, one line each, shown or hidden as a whole. */
class FinishedStatesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * The view is shown only when both flags are true. Since expanded starts false, the view stays
     * GONE until setExpanded(true) is called.
     */
    private var statesVisible = true
    private var expanded = false

    init {
        orientation = VERTICAL
    }

    fun setStatesVisible(visible: Boolean) {
        statesVisible = visible
        update()
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        update()
    }

    /**
     * Each call discards every line and rebuilds them from the map's values. The line order
     * follows the HashMap's iteration order, not the order of the info types.
     */
    fun setStates(states: HashMap<FinishedStateKey, FinishedState>) {
        removeAllViews()
        states.values.forEach { addView(TextView(context).apply { text = it.text() }) }
        update()
    }

    /**
     * Every setter ends here, so the visibility always reflects the latest pair of flags whatever
     * order the setters were called in.
     */
    private fun update() {
        visibility = if (statesVisible && expanded) VISIBLE else GONE
    }
}

/** The successful states of the parking-finished info, one text line each. */
class FinishedStateAdapter : RecyclerView.Adapter<FinishedStateAdapter.Holder>() {
    private var items: List<FinishedState> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The given list is kept as is, and notifyDataSetChanged rebinds every row. The adapter shows
     * whatever states it receives and does no filtering of its own.
     */
    fun setItems(items: List<FinishedState>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Each holder wraps a new plain TextView, with no layout inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].text()
    }

    override fun getItemCount() = items.size
}

/** The native parking-finished info's states, as the info views list them (the texts of strings_parking_finished.xml). */
internal fun finishedStatesOf(states: Map<GeneratedParkingFinishedInfoType, GeneratedParkingFinishedState>): HashMap<FinishedStateKey, FinishedState> =
    states.mapValuesTo(HashMap()) { (key, state) -> FinishedState(key, state, AppResources.getString2(finishedStateText(key))) }

/**
 * A when used as an expression must be exhaustive over the enum, so a new info type in the
 * generated enum does not compile until it is mapped to a text here.
 */
private fun finishedStateText(key: GeneratedParkingFinishedInfoType) = when (key) {
    GeneratedParkingFinishedInfoType.DOORS_CLOSED -> R.string.finished_state_doors_closed
    GeneratedParkingFinishedInfoType.WINDOWS_CLOSED -> R.string.finished_state_windows_closed
    GeneratedParkingFinishedInfoType.CENTRAL_LOCKING_ACTIVE -> R.string.finished_state_central_locking_active
    GeneratedParkingFinishedInfoType.ENGINE_OFF -> R.string.finished_state_engine_off
    GeneratedParkingFinishedInfoType.HANDBRAKE_PULLED -> R.string.finished_state_handbrake_pulled
}

/** The native parking-finished info's observer, handed on to a listener. */
internal class FinishedStatesObserver(val listener: FinishedStatesListener) : GeneratedParkingFinishedInfoViewModelObserver {
    /**
     * Both calls are passed on unchanged. The observer keeps a strong reference to its listener
     * for as long as it lives itself.
     */
    override fun finishedStatesDidChange() = listener.finishedStatesDidChange()
    override fun finishedStatesVisibleDidChange(isVisible: Boolean) = listener.finishedStatesVisibleDidChange(isVisible)
}

/** The views of vw_piloted_parking_toolbar. */
class ToolbarBinding(root: View) : androidx.databinding.ViewDataBinding(root) {
    /**
     * ViewCompat.requireViewById throws IllegalArgumentException when the id is absent, so the
     * binding cannot exist with a missing view.
     */
    val constraintLayoutContainerVwRpaToolbar: View = ViewCompat.requireViewById(root, R.id.constraintLayoutContainerVwRpaToolbar)
    val navigationIcon: ImageView = ViewCompat.requireViewById(root, R.id.navigationIcon)
    val actionItemRight: ImageView = ViewCompat.requireViewById(root, R.id.actionItemRight)
    val toolbarTitle: TextView = ViewCompat.requireViewById(root, R.id.toolbarTitle)
}

/** The views of vw_request_view. */
class RequestViewBinding(root: View) : androidx.databinding.ViewDataBinding(root) {
    /**
     * The request sheet's text and its confirm and cancel buttons; callers wire the buttons to
     * CustomDriveParams' confirm and cancel.
     */
    val requestText: TextView = ViewCompat.requireViewById(root, R.id.requestText)
    val confirmButton: Button = ViewCompat.requireViewById(root, R.id.confirmButton)
    val cancelButton: Button = ViewCompat.requireViewById(root, R.id.cancelButton)
    val constraintLayoutCustomDriveBottomSheet: View = ViewCompat.requireViewById(root, R.id.constraintLayoutCustomDriveBottomSheet)
}

/** The views of vw_parking_finished_info_view. */
class FinishedInfoViewBinding(root: View) : androidx.databinding.ViewDataBinding(root) {
    /**
     * The finished info's list, which a FinishedStateAdapter can fill.
     */
    val recyclerViewFinishedStates: RecyclerView = ViewCompat.requireViewById(root, R.id.recyclerViewFinishedStates)
}

/** The views of item_finished_state; the item's text shows dimmed while its maneuver runs. */
class ItemFinishedStateBinding(root: View) : androidx.databinding.ViewDataBinding(root) {
    val textViewFinishedState: TextView = ViewCompat.requireViewById(root, R.id.textViewFinishedState)

    fun setManeuverInProgress(inProgress: Boolean) {
        // The text is drawn at 60 percent opacity while the maneuver is in progress and at full
        // opacity otherwise.
        textViewFinishedState.alpha = if (inProgress) 0.6f else 1f
    }
}

/** The views of view_drive_control. */
class DriveControlBinding(root: View) : androidx.databinding.ViewDataBinding(root) {
    /**
     * Drive and reverse each have their own highlight, indicator and label view, and the scenario
     * selection has its own button, label and icon.
     */
    val driveButton: View = ViewCompat.requireViewById(root, R.id.driveButton)
    val reverseButton: View = ViewCompat.requireViewById(root, R.id.reverseButton)
    val scenarioSelectionButton: View = ViewCompat.requireViewById(root, R.id.scenarioSelectionButton)
    val driveHighlight: View = ViewCompat.requireViewById(root, R.id.driveHighlight)
    val reverseHighlight: View = ViewCompat.requireViewById(root, R.id.reverseHighlight)
    val driveIndicator: View = ViewCompat.requireViewById(root, R.id.driveIndicator)
    val reverseIndicator: View = ViewCompat.requireViewById(root, R.id.reverseIndicator)
    val driveLabel: TextView = ViewCompat.requireViewById(root, R.id.driveLabel)
    val reverseLabel: TextView = ViewCompat.requireViewById(root, R.id.reverseLabel)
    val scenarioLabel: TextView = ViewCompat.requireViewById(root, R.id.scenarioLabel)
    val scenarioIcon: ImageView = ViewCompat.requireViewById(root, R.id.scenarioIcon)
    val scenarioSelectionLabel: TextView = ViewCompat.requireViewById(root, R.id.scenarioSelectionLabel)
}

/** The views of fragment_scenario_sheet: the scenarios' grid, its confirm button and the progress shown while the car checks the choice. */
class ScenarioSheetBinding(root: View) : androidx.databinding.ViewDataBinding(root) {
    /**
     * The progress bar, the content view and the loading label are separate views, so callers can
     * switch between content and loading by toggling their visibility.
     */
    val gridViewScenarioSelectionBottomSheet: GridView = ViewCompat.requireViewById(root, R.id.gridViewScenarioSelectionBottomSheet)
    val textViewScenarioSelectionBottomSheetButtonConfirm: View = ViewCompat.requireViewById(root, R.id.textViewScenarioSelectionBottomSheetButtonConfirm)
    val progressBar: View = ViewCompat.requireViewById(root, R.id.progressBar)
    val contentView: View = ViewCompat.requireViewById(root, R.id.contentView)
    val loadingLabel: View = ViewCompat.requireViewById(root, R.id.loadingLabel)
}


/** One side of the correction sheet (view_correction_panel): its hold control and label. */
class PanelBinding(root: View) {
    /**
     * Plain holder, not a ViewDataBinding. Its ids are looked up inside one panel's root, so the
     * left and right panels, which share the same ids, resolve to their own views.
     */
    val controlButton: View = ViewCompat.requireViewById(root, R.id.controlButton)
    val controlLabel: TextView = ViewCompat.requireViewById(root, R.id.controlLabel)
}

/** A sheet control's hold progress, shown by the panel's progress view while the control is held. */
class SheetLayoutItem {
    /**
     * The setter calls show, so a view attached after setInProgress still shows the current state;
     * the view and the progress flag can be set in either order.
     */
    var view: View? = null
        set(value) {
            field = value
            show()
        }
    private var inProgress = false

    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        show()
    }

    private fun show() {
        // INVISIBLE rather than GONE keeps the progress view's space in the layout, so the panel
        // does not shift when a hold starts or ends.
        view?.visibility = if (inProgress) View.VISIBLE else View.INVISIBLE
    }
}

/** The binding of view_correction (the data-binding build step writes it in an Android build). */
class SheetLayoutBindingImpl(root: View) : SheetLayoutBinding(
    null, root, 0,
    PanelBinding(ViewCompat.requireViewById(root, R.id.leftPanel)),
    PanelBinding(ViewCompat.requireViewById(root, R.id.rightPanel)),
    ViewCompat.requireViewById(root, R.id.leftGuideline),
    ViewCompat.requireViewById(root, R.id.rightGuideline),
) {
    override fun setTitle(title: String?) {
        // The title appears on the right panel's label.
        this.title = title
        rightPanel.controlLabel.text = title
    }

    override fun setSubtitle(subtitle: String?) {
        // The subtitle appears on the left panel's label.
        this.subtitle = subtitle
        leftPanel.controlLabel.text = subtitle
    }

    override fun setPrimaryItem(primaryItem: SheetLayoutItem?) {
        this.primaryItem = primaryItem
        // The primary item gets the right panel's progress view. findViewById searches only inside
        // that panel, because both panels use the controlProgress id. If the view is absent, the
        // item's view becomes null and show does nothing.
        primaryItem?.view = ViewCompat.requireViewById<View>(root, R.id.rightPanel).findViewById(R.id.controlProgress)
    }

    override fun setSecondaryItem(secondaryItem: SheetLayoutItem?) {
        this.secondaryItem = secondaryItem
        // The secondary item gets the left panel's progress view, found the same way as the
        // primary's.
        secondaryItem?.view = ViewCompat.requireViewById<View>(root, R.id.leftPanel).findViewById(R.id.controlProgress)
    }
}

/** The custom drive (moving the car by hand) as its request view and the drive fragment call it. */
interface CustomDriveParams {
    val customDriveButtonTitle: String
    val finishCustomDriveButtonTitle: String
    /**
     * confirm and cancel answer the request sheet, while startCustomDrive and stopCustomDrive
     * begin and end the drive itself.
     */
    fun confirm()
    fun cancel()
    fun startCustomDrive()
    fun stopCustomDrive()
    fun addListener(listener: CustomDriveListener, notify: Boolean)
    fun removeListener(listener: CustomDriveListener)
}

/** The parking screens' bar background: a dark gradient behind the bar where asked, else plain dark. */
fun View.applyBackgroundStyle(gradientVisible: Boolean) {
    // 0xCC000000 is a Long literal in Kotlin because it exceeds Int.MAX_VALUE, so toInt is needed
    // to get the ARGB int. The gradient runs from black at alpha 0xCC (about 80 percent) at the
    // top to fully transparent at the bottom.
    background = if (gradientVisible) {
        android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(0xCC000000.toInt(), 0x00000000))
    } else {
        // Without the gradient, the whole background is a flat fill of the same dark color as the
        // gradient's top.
        android.graphics.drawable.ColorDrawable(0xCC000000.toInt())
    }
}
