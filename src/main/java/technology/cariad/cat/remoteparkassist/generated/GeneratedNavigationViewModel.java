/*
 * Holds the handle of a native navigation object. The abstract class declares no operations, so
 * CppProxy only keeps a nonzero handle and frees the native object.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Navigation of the parking screens.
 * The native core (stubs/rpa) implements it behind CppProxy.
 */
public abstract class GeneratedNavigationViewModel {
    public static final class CppProxy extends GeneratedNavigationViewModel {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet returns the previous flag. So when destroy runs explicitly and again from
            // finalize, or on two threads, only the first call reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
