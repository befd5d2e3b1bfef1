/*
 * Handles vertical dragging and flinging of a child view inside a CoordinatorLayout. On
 * touch-down, o starts a drag when canDrag and parent.B allow it, and claims later moves once they
 * pass the touch slop. H then turns each move into a scrollBy and each release into a fling. o and
 * H share the drag flag, the active pointer, the last Y and a velocity tracker, which is created
 * when a drag starts and recycled when the gesture ends. Flings run on an OverScroller stepped by
 * a FlingRunnable that reposts itself. Subclasses supply the offset bounds, getScrollRange and
 * applyScroll.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class VerticalFlingBehavior
        extends cn2 {
    /**
     * -1 means no pointer is tracked. It is reset on each touch-down and again when a gesture
     * ends.
     */
    public int activePointerId = -1;
    /**
     * Y of the last processed event in whole pixels; move deltas are measured from it.
     */
    public int lastTouchY;
    public VelocityTracker velocityTracker;
    public boolean isBeingDragged;
    /**
     * -1 until the first intercept call reads the scaled slop from ViewConfiguration through the
     * parent's context.
     */
    public int touchSlop = -1;
    /**
     * Created lazily on the first fling and then reused. o also checks it so a touch-down can stop
     * a running fling.
     */
    public OverScroller scroller;
    /**
     * The runnable currently posted for a fling. It is kept so a new fling can remove it before
     * starting.
     */
    public Runnable flingRunnable;

    public VerticalFlingBehavior() {}

    public VerticalFlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean o(CoordinatorLayout parent, View child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        final int action = ev.getActionMasked();

        // Shortcut since we're being dragged
        if (action == MotionEvent.ACTION_MOVE && isBeingDragged) {
            final int activePointerId = this.activePointerId;
            if (activePointerId == -1) {
                // If we don't have a valid id, the touch down wasn't on content.
                return false;
            }

            final int pointerIndex = ev.findPointerIndex(activePointerId);
            if (pointerIndex == -1) {
                return false;
            }

            final int y = (int) ev.getY(pointerIndex);
            // Example: with slop 8 and lastTouchY 300, a move to 290 gives yDiff 10, so the
            // gesture is claimed and 290 becomes the new reference. A move to 295 gives 5 and
            // falls through.
            final int yDiff = Math.abs(y - lastTouchY);
            if (yDiff > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Cleared first so that a touch-down which starts no drag leaves no old pointer id
                // for H to use.
                activePointerId = -1;

                final int x = (int)ev.getX();
                final int y = (int)ev.getY();

                isBeingDragged = canDrag(child)
                        && parent.B(child, x, y);

                if (isBeingDragged) {
                    lastTouchY = y;

                    // Remember which pointer down started the drag
                    activePointerId = ev.getPointerId(0);

                    // Make sure a velocity tracker exists
                    ensureVelocityTracker();

                    // If we're flinging and we touch down, abort the fling
                    if (scroller != null && !scroller.isFinished()) {
                        scroller.abortAnimation();
                        // Claims the gesture at once, before the event reaches the tracker below.
                        return true;
                    }
                }
                break;
            }
        }

        // Keep the velocity tracker and feed it the event
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        // Moves under the slop and touches that start no drag are left to other handlers.
        return false;
    }

    @Override
    public boolean H(CoordinatorLayout parent, View child, MotionEvent e) {
        boolean endScroll = false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(activePointerId);
                if (index == -1) {
                    // If we don't have a valid id, the touch down wasn't on content.
                    return false;
                }

                final int y = (int) e.getY(index);
                // Positive when the finger moves up: going from lastTouchY 500 to y 480 gives dy
                // 20.
                int dy = lastTouchY - y;
                // Updated before scrolling so the next move measures from this event. scrollBy
                // then receives getMaxOffset(child) and 0 as its minOffset and maxOffset.
                lastTouchY = y;

                // Now update the scroll view
                scrollBy(parent, child, dy, getMaxOffset(child), 0);
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (velocityTracker != null) {
                    velocityTracker.addMovement(e);
                    // Units of 1000 make the velocity pixels per second, which is the unit
                    // OverScroller.fling takes.
                    velocityTracker.computeCurrentVelocity(1000);
                    final float yvel;
                    yvel = velocityTracker.getYVelocity(activePointerId);
                    // Flings between -getMinOffset(child) and 0. endScroll makes H report the
                    // event as handled even though the fall-through below clears isBeingDragged.
                    fling(parent, child, -getMinOffset(child), 0, yvel);
                    endScroll = true;
                }
                // $FALLTHROUGH
            }
            case MotionEvent.ACTION_CANCEL: {
                // Both release and cancel reach this point. The tracker is recycled and nulled, so
                // the addMovement after the switch is skipped and the next drag gets a fresh
                // tracker.
                isBeingDragged = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                final int index = e.getActionIndex();
                // Switches to the other of the first two pointers: if index 0 lifted, index 1
                // takes over, otherwise index 0 does.
                final int act = index == 0 ? 1 : 0;
                activePointerId = e.getPointerId(act);
                // Adding 0.5 before the int cast rounds to the nearest pixel: 120.6 becomes 121.
                lastTouchY = (int) (e.getY(act) + 0.5f);
                break;
            }
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(e);
        }

        return isBeingDragged || endScroll;
    }

    /**
     * Determine if this layout can be dragged.
     *
     * @param view View under the initial touch event
     * @return true if the layout view can be dragged
     */
    public abstract boolean canDrag(View view);

    public final void ensureVelocityTracker() {
        // VelocityTracker.obtain hands out a pooled tracker, and H returns it with recycle when
        // the gesture ends.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    public final boolean fling(CoordinatorLayout parent, View child, int minOffset, int maxOffset, float velocityY) {
        if (flingRunnable != null) {
            // Removes any fling still posted so that two runnables never step the same scroller.
            child.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }

        if (scroller == null) {
            scroller = new OverScroller(child.getContext());
        }

        // Only the Y axis moves. X stays at 0, while Y starts at I() and is held within minOffset
        // to maxOffset.
        scroller.fling(
                0, I(), // curr
                0, Math.round(velocityY), // velocity.
                0, 0, // x
                minOffset, maxOffset // y
        );

        // False means the fling is already over, so nothing is posted and onFlingFinished runs at
        // once.
        if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(parent, child);
            am2.f0(child, flingRunnable);
            return true;
        } else {
            onFlingFinished(parent, child);
            return false;
        }
    }

    public abstract int getMaxOffset(View child);

    public abstract int getMinOffset(View child);

    public abstract int getScrollRange();

    /**
     * Called when a fling has finished.
     */
    public abstract void onFlingFinished(CoordinatorLayout parent, View layout);

    public final int scrollBy(CoordinatorLayout parent, View child, int dy, int minOffset,
                           int maxOffset) {
        // The target is getScrollRange() minus dy. Example: range 100 and dy 20 request offset 80,
        // which applyScroll receives along with the given bounds.
        return applyScroll(parent, child, getScrollRange() - dy, minOffset, maxOffset);
    }

    public int scrollToOffset(CoordinatorLayout parent, View child, int offset) {
        // Passes the widest int bounds, so fling positions reach applyScroll unbounded here; the
        // OverScroller's own fling limits apply instead.
        return applyScroll(parent, child, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Apply the specified offset.
     *
     * @param offset      the new offset
     * @param minOffset   the minimum offset
     * @param maxOffset   the maximum offset
     */
    public abstract int applyScroll(CoordinatorLayout parent, View child, int offset,
                                         int minOffset, int maxOffset);

    /**
     * Inner class, so it reads the outer scroller. Each run advances the scroller one step and
     * applies its current Y.
     */
    public class FlingRunnable implements Runnable {
        public final CoordinatorLayout parent;
        public final View child;

        public FlingRunnable(CoordinatorLayout parent, View child) {
            this.parent = parent;
            this.child = child;
        }

        @Override
        public void run() {
            // When the child or the scroller is null, the fling stops here without calling
            // onFlingFinished.
            if (child != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    scrollToOffset(parent, child, scroller.getCurrY());
                    // Run again to continue the fling
                    am2.f0(child, this);
                } else {
                    onFlingFinished(parent, child);
                }
            }
        }
    }
}
