/*
 * Shows the finished screen for a piloted parking or pullout run and wires its buttons to
 * pulloutController and viewModel. The base class forwards drawer and finished-state events
 * through the two listener properties. Button-visibility events show or hide the drive button
 * containers. Finished-state events update selectedStates, announce states that are no longer
 * open, and refresh the icon, title and subtitle through updateInfo. Every view update goes
 * through the nullable binding, which exists only between onCreateView and onDestroyView, so
 * events outside that window change state but not views.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PilotedParkingFragment : ParkingFinishedFragment() {

    companion object {
        /**
         * Builds the fragment starting in EngineStartState; retainInstance keeps this instance,
         * and so that state, when the activity is recreated.
         */
        fun newInstance(): ParkingFinishedFragment {
            val f = PilotedParkingFragment()
            f.state = EngineStartState()
            f.retainInstance = true
            return f
        }
    }

    /**
     * Handles a press-and-hold gesture: pressing asks pulloutController to close the windows and
     * enters progress, and lifting or cancelling stops the closing and leaves progress.
     */
    inner class DriveButtonTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    pulloutController?.closeWindows(false)
                    setInProgress(false)
                    // The button's own onTouchEvent clicks on a normal release; a cancelled
                    // gesture reports no click.
                    if (event.action == MotionEvent.ACTION_UP && !v.isClickable) {
                        v.performClick()
                    }
                }

                MotionEvent.ACTION_DOWN -> {
                    pulloutController?.closeWindows(true)
                    setInProgress(true)
                }
            }
            // Returning false leaves the event unconsumed, so the button still runs its own
            // pressed-state and click handling.
            return false
        }
    }

    private var statesCallback: FinishedStatesCallback? = null
    private var binding: FuSiInfoBinding? = null
    /**
     * Keys of the states that were open at the last finished-state change, meaning not fulfilled
     * and not central locking; updateInfo reads it to choose the parking icon and texts.
     */
    private val selectedStates = mutableListOf<FinishedStateKey>()

    private val buttonVisibilityListener = object : DrawerObserver {

        override fun startPulloutButtonVisibleDidChange(visible: Boolean) {
            binding?.apply {
                // The title is refreshed with the controller's current pullout button text on
                // every visibility change, not only when the button appears.
                setTitle(pulloutController?.getStartPulloutButtonText())
                bottomIcon.layoutDriveButtonContainer.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }

        override fun closeWindowsButtonVisibleDidChange(visible: Boolean) {
            binding?.apply {
                // Shown only when visible is true and settings exist with isPulloutCustomFinish
                // false; with null settings the comparison to false fails, so the container stays
                // hidden.
                leftIcon.layoutDriveButtonContainer.visibility = if (visible && settings?.isPulloutCustomFinish == false) View.VISIBLE else View.GONE
            }
        }
    }

    private val finishedStatesListener = object : FinishedStatesListener {
        override fun finishedStatesDidChange() {
            stateTracker?.let { tracker ->
                val states = tracker.finishedStates()
                if (states != null) {
                    statesCallback?.onStatesChanged(states)

                    // Filter out active states
                    val passiveStates = states
                        .filterNot { it.value.isFulfilled() }
                        .filterNot { it.key == FinishedStateKey.CENTRAL_LOCKING_ACTIVE }
                    // Open last time but open no longer: with selected {A, B} and passive {B, C}
                    // this gives {A}, so only A's text, if it has one, is shown.
                    val newStates = selectedStates - passiveStates.keys

                    newStates
                        .mapNotNull { states[it] }
                        .mapNotNull { it.text() }
                        .forEach {
                            DialogManager.showMessage(it)
                        }

                    // Replaced only after the difference above is taken, because that difference
                    // needs the previous contents.
                    selectedStates.apply {
                        clear()
                        addAll(passiveStates.keys)
                    }
                    // Enabled only once no open states remain.
                    binding?.setEnabled(passiveStates.isEmpty())
                }
            }
            // Runs even when there is no tracker or no states, so the header still matches the
            // current settings.
            updateInfo()
        }

        override fun finishedStatesVisibleDidChange(visible: Boolean) {
            statesCallback?.onVisibleChanged(visible)
        }
    }

    override val controllerListener: DrawerObserver get() = buttonVisibilityListener

    override val statesListener: FinishedStatesListener get() = finishedStatesListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FuSiInfoBinding.inflate(inflater, container, false)
        binding?.apply {
            // The left button gets a touch listener rather than a click listener so it can act for
            // as long as it is held.
            leftIcon.button.setOnTouchListener(DriveButtonTouchListener())
            bottomIcon.button.setOnClickListener(::onPulloutClick)
            // The right button and the secondary button both end in viewModel.action().
            rightIcon.button.setOnClickListener(::onDriveClick)
            rightIcon.layoutDriveButtonContainer.applyViewStyle(bigTouchArea = true)
            button.setOnClickListener(::onSecondaryClick)

            // infoView is bound only when settings exist.
            settings?.let {
                infoView.bind(stateTracker, it.isParking)
            }

            setSubtitle(AppResources.getString2(StringIds.driveSubtitle))
        }

        // Fills the header before the view is returned, so it does not wait for the first state
        // change.
        updateInfo()
        return binding?.root
    }

    /**
     * Passes the progress flag both to the binding and to infoView.
     */
    private fun applyProgress(inProgress: Boolean) {
        binding?.apply {
            setInProgress(inProgress)
            infoView.setInProgress(inProgress)
        }
    }

    private fun setInProgress(inProgress: Boolean) {
        applyProgress(inProgress)
        if (inProgress) {
            binding?.setSubtitle(AppResources.getString2(StringIds.driveInProgressSubtitle))
        } else {
            // Leaving progress restores the default subtitle after 2000 ms; the coroutine runs in
            // the fragment's lifecycleScope, and binding?. skips the update if the view has been
            // destroyed by then.
            lifecycleScope.launch {
                delay(2000)
                binding?.setSubtitle(AppResources.getString2(StringIds.driveSubtitle))
            }
        }
    }

    override fun onDestroyView() {
        // infoView is detached and binding dropped before super, so listener calls that arrive
        // later find a null binding and skip view work.
        binding?.infoView?.onDetach()
        binding = null
        super.onDestroyView()
    }

    /**
     * Picks icon, title and subtitle from settings: parking with no open states shows the finished
     * texts, and parking with open states shows the open-states texts with an empty subtitle. A
     * custom pullout finish also reveals the button and hides contentGroup, and a plain pullout
     * shows the pullout texts.
     */
    private fun updateInfo() {
        var icon: Drawable? = null
        var title: SpannableString? = null
        var subtitle: String? = null
        settings?.let {
            if (it.isParking) {
                if (selectedStates.isEmpty()) {
                    icon = AppResources.INSTANCE.getDrawable(DrawableResources.parkingFinished)
                    title = StyledText.format(AppResources.getString2(StringIds.parkingFinishedTitle), listOf(AppResources.getString2(StringIds.parkingFinishedHighlight)), StyledText.Weight.DARK24)
                    subtitle = AppResources.getString2(StringIds.parkingFinishedHint)
                } else {
                    icon = AppResources.INSTANCE.getDrawable(DrawableResources.parkingOpenStates)
                    title = StyledText.format(AppResources.getString2(StringIds.parkingOpenStatesTitle), listOf(AppResources.getString2(StringIds.parkingOpenStatesHighlight)), StyledText.Weight.DARK24)
                    subtitle = ""
                }
            } else {
                if (it.isPulloutCustomFinish) {
                    icon = AppResources.INSTANCE.getDrawable(DrawableResources.pulloutFinished)
                    title = StyledText.format(AppResources.getString2(StringIds.customPulloutFinishedTitle), listOf(AppResources.getString2(StringIds.customPulloutFinishedHighlight)), StyledText.Weight.DARK24)
                    subtitle = AppResources.getString2(StringIds.customPulloutFinishedHint)

                    binding?.button?.setVisibility(View.VISIBLE)
                    // INVISIBLE hides contentGroup but keeps its space in the layout.
                    binding?.contentGroup?.setVisibility(View.INVISIBLE)
                } else if (it.isPullout) {
                    icon = AppResources.INSTANCE.getDrawable(DrawableResources.pulloutFinished)
                    title = StyledText.format(AppResources.getString2(StringIds.pulloutFinishedTitle), listOf(AppResources.getString2(StringIds.pulloutFinishedHighlight)), StyledText.Weight.DARK24)
                    subtitle = AppResources.getString2(StringIds.pulloutFinishedHint)
                }
            }
        }
        // With null settings, or with neither pullout flag set, icon and title are cleared, while
        // a null subtitle leaves the previous subtitle text in place.
        binding?.apply {
            setIcon(icon)
            titleView.setText(title)
            subtitle?.let {
                subtitleView.setText(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks infoView to show the finished states once the view has been created.
        binding?.infoView?.showFinishedStates()
    }

    private fun onPulloutClick(v: View) {
        pulloutController?.startPullout()
    }

    private fun onDriveClick(v: View) {
        viewModel?.action()
    }

    private fun onSecondaryClick(v: View) {
        viewModel?.action()
    }
}
