/*
 * Declares the callbacks that report Bluetooth LE events: connection, disconnection, failed
 * connection, discovery of devices, services and characteristics, received values, subscriptions
 * and adapter state changes. Six of the nine callbacks take a GeneratedARCBLEError as their last
 * argument. CppProxy implements each callback by forwarding its arguments, together with the
 * stored native handle, to a matching native method, so events raised on the Java side reach
 * native code. The handle is checked against zero at construction and released once, through an
 * atomic flag.
 */
package technology.cariad.cat.gen1.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GeneratedBLEConnectorDelegate {
    public abstract void didConnectDevice(String p0);

    public abstract void didDisconnectFromDeviceWithError(String p0, GeneratedARCBLEError p1);

    public abstract void didDiscoverCharcteristicsFromDevice(String p0, String p1, ArrayList<GeneratedARCBLECharacteristicBridge> p2, GeneratedARCBLEError p3);

    public abstract void didDiscoverDeviceWithAdvertisement(String p0, GeneratedARCBLEAdvertisement p1);

    public abstract void didDiscoverServices(String p0, ArrayList<String> p1, GeneratedARCBLEError p2);

    public abstract void didFailToConnectToDeviceWithError(String p0, GeneratedARCBLEError p1);

    public abstract void didReceiveValue(String p0, byte[] p1, String p2, GeneratedARCBLEError p3);

    public abstract void didSubscribeToCharacteristic(String p0, String p1, GeneratedARCBLEError p2);

    public abstract void didUpdateBluetoothState(GeneratedARCBluetoothState p0);

    public static final class CppProxy extends GeneratedBLEConnectorDelegate {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        /**
         * The constructor is private and nothing in Java calls it, so these proxies are created
         * only from native code, which supplies the handle.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet returns the earlier flag value, so only the first call, whether explicit
            // or from finalize, releases the handle; any later call does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws java.lang.Throwable {
            // Finalization releases the handle only if no explicit destroy has already done so,
            // then runs Object's finalizer.
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * A connection is reported with only the string argument and no error object.
         */
        @Override
        public void didConnectDevice(String p0) {
            native_didConnectDevice(this.nativeRef, p0);
        }

        /**
         * Each native method takes the handle as its first argument, which tells native code which
         * object to forward to.
         */
        private native void native_didConnectDevice(long _nativeRef, String p0);

        @Override
        public void didDisconnectFromDeviceWithError(String p0,
                GeneratedARCBLEError p1) {
            native_didDisconnectFromDeviceWithError(this.nativeRef, p0, p1);
        }

        private native void native_didDisconnectFromDeviceWithError(
                long _nativeRef, String p0, GeneratedARCBLEError p1);

        @Override
        public void didDiscoverCharcteristicsFromDevice(String p0, String p1,
                ArrayList<GeneratedARCBLECharacteristicBridge> p2,
                GeneratedARCBLEError p3) {
            native_didDiscoverCharcteristicsFromDevice(this.nativeRef, p0, p1,
                    p2, p3);
        }

        private native void native_didDiscoverCharcteristicsFromDevice(
                long _nativeRef, String p0, String p1,
                ArrayList<GeneratedARCBLECharacteristicBridge> p2,
                GeneratedARCBLEError p3);

        @Override
        public void didDiscoverDeviceWithAdvertisement(String p0,
                GeneratedARCBLEAdvertisement p1) {
            // The advertisement object is passed on as is, including its array and list
            // references.
            native_didDiscoverDeviceWithAdvertisement(this.nativeRef, p0, p1);
        }

        private native void native_didDiscoverDeviceWithAdvertisement(
                long _nativeRef, String p0, GeneratedARCBLEAdvertisement p1);

        @Override
        public void didDiscoverServices(String p0, ArrayList<String> p1,
                GeneratedARCBLEError p2) {
            native_didDiscoverServices(this.nativeRef, p0, p1, p2);
        }

        private native void native_didDiscoverServices(long _nativeRef,
                String p0, ArrayList<String> p1, GeneratedARCBLEError p2);

        @Override
        public void didFailToConnectToDeviceWithError(String p0,
                GeneratedARCBLEError p1) {
            native_didFailToConnectToDeviceWithError(this.nativeRef, p0, p1);
        }

        private native void native_didFailToConnectToDeviceWithError(
                long _nativeRef, String p0, GeneratedARCBLEError p1);

        @Override
        public void didReceiveValue(String p0, byte[] p1, String p2,
                GeneratedARCBLEError p3) {
            // The received bytes and the error object are handed to native code unchanged, in the
            // same argument order.
            native_didReceiveValue(this.nativeRef, p0, p1, p2, p3);
        }

        private native void native_didReceiveValue(long _nativeRef, String p0,
                byte[] p1, String p2, GeneratedARCBLEError p3);

        @Override
        public void didSubscribeToCharacteristic(String p0, String p1,
                GeneratedARCBLEError p2) {
            native_didSubscribeToCharacteristic(this.nativeRef, p0, p1, p2);
        }

        private native void native_didSubscribeToCharacteristic(
                long _nativeRef, String p0, String p1, GeneratedARCBLEError p2);

        @Override
        public void didUpdateBluetoothState(GeneratedARCBluetoothState p0) {
            // State updates carry only the enum value, with no error argument.
            native_didUpdateBluetoothState(this.nativeRef, p0);
        }

        private native void native_didUpdateBluetoothState(long _nativeRef,
                GeneratedARCBluetoothState p0);
    }
}
