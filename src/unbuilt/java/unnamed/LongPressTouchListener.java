package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LongPressTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;
    public final Sd0 longPressListener;
    public boolean longPressed;

    public LongPressTouchListener(Context context, final RecyclerView recyclerView, Sd0 onLongPress) {
        Ps0.h(context, "context");
        Ps0.h(recyclerView, "recyclerView");
        Ps0.h(onLongPress, "onLongPress");
        this.longPressListener = onLongPress;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
            public void onLongPress(MotionEvent motionEvent) {
                Ps0.h(motionEvent, "");
                super.onLongPress(motionEvent);
                LongPressTouchListener.this.setLongPressed(true);
                View view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (view != null) {
                    LongPressTouchListener.getLongPressListener(LongPressTouchListener.this).invoke(view, recyclerView.j0(view));
                }
            }

            @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                Ps0.h(motionEvent, "");
                return true;
            }
        });
    }

    public static final Sd0 getLongPressListener(LongPressTouchListener listener) {
        return listener.longPressListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Ps0.h(recyclerView, "");
        Ps0.h(motionEvent, "");
        this.gestureDetector.onTouchEvent(motionEvent);
        if ((motionEvent.getAction() & 255) != 1 || !this.longPressed) {
            return false;
        }
        this.longPressed = false;
        return true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Ps0.h(recyclerView, "");
        Ps0.h(motionEvent, "");
    }

    public final void setLongPressed(boolean longPressed) {
        this.longPressed = longPressed;
    }
}
