package unnamed;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View v) {
        NullChecks.requireParam(v, "");
        ViewSupport.requestApplyInsets(v);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View v) {
        NullChecks.requireParam(v, "");
    }
}
