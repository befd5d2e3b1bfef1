package technology.cariad.cat.mangocracker;

import java.lang.ref.WeakReference;

/**
 * Links a scene's native instance to its SceneListener: Scene.initialize creates it once the
 * native scene exists, Scene.destroy releases it on the engine thread.
 */
class SceneListenerBridge {
    private final WeakReference<Scene> scene;
    private SceneListener listener;
    private long sceneProxy;

    SceneListenerBridge(WeakReference<Scene> scene) {
        this.scene = scene;
    }

    void setListener(SceneListener listener) {
        this.listener = listener;
    }

    void initialize(long sceneProxy) {
        this.sceneProxy = sceneProxy;
    }

    void destroy() {
        listener = null;
        sceneProxy = 0L;
    }
}
