/*
 * Drive screen fragment that shows a status child fragment and two button layouts, one for custom
 * drive and one for forward and reverse driving, and wires them to externally supplied
 * controllers. The controller properties must be set before onCreateView, since view creation
 * reads them to set titles and delegates; any that stay null are skipped. Button taps go out to
 * the controllers through delegates. The controllers' enable and custom-drive-active changes come
 * back through listeners registered in onViewCreated and removed in onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

open class DriveFragment : MviFragment<EngineStartState>() {
    private var driveView: BaseCorrectionView? = null
    private var customDriveView: DriveButtonLayout? = null
    var customDriveController: CustomDriveParams? = null
    var statusController: StatusViewModel? = null
    var driveController: DriveControlPresenter? = null
    var scenarioSelectionController: ScenarioController? = null

    /**
     * Only the forward and backward enable changes reach the view; scenario and text changes are
     * ignored here.
     */
    private val driveControlListener = object : DriveControlObserver {

        override fun currentScenarioTypeDidChange(newType: ScenarioTypeModel) = Unit

        override fun driveControlEnabledDidChange(enabled: Boolean) {
            driveView?.setForwardButtonEnabled(enabled)
        }

        override fun driveControlTextDidChange(newText: String) = Unit

        override fun reverseControlEnabledDidChange(enabled: Boolean) {
            driveView?.setBackwardButtonEnabled(enabled)
        }

        override fun scenarioSelectionControlEnabledDidChange(enabled: Boolean) = Unit
    }

    private val customDriveListener = object : CustomDriveListener {
        override fun customDriveActiveDidChange(active: Boolean) {
            this@DriveFragment.setCustomDriveActive(active)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fragmentDrive, container, false)
        // bindViews has to run first, because updateButtonTitles and bindDelegates act on
        // driveView and customDriveView, which stay null until it looks them up.
        bindViews(view)
        updateButtonTitles()
        bindDelegates()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListeners()
    }

    override fun onDestroyView() {
        unregisterListeners()
        super.onDestroyView()
    }

    /**
     * A new FragmentShowManager is created on each call with this fragment as lifecycle owner, and
     * nothing is shown when statusController is null. When called from onCreateView the fragment
     * is not started yet, so the manager queues the status fragment and adds it on ON_START.
     */
    open fun showStatusFragment(statusFragmentLayoutResID: Int) {
        statusController?.let {
            val fragment = StatusFragment.newInstance(it)
            FragmentShowManager(
                this,
                childFragmentManager,
                statusFragmentLayoutResID
            ).showFragment(fragment)
        }
    }

    fun bindViews(view: View) {
        showStatusFragment(IdResources.statusFragmentContainer)
        driveView = view.findViewById(IdResources.driveView)
        customDriveView = view.findViewById(IdResources.customDriveView)
    }

    fun updateButtonTitles() {
        customDriveController?.let { params ->
            customDriveView?.setCustomDriveButtonTitle(params.customDriveButtonTitle)
            customDriveView?.setFinishCustomDriveButtonTitle(params.finishCustomDriveButtonTitle)
        }

        driveController?.let { events ->
            driveView?.setForwardButtonTitle(events.driveControlText)
            driveView?.setBackwardButtonTitle(events.reverseControlText)
        }
    }

    fun bindDelegates() {
        customDriveView?.setDelegate(createCustomDriveDelegate())
        driveView?.setDelegate(createDriveDelegate())
    }

    open fun registerListeners() {
        customDriveController?.addListener(customDriveListener, true)
        driveController?.addObserver(driveControlListener, true)
    }

    /**
     * While custom drive is active, the custom-drive layout is hidden and the forward/backward
     * view is shown; when it is inactive, the reverse holds.
     */
    open fun setCustomDriveActive(active: Boolean) {
        if (active) {
            customDriveView?.visibility = View.GONE
            driveView?.visibility = View.VISIBLE
        } else {
            customDriveView?.visibility = View.VISIBLE
            driveView?.visibility = View.GONE
        }
    }

    open fun unregisterListeners() {
        customDriveController?.removeListener(customDriveListener)
        driveController?.removeObserver(driveControlListener)
    }

    open fun createCustomDriveDelegate(): CustomDriveDelegate {
        return object : CustomDriveDelegate {
            override fun onStartCustomDrive() {
                customDriveController?.startCustomDrive()
            }

            override fun onStopCustomDrive() {
                customDriveController?.stopCustomDrive()
            }
        }
    }

    open fun createDriveDelegate(): DriveControlDelegate {
        return object : DriveControlDelegate {
            override fun onFinishDriving() {
                driveController?.finishDriving()
            }

            override fun onStartReversing() {
                driveController?.startReversing()
            }

            override fun onFinishReversing() {
                driveController?.finishReversing()
            }

            override fun onStartDriving() {
                driveController?.startDriving()
            }
        }
    }

    companion object {

        /**
         * Only the state is set and all controllers stay null. Callers must assign them before
         * onCreateView for titles and delegates, and before onViewCreated for listeners.
         */
        fun newInstance(): DriveFragment {
            val fragment = DriveFragment()
            fragment.state = EngineStartState()
            return fragment
        }
    }
}
