/*
 * Shows a custom-drive request panel with two buttons, correction and finish, inflated from a
 * layout into this view. A click on either button goes through a static helper to a notify method,
 * which calls the matching callback on the delegate only when one has been set. Both button titles
 * are set through the base-class setters. The delegate can be set through setDelegate, which
 * rejects null, or through setRequestViewDelegate, which also accepts null and so detaches it.
 */
package de.ixmevex.remoteparkassist.screen.customdrive.request;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import unnamed.BaseRequestView;
import unnamed.KotlinIntrinsics;
import unnamed.RequestViewDelegate;
import unnamed.RpaIds;
import unnamed.RpaLayouts;

public class RequestView extends BaseRequestView {
    public final Button correctionButton;
    public RequestViewDelegate delegate;
    public final Button finishButton;

    public RequestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RequestView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated into this view itself, so the buttons are found among its own
        // children; the lookups below must follow this call or they would find nothing.
        inflate(getContext(), RpaLayouts.requestView, this);
        View correctionView = findViewById(RpaIds.customDriveCorrectionButton);
        KotlinIntrinsics.checkNotNullExpressionValue(correctionView, "findViewById(R.id.rpa_cu…_drive_button_correction)");
        // The cast has no type check, so the id must name a Button in the layout or a
        // ClassCastException is thrown during construction.
        this.correctionButton = (Button) correctionView;
        View finishView = findViewById(RpaIds.customDriveFinishButton);
        KotlinIntrinsics.checkNotNullExpressionValue(finishView, "findViewById(R.id.rpa_custom_drive_button_finish)");
        this.finishButton = (Button) finishView;
        getCorrectionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RequestView.onCorrectionButtonClick(RequestView.this, view);
            }
        });
        this.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RequestView.onFinishButtonClick(RequestView.this, view);
            }
        });
    }

    public static final void onCorrectionButtonClick(RequestView requestView, View view) {
        KotlinIntrinsics.checkNotNullParameter(requestView, "this$0");
        // Routing the click through the notify method means a click and a direct call to
        // notifyCorrectionRequested behave the same.
        requestView.notifyCorrectionRequested();
    }

    public static final void onFinishButtonClick(RequestView requestView, View view) {
        KotlinIntrinsics.checkNotNullParameter(requestView, "this$0");
        requestView.notifyFinishRequested();
    }

    public void notifyCorrectionRequested() {
        // The field is read once into a local so the null check and the call use the same
        // delegate; with no delegate set, a click is silently ignored.
        RequestViewDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onCorrectionRequested();
        }
    }

    public void notifyFinishRequested() {
        RequestViewDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onFinishRequested();
        }
    }

    public Button getCorrectionButton() {
        return this.correctionButton;
    }

    public final Button getFinishButton() {
        return this.finishButton;
    }

    public final RequestViewDelegate getRequestViewDelegate() {
        return this.delegate;
    }

    @Override
    public void setCustomDriveButtonTitle(String buttonTitle) {
        KotlinIntrinsics.checkNotNullParameter(buttonTitle, "buttonTitle");
        // The custom-drive title is shown on the correction button, since the panel has no other
        // control for it.
        getCorrectionButton().setText(buttonTitle);
    }

    @Override
    public void setDelegate(RequestViewDelegate delegate) {
        KotlinIntrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void setFinishCustomDriveButtonTitle(String buttonTitle) {
        KotlinIntrinsics.checkNotNullParameter(buttonTitle, "buttonTitle");
        this.finishButton.setText(buttonTitle);
    }

    /**
     * Unlike setDelegate, this accepts null, which detaches the delegate so that later clicks on
     * either button do nothing.
     */
    public final void setRequestViewDelegate(RequestViewDelegate requestViewDelegate) {
        this.delegate = requestViewDelegate;
    }
}
