/*
 * Lets Java read a string-to-string map of system states from a native view model and register or
 * remove observers of that model, through a CppProxy that forwards each call with its native
 * handle. Observers are handed to native code as objects; nothing about them is stored in Java.
 * The proxy frees its native object once, through whichever of an explicit destroy or finalization
 * runs first.
 */
package technology.cariad.cat.gen1.generated;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GeneratedDDAGEMViewModel {
    /**
     * Both the observer and the immediately flag go straight to native code; how the flag affects
     * notification is decided there.
     */
    public abstract void addObserver(GeneratedDDAGEMViewModelObserver observer, boolean immediately);

    public abstract HashMap<String, String> ddaSystemStates();

    public abstract void removeObserver(GeneratedDDAGEMViewModelObserver observer);

    public static final class CppProxy extends GeneratedDDAGEMViewModel
    {
        /**
         * Native object handle, checked non-zero in the constructor and passed to every native
         * call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * The atomic getAndSet ensures nativeDestroy runs only for the first caller, whether that
         * is user code or finalize.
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

        @Override
        public void addObserver(GeneratedDDAGEMViewModelObserver observer, boolean immediately)
        {
            native_addObserver(this.nativeRef, observer, immediately);
        }
        private native void native_addObserver(long _nativeRef, GeneratedDDAGEMViewModelObserver observer, boolean immediately);

        @Override
        public HashMap<String, String> ddaSystemStates()
        {
            return native_ddaSystemStates(this.nativeRef);
        }
        private native HashMap<String, String> native_ddaSystemStates(long _nativeRef);

        @Override
        public void removeObserver(GeneratedDDAGEMViewModelObserver observer)
        {
            native_removeObserver(this.nativeRef, observer);
        }
        private native void native_removeObserver(long _nativeRef, GeneratedDDAGEMViewModelObserver observer);
    }
}
