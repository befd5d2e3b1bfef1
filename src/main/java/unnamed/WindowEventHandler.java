/*
 * Connects an Android Window to the rpa tracker and to two state flows. setUpWindowCallbacks swaps
 * the window's callback for a WindowCallbackWrapper that wraps the old one and has the handler as
 * its touch listener, and tearDownWindowCallbacks puts the wrapped callback back, so setup must
 * run first for anything to be restored. Touch events reach the tracker through onTouchEvent only
 * once both display sizes are known. Focus changes go into the window-focus flow, and lifecycle
 * changes combined with focus become a LifecycleState for the tracker. navigateTo replaces the
 * view model held in the view-model flow.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.Window;
import androidx.lifecycle.Lifecycle;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface WindowEventHandler extends DataListener, WindowCallbackWrapper.TouchAndFocusListener {

    /**
     * May return null while the display width is unknown; onTouchEvent drops touches until both
     * width and height are non-null.
     */
    Float getDeviceDisplayWidthPx();
    WindowCallbackWrapper getWindowCallback();
    MutableStateFlow<Boolean> getWindowFocusFlow();
    MutableStateFlow<ViewModelState> getViewModelFlow();
    void setWindowCallback(WindowCallbackWrapper callbackWrapper);
    Float getDeviceDisplayHeightPx();
    RpaManager getRpaTracker();

    /**
     * Contains some default method implementations for convenience.
     */
    abstract class WindowEventDelegate {
        /**
         * Checks if [deviceDisplayWidthInPx] and [deviceDisplayHeightInPx] are set before
         * reporting touch events to keep the touch events accurate. If the dimensions of the window
         * have not been set, no touch event is reported until the dimensions are set.
         *
         * @param motionEvent A motion event describing a touch event.
         */
        public static void onTouchEvent(WindowEventHandler handler, MotionEvent motionEvent) {
            // Fails fast on a null event, naming the parameter "event" in the error.
            Intrinsics.checkNotNullParameter(motionEvent, "event");

            Float width = handler.getDeviceDisplayWidthPx();
            // Width is checked before height, so when both are null only the width warning is
            // logged, and the event is dropped rather than queued.
            if (width == null) {
                RemoteParkAssistLog.INSTANCE.warn(handler, () -> getDisplayWidthBlockedMessage());
                return;
            }

            Float height = handler.getDeviceDisplayHeightPx();
            if (height == null) {
                RemoteParkAssistLog.INSTANCE.warn(handler, () -> getDisplayHeightBlockedMessage());
                return;
            }

            reportTouchEvent(handler, motionEvent, width, height);
        }

        public static String getDisplayWidthBlockedMessage() {
            return "dispatchTouchEvent() blocked. deviceDisplayWidthInPx is null!";
        }

        public static String getDisplayHeightBlockedMessage() {
            return "dispatchTouchEvent() blocked. deviceDisplayHeightInPx is null!";
        }

        /**
         * Navigates to the given view model controller, closing the current one if it belongs to
         * a different controller.
         */
        public static void navigateTo(WindowEventHandler handler, ViewModelController viewModelController) {
            try {
                Intrinsics.checkNotNullParameter(viewModelController, "viewModelController");

                RemoteParkAssistLog.INSTANCE.info(handler, null, () -> navigateToMessage(viewModelController));

                ViewModelState oldViewModel = (ViewModelState) handler.getViewModelFlow().getValue();
                SizedCloseable oldViewModelCloseable = oldViewModel instanceof SizedCloseable ? (SizedCloseable) oldViewModel : null;

                // A view model that is not a SizedCloseable is always replaced, while a
                // SizedCloseable is kept when its getSize() equals the controller's hashCode().
                // Example: navigating to a controller whose hashCode() is 42 while the current
                // view model reports size 42 closes nothing and leaves the flow untouched.
                if (oldViewModelCloseable == null
                        || oldViewModelCloseable.getSize() != viewModelController.hashCode()) {

                    if (oldViewModelCloseable != null) {
                        // The old view model is closed before the new state is published to the
                        // flow.
                        oldViewModelCloseable.close();
                    }

                    // The factory also receives the old view model, even though it may have just
                    // been closed.
                    handler.getViewModelFlow().setValue(ViewModelStateFactory.create(viewModelController, oldViewModel));
                }
            } catch (Throwable throwable) {
                // close() may throw checked exceptions; they are passed on unchanged
                throw sneakyThrow(throwable);
            }
        }

        public static String navigateToMessage(ViewModelController viewModelController) {
            return "navigateTo(): viewModelController = " + viewModelController.getName();
        }

        public static void reportTouchEvent(WindowEventHandler handler, MotionEvent motionEvent, float width, float height) {
            // Raw coordinates are relative to the screen, not to the view, matching the device
            // display size passed along with them.
            float x = motionEvent.getRawX();
            float y = motionEvent.getRawY();
            short pointerCount = (short) motionEvent.getPointerCount();
            // ACTION_UP (1) or ACTION_CANCEL (3)
            boolean touchEnded = motionEvent.getAction() == 1 || motionEvent.getAction() == 3;

            // getAction() is compared without masking, so a secondary pointer lifting
            // (ACTION_POINTER_UP with index bits) gives false; only the final up or a cancel ends
            // the touch.
            handler.getRpaTracker().onTouchPositionChanged(x, y, width, height, pointerCount, touchEnded);
        }

        public static void setUpWindowCallbacks(WindowEventHandler handler, Window window) {
            Intrinsics.checkNotNullParameter(window, "window");

            // The existing callback is captured before it is replaced, so it can be wrapped now
            // and restored in tearDownWindowCallbacks; a window with no callback fails the
            // non-null check.
            Window.Callback wrappedCallback = window.getCallback();
            Intrinsics.checkNotNullExpressionValue(wrappedCallback, "getCallback(...)");

            WindowCallbackWrapper newCallbackWrapper = new WindowCallbackWrapper(wrappedCallback);
            newCallbackWrapper.setTouchListener(handler);

            // The wrapper is stored on the handler before it is installed, and teardown reads it
            // from there to find the callback to restore.
            handler.setWindowCallback(newCallbackWrapper);
            window.setCallback(newCallbackWrapper);

            RemoteParkAssistLog.INSTANCE.debug(newCallbackWrapper, () -> setUpWindowCallbacksMessage(window, handler));
        }

        public static String setUpWindowCallbacksMessage(Window window, WindowEventHandler handler) {
            WindowCallbackWrapper callbackWrapper = handler.getWindowCallback();
            return "setUpWindowCallbacks() window = " + window + ", windowCallback = " + callbackWrapper;
        }

        public static void tearDownWindowCallbacks(WindowEventHandler handler, Window window) {
            Intrinsics.checkNotNullParameter(window, "window");

            RemoteParkAssistLog.INSTANCE.debug(handler, () -> tearDownWindowCallbacksMessage(window, handler));

            WindowCallbackWrapper callbackWrapper = handler.getWindowCallback();
            // The window's callback is restored only when a wrapper exists and holds a wrapped
            // callback. The handler's reference is cleared in every case, so a second teardown
            // changes nothing on the window.
            if (callbackWrapper != null) {
                Window.Callback wrappedCallback = callbackWrapper.getWrappedCallback();
                if (wrappedCallback != null) {
                    window.setCallback(wrappedCallback);
                }
            }
            handler.setWindowCallback(null);
        }

        public static String tearDownWindowCallbacksMessage(Window window, WindowEventHandler handler) {
            WindowCallbackWrapper callbackWrapper = handler.getWindowCallback();
            return "tearDownWindowCallbacks() window = " + window + ", windowCallback = " + callbackWrapper;
        }

        public static void onAppLifecycleChanged(WindowEventHandler handler, boolean windowHasFocus, final Lifecycle.State appLifecycle) {
            Intrinsics.checkNotNullParameter(appLifecycle, "appLifecycle");

            final LifecycleState lifecycleState;
            // Example: STARTED or RESUMED gives IN_FOREGROUND with focus and NOT_ACTIVE without
            // it. INITIALIZED and CREATED give IN_BACKGROUND whatever the focus, and DESTROYED
            // gives TERMINATED.
            switch (appLifecycle) {
                case INITIALIZED:
                case CREATED:
                    lifecycleState = LifecycleState.IN_BACKGROUND;
                    break;
                case STARTED:
                case RESUMED:
                    lifecycleState = windowHasFocus ? LifecycleState.IN_FOREGROUND : LifecycleState.NOT_ACTIVE;
                    break;
                case DESTROYED:
                    lifecycleState = LifecycleState.TERMINATED;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            RemoteParkAssistLog.INSTANCE.debug(handler, () -> updateRpaLifecycleMessage(windowHasFocus, appLifecycle, lifecycleState));

            handler.getRpaTracker().onLifecycleChanged(lifecycleState);
        }

        public static String updateRpaLifecycleMessage(boolean windowHasFocus, Lifecycle.State appLifecycle, LifecycleState lifecycleState) {
            return "updateRPALifecycle(): windowHasFocus = " + windowHasFocus + ", appLifecycle = " + appLifecycle + " => " + lifecycleState;
        }

        public static void onWindowFocusChanged(WindowEventHandler handler, boolean hasFocus) {
            RemoteParkAssistLog.INSTANCE.info(handler, null, () -> windowFocusChangedMessage(hasFocus));

            // A StateFlow does not re-emit a value equal to its current one, so repeated reports
            // of the same focus reach collectors once.
            handler.getWindowFocusFlow().setValue(Boolean.valueOf(hasFocus));
        }

        public static String windowFocusChangedMessage(boolean hasFocus) {
            return "windowFocusChanged(): hasFocus = " + hasFocus;
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
