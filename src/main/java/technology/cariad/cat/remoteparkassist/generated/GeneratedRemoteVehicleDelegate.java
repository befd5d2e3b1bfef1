/*
 * Carries the vehicle link's events from Java into a native object: connection state changes,
 * sliding window changes and received messages with their address and payload. CppProxy hands each
 * call's arguments, together with its stored handle, to a matching native method, and it owns that
 * handle's release.
 */
package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The native core's side of the car link: what the app's vehicle reports.
 * The native core (stubs/rpa) implements it behind CppProxy.
 */
public abstract class GeneratedRemoteVehicleDelegate {
    public abstract void vehicleChangedConnectionState(GeneratedConnectionState connectionState);

    public abstract void vehicleChangedSlidingWindowState(GeneratedSlidingWindowState slidingWindowState);

    /**
     * The address is a Java long and the payload a list of boxed Byte values. This is the same
     * pair that GeneratedRemoteVehicleConforming.sendData takes, there with a priority added.
     */
    public abstract void vehicleDidReceiveMessage(long address, java.util.ArrayList<Byte> payload);

    public static final class CppProxy extends GeneratedRemoteVehicleDelegate {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Throwing on zero means every forwarding method below can use nativeRef without a
            // check.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet makes release happen at most once, whether it is triggered explicitly, by
            // finalize, or from two threads at the same time.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void vehicleChangedConnectionState(GeneratedConnectionState connectionState) {
            native_vehicleChangedConnectionState(this.nativeRef, connectionState);
        }
        private native void native_vehicleChangedConnectionState(long nativeRef, GeneratedConnectionState connectionState);

        @Override
        public void vehicleChangedSlidingWindowState(GeneratedSlidingWindowState slidingWindowState) {
            native_vehicleChangedSlidingWindowState(this.nativeRef, slidingWindowState);
        }
        private native void native_vehicleChangedSlidingWindowState(long nativeRef, GeneratedSlidingWindowState slidingWindowState);

        @Override
        public void vehicleDidReceiveMessage(long address, java.util.ArrayList<Byte> payload) {
            native_vehicleDidReceiveMessage(this.nativeRef, address, payload);
        }
        private native void native_vehicleDidReceiveMessage(long nativeRef, long address, java.util.ArrayList<Byte> payload);
    }
}
