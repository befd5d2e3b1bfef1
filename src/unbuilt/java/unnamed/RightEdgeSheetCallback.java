/*
 * Positions a side sheet that slides in from the right edge of a CoordinatorLayout. The hidden and
 * maximum offsets come from the sheet behavior. The expanded offset is the hidden offset minus two
 * behavior values, clamped at 0. Slide fraction, closeness and velocity direction are all measured
 * between these two offsets, and every margin read or write uses the right margin.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class RightEdgeSheetCallback extends SheetEdgeDelegate {
    public final SideSheetBehavior sheetBehavior;

    @Override
    public boolean isCloserToHidden(View child) {
        // Compares against the midpoint of the two offsets. Example: hidden 1000 and expanded 700
        // give 850, so a left edge at 900 counts as closer to hidden.
        return child.getLeft() > (this.getHiddenOffset() + this.getExpandedOffset()) / 2;
    }

    @Override
    public boolean isExpandingVelocity(float xVelocity) {
        // A leftward, negative velocity moves the sheet toward its expanded position.
        return xVelocity < 0.0F;
    }

    @Override
    public float calculateSlideOffset(int swipeDistance) {
        float hiddenOffset = this.getHiddenOffset();
        // Example with hidden 1000 and expanded 700: a distance of 850 gives 150/300 = 0.5, a
        // distance of 1000 gives 0, and 700 gives 1.
        return (hiddenOffset - swipeDistance) / (hiddenOffset - this.getExpandedOffset());
    }

    @Override
    public int getExpandedOffset() {
        // The clamp keeps the expanded offset from going below 0.
        return Math.max(0, this.getHiddenOffset() - this.sheetBehavior.d0() - this.sheetBehavior.k0());
    }

    @Override
    public int getHiddenOffset() {
        return this.sheetBehavior.n0();
    }

    @Override
    public int getMaxOffset() {
        // Same value as getHiddenOffset.
        return this.sheetBehavior.n0();
    }

    @Override
    public int getMinOffset() {
        return this.getExpandedOffset();
    }

    @Override
    public int getOuterEdge(View child) {
        return child.getLeft() - this.sheetBehavior.k0();
    }

    @Override
    public boolean shouldHide(View child, float expectedXVelocity) {
        return Math.abs(child.getRight() + expectedXVelocity * this.sheetBehavior.i0()) > this.sheetBehavior.j0();
    }

    @Override
    public int getParentEdge(CoordinatorLayout parent) {
        return parent.getRight();
    }

    @Override
    public int getSheetEdge() {
        // The sheet edge is fixed at 0 for this side.
        return 0;
    }

    @Override
    public boolean isHorizontalFling(float xVelocity, float yVelocity) {
        return FloatUtils.isAbsGreater(xVelocity, yVelocity) && Math.abs(xVelocity) > this.sheetBehavior.o0();
    }

    @Override
    public int getEdgeMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.rightMargin;
    }

    @Override
    public int getOuterMargin(ViewGroup.MarginLayoutParams layoutParams) {
        // Returns the same field as getEdgeMargin.
        return layoutParams.rightMargin;
    }

    @Override
    public void setEdgeMargin(ViewGroup.MarginLayoutParams layoutParams, int newMargin) {
        layoutParams.rightMargin = newMargin;
    }

    @Override
    public void updateEdgeMargin(ViewGroup.MarginLayoutParams layoutParams, int left, int right) {
        int edge = this.sheetBehavior.n0();
        // The margin is set only when left is within edge. Example: edge 1000 and left 800 give a
        // right margin of 200, while a left greater than edge leaves the margin unchanged.
        if (left <= edge) {
            layoutParams.rightMargin = edge - left;
        }

    }

    public RightEdgeSheetCallback(SideSheetBehavior sheetBehavior) {
        this.sheetBehavior = sheetBehavior;
    }
}
