/*
 * A TextureView that owns one native view and connects it to a Scene and to its drawing surface.
 * Settings such as view name, camera and scene reference may be given before initialize.
 * initialize, run with the engine reference, creates the native view from them and attaches a
 * ViewListener that forwards surface events. After initialization, each setter posts its native
 * call to the engine thread. destroy first destroys the owning scene and then the native view,
 * blocking each time.
 */
package de.ixmevex.mangocracker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class SceneView extends TextureView {
    private WeakReference<Scene> scene;
    protected WeakReference<Engine> engine;
    /**
     * 0 until initialize; Scene.addSceneView checks for 0 to decide whether to initialize the
     * view.
     */
    private long proxy;
    private ViewListener viewListener;
    private String viewName = "";
    private String cameraName = "";
    private AtomicBoolean initialized = new AtomicBoolean(false);
    private AtomicBoolean isRendering = new AtomicBoolean(true);
    private AtomicBoolean isVisible = new AtomicBoolean(false);

    public SceneView(Context context) {
        super(context);
    }

    public SceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SceneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SceneView(Context context, AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public long createNativeWeakReference() {
        return _createNativeWeakReference();
    }

    /**
     * Destroys the scene this view belongs to and then the native view instance,
     * blocking until the engine thread has finished.
     */
    synchronized public void destroy() {
        Log.d("SceneView", "Dbg:: destroy() this: " + this +
            ", proxy: " + proxy + ", initialized: " + initialized.get());
        // Nothing native exists before initialize or after an earlier destroy.
        if (!initialized.get()) {
            return;
        }

        Scene scene = this.scene != null ? this.scene.get() : null;
        Log.d("SceneView", "Dbg:: destroy() this: " + this +
            ", proxy: " + proxy + ", scene: " + scene);
        if (scene != null) {
            scene.destroy();
        }

        // this.engine is always set when initialized is true; only its referent may be gone, which
        // leaves the view flagged initialized.
        Engine engine = this.engine.get();
        if (engine == null) {
            Log.w("SceneView", "Dbg:: destroy() this: " + this + ", engine == null");
            return;
        }
        engine.executeOnEngineThreadAndBlockUntilCompletion(new Runnable() {
            @Override
            public void run() {
                Log.d("SceneView", "Dbg:: destroy() this: " + this
                    + ", proxy: " + proxy + " -> _destroyViewInstance");
                _destroyViewInstance(proxy);
            }
        });
        initialized.set(false);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() throws Throwable {
        Log.w("SceneView", "Dbg:: finalize() this: " + this);
        super.finalize();
        destroy();
    }

    public long getProxy() {
        return proxy;
    }

    public void initialize(final WeakReference<Engine> engine) {
        Log.i("SceneView", "Dbg:: initialize() this: " + this);
        this.engine = engine;
        // viewName is read only here, so setViewName must be called before initialize to take
        // effect.
        proxy = _createViewInstance(viewName);
        Scene currentScene = scene != null ? scene.get() : null;
        if (currentScene != null) {
            Log.d("SceneView", "Dbg:: initialize() this: " + this
                + ", proxy: " + proxy + " -> _setScene");
            // When called from Scene.initialize, the scene is already flagged initialized, so
            // getProxy returns at once rather than waiting for the condition that is opened at the
            // end of that method.
            _setScene(proxy, currentScene.getProxy());
        }
        viewListener = new ViewListener(proxy, this.engine);
        // Read before the listener is set: setting a listener does not report a texture that is
        // already available, so that case is reported to it directly below.
        boolean isAvailable = isAvailable();
        setSurfaceTextureListener(viewListener);
        if (isAvailable) {
            viewListener.onSurfaceTextureAvailable(getSurfaceTexture(), getWidth(), getHeight());
        }
        // A camera chosen before initialize is applied now; an empty name means none was chosen.
        if (!cameraName.isEmpty()) {
            _setCameraName(proxy, cameraName);
        }
        // Set only after the native view is fully configured; until then the setters below skip
        // their native calls.
        initialized.set(true);
    }

    @SuppressWarnings("unused")
    public boolean isRenderingEnabled() {
        return isRendering.get();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Calls the private boolean overload below, not View.setVisibility(int).
        setVisibility(hasWindowFocus);
    }

    private void setVisibility(final boolean visibility) {
        // Focus changes before initialize are dropped and not replayed later.
        if (!initialized.get()) {
            return;
        }
        Engine engine = this.engine.get();
        if (engine == null) {
            return;
        }
        engine.engineThread.handler.post(new Runnable() {
            @Override
            public void run() {
                _setVisibility(proxy, visibility);
            }
        });
        isVisible.set(visibility);
    }

    public void removeScene() {
        Log.d("SceneView", "Dbg:: removeScene() this: " + this
            + ", initialized: " + initialized.get());
        // The reference is cleared at once on the calling thread, while the native detach is
        // posted.
        scene = null;
        if (initialized.get()) {
            engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d("SceneView", "Dbg:: removeScene() this: " + this
                        + ", proxy: " + proxy + " -> _removeScene");
                    _removeScene(proxy);
                }
            });
        }
    }

    @SuppressWarnings("unused")
    public void setCamera(final String cameraName) {
        // Stored in every case, so initialize can apply a camera chosen earlier.
        this.cameraName = cameraName;
        if (initialized.get()) {
            engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    _setCameraName(proxy, cameraName);
                }
            });
        }
    }

    @SuppressWarnings("unused")
    public void setRenderingEnabled(final boolean renderState) {
        // Unlike setCamera, the state is not stored before initialize; the call is dropped and
        // isRendering keeps its value.
        if (!initialized.get()) {
            return;
        }
        engine.get().engineThread.handler.post(new Runnable() {
            @Override
            public void run() {
                _setRenderState(proxy, renderState);
            }
        });
        isRendering.set(renderState);
    }

    public void setScene(final WeakReference<Scene> scene) {
        Log.d("SceneView", "Dbg:: setScene() this: " + this
            + ", initialized: " + initialized.get());
        this.scene = scene;
        if (initialized.get()) {
            engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d("SceneView", "Dbg:: setScene() this: " + this
                        + ", proxy: " + proxy + " -> _setScene");
                    // The weak reference is resolved when the post runs, so a scene collected by
                    // then is skipped.
                    Scene currentScene = scene.get();
                    if (currentScene != null) {
                        _setScene(proxy, currentScene.getProxy());
                    }
                }
            });
        }
    }

    @SuppressWarnings("unused")
    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    private native long _createNativeWeakReference();
    private native long _createViewInstance(String viewName);
    private native void _destroyViewInstance(long proxy);
    private native void _setCameraName(long proxy, String cameraName);
    private native void _setRenderState(long proxy, boolean renderState);
    private native void _setScene(long proxy, long sceneProxy);
    private native void _setVisibility(long proxy, boolean visibility);
    private native void _removeScene(long proxy);
}
