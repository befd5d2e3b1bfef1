package unnamed;

import technology.cariad.cat.remoteparkassist.generated.GeneratedSceneViewModel;

/**
 * The scene fragment's session with the native core's scene (GeneratedSceneViewModel): it hands
 * over the scene view to render into, the view's size and the touch gestures.
 */
public final class EngineSession {
    public final GeneratedSceneViewModel generated;

    public EngineSession(GeneratedSceneViewModel generated) {
        this.generated = generated;
    }

    public final void attachScene(long sceneView) {
        generated.attachScene(sceneView);
    }

    public final void resize(int width, int height) {
        generated.resize(width, height);
    }

    public final void pan(float distanceX, float distanceY) {
        generated.pan(distanceX, distanceY);
    }

    public final void onPointerDown() {
        generated.onPointerDown();
    }

    public final void onTouchReleased() {
        generated.onTouchReleased();
    }

    /** Made by the view-model hub (ViewModelHub.createSceneViewModel) for the scene of its content view model. */
    public static final Factory Companion = new Factory();

    public static final class Factory {
        public final EngineSession create(GeneratedSceneViewModel generated, ThreadContext threadContext) {
            return new EngineSession(generated);
        }
    }
}
