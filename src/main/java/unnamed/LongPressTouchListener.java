/*
 * Lets a RecyclerView report long presses on its items and swallow the finger lift that ends them.
 * onInterceptTouchEvent passes every event to a GestureDetector. When the detector reports a long
 * press, the listener sets longPressed and calls the callback with the child view under the touch
 * and that view's adapter position. The next ACTION_UP seen while the flag is set is intercepted
 * and the flag is cleared, so the release does not also act on the item; every other event passes
 * through untouched.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LongPressTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;
    public final Function2<View, Integer, Unit> longPressListener;
    public boolean longPressed;

    public LongPressTouchListener(Context context, final RecyclerView recyclerView, Function2<View, Integer, Unit> onLongPress) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(onLongPress, "onLongPress");
        this.longPressListener = onLongPress;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
            public void onLongPress(MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(motionEvent, "");
                super.onLongPress(motionEvent);
                LongPressTouchListener.this.setLongPressed(true);
                // A press over empty space between children finds no view, so the callback is
                // skipped, but the flag has already been set and the next release is still
                // intercepted.
                View view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (view != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a view
                    // with no adapter position, so the callback may receive -1.
                    LongPressTouchListener.getLongPressListener(LongPressTouchListener.this).invoke(view, recyclerView.getChildAdapterPosition(view));
                }
            }

            @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                Intrinsics.checkNotNullParameter(motionEvent, "");
                return true;
            }
        });
    }

    public static final Function2<View, Integer, Unit> getLongPressListener(LongPressTouchListener listener) {
        return listener.longPressListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "");
        Intrinsics.checkNotNullParameter(motionEvent, "");
        this.gestureDetector.onTouchEvent(motionEvent);
        // Masking with 255 keeps only the action code and drops the pointer-index bits; 1 is
        // MotionEvent.ACTION_UP. Example: a long press and then a lift returns true once for the
        // lift, while a plain tap never sets the flag and returns false.
        if ((motionEvent.getAction() & 255) != 1 || !this.longPressed) {
            return false;
        }
        // Clearing here makes the interception one-shot, so later gestures are not swallowed.
        this.longPressed = false;
        return true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    /**
     * Once interception returns true, RecyclerView sends the rest of the gesture here. This method
     * does nothing, so the intercepted ACTION_UP is consumed.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "");
        Intrinsics.checkNotNullParameter(motionEvent, "");
    }

    public final void setLongPressed(boolean longPressed) {
        this.longPressed = longPressed;
    }
}
