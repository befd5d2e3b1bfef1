/*
 * Drives the clear-text end icon of a text input layout. The icon shows only while the attached
 * EditText holds text and either the field or the icon has focus, and clicking it empties the
 * text. setUp must run first to build the animators: show plays a fade-in with a 0.8-to-1.0 scale,
 * while hide plays only a fade-out. Focus changes, text edits and end-icon changes all route
 * through runEndIconAnimation, and the animator listeners keep endIconState's checked flag in step
 * with whether the icon is shown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * End icon that clears the text field, fading and scaling the icon in and out as its visibility changes.
 */
public class ClearTextEndIcon extends EndIconBehavior {

    /**
     * Both durations are looked up with motionDurationShort and differ only in the last argument
     * passed to MotionValues: 100 for the fade and 150 for the scale.
     */
    public final int alphaDuration;
    public final int scaleDuration;
    public final TimeInterpolator alphaInterpolator;
    public final TimeInterpolator scaleInterpolator;
    /**
     * Null until setEditText; onClearClick, onEditTextAttached and shouldShowClearIcon all treat
     * null as having no field.
     */
    public EditText editText;
    /**
     * One focus listener instance serves both the icon and the edit text, so focus landing on
     * either re-evaluates visibility.
     */
    public final View.OnClickListener clearClickListener = view -> ClearTextEndIcon.this.onClearClick(view);
    public final View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> ClearTextEndIcon.this.onFocusChange(view, hasFocus);
    /**
     * Both stay null until setUp calls createAnimators; runEndIconAnimation dereferences them
     * without a check, so setUp must come before any focus, text or icon event.
     */
    public AnimatorSet showAnimator;
    public ValueAnimator hideAnimator;

    /** Builds the clear-text icon with animation timings resolved from motion attrs. */
    public ClearTextEndIcon(com.google.android.material.textfield.a textInputLayout) {
        super(textInputLayout);
        this.alphaDuration = MotionValues.getDuration(textInputLayout.getContext(), MotionAttrs.motionDurationShort, 100);
        this.scaleDuration = MotionValues.getDuration(textInputLayout.getContext(), MotionAttrs.motionDurationShort, 150);
        this.alphaInterpolator = MotionValues.getInterpolator(textInputLayout.getContext(), MotionAttrs.motionEasingLinear, Easing.LINEAR);
        this.scaleInterpolator = MotionValues.getInterpolator(textInputLayout.getContext(), MotionAttrs.motionEasingStandard, Easing.FAST_OUT_SLOW_IN);
    }

    public final void runEndIconAnimation(boolean isEditText) {
        // isSet is 1 when the checked flag already equals the requested state. The animation is
        // then started and ended at once, so the icon jumps to its final alpha and scale instead
        // of replaying; for example, an icon already shown with show requested again gives isSet
        // 1.
        int isSet = endIconState.isEndIconChecked() == isEditText ? 1 : 0;
        // A show request is ignored while the show animation is already running; otherwise any
        // fade-out in progress is cancelled first.
        if (isEditText && !showAnimator.isRunning()) {
            hideAnimator.cancel();
            showAnimator.start();
            if (isSet != 0) {
                showAnimator.end();
            }
        } else if (!isEditText) {
            showAnimator.cancel();
            hideAnimator.start();
            if (isSet != 0) {
                hideAnimator.end();
            }
        }
    }

    public final ValueAnimator createAlphaAnimator(float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(alphaInterpolator);
        animator.setDuration(alphaDuration);
        animator.addUpdateListener(animation ->
                ClearTextEndIcon.this.applyAlpha(animation));
        return animator;
    }

    public final ValueAnimator createScaleAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.8F, 1.0F);
        animator.setInterpolator(scaleInterpolator);
        animator.setDuration(scaleDuration);
        animator.addUpdateListener(animation -> ClearTextEndIcon.this.applyScale(animation));
        return animator;
    }

    public final void createAnimators() {
        ValueAnimator scaleAnimator = createScaleAnimator();
        ValueAnimator alphaAnimator = createAlphaAnimator(0.0F, 1.0F);
        this.showAnimator = new AnimatorSet();
        this.showAnimator.playTogether(scaleAnimator, alphaAnimator);
        // Checked is set when showing starts but cleared only when hiding ends, so the flag stays
        // true throughout both animations.
        this.showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                ClearTextEndIcon.this.endIconState.setEndIconChecked(true);
            }
        });
        this.hideAnimator = createAlphaAnimator(1.0F, 0.0F);
        this.hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                ClearTextEndIcon.this.endIconState.setEndIconChecked(false);
            }
        });
    }

    public final void applyAlpha(ValueAnimator valueAnimator) {
        float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        endIconView.setAlpha(alpha);
    }

    public final void applyScale(ValueAnimator valueAnimator) {
        float scaleFactor = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        endIconView.setScaleX(scaleFactor);
        endIconView.setScaleY(scaleFactor);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (endIconState.getEditText() != null) {
            return;
        }
        runEndIconAnimation(shouldShowClearIcon());
    }

    @Override
    public int getContentDescriptionRes() {
        return EndIconResources.clearTextContentDescription;
    }

    @Override
    public int getIconRes() {
        return ViewResources.clearTextIcon;
    }

    public final void onClearClick(View view) {
        // With no field attached the click does nothing; otherwise the text is cleared first and
        // updateEndIconState runs afterwards.
        if (editText == null) {
            return;
        }
        Editable editable = editText.getText();
        if (editable != null) {
            editable.clear();
        }
        updateEndIconState();
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        runEndIconAnimation(shouldShowClearIcon());
    }

    @Override
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public View.OnClickListener getOnIconClickListener() {
        return clearClickListener;
    }

    @Override
    public View.OnFocusChangeListener getOnEditFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public void setEditText(EditText editText) {
        this.editText = editText;
        // Sets visibility directly with no animation, using the new field's current focus and
        // text.
        textInputLayout.setEndIconVisible(shouldShowClearIcon());
    }

    @Override
    public void onEndIconChanged(boolean endIconVisible) {
        if (endIconState.getEditText() == null) {
            return;
        }
        runEndIconAnimation(endIconVisible);
    }

    @Override
    public void setUp() {
        createAnimators();
    }

    public final void showClearIcon() {
        runEndIconAnimation(true);
    }

    @Override
    public void onEditTextAttached() {
        if (this.editText != null) {
            // Posting defers showing to a later pass of the view's message queue, and the show
            // request runs without consulting shouldShowClearIcon.
            this.editText.post(() -> ClearTextEndIcon.this.showClearIcon());
        }
    }

    public final boolean shouldShowClearIcon() {
        // True only with an attached field whose text is non-empty and where the field or the icon
        // has focus. For example, a focused field holding abc gives true, and the same field
        // emptied gives false.
        return (this.editText != null && (this.editText.hasFocus() || endIconView.hasFocus())) && this.editText.getText().length() > 0;
    }
}
