/*
 * Exposes a native screen-control model to Java as an abstract type whose only shown
 * implementation, CppProxy, wraps a native handle. Callers read the current screen and the
 * per-screen sub-models, and they register or drop observers with addObserver and removeObserver.
 * CppProxy's methods share its handle and a one-shot destroyed flag. The native object is released
 * through _djinni_private_destroy, either by a direct call or from finalize, and no other call may
 * follow that release.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract screen controller; its shown implementation, CppProxy, forwards every call to a native
 * object through nativeRef.
 */
public abstract class GeneratedScreenControlViewModel {
    /**
     * notifyInitialValue is passed to the native side unchanged.
     */
    public abstract void addObserver(GeneratedScreenControlViewModelObserver observer, boolean notifyInitialValue);

    /**
     * These accessors declare no caching or null contract of their own, and CppProxy asks the
     * native side on every call.
     */
    abstract public GeneratedScreen currentScreen();

    abstract public GeneratedLockscreenViewModel lockscreenViewModel();

    abstract public GeneratedScenarioSelectionViewModel scenarioSelectionViewModel();

    abstract public GeneratedDriveViewModel driveViewModel();

    abstract public GeneratedAbortedViewModel abortedViewModel();

    abstract public GeneratedFinishedViewModel finishedViewModel();

    abstract public GeneratedEngineStartViewModel engineStartViewModel();

    abstract public GeneratedReconnectButtonViewModel reconnectViewModel();

    abstract public GeneratedCustomDriveViewModel customDriveViewModel();

    /**
     * Takes the observer reference itself, so a caller must keep the object it passed to
     * addObserver in order to unregister it.
     */
    abstract public void removeObserver(GeneratedScreenControlViewModelObserver observer);

    /**
     * Holds a native handle; every override passes nativeRef to the native method of the same
     * name.
     */
    public static final class CppProxy extends GeneratedScreenControlViewModel
    {

        /**
         * An opaque handle that Java only passes along and never reads or changes; being final, it
         * stays fixed for the proxy's life.
         */
        private final long nativeRef;
        /**
         * Starts false and is only ever set to true, by _djinni_private_destroy; it gates the
         * native release and nothing else.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so outside this class a proxy can be made only by native code or through
         * reflection.
         */
        private CppProxy(long nativeRef)
        {
            // Rejecting zero here guarantees every native call below receives a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet releases the native object at most once, even when explicit destroy and
            // finalize both run or race.
            boolean destroyed = this.destroyed.getAndSet(true);
            // The local destroyed shadows the field and holds the flag's previous value, which is
            // false only on the first call, so only that call reaches nativeDestroy.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable
        {
            // Methods never check destroyed, so the proxy must not be used after
            // _djinni_private_destroy has run.
            _djinni_private_destroy();
            // Runs after the native release, so Object's cleanup is the last step.
            super.finalize();
        }

        @Override
        public void addObserver(GeneratedScreenControlViewModelObserver observer, boolean notifyInitialValue)
        {
            // Observer and flag cross in one native call, and whether an immediate callback
            // follows is decided there, not in Java.
            native_addObserver(this.nativeRef, observer, notifyInitialValue);
        }
        private native void native_addObserver(long nativeRef, GeneratedScreenControlViewModelObserver observer, boolean notifyInitialValue);

        @Override
        public GeneratedScreen currentScreen()
        {
            // No value is cached on the Java side, so each call crosses into native code and can
            // return a different screen after a change.
            return native_currentScreen(this.nativeRef);
        }
        private native GeneratedScreen native_currentScreen(long nativeRef);

        @Override
        public GeneratedLockscreenViewModel lockscreenViewModel()
        {
            return native_lockscreenViewModel(this.nativeRef);
        }
        private native GeneratedLockscreenViewModel native_lockscreenViewModel(long nativeRef);

        @Override
        public GeneratedScenarioSelectionViewModel scenarioSelectionViewModel()
        {
            return native_scenarioSelectionViewModel(this.nativeRef);
        }
        private native GeneratedScenarioSelectionViewModel native_scenarioSelectionViewModel(long nativeRef);

        @Override
        public GeneratedDriveViewModel driveViewModel()
        {
            return native_driveViewModel(this.nativeRef);
        }
        private native GeneratedDriveViewModel native_driveViewModel(long nativeRef);

        @Override
        public GeneratedAbortedViewModel abortedViewModel()
        {
            return native_abortedViewModel(this.nativeRef);
        }
        private native GeneratedAbortedViewModel native_abortedViewModel(long nativeRef);

        @Override
        public GeneratedFinishedViewModel finishedViewModel()
        {
            return native_finishedViewModel(this.nativeRef);
        }
        private native GeneratedFinishedViewModel native_finishedViewModel(long nativeRef);

        @Override
        public GeneratedEngineStartViewModel engineStartViewModel()
        {
            return native_engineStartViewModel(this.nativeRef);
        }
        private native GeneratedEngineStartViewModel native_engineStartViewModel(long nativeRef);

        @Override
        public GeneratedReconnectButtonViewModel reconnectViewModel()
        {
            return native_reconnectViewModel(this.nativeRef);
        }
        private native GeneratedReconnectButtonViewModel native_reconnectViewModel(long nativeRef);

        @Override
        public GeneratedCustomDriveViewModel customDriveViewModel()
        {
            return native_customDriveViewModel(this.nativeRef);
        }
        private native GeneratedCustomDriveViewModel native_customDriveViewModel(long nativeRef);

        @Override
        public void removeObserver(GeneratedScreenControlViewModelObserver observer)
        {
            // Any matching of this observer against registered ones happens in native code; Java
            // does no lookup.
            native_removeObserver(this.nativeRef, observer);
        }
        private native void native_removeObserver(long nativeRef, GeneratedScreenControlViewModelObserver observer);
    }
}
