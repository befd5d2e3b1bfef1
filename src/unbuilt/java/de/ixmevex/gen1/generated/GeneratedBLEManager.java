package de.ixmevex.gen1.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages the instances of {@link GeneratedARCBLEAdapter} and {@link GeneratedARCKeyStoreAdapter} and
 * provides central entrypoint for the logic
 * <p>
 * Also acts as a singleton
 */

public abstract class GeneratedBLEManager {
    /**
     * provides the singleton instance of the class
     */
    public static GeneratedBLEManager sharedBLEManager() {
        // The instance comes from native code on every call. The Java side holds no cached
        // reference.
        return CppProxy.sharedBLEManager();
    }

    /**
     * register an object that implements the {@link GeneratedARCBLEAdapter}
     *
     * @param aeobleManager manager to register
     */
    public abstract void registerBLEAdapter(GeneratedARCBLEAdapter aeobleManager);

    /**
     * register a keystore
     *
     * @param keyStore key store to register
     */
    public abstract void registerKeyStore(GeneratedARCKeyStoreAdapter keyStore);

    /**
     * Java face of the native manager. Registration calls hand the given Java object to native
     * code along with nativeRef.
     */
    public static final class CppProxy extends GeneratedBLEManager
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero means no native object, so the proxy fails at construction instead of on first
            // use.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Only the first call releases the native object. A later call from finalize finds
            // destroyed already true.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Releases the native object at collection if it was not destroyed before.
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Static, so it needs no nativeRef. Native code supplies the proxy to return.
         */
        public static native GeneratedBLEManager sharedBLEManager();

        @Override
        public void registerBLEAdapter(GeneratedARCBLEAdapter aeobleManager)
        {
            // The adapter is passed to native code as a Java object. The native side binds to this
            // method name and signature.
            native_registerBLEAdapter(this.nativeRef, aeobleManager);
        }
        private native void native_registerBLEAdapter(long _nativeRef, GeneratedARCBLEAdapter aeobleManager);

        @Override
        public void registerKeyStore(GeneratedARCKeyStoreAdapter keyStore)
        {
            native_registerKeyStore(this.nativeRef, keyStore);
        }
        private native void native_registerKeyStore(long _nativeRef, GeneratedARCKeyStoreAdapter keyStore);
    }
}
