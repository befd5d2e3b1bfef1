/*
 * Lets callers register and unregister GeneratedGEMViewModelObserver instances and request a
 * notification round. CppProxy forwards all three calls with its native handle, so Java keeps no
 * observer list of its own. Its handle lifecycle matches the other proxies: a nonzero check at
 * construction and a one-time release.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GeneratedGEMViewModel {
    /**
     * Adds an observer to be notified about changes in the calculated section data.
     * @param observer The observer to add.
     */
    public abstract void addObserver(GeneratedGEMViewModelObserver observer);

    /**
     * Removes a previously added observer.
     * @param observer The observer to remove.
     */
    public abstract void removeObserver(GeneratedGEMViewModelObserver observer);

    /**
     * Carries no arguments; which observers receive which section changes is decided behind
     * native_notifyObservers.
     */
    public abstract void notifyObservers();

    public static final class CppProxy extends GeneratedGEMViewModel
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
            // The flag flip and the check happen in one atomic step, so calling
            // _djinni_private_destroy again, or finalization after it, never frees the handle
            // twice.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void addObserver(GeneratedGEMViewModelObserver observer)
        {
            native_addObserver(this.nativeRef, observer);
        }
        private native void native_addObserver(long _nativeRef, GeneratedGEMViewModelObserver observer);

        @Override
        public void removeObserver(GeneratedGEMViewModelObserver observer)
        {
            native_removeObserver(this.nativeRef, observer);
        }
        private native void native_removeObserver(long _nativeRef, GeneratedGEMViewModelObserver observer);

        @Override
        public void notifyObservers()
        {
            native_notifyObservers(this.nativeRef);
        }
        private native void native_notifyObservers(long _nativeRef);
    }
}
