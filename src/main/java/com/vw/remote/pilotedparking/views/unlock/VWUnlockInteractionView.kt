/*
 * Hosts an unlock button and an indicator view inflated from one layout, and passes the button's
 * touch phases to an UnlockInteractionViewModel. bind builds that model from the lockscreen
 * presenter and the touch diagnosis model, then installs a touch listener on the button; before
 * bind runs, the button has no such listener. setUnlockViewEnabled shows or hides the indicator
 * and then redraws the button and this view.
 */
package com.vw.remote.pilotedparking.views.unlock

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import unnamed.UnlockInteractionBase
import unnamed.LayoutIds
import unnamed.AppLogger
import unnamed.LockscreenPresenter
import unnamed.TouchPhaseListener
import unnamed.UnlockInteractionViewModel
import unnamed.ViewIds
import unnamed.TouchDiagnosisViewModel

internal class VWUnlockInteractionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UnlockInteractionBase(context, attrs, defStyleAttr) {

    private val indicatorView: View
    private val unlockButton: MaterialButton

    init {
        // inflate attaches the layout to this view, so both lookups search the newly inflated
        // tree.
        val view = inflate(context, LayoutIds.view_vw_unlock_interaction, this)
        indicatorView = view.findViewById(ViewIds.unlock_indicator)
        unlockButton = view.findViewById(ViewIds.unlock_button)
    }

    override fun bind(
        lockScreenViewModel: LockscreenPresenter,
        touchDiagnosisViewModel: TouchDiagnosisViewModel
    ) {
        UnlockInteractionViewModel(
            lockScreenViewModel = lockScreenViewModel,
            touchDiagnosisViewModel = touchDiagnosisViewModel,
        ).apply {
            // Each call to bind replaces the button's touch listener with one for the new model.
            setUnlockInteractionViewModel(this)
        }
    }

    override fun setUnlockText(unlockText: String) {
        AppLogger
            .verbose { "setUnlockText: unlockText:$unlockText" }
    }

    override fun setUnlockViewEnabled(enabled: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so disabling does
        // not shift the button.
        indicatorView.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        unlockButton.invalidate() // forces redraw of MaterialButton
        invalidate()
    }

    private fun setUnlockInteractionViewModel(unlockInteractionViewModel: UnlockInteractionViewModel) {
        unlockButton.setOnTouchListener(
            UnlockTouchCallback(
                unlockInteractionViewModel
            )
        )
    }

    /**
     * Maps the down, up and cancel phases one-to-one onto the model's touchDown, touchUp and
     * touchCancel.
     */
    private class UnlockTouchCallback(private val unlockInteractionViewModel: UnlockInteractionViewModel) :
        TouchPhaseListener() {
        override fun onTouchDown() {
            unlockInteractionViewModel.touchDown()
        }

        override fun onTouchUp() {
            unlockInteractionViewModel.touchUp()
        }

        override fun onTouchCancel() {
            unlockInteractionViewModel.touchCancel()
        }
    }
}
