/*
 * Supplies gesture thresholds for the Dimensions interface: a fixed 40 as the double-tap minimum
 * time, the static ViewConfiguration double-tap and long-press timeouts, and the injected
 * instance's density-scaled fling velocity and touch slop as floats.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class TouchConfig implements Dimensions {
    public final ViewConfiguration viewConfiguration;

    public TouchConfig(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }

    @Override
    public long getDoubleTapMinTime() {
        return 40;
    }

    @Override
    public long getDoubleTapTimeout() {
        return ViewConfiguration.getDoubleTapTimeout();
    }

    @Override
    public long getLongPressTimeout() {
        return ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public float getMaximumFlingVelocity() {
        return (float) this.viewConfiguration.getScaledMaximumFlingVelocity();
    }

    @Override
    public float getTouchSlop() {
        return (float) this.viewConfiguration.getScaledTouchSlop();
    }
}
