/*
 * Declares a key-value store whose values are maps from string to byte array, with save, retrieve,
 * delete-one, delete-all and list-keys calls. CppProxy implements every call by passing its stored
 * native handle to a matching native method, so the store's work happens in native code. The
 * handle is released at most once, either by an explicit _djinni_private_destroy or at
 * finalization, whichever comes first.
 */
package technology.cariad.cat.gen1.generated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GeneratedARCKeyStoreAdapter {
    public abstract boolean deleteAllValues();

    public abstract boolean deleteValueForKey(String p0);

    public abstract ArrayList<String> retrieveAllKeychainItemKeys();

    public abstract HashMap<String, byte[]> retrieveValueForKey(String p0);

    public abstract boolean saveValueForKey(HashMap<String, byte[]> p0, String p1);

    public static final class CppProxy extends GeneratedARCKeyStoreAdapter {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is rejected at construction, so no proxy ever exists that forwards
            // calls with it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet returns the previous flag value. Only the first of destroy or finalize
            // therefore reaches nativeDestroy, even if they run on different threads or destroy is
            // called repeatedly.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            // The handle is released before Object's own finalizer runs.
            super.finalize();
        }

        @Override
        public boolean deleteAllValues() {
            return native_deleteAllValues(this.nativeRef);
        }

        private native boolean native_deleteAllValues(long _nativeRef);

        @Override
        public boolean deleteValueForKey(String p0) {
            return native_deleteValueForKey(this.nativeRef, p0);
        }

        private native boolean native_deleteValueForKey(long _nativeRef,
                String p0);

        @Override
        public ArrayList<String> retrieveAllKeychainItemKeys() {
            return native_retrieveAllKeychainItemKeys(this.nativeRef);
        }

        private native ArrayList<String> native_retrieveAllKeychainItemKeys(
                long _nativeRef);

        @Override
        public HashMap<String, byte[]> retrieveValueForKey(String p0) {
            return native_retrieveValueForKey(this.nativeRef, p0);
        }

        private native HashMap<String, byte[]> native_retrieveValueForKey(
                long _nativeRef, String p0);

        @Override
        public boolean saveValueForKey(HashMap<String, byte[]> p0, String p1) {
            return native_saveValueForKey(this.nativeRef, p0, p1);
        }

        private native boolean native_saveValueForKey(long _nativeRef,
                HashMap<String, byte[]> p0, String p1);
    }
}
