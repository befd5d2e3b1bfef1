/*
 * Forwards a view's lifecycle and input to a native scene object. attachScene passes a native
 * value for the view as a long, resize passes the width and height, and pan passes drag distances.
 * onPointerDown and onTouchReleased bracket a touch. Each call passes straight through with the
 * stored handle, and the class keeps no state besides that handle and its destroyed flag.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The native core's 3D scene of the parking session: it renders into the attached mangocracker
 * SceneView (handed over as a native weak reference) and takes its size and touch gestures.
 * EngineSession uses it; the native core implements it behind CppProxy.
 */
public abstract class GeneratedSceneViewModel {
    /**
     * The sceneView long is an opaque native value, not a Java object. Unlike the proxy's own
     * handle in the constructor, it is not checked against zero here.
     */
    public abstract void attachScene(long sceneView);

    public abstract void resize(int width, int height);

    /**
     * Both distances are forwarded unchanged as floats; no scaling or clamping happens on the Java
     * side.
     */
    public abstract void pan(float distanceX, float distanceY);

    public abstract void onPointerDown();

    public abstract void onTouchReleased();

    public static final class CppProxy extends GeneratedSceneViewModel {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // Only the call that changes the flag from false to true frees the native object.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void attachScene(long sceneView) {
            native_attachScene(this.nativeRef, sceneView);
        }
        private native void native_attachScene(long nativeRef, long sceneView);

        @Override
        public void resize(int width, int height) {
            native_resize(this.nativeRef, width, height);
        }
        private native void native_resize(long nativeRef, int width, int height);

        @Override
        public void pan(float distanceX, float distanceY) {
            native_pan(this.nativeRef, distanceX, distanceY);
        }
        private native void native_pan(long nativeRef, float distanceX, float distanceY);

        @Override
        public void onPointerDown() {
            native_onPointerDown(this.nativeRef);
        }
        private native void native_onPointerDown(long nativeRef);

        @Override
        public void onTouchReleased() {
            native_onTouchReleased(this.nativeRef);
        }
        private native void native_onTouchReleased(long nativeRef);
    }
}
