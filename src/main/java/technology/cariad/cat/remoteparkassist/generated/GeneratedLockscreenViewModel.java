package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lockscreen state, with observer registration. It holds a nested touch diagnosis view model.
 */
public abstract class GeneratedLockscreenViewModel {
    /**
     * Adds an observer for changes in the Lockscreen ViewModel
     * @param observer Observer to be added
     * @param immediateUpdate Flag indicating whether the observer should be updated immediately
     */
    public abstract void addObserver(GeneratedLockscreenViewModelObserver observer, boolean immediateUpdate);

    /**
     * Removes an existing observer from changes in the ViewModel
     * @param observer Observer to be removed
     */
    public abstract void removeObserver(GeneratedLockscreenViewModelObserver observer);

    /**
     * Flag indicating whether the current maneuver is a parking maneuver
     */
    public abstract boolean isManeuverParking();

    /**
     * Flag indicating whether the current maneuver is a pullout maneuver
     */
    public abstract boolean isManeuverPullout();

    /**
     * Flag indicating whether the current maneuver is a correction maneuver
     */
    public abstract boolean isManeuverCorrection();

    /**
     * Current state of the car's visual lock
     */
    public abstract GeneratedLockState currentLockState();

    /**
     * Text for the unlock action button
     */
    public abstract String unlockActionText();

    /**
     * Text of the disclaimer label
     */
    public abstract String disclaimerLabelText();

    /**
     * VIN of the car currently connected
     */
    public abstract String connectedCarVin();

    /**
     * ViewModel for the touch diagnosis view
     */
    public abstract GeneratedTouchDiagnosisViewModel touchDiagnosisViewModel();

    /**
     * Triggers the unlock action on the lockscreen
     */
    public abstract void userExecutedUnlockAction();

    /**
     * Each override forwards nativeRef and its arguments unchanged to the matching native_ method.
     */
    public static final class CppProxy extends GeneratedLockscreenViewModel
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so instances are not created from other Java classes. The handle comes from the
         * native side.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle has no native object, so it is refused here instead of failing later
            // inside a native call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy()
        {
            // Atomic check-and-set. It releases the native object at most once, even if an
            // explicit destroy and the finalizer overlap.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Releases the native object when the proxy is collected without an explicit destroy. A
         * later or earlier call does nothing.
         */
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * immediateUpdate is passed through as given. Whether the observer gets a callback right
         * away depends on this flag.
         */
        @Override
        public void addObserver(GeneratedLockscreenViewModelObserver observer, boolean immediateUpdate)
        {
            native_addObserver(this.nativeRef, observer, immediateUpdate);
        }
        private native void native_addObserver(long _nativeRef, GeneratedLockscreenViewModelObserver observer, boolean immediateUpdate);

        @Override
        public void removeObserver(GeneratedLockscreenViewModelObserver observer)
        {
            native_removeObserver(this.nativeRef, observer);
        }
        private native void native_removeObserver(long _nativeRef, GeneratedLockscreenViewModelObserver observer);

        @Override
        public boolean isManeuverParking()
        {
            return native_isManeuverParking(this.nativeRef);
        }
        private native boolean native_isManeuverParking(long _nativeRef);

        @Override
        public boolean isManeuverPullout()
        {
            return native_isManeuverPullout(this.nativeRef);
        }
        private native boolean native_isManeuverPullout(long _nativeRef);

        @Override
        public boolean isManeuverCorrection()
        {
            return native_isManeuverCorrection(this.nativeRef);
        }
        private native boolean native_isManeuverCorrection(long _nativeRef);

        @Override
        public GeneratedLockState currentLockState()
        {
            return native_currentLockState(this.nativeRef);
        }
        private native GeneratedLockState native_currentLockState(long _nativeRef);

        @Override
        public String unlockActionText()
        {
            return native_unlockActionText(this.nativeRef);
        }
        private native String native_unlockActionText(long _nativeRef);

        @Override
        public String disclaimerLabelText()
        {
            return native_disclaimerLabelText(this.nativeRef);
        }
        private native String native_disclaimerLabelText(long _nativeRef);

        @Override
        public String connectedCarVin()
        {
            return native_connectedCarVin(this.nativeRef);
        }
        private native String native_connectedCarVin(long _nativeRef);

        /**
         * Returns a separate view model object, not a field of this proxy.
         */
        @Override
        public GeneratedTouchDiagnosisViewModel touchDiagnosisViewModel()
        {
            return native_touchDiagnosisViewModel(this.nativeRef);
        }
        private native GeneratedTouchDiagnosisViewModel native_touchDiagnosisViewModel(long _nativeRef);

        /**
         * The method returns nothing. A failed attempt is reported to observers through
         * unlockActionDidFail.
         */
        @Override
        public void userExecutedUnlockAction()
        {
            native_userExecutedUnlockAction(this.nativeRef);
        }
        private native void native_userExecutedUnlockAction(long _nativeRef);
    }
}
