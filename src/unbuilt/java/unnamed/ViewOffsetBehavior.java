/*
 * Keeps a ViewOffsetHelper for the child handled in p and holds top and left offsets that are
 * queued before layout. p first lays out the child through defaultLayoutChild, then creates the
 * helper on first use, saves and reapplies its offsets, and applies any queued offset once.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.c {
    public ViewOffsetHelper offsetHelper;
    public int pendingTopOffset = 0;
    public int pendingLeftOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports 0 until p has created the helper.
     */
    public int getTopOffset() {
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.getTopOffset();
        }
        return 0;
    }

    public void defaultLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.J(child, layoutDirection);
    }

    @Override
    public boolean p(CoordinatorLayout parent, View child, int layoutDirection) {
        defaultLayoutChild(parent, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(child);
        }
        this.offsetHelper.saveOffsets();
        this.offsetHelper.applyOffsets();
        // Zero means nothing is queued, so a queued offset of 0 is never applied; each queued
        // value is cleared once it has been used.
        int i = this.pendingTopOffset;
        if (i != 0) {
            this.offsetHelper.setTopOffset(i);
            this.pendingTopOffset = 0;
        }
        int i2 = this.pendingLeftOffset;
        if (i2 != 0) {
            this.offsetHelper.setLeftOffset(i2);
            this.pendingLeftOffset = 0;
            return true;
        }
        return true;
    }
}
