/*
 * Gives Java read access to one device's identity and status through an abstract type whose nested
 * CppProxy subclass holds a handle to a native object. Each getter on the proxy passes that
 * handle, plus any argument, to a matching native method and returns its result unchanged. The
 * proxy releases its native object at most once: either an explicit _djinni_private_destroy call
 * or finalization can trigger the release, and an atomic flag lets only the first of them reach
 * nativeDestroy.
 */
package technology.cariad.cat.gen1.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callers work against these abstract accessors; the proxy keeps no values on the Java side, so
 * every call crosses into native code and reflects the native object at that moment.
 */
public abstract class GeneratedDDA {
    public abstract String deviceIdentifier();

    public abstract boolean isExteriorLightActive();

    public abstract boolean isInPairingMode();

    public abstract boolean isInParkingState();

    public abstract boolean isInRange();

    /**
     * The VIN to compare is an argument here, unlike vin(), which reads the device's own value;
     * the comparison itself is done in native code.
     */
    public abstract boolean isMatchForVin(String vin);

    public abstract boolean isPaired();

    public abstract boolean isPlayProtectionActive();

    public abstract boolean isPulloutAvailable();

    public abstract String manufacturerName();

    public abstract boolean needsAppUpdate();

    public abstract boolean needsDDAUpdate();

    public abstract String userFriendlyName();

    public abstract String vin();

    public static final class CppProxy extends GeneratedDDA
    {
        /**
         * Opaque handle to the native object, fixed at construction and never zero; every native
         * method below takes it as its first argument.
         */
        private final long nativeRef;
        /**
         * Starts false and is flipped to true by the first destroy; getAndSet reads and sets in
         * one atomic step, so two threads destroying at once cannot both see false.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so Java code outside this class cannot build a proxy; instances are created
         * from native code, which can reach private constructors through JNI.
         */
        private CppProxy(long nativeRef)
        {
            // Rejects a null native handle up front, so no native method is ever handed zero as
            // its object reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * Idempotent release: on the first call getAndSet returns false and nativeDestroy runs; on
         * a later call, e.g. from finalize after an explicit destroy, it returns true and nothing
         * is freed again.
         */
        public void _djinni_private_destroy()
        {
            boolean already_destroyed = this.destroyed.getAndSet(true);
            if (!already_destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Safety net for proxies that were never destroyed explicitly; it reuses the same flag, so
         * an earlier explicit destroy makes this a no-op before the superclass finalizer runs.
         */
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * This and every override below follow one pattern: forward nativeRef and any argument to
         * the private native method declared just after it.
         */
        @Override
        public String deviceIdentifier()
        {
            return native_deviceIdentifier(this.nativeRef);
        }
        private native String native_deviceIdentifier(long _nativeRef);

        @Override
        public boolean isExteriorLightActive()
        {
            return native_isExteriorLightActive(this.nativeRef);
        }
        private native boolean native_isExteriorLightActive(long _nativeRef);

        @Override
        public boolean isInPairingMode()
        {
            return native_isInPairingMode(this.nativeRef);
        }
        private native boolean native_isInPairingMode(long _nativeRef);

        @Override
        public boolean isInParkingState()
        {
            return native_isInParkingState(this.nativeRef);
        }
        private native boolean native_isInParkingState(long _nativeRef);

        @Override
        public boolean isInRange()
        {
            return native_isInRange(this.nativeRef);
        }
        private native boolean native_isInRange(long _nativeRef);

        @Override
        public boolean isMatchForVin(String vin)
        {
            return native_isMatchForVin(this.nativeRef, vin);
        }
        private native boolean native_isMatchForVin(long _nativeRef, String vin);

        @Override
        public boolean isPaired()
        {
            return native_isPaired(this.nativeRef);
        }
        private native boolean native_isPaired(long _nativeRef);

        @Override
        public boolean isPlayProtectionActive()
        {
            return native_isPlayProtectionActive(this.nativeRef);
        }
        private native boolean native_isPlayProtectionActive(long _nativeRef);

        @Override
        public boolean isPulloutAvailable()
        {
            return native_isPulloutAvailable(this.nativeRef);
        }
        private native boolean native_isPulloutAvailable(long _nativeRef);

        @Override
        public String manufacturerName()
        {
            return native_manufacturerName(this.nativeRef);
        }
        private native String native_manufacturerName(long _nativeRef);

        @Override
        public boolean needsAppUpdate()
        {
            return native_needsAppUpdate(this.nativeRef);
        }
        private native boolean native_needsAppUpdate(long _nativeRef);

        @Override
        public boolean needsDDAUpdate()
        {
            return native_needsDDAUpdate(this.nativeRef);
        }
        private native boolean native_needsDDAUpdate(long _nativeRef);

        @Override
        public String userFriendlyName()
        {
            return native_userFriendlyName(this.nativeRef);
        }
        private native String native_userFriendlyName(long _nativeRef);

        @Override
        public String vin()
        {
            return native_vin(this.nativeRef);
        }
        private native String native_vin(long _nativeRef);
    }
}
