/*
 * Shows a parking-finished screen with a close-windows button, a start-pullout button and a view
 * of finished states, all set up by initViews from the constructor. The close-windows button
 * reports press and release separately through a touch listener, while start-pullout uses an
 * ordinary click. Both read the delegate at event time and do nothing while no delegate is set.
 * The other setters change text, visibility or the state display, and each returns quietly when
 * the view it targets was not found in the layout.
 */
package de.ixmevex.remoteparkassist.screen.parkingfinished;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

import unnamed.BaseParkingFinishedView;
import unnamed.DefaultArgsMarker;
import unnamed.FinishedStateKey;
import unnamed.FinishedStateValue;
import unnamed.FinishedStatesView;
import unnamed.KotlinIntrinsics;
import unnamed.ParkingFinishedDelegate;
import unnamed.RpaIds;
import unnamed.RpaLayouts;

public class ParkingFinishedView extends BaseParkingFinishedView {
    public ParkingFinishedDelegate delegate;
    public Button closeWindowsButton;
    public Button startPulloutButton;
    public FinishedStatesView finishedStatesView;

    /**
     * This listener returns true for down, up and cancel, so the button's own touch handling never
     * sees those events, and the click is performed here instead; move and any other action return
     * false.
     */
    public final class CloseWindowsTouchListener implements View.OnTouchListener {

        public CloseWindowsTouchListener() {
            KotlinIntrinsics.checkNotNullParameter(ParkingFinishedView.this, "this$0");
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            KotlinIntrinsics.checkNotNullParameter(view, "view");
            KotlinIntrinsics.checkNotNullParameter(event, "event");
            boolean handled = true;
            switch (event.getAction()) {
                case 0: {
                    ParkingFinishedDelegate parkingFinishedDelegate = ParkingFinishedView.this.delegate;
                    if (parkingFinishedDelegate != null) {
                        parkingFinishedDelegate.onCloseWindowsPressed();
                    }
                    break;
                }
                case 1:
                // Up and cancel share one branch, so a cancelled gesture also reports a release
                // and performs a click.
                case 3: {
                    ParkingFinishedDelegate parkingFinishedDelegate = ParkingFinishedView.this.delegate;
                    if (parkingFinishedDelegate != null) {
                        parkingFinishedDelegate.onCloseWindowsReleased();
                    }
                    view.performClick();
                    break;
                }
                case 2:
                default:
                    handled = false;
                    break;
            }
            return handled;
        }
    }

    public ParkingFinishedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public ParkingFinishedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        // initViews runs inside the constructor, so all three view fields are looked up before any
        // setter can be called.
        initViews();
    }

    // Default-arguments constructor: bits set in mask select the default value of that argument.
    public ParkingFinishedView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultArgsMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final void onStartPulloutButtonClick(ParkingFinishedView parkingFinishedView, View view) {
        KotlinIntrinsics.checkNotNullParameter(parkingFinishedView, "this$0");
        ParkingFinishedDelegate parkingFinishedDelegate = parkingFinishedView.delegate;
        if (parkingFinishedDelegate != null) {
            parkingFinishedDelegate.onStartPulloutClicked();
        }
    }

    public void initViews() {
        // Inflating into this view has to come first so the lookups below can find the children;
        // an id missing from the layout leaves its field null.
        inflate(getContext(), RpaLayouts.parkingFinishedView, this);
        this.closeWindowsButton = (Button) findViewById(RpaIds.closeWindowsButton);
        this.startPulloutButton = (Button) findViewById(RpaIds.startPulloutButton);
        this.finishedStatesView = (FinishedStatesView) findViewById(RpaIds.finishedStatesView);
        Button button = this.closeWindowsButton;
        if (button != null) {
            // A new listener is created per view, and it reads the delegate field only when a
            // touch arrives, so setDelegate can be called after construction.
            button.setOnTouchListener(new CloseWindowsTouchListener());
        }
        Button pulloutButton = this.startPulloutButton;
        if (pulloutButton != null) {
            pulloutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ParkingFinishedView.onStartPulloutButtonClick(ParkingFinishedView.this, view);
                }
            });
        }
        FinishedStatesView finishedStatesView = this.finishedStatesView;
        if (finishedStatesView != null) {
            // setDefaultState(true) is applied once here, before any states arrive through
            // setFinishedStates.
            finishedStatesView.setDefaultState(true);
        }
    }

    @Override
    public void setCloseWindowsButtonText(String newText) {
        KotlinIntrinsics.checkNotNullParameter(newText, "newText");
        Button button = this.closeWindowsButton;
        if (button == null) {
            return;
        }
        button.setText(newText);
    }

    @Override
    public void setCloseWindowsButtonVisible(boolean visible) {
        Button button = this.closeWindowsButton;
        if (button == null) {
            return;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button also gives up its space in the
        // layout rather than leaving a gap.
        button.setVisibility(visible ? 0 : 8);
    }

    @Override
    public void setDelegate(ParkingFinishedDelegate delegate) {
        KotlinIntrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void setFinishedStates(HashMap<FinishedStateKey, FinishedStateValue> newStates) {
        KotlinIntrinsics.checkNotNullParameter(newStates, "newStates");
        FinishedStatesView finishedStatesView = this.finishedStatesView;
        if (finishedStatesView != null) {
            // The map is handed on unchanged, so an empty map is passed through with no special
            // handling here.
            finishedStatesView.updateStates(newStates);
        }
    }

    @Override
    public void setFinishedStatesEnabled(boolean enabled) {
        FinishedStatesView finishedStatesView = this.finishedStatesView;
        if (finishedStatesView == null) {
            return;
        }
        finishedStatesView.setStatesEnabled(enabled);
    }

    @Override
    public void setStartPulloutButtonText(String newText) {
        KotlinIntrinsics.checkNotNullParameter(newText, "newText");
        Button button = this.startPulloutButton;
        if (button == null) {
            return;
        }
        button.setText(newText);
    }

    @Override
    public void setStartPulloutButtonVisible(boolean visible) {
        Button button = this.startPulloutButton;
        if (button == null) {
            return;
        }
        // The same VISIBLE or GONE mapping is used for the pullout button, so hiding it also frees
        // its space in the layout.
        button.setVisibility(visible ? 0 : 8);
    }
}
