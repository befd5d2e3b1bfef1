/*
 * Covers the screen with an overlay and an unlock control whose state follows the lock state
 * reported by the presenter. onCreateView finds the views, onViewCreated pushes the initial
 * enabled state, text, actions and disclaimer and then registers lockStateListener, and
 * onDestroyView removes the listener and hides the overlay. Each lock state maps to an overlay
 * visibility and an unlock-enabled flag, and text changes from the presenter go straight to their
 * views.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vw.remote.R
import technology.cariad.cat.remoteparkassist.Logging

open class UnlockOverlayFragment: MviFragment<EngineStartState>() {

    /**
     * While this is null, binding, the disclaimer and the listener registration are all skipped.
     */
    var viewModel: LockscreenPresenter? = null
    var coordinator: SceneCallbacks? = null

    open var overlayView: View? = null
    open var unlockView: UnlockInteractionBase? = null
    open var disclaimerView: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_unlock_overlay, container, false)
        disclaimerView = root.findViewById(R.id.disclaimerText)
        unlockView = root.findViewById(R.id.unlockView)
        overlayView = root.findViewById(R.id.overlay)

        return root
    }

    /**
     * The unlock view starts enabled only when the lock state is
     * LOCKED_BUT_UNLOCK_ACTION_POSSIBLE.
     */
    open fun bindUnlockState() {
        val localViewModel = viewModel ?: return
        unlockView?.setUnlockViewEnabled(isUnlockActionPossible())
        unlockView?.setUnlockText(localViewModel.unlockActionText)
    }

    open fun bindActions() {
        val localViewModel = viewModel ?: return
        unlockView?.bind(localViewModel, localViewModel.touchDiagnosis)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUnlockState()
        bindActions()
        setDisclaimerText(viewModel?.disclaimerText)
        // The listener is added only after the initial binding, so its updates overwrite the first
        // values.
        viewModel?.addObserver(lockStateListener, true)
    }

    override fun onDestroyView() {
        viewModel?.removeObserver(lockStateListener)
        // Hiding the overlay here leaves no overlay showing once the view is gone.
        setOverlayVisible(false)
        super.onDestroyView()
    }

    open fun setDisclaimerText(text: String?) {
        disclaimerView?.text = text
    }

    open fun isUnlockActionPossible(): Boolean {
        // A null presenter compares unequal, so the result is false.
        return viewModel?.currentLockState == LockState.LOCKED_BUT_UNLOCK_ACTION_POSSIBLE
    }

    /**
     * The overlay shows in LOCKED and UNLOCK_IN_PROGRESS only. Unlocking is enabled only in
     * LOCKED_BUT_UNLOCK_ACTION_POSSIBLE, which matches isUnlockActionPossible.
     */
    open val lockStateListener: UnlockListener = object : UnlockListener {
        override fun lockStateDidChange(newLockState: LockState) {
            Logging.d("lockStateChanged: ${newLockState.name}")
            when (newLockState) {
                LockState.LOCKED -> {
                    setOverlayVisible(true)
                    setUnlockEnabled(false)
                }

                LockState.LOCKED_BUT_UNLOCK_ACTION_POSSIBLE -> {
                    setOverlayVisible(false)
                    setUnlockEnabled(true)
                }

                LockState.UNLOCK_IN_PROGRESS -> {
                    setOverlayVisible(true)
                    setUnlockEnabled(false)
                }

                LockState.UNLOCKED -> {
                    setOverlayVisible(false)
                    setUnlockEnabled(false)
                }

                LockState.ERROR -> {
                    setOverlayVisible(false)
                    setUnlockEnabled(false)
                }
            }
        }

        override fun unlockActionDidFail(unlockFailureReason: UnlockActionReason) {
            onFailureReason(unlockFailureReason)
        }

        override fun disclaimerLabelTextDidChange(newDisclaimerLabelText: String) {
            setDisclaimerText(newDisclaimerLabelText)
        }

        override fun unlockActionTextDidChange(newUnlockActionText: String) {
            setUnlockText(newUnlockActionText)
        }


    }

    open fun setOverlayVisible(visible: Boolean) {
        overlayView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun setUnlockEnabled(enabled: Boolean) {
        unlockView?.setUnlockViewEnabled(enabled)
    }

    open fun setUnlockText(unlockText: String) {
        unlockView?.setUnlockText(unlockText)
    }

    /**
     * Left empty here; a failed unlock has no effect unless a subclass overrides it.
     */
    open fun onFailureReason(unlockFailureReason: UnlockActionReason) {

    }

    companion object {
        fun create(): UnlockOverlayFragment =
            UnlockOverlayFragment().apply {
                retainInstance = true
                state = EngineStartState()
            }
    }
}
