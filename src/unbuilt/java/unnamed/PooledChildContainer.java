/*
 * Zero-size view group that pools RippleInstance child views and lends them to RippleNode owners,
 * recording each pairing in RippleAssignments. acquire returns the view a ripple already holds,
 * else a released view. Failing that it adds a new child while the pool is below its limit, or
 * else takes the view at nextIndex from its current owner. release clears a ripple, resets its
 * view and puts the view back on the free list.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class PooledChildContainer extends ViewGroup {
    public final List children;
    public final List availableChildren;
    /**
     * The pool never grows past five views: a new child is added only when nextIndex is past the
     * last index, and nextIndex stays in 0 to maxChildren − 1.
     */
    public final int maxChildren;
    public final RippleAssignments assignments;
    /**
     * Index of the next child to add or take over when no free view exists. It advances
     * round-robin only in that case.
     */
    public int nextIndex;

    public PooledChildContainer(Context context) {
        super(context);
        this.maxChildren = 5;
        this.children = new ArrayList<>();
        this.availableChildren = new ArrayList<>();
        this.assignments = new RippleAssignments();
        // Children may draw outside this container's bounds, which are measured as 0 by 0.
        setClipChildren(false);
        // The pool starts with one view, already free, and nextIndex 1 points just past it.
        RippleInstance rippleHostView = new RippleInstance(context);
        addView(rippleHostView);
        children.add(rippleHostView);
        availableChildren.add(rippleHostView);
        nextIndex = 1;
        setTag(ViewIds.containerTag, Boolean.TRUE);
    }

    public final void release(RippleNode ripple) {
        // The ripple is cleared even when no view is assigned to it; only an assigned view is
        // reset and returned to the free list.
        ripple.clearRipple();
        RippleInstance view = assignments.getView(ripple);
        if (view != null) {
            view.reset();
            assignments.remove(ripple);
            // The view keeps its place in children; it only becomes available again.
            availableChildren.add(view);
        }
    }

    public final RippleInstance acquire(RippleNode ripple) {
        RippleInstance view = assignments.getView(ripple);
        // A repeat acquire for the same ripple returns its view without moving nextIndex.
        if (view != null) {
            return view;
        }
        // reuse a free view, else grow the pool up to its limit or take over the next view in turn
        RippleInstance ripple2 = (RippleInstance) ListUtils.removeLastOrNull(availableChildren);
        if (ripple2 == null) {
            if (nextIndex > CollectionUtilsKt.getLastIndex(children)) {
                ripple2 = new RippleInstance(getContext());
                addView(ripple2);
                children.add(ripple2);
            } else {
                ripple2 = (RippleInstance) children.get(nextIndex);
                // Taking over a view first clears and unmaps its previous ripple, so no two
                // ripples share one view.
                RippleNode oldRipple = assignments.getRipple(ripple2);
                if (oldRipple != null) {
                    oldRipple.clearRipple();
                    assignments.remove(oldRipple);
                    ripple2.reset();
                }
            }
            // Example with limit 5: views are added at indices 1, 2, 3 and 4, after which
            // nextIndex wraps to 0. Later takeovers then cycle through 0, 1, 2 and so on.
            int i = nextIndex;
            if (i < maxChildren - 1) {
                nextIndex = i + 1;
            } else {
                nextIndex = 0;
            }
        }
        assignments.set(ripple, ripple2);
        return ripple2;
    }

    @Override
    public void onLayout(boolean c, int l, int t, int r, int b) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The container always measures as 0 by 0 and its onLayout does nothing, so it never
        // positions its children itself.
        setMeasuredDimension(0, 0);
    }
}
