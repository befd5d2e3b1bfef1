/*
 * Custom view that inflates a layout with a forward and a backward button and turns touches on
 * them into CorrectionViewDelegate calls. Construction inflates the layout, looks up both buttons
 * and gives each the same touch listener. Touch down reports a press for the touched button, while
 * up or cancel reports a release and then clicks the button. Titles and enabled state arrive
 * through the base-class setters, which do nothing when their button was not found.
 */
package de.ixmevex.remoteparkassist.screen.customdrive.correction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.util.Objects;

import unnamed.CorrectionViewBase;
import unnamed.CorrectionViewDelegate;
import unnamed.RpaIds;
import unnamed.RpaLayouts;

public class CorrectionView extends CorrectionViewBase {
    /**
     * Set by initViews from the inflated layout; null when the layout has no view with that id,
     * which is why every use checks for null.
     */
    public Button forwardButton;
    public Button backwardButton;
    /**
     * Optional receiver of press and release callbacks; while null, touches still click the button
     * but reach no delegate.
     */
    public CorrectionViewDelegate correctionViewDelegate;

    // Forwards press and release of the correction buttons to the delegate.
    public final class CorrectionControlTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Cancel is handled like up, so a gesture taken over by a parent still ends with a
            // release call and never leaves the delegate seeing a held button.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handleClick(view);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    handleTouchRelease(view);
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the button still runs its own touch
            // handling, such as drawing its pressed state.
            return false;
        }
    }

    public final CorrectionControlTouchListener correctionControlTouchListener =
            new CorrectionControlTouchListener();

    /**
     * Passes 0 as defStyleAttr, so no default style attribute is applied.
     */
    public CorrectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CorrectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final CorrectionControlTouchListener getCorrectionControlTouchListener() {
        return correctionControlTouchListener;
    }

    public CorrectionViewDelegate getCorrectionViewDelegate() {
        return correctionViewDelegate;
    }

    public void setCorrectionViewDelegate(CorrectionViewDelegate correctionViewDelegate) {
        this.correctionViewDelegate = correctionViewDelegate;
    }

    @Override
    public void setForwardButtonTitle(String forwardButtonTitle) {
        if (forwardButton != null) {
            forwardButton.setText(forwardButtonTitle);
        }
    }

    @Override
    public void setBackwardButtonTitle(String backwardButtonTitle) {
        if (backwardButton != null) {
            backwardButton.setText(backwardButtonTitle);
        }
    }

    @Override
    public void setForwardButtonEnabled(boolean forwardButtonEnabled) {
        if (forwardButton != null) {
            forwardButton.setEnabled(forwardButtonEnabled);
        }
    }

    @Override
    public void setBackwardButtonEnabled(boolean backwardButtonEnabled) {
        if (backwardButton != null) {
            backwardButton.setEnabled(backwardButtonEnabled);
        }
    }

    @Override
    public void setDelegate(CorrectionViewDelegate delegate) {
        setCorrectionViewDelegate(delegate);
    }

    /**
     * Runs on touch down despite its name; the view is matched against the two button fields, and
     * any other view triggers nothing.
     */
    public void handleClick(View view) {
        if (Objects.equals(view, forwardButton)) {
            CorrectionViewDelegate correctionViewDelegate = getCorrectionViewDelegate();
            if (correctionViewDelegate != null) {
                correctionViewDelegate.forwardButtonPressed();
            }
        } else if (Objects.equals(view, backwardButton)) {
            CorrectionViewDelegate correctionViewDelegate = getCorrectionViewDelegate();
            if (correctionViewDelegate != null) {
                correctionViewDelegate.backwardButtonPressed();
            }
        }
    }

    public void handleTouchRelease(View view) {
        if (Objects.equals(view, forwardButton)) {
            CorrectionViewDelegate correctionViewDelegate = getCorrectionViewDelegate();
            if (correctionViewDelegate != null) {
                correctionViewDelegate.forwardButtonReleased();
            }
            // Runs even without a delegate, firing the button's click listeners and accessibility
            // event after the release callback.
            view.performClick();
        } else if (Objects.equals(view, backwardButton)) {
            CorrectionViewDelegate correctionViewDelegate = getCorrectionViewDelegate();
            if (correctionViewDelegate != null) {
                correctionViewDelegate.backwardButtonReleased();
            }
            view.performClick();
        }
    }

    public void initViews() {
        // Passing this as root attaches the inflated layout as children of this view, so the
        // lookups below search inside it.
        View.inflate(getContext(), RpaLayouts.correctionView, this);

        forwardButton = findViewById(RpaIds.correctionForwardButton);
        backwardButton = findViewById(RpaIds.correctionBackwardButton);

        View forwardButton = this.forwardButton;
        if (forwardButton != null) {
            // Both buttons share one listener instance, which tells them apart by comparing the
            // touched view against the fields assigned just above.
            forwardButton.setOnTouchListener(correctionControlTouchListener);
        }

        View backwardButton = this.backwardButton;
        if (backwardButton != null) {
            backwardButton.setOnTouchListener(correctionControlTouchListener);
        }
    }
}
