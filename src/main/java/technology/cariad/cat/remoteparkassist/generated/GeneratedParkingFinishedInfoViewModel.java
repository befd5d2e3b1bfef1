/*
 * Reports the per-item results shown after parking, whether they are visible and whether all
 * succeeded, and lets observers subscribe to changes. CppProxy answers every query by calling a
 * native method with its stored handle, and observers passed to addObserver are handed to native
 * code along with the immediateUpdate flag. The proxy releases its native object once, through
 * _djinni_private_destroy or finalization.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GeneratedParkingFinishedInfoViewModel {
    /**
    * Adds an observer for changes in the ParkingFinishedInfo ViewModel
    * @param observer Observer to be added
    * @param immediateUpdate Flag indicating whether the observer should be updated immediately
    */
    public abstract void addObserver(GeneratedParkingFinishedInfoViewModelObserver observer, boolean immediateUpdate);

    /**
     * Removes an existing observer from changes in the ViewModel
     * @param observer Observer to be removed
     */
    public abstract void removeObserver(GeneratedParkingFinishedInfoViewModelObserver observer);

    /**
     * States of the parking finished items
     */
    public abstract HashMap<GeneratedParkingFinishedInfoType, GeneratedParkingFinishedState> finishedStates();

    /**
     * Visibility of the parking finished info view
     */
    public abstract boolean finishedStatesVisible();

    /**
    * Flag indicating whether all parking finished items are successful
    */
    public abstract boolean allFinishedStatesSuccessful();

    public static final class CppProxy extends GeneratedParkingFinishedInfoViewModel
    {
        /**
         * Native handle fixed at construction; every native_ call receives it as its first
         * argument.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Throws RuntimeException for zero, so no proxy exists with a zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy()
        {
            // Only the first call sees false from getAndSet and frees the native object; an
            // explicit destroy followed by finalize yields one nativeDestroy call, not two.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws java.lang.Throwable
        {
            // Releases the native side before the superclass finalizer runs, so a proxy never
            // destroyed explicitly still frees its handle when collected.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void addObserver(GeneratedParkingFinishedInfoViewModelObserver observer, boolean immediateUpdate)
        {
            // The immediateUpdate flag is passed through unchanged; Java does not call the
            // observer itself.
            native_addObserver(this.nativeRef, observer, immediateUpdate);
        }
        private native void native_addObserver(long _nativeRef, GeneratedParkingFinishedInfoViewModelObserver observer, boolean immediateUpdate);

        @Override
        public void removeObserver(GeneratedParkingFinishedInfoViewModelObserver observer)
        {
            native_removeObserver(this.nativeRef, observer);
        }
        private native void native_removeObserver(long _nativeRef, GeneratedParkingFinishedInfoViewModelObserver observer);

        @Override
        public HashMap<GeneratedParkingFinishedInfoType, GeneratedParkingFinishedState> finishedStates()
        {
            // Returns the map built by native code, keyed by GeneratedParkingFinishedInfoType with
            // at most one state per key.
            return native_finishedStates(this.nativeRef);
        }
        private native HashMap<GeneratedParkingFinishedInfoType, GeneratedParkingFinishedState> native_finishedStates(long _nativeRef);

        @Override
        public boolean finishedStatesVisible()
        {
            return native_finishedStatesVisible(this.nativeRef);
        }
        private native boolean native_finishedStatesVisible(long _nativeRef);

        @Override
        public boolean allFinishedStatesSuccessful()
        {
            return native_allFinishedStatesSuccessful(this.nativeRef);
        }
        private native boolean native_allFinishedStatesSuccessful(long _nativeRef);
    }
}
