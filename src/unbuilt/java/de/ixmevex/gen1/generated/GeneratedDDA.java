package de.ixmevex.gen1.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract interface to the vehicle objects for use by the logic
 */

public abstract class GeneratedDDA {
    /**
     * Identifier of the device
     */
    public abstract String deviceIdentifier();

    /**
     * Is the external light currently active.
     */
    public abstract boolean isExteriorLightActive();

    /**
     * Is the vehicle in pairing mode.
     */
    public abstract boolean isInPairingMode();

    /**
     * Is the vehicle in parking state
     */
    public abstract boolean isInParkingState();

    /**
     * Is the vehicle in range
     */
    public abstract boolean isInRange();

    /**
     * Does the vehicle match the vin passed.
     *
     * @param vin The vin of the vehicle to check if it matches the vehicle.
     */
    public abstract boolean isMatchForVin(String vin);

    /**
     * Is the vehicle paired.
     */
    public abstract boolean isPaired();

    /**
     * Is play protection active.
     */
    public abstract boolean isPlayProtectionActive();

    /**
     * Is pullout available.
     */
    public abstract boolean isPulloutAvailable();

    /**
     * Name of the manufacturer
     */
    public abstract String manufacturerName();

    /**
     * Does the vehicle need an update of the mobile app.
     */
    public abstract boolean needsAppUpdate();

    /**
     * Does the vehicle need an update of the DDA
     */
    public abstract boolean needsDDAUpdate();

    /**
     * A user friendly representation of the vehicle.
     */
    public abstract String userFriendlyName();

    /**
     * The VIN of the vehicle.
     */
    public abstract String vin();

    /**
     * Java face of a native vehicle object. Every getter calls into native code each time and
     * nothing is cached here, so two calls can return different values.
     */
    public static final class CppProxy extends GeneratedDDA
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero reference names no native object, so construction fails early.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet(true) ensures the native object is released at most once, whether by an
            // explicit call or by finalize.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Releases the native object when the proxy is collected, unless it was destroyed
            // before.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public String deviceIdentifier()
        {
            // Each call fetches the identifier from native code again; nothing is stored on the
            // Java side.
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
            // The vin is passed to native code unchanged. How vins are compared is decided there.
            return native_isMatchForVin(this.nativeRef, vin);
        }
        private native boolean native_isMatchForVin(long _nativeRef, String vin);

        @Override
        public boolean isPaired()
        {
            // Pairing status is read from native code on every call, so it reflects the current
            // native state.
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
            // The native side binds to each native_ method by name and signature, so renaming one
            // breaks the link.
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
            // Read from native code on every call. The proxy keeps only nativeRef as its own
            // state.
            return native_vin(this.nativeRef);
        }
        private native String native_vin(long _nativeRef);
    }
}
