/*
 * Wraps an existing Window.Callback and forwards every callback to it, returning whatever it
 * returns. Touch events and window focus changes are first handed to an optional
 * TouchAndFocusListener and then forwarded. The listener is set after construction through
 * setTouchListener and may be null, in which case the wrapper acts as a pure pass-through. The
 * listener cannot consume or alter the outcome, because its methods return nothing and the wrapped
 * callback's result is always the one reported.
 */
package unnamed;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WindowCallbackWrapper implements Window.Callback {
    /**
     * The callback that every method delegates to; it is fixed at construction and must be
     * non-null.
     */
    public final Window.Callback wrappedCallback;
    /**
     * Optional observer, where null means no interception. Setting it again replaces the previous
     * listener, and setting null removes it.
     */
    public TouchAndFocusListener touchListener;

    @Override // android.view.Window.Callback
    public boolean onSearchRequested() {
        return this.wrappedCallback.onSearchRequested();
    }

    @Override // android.view.Window.Callback
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.wrappedCallback.onWindowStartingActionMode(callback);
    }

    public WindowCallbackWrapper(Window.Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "concreteWindowCallback");
        this.wrappedCallback = callback;
    }

    public final Window.Callback getWrappedCallback() {
        return this.wrappedCallback;
    }

    public final void setTouchListener(TouchAndFocusListener touchAndFocusListener) {
        this.touchListener = touchAndFocusListener;
    }

    @Override // android.view.Window.Callback
    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return this.wrappedCallback.dispatchGenericMotionEvent(motionEvent);
    }

    @Override // android.view.Window.Callback
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return this.wrappedCallback.dispatchKeyEvent(keyEvent);
    }

    @Override // android.view.Window.Callback
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return this.wrappedCallback.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override // android.view.Window.Callback
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.wrappedCallback.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override // android.view.Window.Callback
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Unlike the other motion-event methods, this one rejects a null event before the listener
        // sees it.
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        TouchAndFocusListener touchAndFocusListener = this.touchListener;
        // The listener is notified before the wrapped callback, so it sees every touch, including
        // ones the wrapped callback then handles. The field is read once into a local, so the
        // check and the call use the same listener.
        if (touchAndFocusListener != null) {
            touchAndFocusListener.dispatchTouchEvent(motionEvent);
        }
        return this.wrappedCallback.dispatchTouchEvent(motionEvent);
    }

    @Override // android.view.Window.Callback
    public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.wrappedCallback.dispatchTrackballEvent(motionEvent);
    }

    @Override // android.view.Window.Callback
    public void onActionModeFinished(ActionMode actionMode) {
        this.wrappedCallback.onActionModeFinished(actionMode);
    }

    @Override // android.view.Window.Callback
    public void onActionModeStarted(ActionMode actionMode) {
        this.wrappedCallback.onActionModeStarted(actionMode);
    }

    @Override // android.view.Window.Callback
    public void onAttachedToWindow() {
        this.wrappedCallback.onAttachedToWindow();
    }

    @Override // android.view.Window.Callback
    public void onContentChanged() {
        this.wrappedCallback.onContentChanged();
    }

    @Override // android.view.Window.Callback
    public boolean onCreatePanelMenu(int i, Menu menu) {
        // Methods that take a menu reject a null menu before delegating, while panel views and
        // layout parameters pass through unchecked.
        Intrinsics.checkNotNullParameter(menu, "menu");
        return this.wrappedCallback.onCreatePanelMenu(i, menu);
    }

    @Override // android.view.Window.Callback
    public View onCreatePanelView(int i) {
        return this.wrappedCallback.onCreatePanelView(i);
    }

    @Override // android.view.Window.Callback
    public void onDetachedFromWindow() {
        this.wrappedCallback.onDetachedFromWindow();
    }

    @Override // android.view.Window.Callback
    public boolean onMenuItemSelected(int i, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        return this.wrappedCallback.onMenuItemSelected(i, menuItem);
    }

    @Override // android.view.Window.Callback
    public boolean onMenuOpened(int i, Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        return this.wrappedCallback.onMenuOpened(i, menu);
    }

    @Override // android.view.Window.Callback
    public void onPanelClosed(int i, Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.wrappedCallback.onPanelClosed(i, menu);
    }

    @Override // android.view.Window.Callback
    public boolean onPreparePanel(int i, View view, Menu menu) {
        // Only the menu is checked here; the view may be null.
        Intrinsics.checkNotNullParameter(menu, "menu");
        return this.wrappedCallback.onPreparePanel(i, view, menu);
    }

    @Override // android.view.Window.Callback
    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.wrappedCallback.onWindowAttributesChanged(layoutParams);
    }

    @Override // android.view.Window.Callback
    public void onWindowFocusChanged(boolean z) {
        // The listener is told of the focus change first, with the same gained or lost flag the
        // window reports.
        TouchAndFocusListener touchAndFocusListener = this.touchListener;
        if (touchAndFocusListener != null) {
            touchAndFocusListener.onFocusChanged(z);
        }
        this.wrappedCallback.onWindowFocusChanged(z);
    }

    @Override // android.view.Window.Callback
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return this.wrappedCallback.onSearchRequested(searchEvent);
    }

    @Override // android.view.Window.Callback
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        return this.wrappedCallback.onWindowStartingActionMode(callback, i);
    }

    @Override // android.view.Window.Callback
    public void onPointerCaptureChanged(boolean hasCapture) {
        this.wrappedCallback.onPointerCaptureChanged(hasCapture);
    }

    @Override // android.view.Window.Callback
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        this.wrappedCallback.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    /**
     * Each method receives the same object that is then forwarded, so any change the listener
     * makes to a MotionEvent is seen by the wrapped callback.
     */
    public interface TouchAndFocusListener {
        void dispatchTouchEvent(MotionEvent motionEvent);

        void onFocusChanged(boolean z);
    }
}
