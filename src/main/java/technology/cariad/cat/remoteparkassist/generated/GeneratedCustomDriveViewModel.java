/*
 * Lets the custom drive screen read and steer a native view model. It exposes child view models
 * for drive controls, status and scenario selection, two button titles, confirm and cancel, start
 * and stop of the custom drive, and observer registration. CppProxy implements every abstract
 * method by calling a matching native method with its stored address. Java holds no state beyond
 * that address, so each getter call fetches its value afresh.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Custom drive (request and correction) screen.
 * The native core (stubs/rpa) implements it behind CppProxy.
 */
public abstract class GeneratedCustomDriveViewModel {
    public abstract GeneratedDriveControlViewModel driveControlViewModel();

    public abstract GeneratedStatusViewModel statusViewModel();

    public abstract GeneratedScenarioSelectionViewModel scenarioSelectionViewModel();

    public abstract String customDriveButtonTitle();

    public abstract String finishCustomDriveButtonTitle();

    public abstract void confirm();

    public abstract void cancel();

    public abstract void startCustomDrive();

    public abstract void stopCustomDrive();

    /**
     * The observer object and the flag are handed to native code unchanged. To stop notifications,
     * the caller passes that observer to removeObserver.
     */
    public abstract void addObserver(GeneratedCustomDriveViewModelObserver observer, boolean notifyInitialValue);

    public abstract void removeObserver(GeneratedCustomDriveViewModelObserver observer);

    public static final class CppProxy extends GeneratedCustomDriveViewModel {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero address means there is no native object, so construction fails with a
            // RuntimeException rather than building a proxy that would pass zero on every call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // Atomic swap: whichever explicit or finalizer call comes first releases the native
            // object, and every later one sees true and skips it.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            // Runs the same once-only release when the collector finalizes the proxy, then lets
            // Object's finalize run.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public GeneratedDriveControlViewModel driveControlViewModel() {
            return native_driveControlViewModel(this.nativeRef);
        }

        private native GeneratedDriveControlViewModel native_driveControlViewModel(long nativeRef);

        @Override
        public GeneratedStatusViewModel statusViewModel() {
            return native_statusViewModel(this.nativeRef);
        }

        private native GeneratedStatusViewModel native_statusViewModel(long nativeRef);

        @Override
        public GeneratedScenarioSelectionViewModel scenarioSelectionViewModel() {
            return native_scenarioSelectionViewModel(this.nativeRef);
        }

        private native GeneratedScenarioSelectionViewModel native_scenarioSelectionViewModel(long nativeRef);

        @Override
        public String customDriveButtonTitle() {
            // Titles come back as Strings produced by native code on each call, so they can differ
            // between calls and nothing is cached here.
            return native_customDriveButtonTitle(this.nativeRef);
        }

        private native String native_customDriveButtonTitle(long nativeRef);

        @Override
        public String finishCustomDriveButtonTitle() {
            return native_finishCustomDriveButtonTitle(this.nativeRef);
        }

        private native String native_finishCustomDriveButtonTitle(long nativeRef);

        @Override
        public void confirm() {
            // confirm and cancel take no arguments and return nothing, so any outcome reaches Java
            // through observers or later getter calls, not as a return value.
            native_confirm(this.nativeRef);
        }

        private native void native_confirm(long nativeRef);

        @Override
        public void cancel() {
            native_cancel(this.nativeRef);
        }

        private native void native_cancel(long nativeRef);

        @Override
        public void startCustomDrive() {
            native_startCustomDrive(this.nativeRef);
        }

        private native void native_startCustomDrive(long nativeRef);

        @Override
        public void stopCustomDrive() {
            native_stopCustomDrive(this.nativeRef);
        }

        private native void native_stopCustomDrive(long nativeRef);

        @Override
        public void addObserver(GeneratedCustomDriveViewModelObserver observer, boolean notifyInitialValue) {
            native_addObserver(this.nativeRef, observer, notifyInitialValue);
        }

        private native void native_addObserver(long nativeRef, GeneratedCustomDriveViewModelObserver observer, boolean notifyInitialValue);

        @Override
        public void removeObserver(GeneratedCustomDriveViewModelObserver observer) {
            native_removeObserver(this.nativeRef, observer);
        }

        private native void native_removeObserver(long nativeRef, GeneratedCustomDriveViewModelObserver observer);
    }
}
