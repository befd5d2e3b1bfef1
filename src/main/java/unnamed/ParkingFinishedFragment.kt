/*
 * Shows the parking-finished screen. It inflates the layout, adds a status content fragment when a
 * status view model is set, and binds a finished view whose clicks go to the pullout controller.
 * From onViewCreated until onDestroyView it observes the pullout controller and the state tracker,
 * copying button texts, visibility and finished states into that view. All collaborators are
 * nullable fields set from outside, so each step is skipped when its field is null.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Mirrors pullout-button and finished-state observers into finishedView while the fragment's view
 * exists.
 */
open class ParkingFinishedFragment : MviFragment<EngineStartState>() {
    /**
     * Read only in attachContentFragment, so it must be set before the view is created to take
     * effect.
     */
    var statusViewModel: StatusViewModel? = null
    var stateTracker: InfoViewModel? = null
    var pulloutController: ParkingFinishedDrawerPresenter? = null

    var viewModel: SceneCallbacks? = null

    open var finishedView: ParkingFinishedBase? = null
    var settings: ParkingFinishedState2? = null

    /**
     * Each callback rereads the button text from the controller before applying visibility, so the
     * text refreshes on every visibility change. Nothing happens when no controller is set.
     */
    open val controllerListener: DrawerObserver = object : DrawerObserver {
        override fun closeWindowsButtonVisibleDidChange(visible: Boolean) {
            pulloutController?.run {
                finishedView?.setCloseWindowsButtonText(closeWindowsButtonText)
                finishedView?.setCloseWindowsVisible(visible)
            }
        }

        override fun startPulloutButtonVisibleDidChange(visible: Boolean) {
            pulloutController?.run {
                finishedView?.setStartPulloutButtonText(startPulloutButtonText)
                finishedView?.setStartPulloutVisible(visible)
            }
        }
    }

    open val statesListener: FinishedStatesListener = object : FinishedStatesListener {
        override fun finishedStatesDidChange() {
            // Pulls the current states from the tracker on each change; a null tracker or null
            // states leave the view untouched.
            stateTracker?.finishedStates()?.let {
                finishedView?.setFinishedStates(it)
            }
        }

        override fun finishedStatesVisibleDidChange(visible: Boolean) {
            finishedView?.setFinishedStatesVisible(visible)
        }
    }

    fun bindView(rootView: View) {
        // The view's setters are all called through safe calls, so a missing view only makes later
        // updates do nothing.
        finishedView = rootView.findViewById(IdResources.pairingView)

        // Clicks go through an inner class, so they always reach whatever pulloutController the
        // fragment holds at click time.
        val delegate = FinishedViewDelegate()
        finishedView?.setDelegate(delegate)
    }

    open fun attachContentFragment(rootView: View) {
        // Without a statusViewModel, no content fragment is shown.
        statusViewModel?.let {
            val fragment = StatusFragment.newInstance(it)
            FragmentShowManager(
                lifecycleOwner = this,
                fragmentManager = childFragmentManager,
                containerId = IdResources.contentFragmentContainer
            ).showFragment(fragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            LayoutIds.parkingFinishedFragment,
            container,
            false /*attachToRoot*/
        )

        attachContentFragment(rootView)
        bindView(rootView)

        return rootView
    }

    override fun onDestroyView() {
        // Listeners come off before the view is destroyed, so callbacks stop writing into a view
        // that is going away.
        unregisterListeners()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration waits until the view exists, so callbacks find finishedView already bound.
        registerListeners()
    }

    /**
     * Removes the same listener objects that registerListeners added, which works because both
     * listeners are created once per fragment.
     */
    fun unregisterListeners() {
        pulloutController?.removeObserver(controllerListener)
        stateTracker?.removeListener(statesListener)
    }

    fun registerListeners() {
        pulloutController?.addObserver(controllerListener, true)
        stateTracker?.addListener(statesListener, notify = true)
    }

    inner class FinishedViewDelegate : ParkingFinishedActions {
        override fun onStartPulloutClicked() {
            pulloutController?.startPullout()
        }

        /**
         * Disabled maps to closeWindows(false) and enabled maps to closeWindows(true).
         */
        override fun onCloseWindowsDisabled() {
            pulloutController?.closeWindows(false)
        }

        override fun onCloseWindowsEnabled() {
            pulloutController?.closeWindows(true)
        }
    }

    companion object {
        fun newInstance(): ParkingFinishedFragment {
            val fragment = ParkingFinishedFragment()
            fragment.apply {
                // Sets the initial MVI state the fragment starts from.
                state = EngineStartState()
                // Keeps this instance and its fields across configuration changes instead of
                // recreating it.
                retainInstance = true
            }

            return fragment
        }
    }
}
