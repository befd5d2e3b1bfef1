/*
 * Owns one native engine instance and the looper thread that all of its native calls run on. The
 * constructor starts the thread, waits until its handler can be used and queues native creation.
 * Later work, such as addScene, is posted to the same handler, so it runs after creation and in
 * order. destroy tears the instance down on that thread while the caller blocks, then stops the
 * looper, and finalize also calls destroy.
 */
package de.ixmevex.mangocracker;

import android.content.Context;
import android.os.ConditionVariable;
import android.os.Handler;
import android.util.Log;

import de.ixmevex.mangocracker.threading.LooperThread;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class Engine {
    protected LooperThread engineThread;
    private long proxy;

    private AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Set once destroy has finished, so later calls, including the one from finalize, do nothing.
     */
    private boolean destroyed = false;

    private Context context;

    public Engine(Context context, Configuration configuration) {
        Log.i("Engine", "Dbg:: initialize() this: " + this);
        this.context = context;

        engineThread = new LooperThread("Mangocracker Android Thread");
        engineThread.start();

        try {
            // Waits for the thread's latch so that engineThread.handler can be posted to below; an
            // interruption is swallowed and construction goes on.
            engineThread.initializedLatch.await();
        } catch (Exception e) {
        }

        engineThread.handler.post(new Runnable() {
            @Override
            public void run() {
                // The instance is created asynchronously. Until this runs, proxy stays 0 and
                // initialized stays false; destroy() posts its native destruction behind this.
                proxy = _createEngineInstance(context, configuration.basePath,
                    configuration.isRunningContiniously, configuration.showDebugInformation);
                initialized.set(true);
            }
        });
    }

    @SuppressWarnings("unused")
    public void addScene(final Scene scene) {
        // The scene holds the engine only weakly, so it does not keep the engine reachable.
        final WeakReference<Engine> selfReference = new WeakReference<Engine>(this);
        engineThread.handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the engine thread after creation, so proxy is set; the scene flags
                // itself initialized inside this call, so the getProxy call below does not block.
                scene.initialize(selfReference);
                _addScene(proxy, scene.getProxy());
            }
        });
    }

    public long createNativeWeakReference() {
        return _createNativeWeakReference();
    }

    /**
     * Destroys the native engine instance on the engine thread, blocks until that is done
     * and then stops the engine thread's looper.
     */
    synchronized public void destroy() {
        Log.d("Engine", "Dbg:: destroy() this: " + this + ", initialized: " + initialized.get());
        if (destroyed) {
            return;
        }
        if (!engineThread.isAlive()) {
            Log.d("Engine", "Dbg:: destroy() this: " + this + ", !engineThread.isAlive()");
            return;
        }
        Handler engineThreadHandler = engineThread.handler;
        if (engineThreadHandler == null) {
            Log.d("Engine", "Dbg:: destroy() this: " + this + ", engineThreadHandler == null");
            return;
        }
            // Blocks until the native instance is destroyed, so quitSafely below cannot drop that
            // work.
            executeOnEngineThreadAndBlockUntilCompletion(new Runnable() {
            @Override
            public void run() {
                // Skips native destruction if the creation runnable never set initialized, since
                // proxy would then still be 0.
                if (!initialized.get()) {
                    return;
                }
                Log.d("Engine", "Dbg:: destroy() this: " + this + " -> _destroyEngineInstance(proxy: "
                    + proxy + ")");
                _destroyEngineInstance(proxy);
            }
        });
        engineThreadHandler.getLooper().quitSafely();
        destroyed = true;
        initialized.set(false);
    }

    /**
     * Runs the workload on the engine thread and waits for it to finish; if the thread is gone or
     * has no handler, it returns without running the workload. Called on the engine thread itself,
     * it would wait forever, because the posted runnable cannot run until this call returns.
     */
    public void executeOnEngineThreadAndBlockUntilCompletion(final Runnable workload) {
        if (engineThread == null || !engineThread.isAlive()) {
            return;
        }
        Handler handler = engineThread.handler;
        if (handler == null) {
            return;
        }
        final ConditionVariable conditionDidFinish = new ConditionVariable();
        handler.post(new Runnable() {
            public void run() {
                workload.run();
                // Opened only after the workload returns, which releases the blocked caller.
                conditionDidFinish.open();
            }
        });
        conditionDidFinish.block();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() throws Throwable {
        Log.w("Engine", "Dbg:: finalize() this: " + this);

        super.finalize();
        destroy();
    }

    public long getProxy() {
        return proxy;
    }

    private native long _createNativeWeakReference();
    private native long _createEngineInstance(Context context, String basePath, boolean isRunningContiniously, boolean showDebugInformation);
    private native void _destroyEngineInstance(long proxy);
    private native void _addScene(long proxy, long sceneProxy);
}
