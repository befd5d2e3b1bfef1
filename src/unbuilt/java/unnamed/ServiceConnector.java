/*
 * Process-wide, lazily created connector for binding to and unbinding from services, with every
 * static field guarded by one lock. The first getInstance call builds a single
 * ServiceConnectorImpl from the application context, the static executor and a looper. That looper
 * belongs to a shared handler thread when useLooper is set, and to the caller's main looper
 * otherwise. Later calls return the same instance whatever context they pass.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;

public abstract class ServiceConnector {
    public static final Object lock = new Object();

    public static HandlerThread handlerThread;

    /**
     * Read only when the instance is first created; changing it later does not affect an existing
     * instance, and the same holds for executor.
     */
    public static boolean useLooper;

    public static Executor executor;

    public static ServiceConnectorImpl instance;

    public final void unbind(String action, String packageName, int flags, ServiceConnection connection, String clientName, boolean useDefault) {
        // the request always carries 4225, not the flags argument
        ConnectionRequest request = new ConnectionRequest(action, packageName, 4225, useDefault);
        this.unbindService(request, connection, clientName);
    }

    public abstract boolean bindService(ConnectionRequest request, ServiceConnection connection, String clientName, Executor executor);

    public abstract void unbindService(ConnectionRequest request, ServiceConnection connection, String clientName);

    public static ServiceConnector getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                Context appContext = context.getApplicationContext();
                Looper looper = useLooper ? getHandlerThread().getLooper() : context.getMainLooper();
                instance = new ServiceConnectorImpl(appContext, looper, executor);
            }
            return instance;
        }
    }

    /**
     * The thread is created at priority 9 and started while the lock is held, so concurrent
     * callers share one started thread.
     */
    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            HandlerThread thread;
            if (handlerThread == null) {
                thread = new HandlerThread("GoogleApiHandler", 9);
                handlerThread = thread;
                handlerThread.start();
            }
            thread = handlerThread;
            return thread;
        }
    }
}
