/*
 * Shows an unlock control with a single button whose touches drive an unlock touch view model.
 * setViewModels builds a new touch view model from the lockscreen presenter and the touch
 * diagnosis model. It then calls updateUnlockButton, which applies the stored text, enables the
 * button as that model allows and installs a touch listener bound to it. Until setViewModels is
 * called the button has no listener, so touches reach no view model. Text set earlier through
 * setUnlockText is kept in a field and applied again on each update.
 */
package de.ixmevex.remoteparkassist.screen.lockscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import unnamed.UnlockInteractionBase;
import unnamed.DefaultArgsMarker;
import unnamed.KotlinIntrinsics;
import unnamed.LockscreenPresenter;
import unnamed.RpaIds;
import unnamed.RpaLayouts;
import unnamed.TouchDiagnosisViewModel;
import unnamed.UnlockTouchViewModel;

public final class UnlockInteractionView extends UnlockInteractionBase {
    public String unlockText;
    public UnlockTouchViewModel touchViewModel;
    public Button unlockButton;

    public final class UnlockTouchListener implements View.OnTouchListener {
        public final UnlockTouchViewModel unlockTouchViewModel;

        public UnlockTouchListener(UnlockTouchViewModel unlockTouchViewModel) {
            KotlinIntrinsics.checkNotNullParameter(UnlockInteractionView.this, "this$0");
            KotlinIntrinsics.checkNotNullParameter(unlockTouchViewModel, "unlockTouchViewModel");
            this.unlockTouchViewModel = unlockTouchViewModel;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // A null event gives a null action, which fails every branch, so nothing is forwarded.
            // getActionMasked strips the pointer index, so the codes compare directly: 0 is down,
            // 1 up, 3 cancel and 4 outside.
            Integer action = event == null ? null : Integer.valueOf(event.getActionMasked());
            if (action != null && action.intValue() == 0) {
                this.unlockTouchViewModel.onTouchDown();
            } else if (action != null && action.intValue() == 1) {
                this.unlockTouchViewModel.onTouchUp();
                if (view != null) {
                    view.performClick();
                }
            } else if (action != null && (action.intValue() == 3 || action.intValue() == 4)) {
                // Cancelled or outside touches abort the unlock gesture.
                this.unlockTouchViewModel.onTouchCancel();
            }
            // Returning false leaves the button's own touch handling in place after the view model
            // has been told about the event.
            return false;
        }
    }

    public UnlockInteractionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public UnlockInteractionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.unlockButton = (Button) View.inflate(context, RpaLayouts.unlockInteractionView, this).findViewById(RpaIds.unlockButton);
    }

    // Default-arguments constructor: bits set in mask select the default value of that argument.
    public UnlockInteractionView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultArgsMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * A listener is attached only after touchViewModel has been set; called before that, this
     * method only sets the text.
     */
    public final void updateUnlockButton() {
        Button button = this.unlockButton;
        if (button == null) {
            return;
        }
        button.setText(this.unlockText);
        UnlockTouchViewModel unlockTouchViewModel = this.touchViewModel;
        if (unlockTouchViewModel != null) {
            // This overwrites any state set through setUnlockViewEnabled, so each refresh enables
            // or disables the button as the model says.
            button.setEnabled(unlockTouchViewModel.isUnlockEnabled());
            button.setOnTouchListener(new UnlockTouchListener(unlockTouchViewModel));
        }
    }

    @Override
    public void setUnlockText(String unlockText) {
        KotlinIntrinsics.checkNotNullParameter(unlockText, "unlockText");
        // The text is also kept in a field because updateUnlockButton sets it again when the view
        // models arrive.
        this.unlockText = unlockText;
        TextView textView = this.unlockButton;
        if (textView == null) {
            return;
        }
        textView.setText(unlockText);
    }

    @Override
    public void setUnlockViewEnabled(boolean enabled) {
        View view = this.unlockButton;
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
    }

    @Override
    public void setViewModels(LockscreenPresenter lockScreenViewModel, TouchDiagnosisViewModel touchDiagnosisViewModel) {
        KotlinIntrinsics.checkNotNullParameter(lockScreenViewModel, "lockScreenViewModel");
        KotlinIntrinsics.checkNotNullParameter(touchDiagnosisViewModel, "touchDiagnosisViewModel");
        // Each call replaces the model, and updateUnlockButton swaps in a listener bound to the
        // new one, so the old model receives no further touches.
        this.touchViewModel = new UnlockTouchViewModel(lockScreenViewModel, touchDiagnosisViewModel);
        updateUnlockButton();
    }
}
