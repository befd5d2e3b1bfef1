/*
 * Hosts a drive control screen: it inflates the layout, puts a status fragment into a child
 * container, and connects a DriveControlBase view with a DriveControlPresenter. The presenter must
 * be set through setDriveControlViewModel before onCreateView. View creation reads it to set the
 * button texts and the touch delegate, onViewCreated adds the listener to it, and onDestroyView
 * removes that listener. Presenter changes reach the view through the inner listener, and button
 * presses go back to the presenter through ButtonActionDelegate.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import com.vw.remote.R
import technology.cariad.cat.remoteparkassist.Logging

open class DriveControlFragment2 : MviFragment<EngineStartState>() {

    /**
     * Read by attachFragment during onCreateView; when it is null, no status fragment is shown.
     */
    var fragmentModel: StatusViewModel? = null


    private var driveControlView: DriveControlBase? = null
    private var driveControlViewModel: DriveControlPresenter? = null

    /**
     * A single instance is kept so that the object given to addObserver is the same one later
     * given to removeObserver.
     */
    private val driveControlListener = DriveControlListenerImpl()

    companion object {

        fun create(): DriveControlFragment2 {
            val fragment = DriveControlFragment2()
            fragment.state = EngineStartState()
            // With retainInstance set, this fragment object is kept across configuration changes,
            // so its view, presenter and fragmentModel fields survive while its views are
            // recreated.
            fragment.retainInstance = true
            return fragment
        }

        fun applyButtonTexts(view: DriveControlBase, viewModel: DriveControlPresenter) {
            view.setReverseButtonText(viewModel.getReverseControlText())
            view.setScenarioSelectionButtonText(viewModel.getScenarioSelectionControlText())
        }

        fun applyTouchDelegate(view: DriveControlBase, viewModel: DriveControlPresenter) {
            view.setTouchActionDelegate(ButtonActionDelegate(viewModel))
        }
    }


    /**
     * Each callback looks up the view again and drops the update when no view is bound, for
     * example before onCreateView has found it.
     */
    private inner class DriveControlListenerImpl : DriveControlObserver {
        override fun currentDrivingDirectionDidChange(model: DrivingDirectionModel) {
            // Only the interface's default handling runs; the view is not updated for direction
            // changes.
            super.currentDrivingDirectionDidChange(model)
        }

        override fun currentScenarioTypeDidChange(newType: ScenarioTypeModel) {
            val o = getDriveControlView()
            if (o != null) {
                o.onScenarioTypeChanged(newType)
            }
        }

        override fun driveControlEnabledDidChange(enabled: Boolean) {
            val o = getDriveControlView()
            if (o != null) {
                o.setDriveButtonEnabled(enabled)
            }
        }

        override fun driveControlTextDidChange(newText: String) {
            val o = getDriveControlView()
            if (o != null) {
                o.setDriveButtonText(newText)
            }
        }

        override fun reverseControlEnabledDidChange(enabled: Boolean) {
            val o = getDriveControlView()
            if (o != null) {
                o.setReverseButtonEnabled(enabled)
            }
        }



        override fun scenarioSelectionControlEnabledDidChange(enabled: Boolean) {
            val o = getDriveControlView()
            if (o != null) {
                o.setScenarioSelectionButtonEnabled(enabled)
            }
        }

    }

    open fun bindButtonTexts(rootView: View) {
        // The view field is only assigned here, so bindTouchDelegate and layoutDriveControlView,
        // which run after this, see a null view if this step is skipped or reordered.
        setDriveControlView(rootView.findViewById(R.id.driveControlView))
        invokeIfNonNull(
            getDriveControlView(),
            driveControlViewModel
        ) { view: DriveControlBase, viewModel: DriveControlPresenter ->
            DriveControlFragment2.applyButtonTexts(
                view,
                viewModel
            )
        }
    }

    open fun bindTouchDelegate(rootView: View) {
        val result = invokeIfNonNull(
            getDriveControlView(),
            driveControlViewModel
        ) { view: DriveControlBase, viewModel: DriveControlPresenter ->
            DriveControlFragment2.applyTouchDelegate(
                view,
                viewModel
            )
        }
        // applyTouchDelegate returns Unit, so a null result here is taken to mean the block did
        // not run because the view or the presenter was null.
        if (result == null) {
            Logging.w(
                "can't set up drive control view, because driveControlView or driveControlViewModel is null!"
            )
        }
    }

    open fun layoutDriveControlView(rootView: View) {
        val view: View? = getDriveControlView()
        if (view != null) {
            val layoutParams = view.getLayoutParams()
            // The cast throws when the params are null or of another type, so the view must sit
            // directly inside a RelativeLayout.
            val params: RelativeLayout.LayoutParams = layoutParams as RelativeLayout.LayoutParams
            // The view's height becomes one tile and the view is pinned to the bottom of its
            // parent; setLayoutParams below applies the changed params.
            params.height = ScreenMetrics.INSTANCE.tileSize
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            view.setLayoutParams(params)
        } else {
            Logging.e("can't set up fuSi layout for driveControlView, because activity or driveControlView is null!")
        }
    }

    /**
     * Places the status fragment for the fragment model, if one is set, into its container.
     */
    open fun attachFragment(rootView: View) {
        val model = fragmentModel
        if (model != null) {
            val fragment = StatusFragment.newInstance(model)
            val fragmentManager: FragmentManager = childFragmentManager
            val containerId = R.id.fragmentContainer
            FragmentShowManager(this, fragmentManager, containerId).showFragment(fragment)
        }
    }

    /**
     * Inflates the drive control layout and sets up its views.
     */
        override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_drive_control, container, false)
        // Order matters: bindButtonTexts sets the view field that the next two calls read.
        attachFragment(rootView)
        bindButtonTexts(rootView)
        bindTouchDelegate(rootView)
        layoutDriveControlView(rootView)
        return rootView
    }

        override fun onDestroyView() {
        unregisterListener()
        super.onDestroyView()
    }

        override fun onResume() {
        super.onResume()
        // Replays the presenter's current scenario type through the listener so the view matches
        // it when the fragment returns to the foreground; nothing happens if the presenter or its
        // scenario type is null.
        driveControlViewModel?.currentScenarioType?.let { driveControlListener.currentScenarioTypeDidChange(it) }
    }

    /**
     * Checks that the drive control view is bound and registers the listener.
     */
    override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A missing view is only logged; the listener is still registered, and its callbacks then
        // skip their updates.
        checkDriveControlView()
        registerListener()
    }

    fun checkDriveControlView() {
        if (getDriveControlView() == null) {
            Logging.e("missing AbstractDriveControlView 'driveControlView' (property is null). But this property is essential to the drive control screen functionality.")
        }
    }

    /**
     * Stops observing the drive control view model.
     */
        fun unregisterListener() {
        driveControlViewModel?.removeObserver(driveControlListener)
    }

        open fun getDriveControlView(): DriveControlBase? {
        return this.driveControlView
    }

    fun getDriveControlViewModel(): DriveControlPresenter? {
        return this.driveControlViewModel
    }

    /**
     * Starts observing the drive control view model.
     */
        fun registerListener() {
        driveControlViewModel?.addObserver(driveControlListener, true)
    }

        open fun setDriveControlView(value: DriveControlBase?) {
        driveControlView = value
    }

        fun setDriveControlViewModel(value: DriveControlPresenter?) {
        driveControlViewModel = value
    }


    class ButtonActionDelegate(private val presenter: DriveControlPresenter) : TouchActionDelegate {
        override
        /**
         * A release ends what the press started: primary finishes driving and secondary finishes
         * reversing, while the tertiary button acts only on release, opening scenario selection.
         */
        fun onButtonReleased(type: TouchActionDelegate.ButtonType) {
            when (type) {
                TouchActionDelegate.ButtonType.PRIMARY_BUTTON -> presenter.finishDriving()
                TouchActionDelegate.ButtonType.SECONDARY_BUTTON -> presenter.finishReversing()
                TouchActionDelegate.ButtonType.TERTIARY_BUTTON -> presenter.openScenarioSelection()
            }
        }

        override
        fun onButtonPressed(type: TouchActionDelegate.ButtonType) {
            when (type) {
                TouchActionDelegate.ButtonType.PRIMARY_BUTTON -> presenter.startDriving()
                TouchActionDelegate.ButtonType.SECONDARY_BUTTON -> presenter.startReversing()
                // Pressing the tertiary button does nothing, so scenario selection opens once, on
                // release.
                TouchActionDelegate.ButtonType.TERTIARY_BUTTON -> {}
            }
        }
    }

}
