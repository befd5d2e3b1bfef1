/*
 * Shows a button and a collapsible list of finished-state entries. setFinishedStates keeps only
 * the valid entries, hands them to the RecyclerView adapter and hides the container when none
 * remain. The button is shown only while a session is active and valid items exist;
 * setSessionActive and setFinishedStates update the two flags separately, and
 * updateButtonVisibility combines them. Clicking the button toggles the container.
 */
package de.ixmevex.remoteparkassist.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import unnamed.FinishedStateAdapter;
import unnamed.FinishedStateKey;
import unnamed.FinishedStateValue;
import unnamed.FinishedStatesView;
import unnamed.RpaIds;
import unnamed.RpaLayouts;
import unnamed.qu;

public final class ParkingFinishedInfoView extends FinishedStatesView {
    public final FinishedStateAdapter adapter = new FinishedStateAdapter();
    public ViewGroup finishedContainer;
    public ImageButton closeButton;
    public RecyclerView recyclerView;

    /**
     * Both flags start false, so the button stays hidden until a session is active and a non-empty
     * valid list has arrived, in either order.
     */
    public boolean hasFinishedItems = false;
    public boolean stateActive = false;

    public ParkingFinishedInfoView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParkingFinishedInfoView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, RpaLayouts.rpa_finished_info, this);

        closeButton = findViewById(RpaIds.rpa_finished_info_imagebutton_toggle);
        if (closeButton != null) {
            closeButton.setOnClickListener(this::onToggleClick);
        }
        // The container and the list are looked up from the root view rather than from this view,
        // so they may sit elsewhere in that hierarchy. Each later use checks for null.
        finishedContainer = getRootView().findViewById(RpaIds.rpa_finished_info_container);
        recyclerView = getRootView().findViewById(RpaIds.rpa_finished_states_recycler);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    private void onToggleClick(final View v) {
        toggleContainer();
    }

    @Override
    public void setFinishedStates(final HashMap<FinishedStateKey, FinishedStateValue> finishedStateMap) {
        // Entries are filtered in the order qu.C0 yields them, keeping only those whose isValid is
        // true.
        Iterable iterable = qu.C0(finishedStateMap.values());
        Collection destination = new ArrayList();
        for (Object element : iterable) {
            if (((FinishedStateValue) element).isValid()) {
                destination.add(element);
            }
        }
        List validItems = (List) destination;
        adapter.setItems(validItems);
        // An empty valid list hides the container, but a non-empty one does not show it; the
        // container stays as it was until toggled. INVISIBLE keeps its layout space.
        if (validItems.isEmpty()) {
            if (finishedContainer != null) {
                finishedContainer.setVisibility(INVISIBLE);
            }
        }
        this.hasFinishedItems = !validItems.isEmpty();
        updateButtonVisibility();
    }

    @Override
    public void setSessionActive(final boolean active) {
        this.stateActive = active;
        updateButtonVisibility();
    }

    @Override
    public void setButtonVisible(final boolean visible) {
        // Sets the button's visibility directly, ignoring the two flags, so the next
        // updateButtonVisibility call overrides it.
        if (closeButton != null) {
            closeButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public final void toggleContainer() {
        if (finishedContainer != null) {
            // Any state other than VISIBLE, including GONE, counts as hidden, so the toggle then
            // shows the container.
            final int currentVisibility = finishedContainer.getVisibility();
            final boolean isVisible = currentVisibility == View.VISIBLE;
            finishedContainer.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public final void updateButtonVisibility() {
        if (closeButton != null) {
            final boolean shouldShow = stateActive && hasFinishedItems;
            closeButton.setVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
