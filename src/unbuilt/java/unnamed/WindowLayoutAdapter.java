/*
 * Passes layout updates and visible-frame queries straight through to the WindowManager and the
 * view; size-change notifications are ignored.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class WindowLayoutAdapter implements WindowLayoutStrategy {
    @Override
    public void updateLayout(WindowManager windowManager, View view, ViewGroup.LayoutParams layoutParams) {
        windowManager.updateViewLayout(view, layoutParams);
    }

    @Override
    public void onViewSizeChanged(View view, int i, int i2) {
    }

    @Override
    public void getVisibleFrame(View view, Rect rect) {
        view.getWindowVisibleDisplayFrame(rect);
    }
}
