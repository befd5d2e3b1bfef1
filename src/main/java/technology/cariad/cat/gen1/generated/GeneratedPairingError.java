/*
 * Exposes pairing error details to Java through a CppProxy that reads a BLE system pairing state
 * and an error description from a native object on each call. Objects of this type reach Java as
 * the error argument of GeneratedDDAManagerWrapperObserver.ddaPairingCompleted. Like the other
 * proxies, it frees its native object once, through whichever of explicit destroy or finalization
 * runs first.
 */
package technology.cariad.cat.gen1.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GeneratedPairingError {
    public abstract GeneratedBleSystemPairingState blePairingState();

    public abstract String errorDescription();

    public static final class CppProxy extends GeneratedPairingError
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Only reachable from native code; a zero handle is rejected with a RuntimeException.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * getAndSet makes this safe to call repeatedly: only the call that flips the flag from
         * false to true reaches nativeDestroy.
         */
        public void _djinni_private_destroy()
        {
            boolean already_destroyed = this.destroyed.getAndSet(true);
            if (!already_destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Neither getter caches: each call goes to native code with the stored handle.
         */
        @Override
        public GeneratedBleSystemPairingState blePairingState()
        {
            return native_blePairingState(this.nativeRef);
        }
        private native GeneratedBleSystemPairingState native_blePairingState(long _nativeRef);

        @Override
        public String errorDescription()
        {
            return native_errorDescription(this.nativeRef);
        }
        private native String native_errorDescription(long _nativeRef);
    }
}
