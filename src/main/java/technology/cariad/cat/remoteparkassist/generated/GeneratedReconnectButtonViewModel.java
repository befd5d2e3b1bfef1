/*
 * Exposes the reconnect screen's state to the UI, all read from a native object: whether the
 * screen and button are visible, whether the button is enabled, and the button's text. It also
 * offers a reconnect action and two child view models. CppProxy passes its stored handle and each
 * call's arguments straight to a matching native method, so this layer caches nothing. Changes
 * reach the UI through observers registered with addObserver rather than through polling alone.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reconnect screen shown after the link to the car was lost.
 * The native core (stubs/rpa) implements it behind CppProxy.
 */
public abstract class GeneratedReconnectButtonViewModel {
    /**
     * The flag is forwarded unchanged. This class keeps no observer list of its own, so
     * registration and removal live only on the native side.
     */
    public abstract void addObserver(GeneratedReconnectButtonViewModelObserver observer, boolean notifyInitialValue);

    public abstract void removeObserver(GeneratedReconnectButtonViewModelObserver observer);

    public abstract boolean reconnectScreenVisible();

    public abstract boolean reconnectButtonEnabled();

    public abstract boolean reconnectButtonVisible();

    public abstract String reconnectButtonText();

    public abstract void reconnect();

    public abstract GeneratedLockscreenViewModel lockscreenViewModel();

    public abstract GeneratedStatusViewModel statusViewModel();

    public static final class CppProxy extends GeneratedReconnectButtonViewModel {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is rejected with a RuntimeException, so every later method can pass
            // nativeRef without checking it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // Only the call that flips the flag from false to true frees the native object. A
            // later explicit call or the finalizer sees true and does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            // Releases the native object when no explicit destroy happened before collection, then
            // chains to Object.finalize.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void addObserver(GeneratedReconnectButtonViewModelObserver observer, boolean notifyInitialValue) {
            native_addObserver(this.nativeRef, observer, notifyInitialValue);
        }
        private native void native_addObserver(long nativeRef, GeneratedReconnectButtonViewModelObserver observer, boolean notifyInitialValue);

        @Override
        public void removeObserver(GeneratedReconnectButtonViewModelObserver observer) {
            native_removeObserver(this.nativeRef, observer);
        }
        private native void native_removeObserver(long nativeRef, GeneratedReconnectButtonViewModelObserver observer);

        /**
         * Each getter queries native code on every call. Nothing is stored here, so two reads in a
         * row can differ if the native state changed between them.
         */
        @Override
        public boolean reconnectScreenVisible() {
            return native_reconnectScreenVisible(this.nativeRef);
        }
        private native boolean native_reconnectScreenVisible(long nativeRef);

        @Override
        public boolean reconnectButtonEnabled() {
            return native_reconnectButtonEnabled(this.nativeRef);
        }
        private native boolean native_reconnectButtonEnabled(long nativeRef);

        @Override
        public boolean reconnectButtonVisible() {
            return native_reconnectButtonVisible(this.nativeRef);
        }
        private native boolean native_reconnectButtonVisible(long nativeRef);

        @Override
        public String reconnectButtonText() {
            return native_reconnectButtonText(this.nativeRef);
        }
        private native String native_reconnectButtonText(long nativeRef);

        @Override
        public void reconnect() {
            native_reconnect(this.nativeRef);
        }
        private native void native_reconnect(long nativeRef);

        /**
         * Both child view models come back from native code per call; this proxy holds no
         * reference to them.
         */
        @Override
        public GeneratedLockscreenViewModel lockscreenViewModel() {
            return native_lockscreenViewModel(this.nativeRef);
        }
        private native GeneratedLockscreenViewModel native_lockscreenViewModel(long nativeRef);

        @Override
        public GeneratedStatusViewModel statusViewModel() {
            return native_statusViewModel(this.nativeRef);
        }
        private native GeneratedStatusViewModel native_statusViewModel(long nativeRef);
    }
}
