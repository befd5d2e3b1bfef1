package technology.cariad.cat.mangocracker;

import android.content.Context;
import android.os.ConditionVariable;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import technology.cariad.cat.mangocracker.threading.LooperThread;

/**
 * Wraps a native engine that lives on its own looper thread. Native create, destroy and scene
 * calls are all posted to that thread.
 */
public class Engine {

    private long proxy; // holds the handle to the native instance
    private AtomicBoolean initialized = new AtomicBoolean(false);
    private boolean destroyed = false;

    private Context context;

    protected LooperThread engineThread;

    /** Creates a new instance of the engine.
     * @param context The calling context
     * @param configuration The initial configuration of the engine
     */
    public Engine(final Context context, final Configuration configuration) {
        Log.i("Engine", "Dbg:: initialize() this: " + this);

        this.context = context;

        // Create the looper thread
        engineThread = new LooperThread("Mangocracker Android Thread");
        engineThread.start();

        try {
            // The post below reads engineThread.handler, so it waits for the thread to signal
            // readiness first.
            engineThread.initializedLatch.await();
        } catch(Exception e) { /* fire & forget - we only have to await successfully */ }

        // The native instance is created asynchronously, so the constructor returns before proxy
        // is set. destroy() posts its native destruction behind this creation on the same thread.
        engineThread.handler.post(new Runnable() {
            @Override
            public void run() {
                proxy = _createEngineInstance(context, configuration.basePath, configuration.isRunningContiniously, configuration.showDebugInformation);
                initialized.set(true);
            }
        });
    }

    @Override
    public void finalize() throws Throwable {
        Log.w("Engine", "Dbg:: finalize() this: " + this);
        super.finalize();

        destroy();
    }

    /** Destroys the engine and calls the native destructor. Afterwards the engine instance won't be usable anymore.
     */
    public synchronized void destroy() {
        Log.d("Engine", "Dbg:: destroy() this: " + this + ", initialized: " + initialized.get());
        // This skips destruction when it was already done, so repeated calls from destroy() and
        // finalize() are harmless.
        if (destroyed) return;

        // If it's not alive anymore then it was already destroyed.
        if (!engineThread.isAlive()) {
            Log.d("Engine", "Dbg:: destroy() this: " + this + ", !engineThread.isAlive()");
            return;
        }

        Handler engineThreadHandler = engineThread.handler;
        if (engineThreadHandler == null) {
            Log.d("Engine", "Dbg:: destroy() this: " + this + ", engineThreadHandler == null");
            return;
        }

        // Native destruction must finish before the looper is told to quit below.
        executeOnEngineThreadAndBlockUntilCompletion(new Runnable() {
            @Override
            public void run() {
                if (!initialized.get()) return;
                Log.d("Engine", "Dbg:: destroy() this: " + this + " -> _destroyEngineInstance(proxy: " + proxy + ")");
                _destroyEngineInstance(proxy);
            }
        });

        // quitSafely still runs messages that are already due, then stops the thread. Later posts
        // to this handler are not run.
        engineThreadHandler.getLooper().quitSafely();

        destroyed = true;
        initialized.set(false);
    }

    /** Uploads workload to the Engine’s thread and blocks until the uploaded workload has finished
     * */
    public void executeOnEngineThreadAndBlockUntilCompletion(final Runnable workload) {
        // Without a live thread the workload is dropped, not run.
        if (engineThread == null || !engineThread.isAlive()) {
            return;
        }

        Handler handler = engineThread.handler;
        if (handler == null) {
            return;
        }

        // This must not be called on the engine thread. The posted runnable could never run while
        // that thread is blocked here.
        final ConditionVariable conditionDidFinish = new ConditionVariable();

        handler.post(new Runnable() {
            @Override
            public void run() {
                workload.run();
                conditionDidFinish.open();
            }
        });

        // This suspends the calling thread until the dispatched workItem has finished.
        conditionDidFinish.block();
    }

    private native long _createNativeWeakReference();

    /** Creates a weak reference to the engine instance and returns the handle as a long.
     */
    public long createNativeWeakReference() {
        return _createNativeWeakReference();
    }

    /**
     * Returns the native handle of this instance
     * @return The handle
     */
    public long getProxy() {
        return proxy;
    }

    private native long _createEngineInstance(final Context context, final String basePath, final boolean isRunningContiniously, final boolean showDebugInformation);
    private native void _destroyEngineInstance(final long proxy);

    private native void _addScene(final long proxy, final long sceneProxy);

    // -- Scenes

    /** Adds a new scene to the engine
     * @param scene The new scene instance
     */
    public void addScene(final Scene scene) {
        // Scene keeps only this weak reference, so it does not keep the engine reachable.
        final WeakReference<Engine> selfReference = new WeakReference<Engine>(this);

        // scene.initialize runs first because _addScene needs the scene's native handle.
        engineThread.handler.post(new Runnable() {
            @Override
            public void run() {
                scene.initialize(selfReference);
                _addScene(proxy, scene.getProxy());
            }
        });
    }
}
