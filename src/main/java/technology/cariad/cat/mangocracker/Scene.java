package technology.cariad.cat.mangocracker;

import android.os.ConditionVariable;
import android.util.Log;
import android.view.Choreographer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Scene.initialize runs on the engine thread, so Choreographer.getInstance() binds to that looper,
 * and doFrame, stop and start all act on the engine thread.
 */
public class Scene implements Choreographer.FrameCallback {
    private long proxy;

    private SceneListener listener;
    private SceneListenerBridge listenerBridge;

    // Those will be added as soon the scene has been initialized
    private List<SceneView> toBeAddedViews;

    private WeakReference<Engine> engine;

    private String toBeLoadedScene;

    /**
     * This starts true so a new scene renders once initialized, unless stop() is called before
     * that.
     */
    private AtomicBoolean choreographerRunning = new AtomicBoolean(true);

    // We use the choreographer to trigger a single doFrame call per screen refresh cycle.
    private Choreographer sceneChoreographer; // The choreographer instance tied to this scene
    /**
     * 0 means no previous frame (first frame, or first frame after start()), so that frame gets a
     * delta of 0.
     */
    private long lastFrameTime = 0;

    private AtomicBoolean initialized = new AtomicBoolean(false);
    private ConditionVariable initializedCondition;

    private final Lock lock = new ReentrantLock(); // To prevent destruction while we’re still in the doFrame call we use a lock

    public Scene() {
        Log.i("Scene", "Dbg:: Scene() this: " + this + ", initialized: " + initialized.get());
        toBeAddedViews = new ArrayList<>();
        this.toBeLoadedScene = "";
        initializedCondition = new ConditionVariable();
    }

    // This doFrame will be triggered by the sceneChoreographer instance
    @Override
    public void doFrame(long frameTimeNanos) {
        // We´re in the process of being destroyed.
        if (!lock.tryLock()) {
            return;
        }

        // This might be called while we are still in the process of starting. Let´s check for starting completion here.
        if (!initialized.get())  {
            lock.unlock();
            return;
        }

        try {
            // The delta is in nanoseconds. At 60 Hz it is about 16_666_667.
            long frameDelta = lastFrameTime == 0 ? 0 : frameTimeNanos - lastFrameTime;

            _doUpdate(proxy, frameDelta);

            // Schedule the next frame
            lastFrameTime = frameTimeNanos;

            // There is exactly one pending callback per frame. stop() clears the flag and removes
            // the pending callback.
            if (choreographerRunning.get()) {
                sceneChoreographer.postFrameCallback(this);
            }

        }finally {
            lock.unlock();
        }
    }

    @Override
    public void finalize() throws Throwable {
        Log.w("Scene", "Dbg:: finalize() this: " + this + ", initialized: " + initialized.get());
        super.finalize();

        destroy();
    }

    /** Initializes the scene with the specified engine and creates the native scene instance
     */
    public void initialize(final WeakReference<Engine> engine) {
        Log.i("Scene", "Dbg:: initialize() this: " + this);
        this.engine = engine;
        // This needs a live engine and runs on the engine thread, which is posted by
        // Engine.addScene.
        this.proxy = _createSceneInstance(engine.get().getProxy());

        // This is set before views are attached below, so the frame callback and later add/load
        // calls take the initialized path.
        final List<SceneView> pendingViews;
        final String pendingScene;
        synchronized (this) {
            initialized.set(true);
            pendingViews = toBeAddedViews;
            pendingScene = this.toBeLoadedScene;
        }

        sceneChoreographer = Choreographer.getInstance();

        if (choreographerRunning.get()) {
            sceneChoreographer.postFrameCallback(this);
        }

        var self_reference = new WeakReference<Scene>(this);

        if (this.listener != null) {
            this.listenerBridge = new SceneListenerBridge(self_reference);
            this.listenerBridge.setListener(this.listener);
            this.listenerBridge.initialize(proxy);
        }

        // Views that were added before the scene has been initialized are initialized and added now.
        if (!pendingViews.isEmpty()) {
            for (final SceneView view : pendingViews) {
                view.initialize(engine);

                Log.d("Scene", "Dbg:: initialize() this: " + this + ", proxy: " + proxy + " -> _addSceneView");
                _addSceneView(proxy, view.getProxy());
            }

            // While initialized, add and remove go straight to the engine thread; the list fills
            // again only after destroy().
            toBeAddedViews.clear();
        }

        // An empty name means no load was requested. Only the last name given before
        // initialization is loaded.
        if (!pendingScene.isEmpty()) {
            _loadSceneFromFile(proxy, pendingScene);
        }

        // This is opened last so that callers blocked in getProxy() see a fully set-up scene.
        initializedCondition.open();
    }

    /** Destructor of the scene
     */
    public void destroy() {
        Log.d("Scene", "Dbg:: destroy() this: " + this + ", proxy: " + proxy);

        // The lock is held across the blocking native destroy, so doFrame cannot call _doUpdate on
        // a handle that is being destroyed.
        lock.lock();
        try {
            if (!this.initialized.get()) {
                return;
            }

            final Engine engine = this.engine.get();
            if (engine == null) {
                Log.w("Scene", "Dbg:: destroy() this: " + this + ", engine == null");
                return;
            }

            engine.executeOnEngineThreadAndBlockUntilCompletion(new Runnable() {
                @Override
                public void run() {
                    if(Scene.this.listenerBridge != null) {
                        Scene.this.listenerBridge.destroy();
                    }

                    Log.d("Scene", "Dbg:: destroy() this: " + this + ", proxy: " + proxy + " -> _destroySceneInstance");
                    _destroySceneInstance(proxy);
                }
            });

            // Cleared so that later destroy() or finalize() calls return early.
            this.initialized.set(false);
        }finally {
            lock.unlock();
        }
    }

    /**
     * Runs inline on the engine thread, because posting there and waiting would change ordering.
     */
    public void executeOnEngineThread(Runnable runnable) {
        if (this.engine.get().engineThread != Thread.currentThread()) {
            this.engine.get().engineThread.handler.post(runnable);
        }else {
            runnable.run();
        }
    }

    /** Stops this scene’s choreographer which removes the choreographer’s callback. The scene won’t be rendered after that.
     */
    public void stop() {
        if (this.initialized.get()) {
            // The flag change and callback removal happen on the engine thread, where the
            // choreographer and doFrame run.
            this.engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    choreographerRunning.set(false);
                    sceneChoreographer.removeFrameCallback(Scene.this);
                }
            });
        }else {
            // Before initialization, the cleared flag stops initialize() from posting the first
            // frame.
            this.choreographerRunning.set(false);
        }
    }

    /** Starts this scene’s choreographer which adds the choreographer’s callback. The scene will be rendered once a frame.
     */
    public void start() {
        if (this.initialized.get()) {
            this.engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    // This guard prevents posting a second callback, which would cause two doFrame
                    // calls per refresh.
                    if (!Scene.this.choreographerRunning.get()) {
                        Scene.this.choreographerRunning.set(true);
                        Scene.this.lastFrameTime = 0;
                        Scene.this.sceneChoreographer.postFrameCallback(Scene.this);
                    }
                }
            });
        }else {
            this.choreographerRunning.set(true);
        }
    }

    /** Removes the specified view from this scene.
     * @param scene_view The view to remove the scene from.
     * @param clearScreen Indicates that the view should be cleared/painted black.
     */
    public void removeSceneView(final SceneView scene_view, final boolean clearScreen) {
        Log.d("Scene", "Dbg:: removeSceneView() this: " + this + ", initialized: " + initialized.get());
        synchronized (this) {
        if (this.initialized.get()) {
            this.engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d("Scene", "Dbg:: removeSceneView() clearScreen: " + clearScreen + " -> _removeSceneView");
                    _removeSceneView(proxy, scene_view.getProxy(), clearScreen);
                }
            });
        }else {
            // Before initialization the view is only dropped from the pending list.
            toBeAddedViews.remove(scene_view);
        }
        }

        scene_view.removeScene(); // Also kill the link from the scene_view back to this
    }

    /** Adds the specified view to this scene
     * @param scene_view The view to add to the scene.
     */
    public void addSceneView(final SceneView scene_view) {
        Log.d("Scene", "Dbg:: addSceneView() this: " + this + ", initialized: " + initialized.get());

        // The view gets its scene reference in both cases, so its own initialize() can bind to the
        // scene.
        scene_view.setScene(new WeakReference<Scene>(this));

        synchronized (this) {
        if (this.initialized.get()) {
            this.engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    // The view needs a native instance before it can be added
                    if (scene_view.getProxy() == 0L) {
                        scene_view.initialize(engine);
                    }

                    Log.d("Scene", "Dbg:: addSceneView() this: " + this + ", proxy: " + proxy + " -> _addSceneView");
                    _addSceneView(proxy, scene_view.getProxy());
                }
            });
        } else if (!toBeAddedViews.contains(scene_view)) {
            toBeAddedViews.add(scene_view);
        }
        }
    }

    /**
     * Returns the native Handle of this Instance
     */
    public long getProxy() {
        // This blocks until initialize() has finished. Calling it on the engine thread before then
        // would never return, because initialize runs on that thread.
        if (initialized.get()) {
            return proxy;
        }else{
            initializedCondition.block();
            return proxy;
        }
    }

    /** Executes the scene’s loading procedure called with the contents of the specified scene.
     * @param file_name The file name of the scene to be loaded
     */
    public void loadSceneFromFile(final String file_name) {
        Log.d("Scene", "Dbg:: loadSceneFromFile() this: " + this + ", initialized: " + initialized.get());
        synchronized (this) {
        if (this.initialized.get()) {
            this.engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d("Scene", "Dbg:: loadSceneFromFile() this: " + this + ", proxy: " + proxy + " -> _loadSceneFromFile");
                    _loadSceneFromFile(proxy, file_name);
                }
            });
        }else {
            // Before initialization only the last requested file is kept.
            this.toBeLoadedScene = file_name;
        }
        }
    }

    private native void _doUpdate(final long proxy, final long framedelay);
    private native long _createSceneInstance(final long engineProxy);
    private native void _destroySceneInstance(final long proxy);
    private native void _addSceneView(final long proxy, final long viewProxy);

    private native void _loadSceneFromFile(final long proxy, final String file_name);

    private native void _removeSceneView(final long proxy, final long viewProxy, final boolean deleteContents);
}
