/*
 * Wraps one unlock button whose touches drive an UnlockTouchViewModel built from the lock screen
 * presenter and the touch diagnosis model. bind must be called before any touch is handled. It
 * creates the view model, and bindUnlockButton then reapplies the cached text, reads the enabled
 * state and installs the touch listener. setUnlockText may run before or after bind.
 */
package technology.cariad.cat.remoteparkassist.screen.lockscreen

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import com.vw.remote.R
import unnamed.LockscreenPresenter
import unnamed.TouchDiagnosisViewModel
import unnamed.UnlockInteractionBase
import unnamed.UnlockTouchViewModel

class UnlockInteractionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UnlockInteractionBase(context, attrs, defStyleAttr) {

    private var unlockButton: Button? = null
    private var touchViewModel: UnlockTouchViewModel? = null

    /**
     * Cached so bind can restore text set before it; stays null until setUnlockText runs.
     */
    private var unlockText: String? = null

    init {
        unlockButton = inflate(context, R.layout.unlock_interaction_view, this).findViewById(R.id.unlockButton)
    }

    override fun bind(
        lockScreenViewModel: LockscreenPresenter,
        touchDiagnosisViewModel: TouchDiagnosisViewModel
    ) {
        touchViewModel = UnlockTouchViewModel(lockScreenViewModel, touchDiagnosisViewModel)
        bindUnlockButton()
    }

    private fun bindUnlockButton() {
        unlockButton?.let {

            it.text = unlockText

            touchViewModel?.let { touchVm ->
                it.isEnabled = touchVm.isUnlockEnabled()
                it.setOnTouchListener(UnlockTouchListener(touchVm))
            }
        }
    }

    override fun setUnlockText(unlockText: String) {
        this.unlockText = unlockText
        unlockButton?.text = unlockText
    }

    override fun setUnlockViewEnabled(enabled: Boolean) {
        unlockButton?.isEnabled = enabled
    }

    inner class UnlockTouchListener(private val unlockTouchViewModel: UnlockTouchViewModel) :
        OnTouchListener {

        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            // actionMasked drops the pointer index; a null event gives a null action, which
            // matches no branch.
            val action = event?.actionMasked

            // Each pattern pairs an action with this same listener, so only the action decides the
            // branch. An outside touch counts as a cancel.
            when (Pair(action, this)) {
                Pair(MotionEvent.ACTION_DOWN, this) -> {
                    unlockTouchViewModel.pressTouch()
                }
                Pair(MotionEvent.ACTION_UP, this) -> {
                    unlockTouchViewModel.releaseTouch()
                    view?.performClick()
                }
                Pair(MotionEvent.ACTION_CANCEL, this) -> unlockTouchViewModel.cancelTouch()
                Pair(MotionEvent.ACTION_OUTSIDE, this) -> unlockTouchViewModel.cancelTouch()
            }
            return false
        }
    }
}
