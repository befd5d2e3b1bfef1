/*
 * Adapts a VehicleLink to the generated RemoteVehicleConforming interface by routing calls through
 * two queues. Commands (setDelegate, sendData, connect, disconnect) are posted to the scope's
 * worker queue and call the link from there, so each returns before the link acts. Vehicle events
 * come back through WeakListener, are posted to the callback queue, and reach the delegate as
 * generated types. The delegate field is written by worker-queue tasks and read by callback-queue
 * tasks. Events can reach the delegate only after a non-null setDelegate task has run, because
 * that task registers the listener with the link.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import technology.cariad.cat.gen1.ConnectionState;
import technology.cariad.cat.gen1.SlidingWindowState;
import technology.cariad.cat.remoteparkassist.Logging;
import technology.cariad.cat.remoteparkassist.generated.GeneratedRemoteVehicleConforming;
import technology.cariad.cat.remoteparkassist.generated.GeneratedRemoteVehicleDelegate;

/**
 * Adapts VehicleLink to the generated interface. Commands run on the scope's worker queue; vehicle
 * events are posted to the callback queue and passed to the delegate.
 */
public final class RemoteVehicleConformingWrapper implements RemoteVehicle {
    /**
     * Null until a setDelegate task with a non-null delegate runs; while null, every posted event
     * is dropped.
     */
    public GeneratedRemoteVehicleDelegate delegate;
    /**
     * Keeps the current listener reachable for as long as the wrapper is; setDelegate(null) sets
     * it to null without calling setListener on the link.
     */
    public WeakListener listener;
    public final VehicleThreadContext scope;
    public final VehicleLink remoteVehicle;

    // Holds the wrapper weakly so that the vehicle does not keep it alive.
    public static final class WeakListener implements RemoteVehicleListener {
        /**
         * Once the wrapper has been collected, get returns null and each callback below does
         * nothing.
         */
        public final WeakReference<RemoteVehicleConformingWrapper> wrapperRef;

        public WeakListener(RemoteVehicleConformingWrapper remoteVehicleConformingWrapper) {
            NullChecks.checkParameter(remoteVehicleConformingWrapper, "remoteVehicleConformingWrapper");
            this.wrapperRef = new WeakReference<>(remoteVehicleConformingWrapper);
        }

        @Override
        public void onConnectionStateChanged(ConnectionState connectionState) {
            NullChecks.checkParameter(connectionState, "connectionState");
            RemoteVehicleConformingWrapper remoteVehicleConformingWrapper = this.wrapperRef.get();
            if (remoteVehicleConformingWrapper != null) {
                remoteVehicleConformingWrapper.onConnectionStateChanged(connectionState);
            }
        }

        @Override
        public void onSlidingWindowStateChanged(SlidingWindowState slidingWindowState) {
            NullChecks.checkParameter(slidingWindowState, "slidingWindowState");
            RemoteVehicleConformingWrapper remoteVehicleConformingWrapper = this.wrapperRef.get();
            if (remoteVehicleConformingWrapper != null) {
                remoteVehicleConformingWrapper.onSlidingWindowStateChanged(slidingWindowState);
            }
        }

        @Override
        public void onMessageReceived(ArrayList payload, long address, byte priority) {
            NullChecks.checkParameter(payload, "payload");
            RemoteVehicleConformingWrapper remoteVehicleConformingWrapper = this.wrapperRef.get();
            if (remoteVehicleConformingWrapper != null) {
                remoteVehicleConformingWrapper.onMessageReceived(payload, address, priority);
            }
        }
    }

    public RemoteVehicleConformingWrapper(VehicleLink remoteVehicleConforming, CoroutineContext vehicleCoroutineContext) {
        NullChecks.checkParameter(remoteVehicleConforming, "remoteVehicleConforming");
        NullChecks.checkParameter(vehicleCoroutineContext, "vehicleCoroutineContext");
        this.remoteVehicle = remoteVehicleConforming;
        // Worker work runs on a dispatcher named "RPA". Delegate callbacks run on "RPA_out", which
        // is built on the context passed in by the caller.
        this.scope = new VehicleThreadContext(new NamedDispatcher("RPA"), new ContextDispatcher("RPA_out", vehicleCoroutineContext));
    }

    /**
     * Posts instead of calling the delegate directly, so the delegate runs on the callback queue
     * and not on the thread that raised the event.
     */
    public final void onConnectionStateChanged(final ConnectionState connectionState) {
        NullChecks.checkParameter(connectionState, "connectionState");
        this.scope.callbackQueue().post(() -> onConnectionStateChanged$lambda$0(this, connectionState));
    }

    public final void onSlidingWindowStateChanged(final SlidingWindowState slidingWindowState) {
        NullChecks.checkParameter(slidingWindowState, "slidingWindowState");
        this.scope.callbackQueue().post(() -> onSlidingWindowStateChanged$lambda$1(this, slidingWindowState));
    }

    public final void onMessageReceived(final ArrayList payload, final long address, byte priority) {
        NullChecks.checkParameter(payload, "payload");
        this.scope.callbackQueue().post(() -> onMessageReceived$lambda$2(this, address, payload));
    }

    public final VehicleThreadContext getThreadContext() {
        return this.scope;
    }

    /**
     * Reads the delegate when the task runs, not when it was posted, so an event already queued is
     * dropped if the delegate has been cleared by then.
     */
    public static final Unit onConnectionStateChanged$lambda$0(RemoteVehicleConformingWrapper remoteVehicleConformingWrapper, ConnectionState connectionState) {
        GeneratedRemoteVehicleDelegate generatedRemoteVehicleDelegate = remoteVehicleConformingWrapper.delegate;
        if (generatedRemoteVehicleDelegate != null) {
            generatedRemoteVehicleDelegate.vehicleChangedConnectionState(connectionState.toGenerated());
        }
        return Unit.INSTANCE;
    }

    public static final Unit onSlidingWindowStateChanged$lambda$1(RemoteVehicleConformingWrapper remoteVehicleConformingWrapper, SlidingWindowState slidingWindowState) {
        GeneratedRemoteVehicleDelegate generatedRemoteVehicleDelegate = remoteVehicleConformingWrapper.delegate;
        if (generatedRemoteVehicleDelegate != null) {
            generatedRemoteVehicleDelegate.vehicleChangedSlidingWindowState(slidingWindowState.toGenerated());
        }
        return Unit.INSTANCE;
    }

    @Override
    public void setDelegate(GeneratedRemoteVehicleDelegate generatedRemoteVehicleDelegate) {
        // Only posts the change; the delegate and listener are not updated when this returns.
        this.scope.workerQueue().post(() -> setDelegate$lambda$6(generatedRemoteVehicleDelegate, this));
    }

    /**
     * With a non-null delegate, a fresh WeakListener replaces any earlier one and is registered
     * with the link. With null, both fields are cleared and the link is not called.
     */
    public static final Unit setDelegate$lambda$6(GeneratedRemoteVehicleDelegate generatedRemoteVehicleDelegate, RemoteVehicleConformingWrapper remoteVehicleConformingWrapper) {
        if (generatedRemoteVehicleDelegate != null) {
            remoteVehicleConformingWrapper.delegate = generatedRemoteVehicleDelegate;
            remoteVehicleConformingWrapper.listener = new WeakListener(remoteVehicleConformingWrapper);
            remoteVehicleConformingWrapper.remoteVehicle.setListener(remoteVehicleConformingWrapper.listener);
        } else {
            remoteVehicleConformingWrapper.delegate = null;
            remoteVehicleConformingWrapper.listener = null;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void sendData(final long address, final byte priority, final ArrayList payload) {
        // A null payload is never queued; only a warning naming the address and priority is
        // logged.
        if (payload != null) {
            this.scope.workerQueue().post(() -> sendData$lambda$4(this, payload, address, priority));
            return;
        }
        Logging.INSTANCE.w$RemoteParkAssist_release("sendData(address: " + address + ", priority: " + ((int) priority) + "): payload is null, nothing to transmit!");
    }

    /**
     * Runs on the worker queue, so the link's sendData is called from there and not from the
     * caller's thread.
     */
    public static final Unit sendData$lambda$4(RemoteVehicleConformingWrapper remoteVehicleConformingWrapper, ArrayList payload, long address, byte priority) {
        remoteVehicleConformingWrapper.remoteVehicle.sendData(payload, address, priority);
        return Unit.INSTANCE;
    }

    @Override
    public void connect() {
        this.scope.workerQueue().post(() -> connect$lambda$7(this));
    }

    public static final Unit connect$lambda$7(RemoteVehicleConformingWrapper remoteVehicleConformingWrapper) {
        remoteVehicleConformingWrapper.remoteVehicle.connect();
        return Unit.INSTANCE;
    }

    @Override
    public void disconnect() {
        this.scope.workerQueue().post(() -> disconnect$lambda$8(this));
    }

    public static final Unit disconnect$lambda$8(RemoteVehicleConformingWrapper remoteVehicleConformingWrapper) {
        remoteVehicleConformingWrapper.remoteVehicle.disconnect();
        return Unit.INSTANCE;
    }

    /**
     * As with the other event tasks, a null delegate at run time means the message is discarded.
     */
    public static final Unit onMessageReceived$lambda$2(RemoteVehicleConformingWrapper remoteVehicleConformingWrapper, long address, ArrayList payload) {
        GeneratedRemoteVehicleDelegate generatedRemoteVehicleDelegate = remoteVehicleConformingWrapper.delegate;
        if (generatedRemoteVehicleDelegate != null) {
            generatedRemoteVehicleDelegate.vehicleDidReceiveMessage(address, payload);
        }
        return Unit.INSTANCE;
    }
}
