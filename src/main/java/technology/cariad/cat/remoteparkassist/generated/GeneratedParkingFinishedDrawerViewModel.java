package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Button text, visibility and enabled state are separate getters. This lets the pullout button be
 * visible yet disabled.
 */
public abstract class GeneratedParkingFinishedDrawerViewModel {
    /**
     * Adds an observer for changes in the ParkingFinishedDrawer ViewModel
     * @param observer Observer to be added
     * @param immediateUpdate Flag indicating whether the observer should be updated immediately
     */
    public abstract void addObserver(GeneratedParkingFinishedDrawerViewModelObserver observer, boolean immediateUpdate);

    /**
     * Removes an existing observer from changes in the ViewModel
     * @param observer Observer to be removed
     */
    public abstract void removeObserver(GeneratedParkingFinishedDrawerViewModelObserver observer);

    /**
     * Text of the button to close open windows
     */
    public abstract String closeWindowsButtonText();

    /**
     * Visibility of the button to close open windows
     */
    public abstract boolean closeWindowsButtonVisible();

    /**
     * Text of the button to start the pullout maneuver
     */
    public abstract String startPulloutButtonText();

    /**
     * Visibility of the button to start the pullout maneuver
     */
    public abstract boolean startPulloutButtonVisible();

    /**
     * Flag indicating whether the button to start the pullout maneuver is enabled
     */
    public abstract boolean startPulloutButtonEnabled();

    /**
     * VIN of the car currently connected
     */
    public abstract String connectedCarVin();

    /**
     * ViewModel for the lockscreen view
     */
    public abstract GeneratedLockscreenViewModel lockscreenViewModel();

    /**
     * Triggers closing of the windows
     */
    public abstract void closeWindows(boolean closed);

    /**
     * Triggers start of the pullout maneuver
     */
    public abstract void startPullout();

    /**
     * Each override forwards nativeRef and its arguments unchanged to the matching native_ method.
     */
    public static final class CppProxy extends GeneratedParkingFinishedDrawerViewModel
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so other Java classes cannot construct it. The native side supplies the handle.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle means there is no native object, so construction fails immediately.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy()
        {
            // The atomic getAndSet lets only the first caller release the native object. Repeated
            // or concurrent calls skip nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Release on collection for proxies that were never destroyed explicitly. It has no effect
         * after an explicit destroy.
         */
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void addObserver(GeneratedParkingFinishedDrawerViewModelObserver observer, boolean immediateUpdate)
        {
            native_addObserver(this.nativeRef, observer, immediateUpdate);
        }
        private native void native_addObserver(long _nativeRef, GeneratedParkingFinishedDrawerViewModelObserver observer, boolean immediateUpdate);

        @Override
        public void removeObserver(GeneratedParkingFinishedDrawerViewModelObserver observer)
        {
            native_removeObserver(this.nativeRef, observer);
        }
        private native void native_removeObserver(long _nativeRef, GeneratedParkingFinishedDrawerViewModelObserver observer);

        @Override
        public String closeWindowsButtonText()
        {
            return native_closeWindowsButtonText(this.nativeRef);
        }
        private native String native_closeWindowsButtonText(long _nativeRef);

        @Override
        public boolean closeWindowsButtonVisible()
        {
            return native_closeWindowsButtonVisible(this.nativeRef);
        }
        private native boolean native_closeWindowsButtonVisible(long _nativeRef);

        @Override
        public String startPulloutButtonText()
        {
            return native_startPulloutButtonText(this.nativeRef);
        }
        private native String native_startPulloutButtonText(long _nativeRef);

        @Override
        public boolean startPulloutButtonVisible()
        {
            return native_startPulloutButtonVisible(this.nativeRef);
        }
        private native boolean native_startPulloutButtonVisible(long _nativeRef);

        @Override
        public boolean startPulloutButtonEnabled()
        {
            return native_startPulloutButtonEnabled(this.nativeRef);
        }
        private native boolean native_startPulloutButtonEnabled(long _nativeRef);

        @Override
        public String connectedCarVin()
        {
            return native_connectedCarVin(this.nativeRef);
        }
        private native String native_connectedCarVin(long _nativeRef);

        /**
         * Returns a separate lockscreen view model object, not a field of this proxy.
         */
        @Override
        public GeneratedLockscreenViewModel lockscreenViewModel()
        {
            return native_lockscreenViewModel(this.nativeRef);
        }
        private native GeneratedLockscreenViewModel native_lockscreenViewModel(long _nativeRef);

        /**
         * closed is forwarded to the native side as given.
         */
        @Override
        public void closeWindows(boolean closed)
        {
            native_closeWindows(this.nativeRef, closed);
        }
        private native void native_closeWindows(long _nativeRef, boolean closed);

        @Override
        public void startPullout()
        {
            native_startPullout(this.nativeRef);
        }
        private native void native_startPullout(long _nativeRef);
    }
}
