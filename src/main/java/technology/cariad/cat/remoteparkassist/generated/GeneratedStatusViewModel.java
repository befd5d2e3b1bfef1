/*
 * Gives Java access to a native status-screen model through an abstract type and its proxy,
 * CppProxy. Callers read the background style, the primary, secondary and disclaimer status
 * configurations, the parking-finished sub-model and the electric-vehicle flag, and they subscribe
 * to changes through addObserver and removeObserver. Every instance method in the proxy passes its
 * handle to a matching native method. castFromStatusViewModel is the only static entry, and it
 * passes its argument object instead of a handle.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract status screen model; CppProxy forwards each call to a native object through nativeRef.
 */
public abstract class GeneratedStatusViewModel {
    /**
     * The values below are fetched from native code on every call; observers learn of changes
     * through GeneratedStatusViewModelObserver.
     */
    abstract public GeneratedStyle backgroundStyle();

    abstract public void removeObserver(GeneratedStatusViewModelObserver observer);

    abstract public GeneratedStatusConfiguration disclaimerConfiguration();

    abstract public void addObserver(GeneratedStatusViewModelObserver observer, boolean notifyInitialValue);

    abstract public GeneratedStatusConfiguration secondaryStatusConfiguration();

    abstract public GeneratedParkingFinishedInfoViewModel parkingFinishedInfoViewModel();

    /**
     * Returns a primitive boolean, so unlike the object accessors this one can never yield null.
     */
    abstract public boolean isElectricalVehicle();

    abstract public GeneratedStatusConfiguration primaryStatusConfiguration();

    /**
     * Delegates to the native static method on CppProxy; argument and result share the declared
     * type GeneratedStatusViewModel.
     */
    public static GeneratedStatusViewModel castFromStatusViewModel(GeneratedStatusViewModel statusViewModel) { return CppProxy.castFromStatusViewModel(statusViewModel); }

    /**
     * Same lifecycle as the other proxies: nonzero handle, released once, unusable after release.
     */
    public static final class CppProxy extends GeneratedStatusViewModel
    {

        /**
         * This handle is passed unchanged to every instance native call; being final, it cannot be
         * swapped after construction.
         */
        private final long nativeRef;
        /**
         * A one-way flag from false to true; no method other than _djinni_private_destroy reads or
         * writes it.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero here guarantees every native call below receives a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet makes the native release happen at most once across explicit destroy and
            // finalize.
            boolean destroyed = this.destroyed.getAndSet(true);
            // The local holds the prior flag value, so a second or concurrent call sees true and
            // skips nativeDestroy.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable
        {
            // Releases the native object if nobody destroyed it explicitly; the flag prevents a
            // second release.
            _djinni_private_destroy();
            // Ordered after the native release, so Object's cleanup comes last.
            super.finalize();
        }

        @Override
        public GeneratedStyle backgroundStyle()
        {
            return native_backgroundStyle(this.nativeRef);
        }
        private native GeneratedStyle native_backgroundStyle(long nativeRef);

        @Override
        public void removeObserver(GeneratedStatusViewModelObserver observer)
        {
            // Unregistration is done natively; call it with the same observer object that was
            // added.
            native_removeObserver(this.nativeRef, observer);
        }
        private native void native_removeObserver(long nativeRef, GeneratedStatusViewModelObserver observer);

        @Override
        public GeneratedStatusConfiguration disclaimerConfiguration()
        {
            return native_disclaimerConfiguration(this.nativeRef);
        }
        private native GeneratedStatusConfiguration native_disclaimerConfiguration(long nativeRef);

        @Override
        public void addObserver(GeneratedStatusViewModelObserver observer, boolean notifyInitialValue)
        {
            // Registration and the notifyInitialValue choice are both handled natively, and Java
            // keeps no list of observers.
            native_addObserver(this.nativeRef, observer, notifyInitialValue);
        }
        private native void native_addObserver(long nativeRef, GeneratedStatusViewModelObserver observer, boolean notifyInitialValue);

        @Override
        public GeneratedStatusConfiguration secondaryStatusConfiguration()
        {
            return native_secondaryStatusConfiguration(this.nativeRef);
        }
        private native GeneratedStatusConfiguration native_secondaryStatusConfiguration(long nativeRef);

        @Override
        public GeneratedParkingFinishedInfoViewModel parkingFinishedInfoViewModel()
        {
            return native_parkingFinishedInfoViewModel(this.nativeRef);
        }
        private native GeneratedParkingFinishedInfoViewModel native_parkingFinishedInfoViewModel(long nativeRef);

        @Override
        public boolean isElectricalVehicle()
        {
            return native_isElectricalVehicle(this.nativeRef);
        }
        private native boolean native_isElectricalVehicle(long nativeRef);

        @Override
        public GeneratedStatusConfiguration primaryStatusConfiguration()
        {
            return native_primaryStatusConfiguration(this.nativeRef);
        }
        private native GeneratedStatusConfiguration native_primaryStatusConfiguration(long nativeRef);

        /**
         * Being static, it takes no handle; the argument object itself crosses to native code,
         * whatever its implementation.
         */
        public native static GeneratedStatusViewModel castFromStatusViewModel(GeneratedStatusViewModel statusViewModel);
    }
}
