/*
 * Read-only view of a native pairing error, giving the BLE pairing state and a description string.
 * It reaches Java as an argument of the observer's ddaPairingCompleted. Its CppProxy uses the same
 * handle and release-once scheme as the manager proxy.
 */
package de.ixmevex.gen1.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GeneratedPairingError {

    public abstract GeneratedBleSystemPairingState blePairingState();

    public abstract String errorDescription();

    /**
     * Has no static factory, so instances come only from native code through the private
     * constructor.
     */
    public static final class CppProxy extends GeneratedPairingError
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            // Frees the native error at most once, whether this is called explicitly, from
            // finalize, or both.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public GeneratedBleSystemPairingState blePairingState()
        {
            return native_blePairingState(this.nativeRef);
        }
        private native GeneratedBleSystemPairingState native_blePairingState(long _nativeRef);

        @Override
        public String errorDescription()
        {
            // Each call fetches the string from native code again, because the proxy keeps no
            // Java-side cache.
            return native_errorDescription(this.nativeRef);
        }
        private native String native_errorDescription(long _nativeRef);
    }
}
