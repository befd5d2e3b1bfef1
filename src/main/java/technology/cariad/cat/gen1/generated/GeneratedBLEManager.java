/*
 * Gives Java access to a manager object that native code supplies through the static
 * sharedBLEManager method. Platform code registers its Bluetooth adapter and its key store with
 * this manager. Each register call in CppProxy passes the Java object, together with the proxy's
 * native handle, to a native method. As in the other proxies, the handle must be non-zero and is
 * released at most once, by explicit destroy or at finalization.
 */
package technology.cariad.cat.gen1.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GeneratedBLEManager {

    public static GeneratedBLEManager sharedBLEManager()
    {
        // The abstract class has no Java implementation of its own here, so the call goes straight
        // to the native static method, which decides which instance is returned.
        return GeneratedBLEManager.CppProxy.sharedBLEManager();
    }

    public abstract void registerBLEAdapter(GeneratedARCBLEAdapter p0);

    public abstract void registerKeyStore(GeneratedARCKeyStoreAdapter p0);

    public static final class CppProxy extends GeneratedBLEManager {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native GeneratedBLEManager sharedBLEManager();

        @Override
        public void registerBLEAdapter(GeneratedARCBLEAdapter p0) {
            // The adapter object is handed to native code, which then holds the Java reference it
            // uses to drive Bluetooth calls.
            native_registerBLEAdapter(this.nativeRef, p0);
        }

        private native void native_registerBLEAdapter(long _nativeRef,
                GeneratedARCBLEAdapter p0);

        @Override
        public void registerKeyStore(GeneratedARCKeyStoreAdapter p0) {
            native_registerKeyStore(this.nativeRef, p0);
        }

        private native void native_registerKeyStore(long _nativeRef,
                GeneratedARCKeyStoreAdapter p0);
    }
}
