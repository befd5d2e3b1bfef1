package de.ixmevex.gen1.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Convey callbacks from the BLE Adapter to the logic
 */

public abstract class GeneratedBLEConnectorDelegate {
    /**
     * Callback which conveys the scanned advertisements
     * @param deviceIdentifier Identifier of the device which was discovered
     * @param advertisement Advertisement sent by the device
     */
    public abstract void didDiscoverDeviceWithAdvertisement(String deviceIdentifier, GeneratedARCBLEAdvertisement advertisement);

    /**
     * Callback which conveys successful (re-)connect to a device
     * @param deviceIdentifier Identifier of the device which connected
     */
    public abstract void didConnectDevice(String deviceIdentifier);

    /**
     * Callback which conveys information about an ongoing disconnect of a device
     * @param deviceIdentifier Identifier of the device which disconnected
     * @param error Error which occurred
     */
    public abstract void didDisconnectFromDeviceWithError(String deviceIdentifier, GeneratedARCBLEError error);

    /**
     * Callback which conveys information about a failing connection to a device
     * @param deviceIdentifier Identifier of the device to which the connection failed
     * @param error Error which occurred
     */
    public abstract void didFailToConnectToDeviceWithError(String deviceIdentifier, GeneratedARCBLEError error);

    /**
     * Callback which conveys the services the connected device provides
     * @param deviceIdentifier Identifier of the device
     * @param services The services the device provides
     * @param error Error which occurred
     */
    public abstract void didDiscoverServices(String deviceIdentifier, ArrayList<String> services, GeneratedARCBLEError error);

    /**
     * Callback which conveys the characteristics of the connected device.
     * @param deviceIdentifier Identifier of the device
     * @param serviceIdentifier Identifier of the service
     * @param characteristics The characteristics of the device
     * @param error Error which occurred
     */
    public abstract void didDiscoverCharcteristicsFromDevice(String deviceIdentifier, String serviceIdentifier, ArrayList<GeneratedARCBLECharacteristicBridge> characteristics, GeneratedARCBLEError error);

    /**
     * Callback which conveys the value of a characteristic
     * @param deviceIdentifier Identifier of the device
     * @param value Value of the characteristic
     * @param characteristic Identifier of the characteristic
     * @param error Error which occurred
     */
    public abstract void didReceiveValue(String deviceIdentifier, byte[] value, String characteristic, GeneratedARCBLEError error);

    /**
     * Callback which conveys the successful subscription to a characteristic on the device
     * @param deviceIdentifier Identifier of the device
     * @param characteristic Identifier of the characteristic
     * @param error Error which occurred
     */
    public abstract void didSubscribeToCharacteristic(String deviceIdentifier, String characteristic, GeneratedARCBLEError error);

    /**
     * Callback which conveys state changes of the BLE module
     * @param state New state of the BLE module
     */
    public abstract void didUpdateBluetoothState(GeneratedARCBluetoothState state);

    /**
     * Java face of a native delegate. Each callback forwards its arguments unchanged to native
     * code along with nativeRef. The constructor is private, so only native code creates these
     * proxies.
     */
    public static final class CppProxy extends GeneratedBLEConnectorDelegate
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero reference names no native object, so the proxy is rejected before any
            // callback can use it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet(true) lets only the first caller release the native object. Later calls,
            // including the one from finalize, do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // If no one destroyed the proxy explicitly, the native object is released when the
            // proxy is collected.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void didConnectDevice(String deviceIdentifier)
        {
            // Native methods bind by class and method name, so renaming a native_ method or this
            // class breaks the link and raises UnsatisfiedLinkError when called.
            native_didConnectDevice(this.nativeRef, deviceIdentifier);
        }
        private native void native_didConnectDevice(long _nativeRef, String deviceIdentifier);

        @Override
        public void didDisconnectFromDeviceWithError(String deviceIdentifier, GeneratedARCBLEError error)
        {
            native_didDisconnectFromDeviceWithError(this.nativeRef, deviceIdentifier, error);
        }
        private native void native_didDisconnectFromDeviceWithError(long _nativeRef, String deviceIdentifier, GeneratedARCBLEError error);

        @Override
        public void didDiscoverCharcteristicsFromDevice(String deviceIdentifier, String serviceIdentifier, ArrayList<GeneratedARCBLECharacteristicBridge> characteristics, GeneratedARCBLEError error)
        {
            // The native method keeps the spelling Charcteristics. It must match the native side
            // exactly, so the spelling cannot be corrected on only one side.
            native_didDiscoverCharcteristicsFromDevice(this.nativeRef, deviceIdentifier, serviceIdentifier, characteristics, error);
        }
        private native void native_didDiscoverCharcteristicsFromDevice(long _nativeRef, String deviceIdentifier, String serviceIdentifier, ArrayList<GeneratedARCBLECharacteristicBridge> characteristics, GeneratedARCBLEError error);

        @Override
        public void didDiscoverDeviceWithAdvertisement(String deviceIdentifier, GeneratedARCBLEAdvertisement advertisement)
        {
            // The advertisement object goes to native code as is; nothing is copied here.
            native_didDiscoverDeviceWithAdvertisement(this.nativeRef, deviceIdentifier, advertisement);
        }
        private native void native_didDiscoverDeviceWithAdvertisement(long _nativeRef, String deviceIdentifier, GeneratedARCBLEAdvertisement advertisement);

        @Override
        public void didDiscoverServices(String deviceIdentifier, ArrayList<String> services, GeneratedARCBLEError error)
        {
            // Services and error are forwarded together. The error argument is passed on every
            // call, not only on failure.
            native_didDiscoverServices(this.nativeRef, deviceIdentifier, services, error);
        }
        private native void native_didDiscoverServices(long _nativeRef, String deviceIdentifier, ArrayList<String> services, GeneratedARCBLEError error);

        @Override
        public void didFailToConnectToDeviceWithError(String deviceIdentifier, GeneratedARCBLEError error)
        {
            native_didFailToConnectToDeviceWithError(this.nativeRef, deviceIdentifier, error);
        }
        private native void native_didFailToConnectToDeviceWithError(long _nativeRef, String deviceIdentifier, GeneratedARCBLEError error);

        @Override
        public void didReceiveValue(String deviceIdentifier, byte[] value, String characteristic, GeneratedARCBLEError error)
        {
            // The value array is forwarded without copying on the Java side.
            native_didReceiveValue(this.nativeRef, deviceIdentifier, value, characteristic, error);
        }
        private native void native_didReceiveValue(long _nativeRef, String deviceIdentifier, byte[] value, String characteristic, GeneratedARCBLEError error);

        @Override
        public void didSubscribeToCharacteristic(String deviceIdentifier, String characteristic, GeneratedARCBLEError error)
        {
            native_didSubscribeToCharacteristic(this.nativeRef, deviceIdentifier, characteristic, error);
        }
        private native void native_didSubscribeToCharacteristic(long _nativeRef, String deviceIdentifier, String characteristic, GeneratedARCBLEError error);

        @Override
        public void didUpdateBluetoothState(GeneratedARCBluetoothState state)
        {
            // Reports the GeneratedARCBluetoothState kind, not the three-state
            // GeneratedBluetoothState.
            native_didUpdateBluetoothState(this.nativeRef, state);
        }
        private native void native_didUpdateBluetoothState(long _nativeRef, GeneratedARCBluetoothState state);
    }
}
