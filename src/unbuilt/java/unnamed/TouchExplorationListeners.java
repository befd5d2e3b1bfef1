/*
 * Adapts TouchExplorationCallback objects to the platform's AccessibilityManager touch-exploration
 * listener, wrapping the callback in a fresh TouchExplorationListener for both add and remove;
 * each method returns the platform's boolean result.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public abstract class TouchExplorationListeners {

    public static final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

        public final TouchExplorationCallback callback;

        public TouchExplorationListener(TouchExplorationCallback touchExplorationCallback) {
            this.callback = touchExplorationCallback;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality and hashing follow the wrapped callback, so the new wrapper built in
            // removeTouchExplorationListener matches the one registered earlier for the same
            // callback and the platform can find it. A null callback would throw here and in
            // hashCode.
            return this == obj || ((obj instanceof TouchExplorationListener) && this.callback.equals(((TouchExplorationListener) obj).callback));
        }

        @Override
        public int hashCode() {
            return this.callback.hashCode();
        }

        @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
        public void onTouchExplorationStateChanged(boolean z) {
            this.callback.onTouchExplorationStateChanged(z);
        }
    }

    public interface TouchExplorationCallback {
        void onTouchExplorationStateChanged(boolean z);
    }

    public static boolean addTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationCallback touchExplorationCallback) {
        return accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListener(touchExplorationCallback));
    }

    public static boolean removeTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationCallback touchExplorationCallback) {
        return accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListener(touchExplorationCallback));
    }
}
