/*
 * Wraps one native scene that is created on the engine thread and advanced once per display frame.
 * Before initialize runs, added views and a scene file are only recorded. initialize creates the
 * native scene, starts the frame loop, handles those records and opens initializedCondition, which
 * getProxy waits on. After that, changes are posted to the engine handler. doFrame and destroy
 * share lock, so a frame never updates a scene while it is being destroyed.
 */
package de.ixmevex.mangocracker;

import android.os.ConditionVariable;
import android.util.Log;
import android.view.Choreographer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Scene implements Choreographer.FrameCallback {
    private WeakReference<Engine> engine;
    private long proxy;

    private SceneListener listener;
    private SceneListenerBridge listenerBridge;

    private Choreographer sceneChoreographer;
    /**
     * Starts true, so initialize begins the frame loop unless stop ran first; doFrame re-registers
     * itself only while this is true.
     */
    private AtomicBoolean choreographerRunning = new AtomicBoolean(true);
    /**
     * Stays 0 until the first frame, so the first delta is 0.
     */
    private long lastFrameTime = 0;

    private AtomicBoolean initialized = new AtomicBoolean(false);

    private List<SceneView> toBeAddedViews;
    /**
     * Empty means nothing to load; a later call before initialize overwrites an earlier file name.
     */
    private String toBeLoadedScene;

    /**
     * Opened at the end of initialize and never closed again, so getProxy after destroy returns at
     * once.
     */
    private ConditionVariable initializedCondition;

    /**
     * Held by destroy; doFrame only tries to take it, so a frame that arrives during destroy is
     * skipped.
     */
    private final Lock lock = new ReentrantLock();

    public Scene() {
        Log.i("Scene", "Dbg:: Scene() this: " + this + ", initialized: " + initialized.get());

        toBeAddedViews = new ArrayList<SceneView>();
        toBeLoadedScene = "";
        initializedCondition = new ConditionVariable();
    }

    /**
     * If the scene is not yet initialized, the view is queued and added once
     * the scene has been initialized.
     */
    public synchronized void addSceneView(final SceneView view) {
        Log.d("Scene", "Dbg:: addSceneView() this: " + this + ", initialized: " + initialized.get());
        view.setScene(new WeakReference<Scene>(this));
        // Because this method is synchronized with initialize, it either queues the view before
        // initialize drains the list or sees the scene as initialized afterwards.
        if (initialized.get()) {
            engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    // A view that already has a native instance is reused instead of being created
                    // again.
                    if (view.getProxy() == 0) {
                        view.initialize(engine);
                    }
                    Log.d("Scene", "Dbg:: addSceneView() this: " + this + ", proxy: " + proxy
                        + " -> _addSceneView");
                    _addSceneView(proxy, view.getProxy());
                }
            });
        } else {
            // contains relies on View equality, which is identity, so the same view is queued only
            // once.
            if (!toBeAddedViews.contains(view)) {
                toBeAddedViews.add(view);
            }
        }
    }

    public void destroy() {
        Log.d("Scene", "Dbg:: destroy() this: " + this + ", proxy: " + proxy);
        lock.lock();
        try {

            if (!initialized.get()) {
                return;
            }

            Engine engine = this.engine.get();
            // The engine is held weakly and may already have been collected; in that case the
            // scene stays flagged initialized.
            if (engine == null) {
                Log.w("Scene", "Dbg:: destroy() this: " + this + ", engine == null");
                return;
            }

            engine.executeOnEngineThreadAndBlockUntilCompletion(new Runnable() {
                @Override
                public void run() {
                    // The bridge exists only if a listener was set before initialize.
                    if (listenerBridge != null) {
                        listenerBridge.destroy();
                    }
                    Log.d("Scene", "Dbg:: destroy() this: " + this + ", proxy: " + proxy
                        + " -> _destroySceneInstance");
                    _destroySceneInstance(proxy);
                }
            });
            // Cleared after the blocking call, even if the engine thread had already stopped and
            // the workload did not run.
            initialized.set(false);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // The frame is skipped while destroy holds the lock.
        if (lock.tryLock()) {
            try {
                if (!initialized.get()) {
                    return;
                }
                // Example: frames at 1_000_000_000 and 1_016_666_667 ns pass deltas of 0 and
                // 16_666_667 ns to _doUpdate.
                long delta = lastFrameTime == 0 ? 0 : frameTimeNanos - lastFrameTime;
                _doUpdate(proxy, delta);
                lastFrameTime = frameTimeNanos;
                if (choreographerRunning.get()) {
                    sceneChoreographer.postFrameCallback(this);
                }
            } finally {
                lock.unlock();
            }
        }
    }

    public void executeOnEngineThread(final Runnable runnable) {
        // On the engine thread the runnable runs at once; from any other thread it is posted, and
        // this returns without waiting.
        if (engine.get().engineThread != Thread.currentThread()) {
            engine.get().engineThread.handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() throws Throwable {
        Log.w("Scene", "Dbg:: finalize() this: " + this + ", initialized: " + initialized.get());
        super.finalize();
        destroy();
    }

    public long getProxy() {
        if (!initialized.get()) {
            initializedCondition.block();
        }
        return proxy;
    }

    public synchronized void initialize(final WeakReference<Engine> engine) {
        Log.i("Scene", "Dbg:: initialize() this: " + this);
        this.engine = engine;
        // The engine's proxy must already be set, which holds when this runs from Engine.addScene.
        proxy = _createSceneInstance(engine.get().getProxy());
        initialized.set(true);

        // create Choreographer based on Scene/Engine Thread
        sceneChoreographer = Choreographer.getInstance();
        lastFrameTime = 0;
        if (choreographerRunning.get()) {
            sceneChoreographer.postFrameCallback(this);
        }

        final WeakReference<Scene> weakSelf = new WeakReference<Scene>(this);
        if (listener != null) {
            listenerBridge = new SceneListenerBridge(weakSelf);
            listenerBridge.setListener(listener);
            listenerBridge.initialize(proxy);
        }
        // Queued views are always initialized here, unlike the proxy check in addSceneView.
        if (!toBeAddedViews.isEmpty()) {
            for (SceneView aTobeAddedView : toBeAddedViews) {
                aTobeAddedView.initialize(engine);
                Log.d("Scene", "Dbg:: initialize() this: " + this + ", proxy: " + proxy + " -> _addSceneView");
                _addSceneView(proxy, aTobeAddedView.getProxy());
            }
            toBeAddedViews.clear();
        }
        if (!toBeLoadedScene.isEmpty()) {
            _loadSceneFromFile(proxy, toBeLoadedScene);
        }
        // Opened last, so callers waiting in getProxy resume only after the queued views and the
        // scene file have been handled.
        initializedCondition.open();
    }

    @SuppressWarnings("unused")
    public synchronized void loadSceneFromFile(final String fileName) {
        Log.d("Scene", "Dbg:: loadSceneFromFile() this: " + this + ", initialized: " + initialized.get());
        if (initialized.get()) {
            engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d("Scene", "Dbg:: loadSceneFromFile() this: " + this + ", proxy: " + proxy + " -> _loadSceneFromFile");
                    _loadSceneFromFile(proxy, fileName);
                }
            });
        } else {
            toBeLoadedScene = fileName;
        }
    }

    public synchronized void removeSceneView(final SceneView sceneView, final boolean clearScreen) {
        Log.d("Scene", "Dbg:: removeSceneView() this: " + this + ", initialized: " + initialized.get());
        if (initialized.get()) {
            engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d("Scene", "Dbg:: removeSceneView() clearScreen: " + clearScreen + " -> _removeSceneView");
                    _removeSceneView(proxy, sceneView.getProxy(), clearScreen);
                }
            });
        } else {
            toBeAddedViews.remove(sceneView);
        }
        // Runs in both cases; when the view is initialized, its _removeScene is posted after
        // _removeSceneView on the same handler, so it runs second.
        sceneView.removeScene();
    }

    public void start() {
        if (initialized.get()) {
            engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked on the engine thread, so a start while the loop is already running
                    // does not register the callback twice.
                    if (!choreographerRunning.get()) {
                        choreographerRunning.set(true);
                        // Reset so the paused time is not reported as one large delta.
                        lastFrameTime = 0;
                        sceneChoreographer.postFrameCallback(Scene.this);
                    }
                }
            });
        } else {
            choreographerRunning.set(true);
        }
    }

    @SuppressWarnings("unused")
    public void stop() {
        if (initialized.get()) {
            engine.get().engineThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Done on the engine thread, so it cannot interleave with doFrame; removing
                    // the callback cancels the pending frame.
                    choreographerRunning.set(false);
                    sceneChoreographer.removeFrameCallback(Scene.this);
                }
            });
        } else {
            choreographerRunning.set(false);
        }
    }

    private native long _createSceneInstance(long engineProxy);
    private native void _destroySceneInstance(long proxy);
    private native void _doUpdate(long proxy, long delta);
    private native void _loadSceneFromFile(long proxy, String fileName);
    private native void _addSceneView(long proxy, long sceneViewProxy);
    private native void _removeSceneView(long proxy, long sceneViewProxy, boolean clearScreen);
}
