/*
 * Declares a key-value store whose values are maps from string to byte array. CppProxy performs
 * each of the five operations by passing its stored native handle, with the arguments, to a
 * matching native method. A proxy owns one native object: it is built from a nonzero handle, and
 * its native side is released once, by an explicit _djinni_private_destroy call or when the proxy
 * is finalized.
 */
package de.ixmevex.gen1.generated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interface to the native KeyStore implementation.
 */

public abstract class GeneratedARCKeyStoreAdapter {
    public abstract boolean deleteAllValues();

    public abstract boolean deleteValueForKey(String key);

    public abstract ArrayList<String> retrieveAllKeychainItemKeys();

    /**
     * Returns a whole map for one key, the same map type that saveValueForKey stores.
     */
    public abstract HashMap<String, byte[]> retrieveValueForKey(String key);

    public abstract boolean saveValueForKey(HashMap<String, byte[]> value, String key);

    public static final class CppProxy extends GeneratedARCKeyStoreAdapter
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Being private, this constructor can only be reached from inside this class or from
         * native code through JNI.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet(true) returns the previous flag atomically, so if finalize and an explicit
            // call overlap, exactly one of them sees false and calls nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean deleteAllValues()
        {
            return native_deleteAllValues(this.nativeRef);
        }
        private native boolean native_deleteAllValues(long _nativeRef);

        @Override
        public boolean deleteValueForKey(String key)
        {
            return native_deleteValueForKey(this.nativeRef, key);
        }
        private native boolean native_deleteValueForKey(long _nativeRef, String key);

        @Override
        public ArrayList<String> retrieveAllKeychainItemKeys()
        {
            return native_retrieveAllKeychainItemKeys(this.nativeRef);
        }
        private native ArrayList<String> native_retrieveAllKeychainItemKeys(long _nativeRef);

        @Override
        public HashMap<String, byte[]> retrieveValueForKey(String key)
        {
            return native_retrieveValueForKey(this.nativeRef, key);
        }
        private native HashMap<String, byte[]> native_retrieveValueForKey(long _nativeRef, String key);

        @Override
        public boolean saveValueForKey(HashMap<String, byte[]> value, String key)
        {
            return native_saveValueForKey(this.nativeRef, value, key);
        }
        private native boolean native_saveValueForKey(long _nativeRef, HashMap<String, byte[]> value, String key);
    }
}
