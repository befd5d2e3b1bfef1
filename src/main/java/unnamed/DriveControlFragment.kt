/*
 * Drives a parking screen made of a drive-control view, a scenario cover flow, a tap area and a
 * child status fragment. onCreateView builds the adapter and finds the views, onViewCreated binds
 * the button delegate, sizes the layout and subscribes to the presenter, and onDestroyView
 * unsubscribes. Presenter changes flow through the observer into DriveControlView, and button
 * presses and releases flow back to the presenter through ButtonActionDelegate. Lifting a finger
 * on the tap area starts the selected scenario, and cover-flow picks and scenario results keep the
 * selected entry and the cover flow in step.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import technology.cariad.cat.remoteparkassist.Logging
import technology.cariad.cat.remoteparkassist.screen.scenarioselection.ScenarioSelectionCoverFlowView
import technology.cariad.cat.remoteparkassist.screen.drive.DriveControlView
import unnamed.TouchActionDelegate.ButtonType

open class DriveControlFragment: ScenarioFragment() {

    /**
     * Must be set before the view is created: while it is null, button texts, the touch delegate
     * and the subscription are all skipped, and bindDriveControl logs a warning.
     */
    var viewModel: DriveControlPresenter? = null
    /**
     * While this is null, no status fragment is shown.
     */
    var statusViewModel: StatusViewModel? = null
    open var driveControlView: DriveControlView? = null
    private var coverFlowView: ScenarioSelectionCoverFlowView? = null
    open var touchArea: View? = null

    private val touchListener = View.OnTouchListener { view, event ->
        onTouchArea(view, event)
    }

    /**
     * Every action returns false, so the event is never consumed here and the view's own touch
     * handling still runs. Only ACTION_UP triggers the drive tap, followed by performClick.
     */
    private fun onTouchArea(view: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> return false
            MotionEvent.ACTION_UP -> {
                handleDriveTap()
                view.performClick()
                false
            }
            else -> false
        }
    }

    /**
     * Positions outside the adapter are ignored, e.g. with 3 items position 3 does nothing, and so
     * does any position while there is no adapter.
     */
    private val coverFlowListener = object : ScenarioSelectionCoverFlowView.OnItemSelectedListener {
        override fun onItemSelected(position: Int) {
            val adapter = scenarioAdapter ?: return
            if (position >= adapter.count) return
            onScenarioSelected(position)
        }
    }

    // Listeners
    private val viewModelListener = object : DriveControlObserver {
        // Each callback forwards to driveControlView and does nothing while that view is null.
        override fun currentScenarioTypeDidChange(newType: ScenarioTypeModel) {
            driveControlView?.onScenarioTypeChanged(newType)
        }

        override fun driveControlEnabledDidChange(isEnabled: Boolean) {
            driveControlView?.setDriveButtonEnabled(isEnabled)
        }

        override fun driveControlTextDidChange(newDriveControlText: String) {
            driveControlView?.setDriveButtonText(newDriveControlText)
        }

        override fun reverseControlEnabledDidChange(isEnabled: Boolean) {
            driveControlView?.setReverseButtonEnabled(isEnabled)
        }

        override fun scenarioSelectionControlEnabledDidChange(isEnabled: Boolean) {
            driveControlView?.setScenarioSelectionButtonEnabled(isEnabled)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter is set before the cover flow is attached, so attachCoverFlow hands it this
        // adapter.
        val adapter = ScenarioItemAdapter(requireContext())
        setScenarioAdapter(adapter)

        val view = inflater.inflate(LayoutIds.fragmentDriveControl, container, false)
        touchArea = view.findViewById(IdResources.touchArea)
        touchArea?.setOnTouchListener(touchListener)
        coverFlowView = view.findViewById(IdResources.scenarioCoverFlow)

        // Only the reverse and scenario-selection texts are set here; the drive text and the
        // enabled states arrive through the observer.
        setupDriveControl(view)
        attachCoverFlow(coverFlowView)
        showStatusLayout(IdResources.statusContainer)

        return view
    }

    private fun attachCoverFlow(coverFlow: ScenarioSelectionCoverFlowView?) {
        coverFlow?.setAdapter(scenarioAdapter)
        coverFlow?.addListener(coverFlowListener)
    }

    private fun setupDriveControl(root: View) {
        driveControlView = root.findViewById(IdResources.driveControlView)

        invokeIfNonNull(
            driveControlView,
            viewModel
        ) { view, model ->
            bindButtonTexts(view, model)
        }
    }

    /**
     * Logs an error when invokeIfNonNull yields null for the activity and view pair.
     */
    open fun configureDriveControlLayout() {
        if (invokeIfNonNull(activity, driveControlView){act, view ->
                configureLayout(act, view)
            } == null) {
            Logging.e("can't set up fuSi layout for driveControlView, because activity or driveControlView is null!")
        }
    }

    /**
     * Logs a warning when invokeIfNonNull yields null for the view and presenter pair.
     */
    open fun bindDriveControl() {
        if (invokeIfNonNull(
                driveControlView,
                viewModel
            ) { view, model ->
                bindTouchDelegate(view, model)
            } == null) {
            Logging.w("can't set up drive control view, because driveControlView or driveControlViewModel is null!")
        }
    }

    private fun unsubscribeViewModel() {
        viewModel?.removeObserver(viewModelListener)
    }

    private fun subscribeViewModel() {
        viewModel?.addObserver(viewModelListener, true)
    }

    /**
     * Each call builds a new StatusFragment into the given container; nothing is shown while
     * statusViewModel is null.
     */
    open fun showStatusLayout(statusViewId: Int) {
        val viewModel = statusViewModel ?: return
        val statusFragment = StatusFragment.newInstance(viewModel)
        FragmentShowManager(this, childFragmentManager, statusViewId)
            .showFragment(statusFragment)
    }

    /**
     * A new adapter is made only while the cover flow is missing and the fragment has a context;
     * otherwise the current adapter, possibly null, is returned.
     */
    override fun ensureScenarioAdapter(): ScenarioSelectionCoverFlowAdapter? {
        if (coverFlowView == null && context != null) {
            setScenarioAdapter(ScenarioItemAdapter(requireContext()))
        }
        return scenarioAdapter
    }

    override fun setCoverFlowVisible(isVisible: Boolean) {
        coverFlowView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onScenarioDataChanged() {
        syncSelectedScenario()
    }

    /**
     * On success the scenario is marked complete; on failure the selection is reset to the
     * requested entry so the cover flow shows it again.
     */
    override fun onScenarioResult(success: Boolean) {
        if (success) {
            scenarioData?.markComplete()
        } else {
            syncSelectedScenario()
        }
    }

    /**
     * Copies the requested entry into the selected one, then scrolls the cover flow to its index
     * with the flag true. With no requested entry nothing changes, and with no adapter the
     * selection changes but the cover flow does not scroll.
     */
    open fun syncSelectedScenario() {
        val requested = scenarioData?.requestedEntry ?: return
        scenarioData?.selectedEntry = requested

        val adapter = scenarioAdapter ?: return
        val index = adapter.indexOfItem(requested)
        coverFlowView?.scrollToItem(index, true)
    }

    /**
     * Binding and layout run before subscribing, so the first observer updates reach a view that
     * is already set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindDriveControl()
        configureDriveControlLayout()
        subscribeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Replays the presenter's current scenario type to the view on every resume, so the view
        // matches the presenter after coming back.
        viewModel?.currentScenarioType?.let {
            viewModelListener.currentScenarioTypeDidChange(it)
        }
    }

    override fun onDestroyView() {
        // Removing the observer before the view is torn down stops callbacks from reaching a
        // destroyed view.
        unsubscribeViewModel()
        super.onDestroyView()
    }

    /**
     * Does nothing while no entry is selected.
     */
    open fun handleDriveTap() {
        val selectedEntry = scenarioData?.selectedEntry ?: return
        scenarioData?.startScenario(selectedEntry)
    }

    companion object {
        fun create(): DriveControlFragment {
            return DriveControlFragment().apply {
                state = EngineStartState()
                retainInstance = true
            }
        }

        private fun bindTouchDelegate(
           dcView: DriveControlView,
           driveViewModel: DriveControlPresenter
        ) {
            dcView.setTouchActionDelegate(
                ButtonActionDelegate(driveViewModel))
        }

        private fun bindButtonTexts(
            dcView: DriveControlView,
            driveViewModel: DriveControlPresenter
        ) {
            dcView.setReverseButtonText(driveViewModel.reverseControlText)
            dcView.setScenarioSelectionButtonText(driveViewModel.scenarioSelectionControlText)
        }

        /**
         * The view must sit in a RelativeLayout, since its params are cast to
         * RelativeLayout.LayoutParams. Its height is set to the full screen height and it is
         * pinned to the parent's bottom, and assigning the params back makes the change apply.
         */
        private fun configureLayout(_activity: FragmentActivity, fuSiView: DriveControlView) {
            fuSiView.apply {
                val layoutParams = layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = ScreenMetrics.INSTANCE.getScreenHeight()
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * Turns button presses and releases from the view into start and finish calls on the
     * presenter.
     */
    class ButtonActionDelegate(
        private val viewModel: DriveControlPresenter
    ): TouchActionDelegate {
        override fun onButtonPressed(identifier: ButtonType) {
            // Every ButtonType is listed here, so a new value must be handled. A press starts
            // the motion, a release finishes it, and TERTIARY_BUTTON does nothing.
            when (identifier) {
                ButtonType.PRIMARY_BUTTON ->  viewModel.startDriving()
                ButtonType.SECONDARY_BUTTON -> viewModel.startReversing()
                ButtonType.TERTIARY_BUTTON -> return
            }
        }

        override fun onButtonReleased(identifier: ButtonType) {
            when(identifier) {
                ButtonType.PRIMARY_BUTTON ->  viewModel.finishDriving()
                ButtonType.SECONDARY_BUTTON -> viewModel.finishReversing()
                ButtonType.TERTIARY_BUTTON -> return
            }
        }
    }

}
