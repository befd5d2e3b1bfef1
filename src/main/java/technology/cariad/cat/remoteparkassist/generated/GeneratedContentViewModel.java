/*
 * Hands out the view models of a parking session's screens, each produced by native code through
 * the stored address and returned as a Java object. The six parameterless accessors each make one
 * native call per call. sceneViewModelWith also passes a scene configuration and a delay through
 * unchanged. The proxy's native object is released once, either by an explicit
 * _djinni_private_destroy or when the garbage collector finalizes the proxy.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All view models of a session's screens.
 * The native core (stubs/rpa) implements it behind CppProxy.
 */
public abstract class GeneratedContentViewModel {
    public abstract GeneratedScreenControlViewModel screenControlViewModel();

    public abstract GeneratedGEMViewModel gemViewModel();

    public abstract GeneratedHapticsAndSoundViewModel hapticsAndSoundViewModel();

    public abstract GeneratedNavigationViewModel navigationViewModel();

    public abstract GeneratedPopupViewModel popupViewModel();

    public abstract GeneratedReconnectButtonViewModel reconnectButtonViewModel();

    /**
     * delayStart is a plain long handed on unchanged, so its unit and what zero or negative values
     * mean are settled by the native implementation.
     */
    public abstract GeneratedSceneViewModel sceneViewModelWith(GeneratedSceneConfiguration sceneConfiguration, long delayStart);

    public static final class CppProxy extends GeneratedContentViewModel {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero address is rejected at construction, and nativeRef is final, so the
            // forwarding methods never pass zero to native code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet returns the old value atomically, so of concurrent callers only the first
            // sees false and calls nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            // Finalization falls back on the same once-only release, so a proxy that was never
            // destroyed explicitly still frees its native object when the collector finalizes it.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public GeneratedScreenControlViewModel screenControlViewModel() {
            return native_screenControlViewModel(this.nativeRef);
        }
        private native GeneratedScreenControlViewModel native_screenControlViewModel(long nativeRef);

        @Override
        public GeneratedGEMViewModel gemViewModel() {
            return native_gemViewModel(this.nativeRef);
        }
        private native GeneratedGEMViewModel native_gemViewModel(long nativeRef);

        @Override
        public GeneratedHapticsAndSoundViewModel hapticsAndSoundViewModel() {
            return native_hapticsAndSoundViewModel(this.nativeRef);
        }
        private native GeneratedHapticsAndSoundViewModel native_hapticsAndSoundViewModel(long nativeRef);

        @Override
        public GeneratedNavigationViewModel navigationViewModel() {
            return native_navigationViewModel(this.nativeRef);
        }
        private native GeneratedNavigationViewModel native_navigationViewModel(long nativeRef);

        @Override
        public GeneratedPopupViewModel popupViewModel() {
            return native_popupViewModel(this.nativeRef);
        }
        private native GeneratedPopupViewModel native_popupViewModel(long nativeRef);

        @Override
        public GeneratedReconnectButtonViewModel reconnectButtonViewModel() {
            return native_reconnectButtonViewModel(this.nativeRef);
        }
        private native GeneratedReconnectButtonViewModel native_reconnectButtonViewModel(long nativeRef);

        @Override
        public GeneratedSceneViewModel sceneViewModelWith(GeneratedSceneConfiguration sceneConfiguration, long delayStart) {
            return native_sceneViewModelWith(this.nativeRef, sceneConfiguration, delayStart);
        }
        private native GeneratedSceneViewModel native_sceneViewModelWith(long nativeRef, GeneratedSceneConfiguration sceneConfiguration, long delayStart);
    }
}
