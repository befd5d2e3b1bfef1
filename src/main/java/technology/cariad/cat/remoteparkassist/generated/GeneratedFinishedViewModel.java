/*
 * Describes the screen state after a maneuver ends: three maneuver flags plus accessors for the
 * info, drawer and status child view models. The nested CppProxy implements each accessor by
 * passing its stored native handle to a matching native method, so every value is read from native
 * code at call time and nothing is cached in Java. The handle is released at most once, either by
 * an explicit destroy call or by finalization.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GeneratedFinishedViewModel {
    // Flag indicating whether the current maneuver is a parking maneuver
    public abstract boolean isManeuverParking();

    // Flag indicating whether the current maneuver is a pullout maneuver
    public abstract boolean isManeuverPullout();

    // Flag indicating whether the pullout maneuver should show the custom finish screen
    public abstract boolean isManeuverPulloutCustomFinish();

    // ViewModel for the parking finished info view
    public abstract GeneratedParkingFinishedInfoViewModel parkingFinishedInfoViewModel();

    // ViewModel for the parking finished drawer view
    public abstract GeneratedParkingFinishedDrawerViewModel parkingFinishedDrawerViewModel();

    // ViewModel for the status view
    public abstract GeneratedStatusViewModel statusViewModel();

    /**
     * Holds no state but the handle and the destroyed flag; every override is a one-line forward
     * to native code.
     */
    public static final class CppProxy extends GeneratedFinishedViewModel
    {
        private final long nativeRef;
        /**
         * Starts false and is set by the first destroy call, whichever thread makes it.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected up front, so a constructed proxy always holds a nonzero
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy()
        {
            // getAndSet returns the old value atomically, so if two threads race, or finalize runs
            // after an explicit call, only the caller that sees false calls nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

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
        public boolean isManeuverPulloutCustomFinish()
        {
            return native_isManeuverPulloutCustomFinish(this.nativeRef);
        }
        private native boolean native_isManeuverPulloutCustomFinish(long _nativeRef);

        @Override
        public GeneratedParkingFinishedInfoViewModel parkingFinishedInfoViewModel()
        {
            return native_parkingFinishedInfoViewModel(this.nativeRef);
        }
        private native GeneratedParkingFinishedInfoViewModel native_parkingFinishedInfoViewModel(long _nativeRef);

        @Override
        public GeneratedParkingFinishedDrawerViewModel parkingFinishedDrawerViewModel()
        {
            return native_parkingFinishedDrawerViewModel(this.nativeRef);
        }
        private native GeneratedParkingFinishedDrawerViewModel native_parkingFinishedDrawerViewModel(long _nativeRef);

        @Override
        public GeneratedStatusViewModel statusViewModel()
        {
            return native_statusViewModel(this.nativeRef);
        }
        private native GeneratedStatusViewModel native_statusViewModel(long _nativeRef);
    }
}
