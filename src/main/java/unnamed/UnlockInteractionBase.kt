package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The lock screen's unlock control as the unlock overlay drives it (named UnlockView there).
 */
abstract class UnlockInteractionBase(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    abstract fun bind(lockScreenViewModel: LockscreenPresenter, touchDiagnosisViewModel: TouchDiagnosisViewModel)
    abstract fun setUnlockText(unlockText: String)
    abstract fun setUnlockViewEnabled(enabled: Boolean)
}

/**
 * The unlock button's touch: a release asks the lock screen to unlock. The unlock
 * control calls it; the touch diagnosis view model names no calls for the press.
 */
class UnlockTouchViewModel(private val lockscreen: LockscreenPresenter, val touchDiagnosis: TouchDiagnosisViewModel) {
    fun isUnlockEnabled() = lockscreen.currentLockState == LockState.LOCKED_BUT_UNLOCK_ACTION_POSSIBLE

    fun pressTouch() {}

    fun releaseTouch() = lockscreen.requestUnlockAction()

    fun cancelTouch() {}

    /** The unlock slider (five steps wide): a release on its last step, inside the slider, unlocks; leaving it cancels. */
    fun onTouchDown(position: Int) = pressTouch()

    fun onTouchMove(position: Int) {}

    fun onTouchLeftBounds() = cancelTouch()

    fun onTouchUp(position: Int, outOfBounds: Boolean) = if (!outOfBounds && position >= SLIDER_LAST_STEP) releaseTouch() else cancelTouch()

    private companion object {
        const val SLIDER_LAST_STEP = 4
    }
}
