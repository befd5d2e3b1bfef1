/*
 * Turns each touch event into raw screen coordinates, screen size, a multi-touch flag and a
 * release flag, and hands them to the current session's touch sender.
 */
package unnamed;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class TouchEventForwarder implements TouchInterceptor.Listener {
    @Override
    public boolean isTouchEnabled() {
        return TouchInterceptor.Listener.DefaultImpls.isTouchEnabled(this);
    }

    @Override
    public void onStateChanged(boolean state) {
    }

    @Override
    public void dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // The short cast drops the fractional part of the coordinate and wraps values above 32767.
        short x = (short) motionEvent.getRawX();
        short y = (short) motionEvent.getRawY();
        ScreenMetrics screenMetrics = ScreenMetrics.INSTANCE;
        short screenWidth = (short) screenMetrics.getScreenWidth();
        short screenHeight = (short) screenMetrics.getScreenHeight();
        boolean multiTouch = motionEvent.getPointerCount() > 1;
        // Action 1 is MotionEvent.ACTION_UP.
        boolean released = motionEvent.getAction() == 1;
        TouchSender touchSender = TouchSession.Companion.getInstance().getTouchSender();
        // When the session has no sender, the event is dropped without error.
        if (touchSender != null) {
            touchSender.sendTouch(x, y, screenWidth, screenHeight, multiTouch, released);
        }
    }
}
