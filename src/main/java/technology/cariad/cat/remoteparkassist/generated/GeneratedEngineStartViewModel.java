/*
 * Backs the engine start screen with a native view model. The button reports touch down and touch
 * up as separate calls, getters report whether the indicator is visible and the button enabled,
 * and statusViewModel yields the status child. Observers registered through addObserver are told
 * of changes to those two flags and of engine-start events. CppProxy forwards every call with its
 * native address and releases the native object once.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Engine start screen: a hold-to-start button and its activity indicator.
 * The native core (stubs/rpa) implements it behind CppProxy.
 */
public abstract class GeneratedEngineStartViewModel {
    public abstract void addObserver(GeneratedEngineStartViewModelObserver observer, boolean notifyInitialValue);

    public abstract void removeObserver(GeneratedEngineStartViewModelObserver observer);

    public abstract boolean activityIndicatorVisible();

    public abstract boolean engineStartButtonEnabled();

    /**
     * Java measures nothing between touch down and touch up. A hold judged too short comes back
     * through the observer's startEngineTouchDownDurationInsufficient, not as a return value.
     */
    public abstract void startEngineTouchDown();

    public abstract void startEngineTouchUp();

    public abstract GeneratedStatusViewModel statusViewModel();

    public static final class CppProxy extends GeneratedEngineStartViewModel {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero address throws here, so no proxy exists without a native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // The atomic flag makes the release run once, whichever of an explicit call or
            // finalize comes first.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            // Frees the native object on collection if no explicit destroy did so, then runs
            // Object's finalize.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void addObserver(GeneratedEngineStartViewModelObserver observer, boolean notifyInitialValue) {
            native_addObserver(this.nativeRef, observer, notifyInitialValue);
        }
        private native void native_addObserver(long nativeRef, GeneratedEngineStartViewModelObserver observer, boolean notifyInitialValue);

        @Override
        public void removeObserver(GeneratedEngineStartViewModelObserver observer) {
            native_removeObserver(this.nativeRef, observer);
        }
        private native void native_removeObserver(long nativeRef, GeneratedEngineStartViewModelObserver observer);

        @Override
        public boolean activityIndicatorVisible() {
            return native_activityIndicatorVisible(this.nativeRef);
        }
        private native boolean native_activityIndicatorVisible(long nativeRef);

        @Override
        public boolean engineStartButtonEnabled() {
            return native_engineStartButtonEnabled(this.nativeRef);
        }
        private native boolean native_engineStartButtonEnabled(long nativeRef);

        @Override
        public void startEngineTouchDown() {
            native_startEngineTouchDown(this.nativeRef);
        }
        private native void native_startEngineTouchDown(long nativeRef);

        @Override
        public void startEngineTouchUp() {
            native_startEngineTouchUp(this.nativeRef);
        }
        private native void native_startEngineTouchUp(long nativeRef);

        @Override
        public GeneratedStatusViewModel statusViewModel() {
            return native_statusViewModel(this.nativeRef);
        }
        private native GeneratedStatusViewModel native_statusViewModel(long nativeRef);
    }
}
