package technology.cariad.cat.mangocracker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A TextureView backed by a native view instance. Setters called before initialize() either store
 * their value for initialize() to apply or are dropped, as noted at each.
 */
public class SceneView extends TextureView {
    private long proxy; // native engine proxy
    /**
     * This is read only when the native view is created, so setViewName must come before
     * initialize().
     */
    private String viewName = ""; // Name by which the scene identifies this view

    private WeakReference<Scene> scene;
    private String cameraName = ""; // If some camera somewhere should be set up from the beginning.
    private ViewListener viewListener;

    private AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * This is updated only after initialize(). Earlier setRenderingEnabled calls are dropped.
     */
    private AtomicBoolean isRendering = new AtomicBoolean(true);

    protected WeakReference<Engine> engine;

    @Override
    public void finalize() throws Throwable {
        Log.w("SceneView", "Dbg:: finalize() this: "  + this);
        super.finalize();

        destroy();
    }

    /** Destroys this SceneView and blocks the caller until finished
     */
    public synchronized void destroy() {
        Log.d("SceneView", "Dbg:: destroy() this: " + this + ", proxy: " + proxy + ", initialized: " + initialized.get());

        if (!this.initialized.get()) {
            return;
        }

        // This destroys the whole attached scene, not just this view's link to it, before the
        // native view is destroyed.
        final Scene scene = this.scene != null ? this.scene.get() : null;
        Log.d("SceneView", "Dbg:: destroy() this: " + this + ", proxy: " + proxy + ", scene: " + scene);

        if (scene != null) {
            scene.destroy();
        }

        Engine engine = this.engine.get();
        if (engine == null) {
            Log.w("SceneView", "Dbg:: destroy() this: " + this + ", engine == null");
            return;
        }

        engine.executeOnEngineThreadAndBlockUntilCompletion(new Runnable() {
            @Override
            public void run() {
                Log.d("SceneView", "Dbg:: destroy() this: " + this + ", proxy: " + proxy + " -> _destroyViewInstance");
                _destroyViewInstance(proxy);
            }
        });

        this.initialized.set(false);
    }

    // Definitely required if the view is used in the default way initialized via XML.
    public SceneView(Context context) {
        super(context);
    }

    public SceneView(Context context, AttributeSet attribute_set) {
        super(context, attribute_set);
    }

    public SceneView(Context context, AttributeSet attribute_set, int default_style_attrb) {
        super(context, attribute_set, default_style_attrb);
    }

    public SceneView(Context context, AttributeSet attribute_set, int default_style_attrb, int default_style_res) {
        super(context, attribute_set, default_style_attrb, default_style_res);
    }

    /** Initializes this SceneView instance with the specified engine instance.
     *  It first creates the native instance via _createViewInstance and then attaches it to its scene.
     * @param engine The engine it will be initialized with
     */
    public void initialize(WeakReference<Engine> engine) {
        Log.i("SceneView", "Dbg:: initialize() this: " + this);

        this.engine = engine;

        // The native handle is fixed from here on. ViewListener captures it below.
        this.proxy = _createViewInstance(viewName);

        final Scene currentScene = scene != null ? scene.get() : null;
        if (currentScene != null) {
            Log.d("SceneView", "Dbg:: initialize() this: " + this + ", proxy: " + proxy + " -> _setScene");
            // Scene.getProxy() blocks until the scene has its native instance.
            _setScene(proxy, currentScene.getProxy());
        }

        viewListener = new ViewListener(proxy, this.engine);

        var was_available = this.isAvailable();

        this.setSurfaceTextureListener(viewListener);

        // If the surface was already available, the listener's callback won't occur
        if (was_available) {
            viewListener.onSurfaceTextureAvailable(this.getSurfaceTexture(), this.getWidth(), this.getHeight());
        }

        // Applies a camera stored by setCamera() before initialization.
        if (!cameraName.isEmpty()) {
            _setCameraName(proxy, cameraName);
        }

        // This is set last. Until then, setters either store values for this method or do nothing.
        initialized.set(true);
    }

    /**
     * Returns the native Handle of this Instance
     */
    public long getProxy() {
        return proxy;
    }

    /** Set a SceneView-specific name for identification by its scene.
     * @param name The name to assign to this view
     */
    public void setViewName(String name) {
        this.viewName = name;
    }

    /** Activate or deactivate rendering of this view
     * @param enable Whether to activate or deactivate rendering of this view
     */
    public void setRenderingEnabled(final boolean enable) {
        // Unlike setCamera, a call before initialization is not remembered.
        if (this.initialized.get()) {
            this.engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    _setRenderState(proxy, enable);
                }
            });
            isRendering.set(enable);
        }
    }

    /** Returns an indication whether rendering is activated on this view
     */
    public boolean isRenderingEnabled() {
        return isRendering.get();
    }

    /** Sets the scene to the specified view.
     * @param scene to render to this view.
     */
    public void setScene(WeakReference<Scene> scene) {
        Log.d("SceneView", "Dbg:: setScene() this: " + this + ", initialized: " + initialized.get());
        this.scene = scene;
        if (this.initialized.get()) {
            // Native scene binding happens on the engine thread. Before initialization,
            // initialize() binds the stored scene instead.
            this.engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d("SceneView", "Dbg:: setScene() this: " + this + ", proxy: " + proxy + " -> _setScene");
                    final Scene currentScene = scene.get();
                    if (currentScene != null) {
                        _setScene(proxy, currentScene.getProxy());
                    }
                }
            });
        }
    }

    /** Deregister the scene and set the scene reference to null.
     */
    public void removeScene() {
        Log.d("SceneView", "Dbg:: removeScene() this: " + this + ", initialized: " + initialized.get());
        this.scene = null;

        if (this.initialized.get()) {
            this.engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d("SceneView", "Dbg:: removeScene() this: " + this + ", proxy: " + proxy + " -> _removeScene");
                    _removeScene(proxy);
                }
            });
        }
    }

    /**
     *  Sets the camera to the specified view.
     *  @param camera_alias The alias from the scene file of the camera to activate.
     */
    public void setCamera(final String camera_alias) {
        this.cameraName = camera_alias;
        if (this.initialized.get()) {
            this.engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    _setCameraName(proxy, camera_alias);
                }
            });
        }
    }

    // We sync the view visibility state (not the same like "visibility flag") with the native system.
    private void setVisibility(final boolean to_visibility) {
        // Focus changes before initialization are dropped, and isVisible only tracks state after
        // initialization.
        if (initialized.get()) {
            final Engine engine = this.engine.get();
            if (engine == null) {
                return;
            }
            engine.engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    _setVisibility(proxy, to_visibility);
                }
            });
            isVisible.set(to_visibility);
        }
    }

    // Can be used just to control screen related things.
    private AtomicBoolean isVisible = new AtomicBoolean(false);

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Window focus is used as this view's visibility signal to the native side.
        setVisibility(hasWindowFocus);
    }

    private native void _removeScene(long proxy);
    private native void _setVisibility(long proxy, boolean enable);
    private native void _setScene(long proxy, long sceneProxy);
    private native void _setCameraName(long proxy, String cameraName);
    private native long _createViewInstance(String view_name);
    private native void _destroyViewInstance(long proxy);
    private native void _setRenderState(long proxy, boolean enable);
    private native long _createNativeWeakReference();

    /** Creates a weak reference to this view instance and returns the handle as a long.
     */
    public long createNativeWeakReference() {
        return _createNativeWeakReference();
    }
}
