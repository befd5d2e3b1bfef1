/*
 * Gives the drive screen two native child view models, the drive controls and the status. Its
 * proxy forwards each accessor with its stored native address and frees the native object once, on
 * _djinni_private_destroy or finalization.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drive screen.
 * The native core (stubs/rpa) implements it behind CppProxy.
 */
public abstract class GeneratedDriveViewModel {
    public abstract GeneratedDriveControlViewModel driveControlViewModel();

    public abstract GeneratedStatusViewModel statusViewModel();

    public static final class CppProxy extends GeneratedDriveViewModel {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero address is refused, so both accessors always pass a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet flips the flag atomically, so of an explicit call and finalize only the
            // first reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public GeneratedDriveControlViewModel driveControlViewModel() {
            return native_driveControlViewModel(this.nativeRef);
        }

        private native GeneratedDriveControlViewModel native_driveControlViewModel(long nativeRef);

        @Override
        public GeneratedStatusViewModel statusViewModel() {
            return native_statusViewModel(this.nativeRef);
        }

        private native GeneratedStatusViewModel native_statusViewModel(long nativeRef);
    }
}
