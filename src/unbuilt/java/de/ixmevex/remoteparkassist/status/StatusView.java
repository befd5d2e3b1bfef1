/*
 * Displays a disclaimer plus primary and secondary status text, inflated from its own layout. Each
 * setter forwards text or visibility to the matching child, while the style and status level calls
 * leave the view unchanged.
 */
package de.ixmevex.remoteparkassist.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.RpaIds;
import unnamed.RpaLayouts;
import unnamed.StatusBaseView;
import unnamed.StatusLevel;
import unnamed.ViewStyle;

public final class StatusView extends StatusBaseView {
    public ViewGroup disclaimerContainer;
    public TextView disclaimerText;
    public TextView primaryText;
    public TextView secondaryText;

    public StatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating into this view must come first, because the lookups below search its children.
        // Every id must be present in the layout, since the setters use these fields without null
        // checks.
        inflate(context, RpaLayouts.rpa_status_view, this);

        View findViewById = findViewById(RpaIds.rpa_status_disclaimer_container);
        this.disclaimerContainer = (ViewGroup) findViewById;

        View findViewById2 = findViewById(RpaIds.rpa_status_textview_disclaimer_text);
        this.disclaimerText = (TextView) findViewById2;

        View findViewById3 = findViewById(RpaIds.rpa_status_textview_primary_text);
        this.primaryText = (TextView) findViewById3;

        View findViewById4 = findViewById(RpaIds.rpa_status_textview_secondary_text);
        this.secondaryText = (TextView) findViewById4;
    }

    @Override
    public void setStyle(ViewStyle newStyle) {

    }

    @Override
    public void setDisclaimerText(String newText) {
        this.disclaimerText.setText(newText);
    }

    @Override
    public void setDisclaimerVisible(boolean visible) {
        // Hiding uses INVISIBLE, so the hidden disclaimer container, like the hidden texts, still
        // takes up its layout space.
        this.disclaimerContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setPrimaryStatusLevel(StatusLevel statusLevel) {
    }

    @Override
    public void setPrimaryText(String newText) {
        this.primaryText.setText(newText);
    }

    @Override
    public void setPrimaryVisible(boolean visible) {
        this.primaryText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setSecondaryStatusLevel(StatusLevel statusLevel) {
    }

    @Override
    public void setSecondaryText(String newText) {
        this.secondaryText.setText(newText);
    }

    @Override
    public void setSecondaryVisible(boolean visible) {
        this.secondaryText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

}
