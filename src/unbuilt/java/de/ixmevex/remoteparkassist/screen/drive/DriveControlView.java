/*
 * Shows a drive control panel with primary, reverse and scenario selection buttons, and reports
 * each button's press and release to a touch delegate instead of using clicks. The constructor
 * inflates the layout and looks up the buttons. Any of them may be null, so every setter returns
 * quietly when its button is missing. Touch listeners are attached only in setTouchActionDelegate,
 * so presses made before a delegate is set are not reported at all. Each listener carries one
 * button type and reads the delegate field at event time, so a later delegate change also reaches
 * listeners that already exist.
 */
package de.ixmevex.remoteparkassist.screen.drive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import unnamed.BaseDriveControlView;
import unnamed.DefaultArgsMarker;
import unnamed.DriveType;
import unnamed.KotlinIntrinsics;
import unnamed.RpaIds;
import unnamed.RpaLayouts;
import unnamed.TouchActionDelegate;
import unnamed.ViewHitTester;

public final class DriveControlView extends BaseDriveControlView {
    public Button primaryButton;
    public Button reverseButton;
    public Button scenarioSelectionButton;
    public TouchActionDelegate touchActionDelegate;

    /**
     * Turns raw touch actions on one button into press and release callbacks carrying that
     * button's type. It returns false for every action, so the button's own touch handling still
     * runs after it.
     */
    public final class DriveButtonTouchListener implements View.OnTouchListener {
        public final TouchActionDelegate.TouchButtonType buttonType;

        public DriveButtonTouchListener(TouchActionDelegate.TouchButtonType buttonType) {
            KotlinIntrinsics.checkNotNullParameter(DriveControlView.this, "this$0");
            KotlinIntrinsics.checkNotNullParameter(buttonType, "buttonType");
            this.buttonType = buttonType;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            KotlinIntrinsics.checkNotNullParameter(view, "view");
            KotlinIntrinsics.checkNotNullParameter(event, "event");
            // The action codes follow MotionEvent: 0 is down, 1 up, 2 move and 3 cancel; any other
            // code falls through with no callback.
            switch (event.getAction()) {
                case 0: {
                    TouchActionDelegate delegate = DriveControlView.this.touchActionDelegate;
                    if (delegate != null) {
                        delegate.onButtonPressed(this.buttonType);
                    }
                    break;
                }
                case 1: {
                    TouchActionDelegate delegate = DriveControlView.this.touchActionDelegate;
                    if (delegate != null) {
                        delegate.onButtonReleased(this.buttonType);
                    }
                    // The release is reported before the click is performed, so the delegate hears
                    // about the release before any click handling runs.
                    view.performClick();
                    break;
                }
                case 2:
                    // Moving the finger off the button counts as releasing it.
                    if (!ViewHitTester.INSTANCE.containsPoint(view, new Point((int) event.getRawX(), (int) event.getRawY()))) {
                        // The point uses raw screen coordinates truncated to int, so 120.7 and
                        // 455.2 give (120, 455). A release is reported on every move event that
                        // lands outside the button, not only the first one, so the delegate can
                        // receive several releases in a row.
                        TouchActionDelegate delegate = DriveControlView.this.touchActionDelegate;
                        if (delegate != null) {
                            delegate.onButtonReleased(this.buttonType);
                        }
                    }
                    break;
                // ACTION_CANCEL: the gesture was taken away, so the button counts as released.
                case 3: {
                    TouchActionDelegate delegate = DriveControlView.this.touchActionDelegate;
                    if (delegate != null) {
                        delegate.onButtonReleased(this.buttonType);
                    }
                    break;
                }
            }
            return false;
        }
    }

    public DriveControlView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs, because 4 & 2 is 0, and forces defStyleAttr to 0, because 4 & 4 is
        // non-zero.
        this(context, attrs, 0, 4, null);
    }

    public DriveControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        // With this view as parent, inflate returns this view, so the lookups search its children.
        // An id that is missing from the layout leaves its field null, and the setters allow for
        // that.
        View root = View.inflate(context, RpaLayouts.driveControlView, this);
        this.primaryButton = (Button) root.findViewById(RpaIds.driveButton);
        this.reverseButton = (Button) root.findViewById(RpaIds.reverseButton);
        this.scenarioSelectionButton = (Button) root.findViewById(RpaIds.scenarioSelectionButton);
    }

    // Default-arguments constructor: bits set in mask select the default value of that argument.
    public DriveControlView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultArgsMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onDriveTypeChanged(DriveType newType) {
        // The new type is checked and then ignored; button texts and enabled states change only
        // through the setters below.
        KotlinIntrinsics.checkNotNullParameter(newType, "newType");
    }

    @Override
    public void setDriveButtonEnabled(boolean enabled) {
        Button button = this.primaryButton;
        if (button == null) {
            return;
        }
        button.setEnabled(enabled);
    }

    @Override
    public void setDriveButtonText(String text) {
        KotlinIntrinsics.checkNotNullParameter(text, "text");
        TextView textView = this.primaryButton;
        if (textView == null) {
            return;
        }
        textView.setText(text);
    }

    @Override
    public void setReverseButtonEnabled(boolean enabled) {
        Button button = this.reverseButton;
        if (button == null) {
            return;
        }
        button.setEnabled(enabled);
    }

    @Override
    public void setReverseButtonText(String text) {
        KotlinIntrinsics.checkNotNullParameter(text, "text");
        TextView textView = this.reverseButton;
        if (textView == null) {
            return;
        }
        textView.setText(text);
    }

    @Override
    public void setScenarioSelectionButtonEnabled(boolean enabled) {
        Button button = this.scenarioSelectionButton;
        if (button == null) {
            return;
        }
        button.setEnabled(enabled);
    }

    @Override
    public void setScenarioSelectionButtonText(String text) {
        KotlinIntrinsics.checkNotNullParameter(text, "text");
        TextView textView = this.scenarioSelectionButton;
        if (textView == null) {
            return;
        }
        textView.setText(text);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setTouchActionDelegate(TouchActionDelegate touchActiondelegate) {
        KotlinIntrinsics.checkNotNullParameter(touchActiondelegate, "touchActiondelegate");
        // The delegate is stored before the listeners are made. Each call installs fresh listeners
        // that replace any set earlier on these buttons.
        this.touchActionDelegate = touchActiondelegate;
        Button primary = this.primaryButton;
        if (primary != null) {
            // The primary, reverse and scenario buttons map to PRIMARY_BUTTON, SECONDARY_BUTTON
            // and TERTIARY_BUTTON in that order, which is how the delegate tells them apart.
            primary.setOnTouchListener(new DriveButtonTouchListener(TouchActionDelegate.TouchButtonType.PRIMARY_BUTTON));
        }
        Button reverse = this.reverseButton;
        if (reverse != null) {
            reverse.setOnTouchListener(new DriveButtonTouchListener(TouchActionDelegate.TouchButtonType.SECONDARY_BUTTON));
        }
        Button scenarioSelection = this.scenarioSelectionButton;
        // A missing scenario button ends the method early, which skips nothing else because it is
        // the last step.
        if (scenarioSelection == null) {
            return;
        }
        scenarioSelection.setOnTouchListener(new DriveButtonTouchListener(TouchActionDelegate.TouchButtonType.TERTIARY_BUTTON));
    }
}
