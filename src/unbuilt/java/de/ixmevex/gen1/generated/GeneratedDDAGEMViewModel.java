/*
 * Exposes a map of named states as string pairs and lets observers register for change notices
 * about it. CppProxy implements each of the three operations by forwarding its native handle and
 * the arguments to a native method. The observer callback carries no data, so an observer learns
 * the new states by calling ddaSystemStates(). The proxy's native side is released at most once,
 * by an explicit destroy or by finalization.
 */
package de.ixmevex.gen1.generated;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract interface to the gem for use by the logic.
 */

public abstract class GeneratedDDAGEMViewModel {
    /**
     * Register an observer.
     *
     * @param observer       Observer to register
     * @param withMostRecent Should the observer receive the most recent state of the GEM.
     */
    public abstract void addObserver(GeneratedDDAGEMViewModelObserver observer, boolean withMostRecent);

    /**
     * The different states the GEM has.
     */
    public abstract HashMap<String, String> ddaSystemStates();

    /**
     * Remove observer.
     */
    public abstract void removeObserver(GeneratedDDAGEMViewModelObserver observer);

    public static final class CppProxy extends GeneratedDDAGEMViewModel
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused with a RuntimeException, so every constructed proxy refers
            // to some native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic swap lets only the first caller, whether finalize or an explicit call,
            // reach nativeDestroy.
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
        public void addObserver(GeneratedDDAGEMViewModelObserver observer, boolean withMostRecent)
        {
            native_addObserver(this.nativeRef, observer, withMostRecent);
        }
        private native void native_addObserver(long _nativeRef, GeneratedDDAGEMViewModelObserver observer, boolean withMostRecent);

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
