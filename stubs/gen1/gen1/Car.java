/*
 * Plays a car for tests under Robolectric. Each Car registers itself by address in a shared map
 * and hooks its remote device, so every new GATT connection to it gets the car's service, a Link
 * callback and a connection event posted to the main looper. advertise builds a raw advertisement
 * and hands it straight to each active scan whose filters match. Once connected, each
 * characteristic write goes through Link to answer, and any reply reaches the app as a
 * characteristic change, but only after the phone has enabled notifications through the
 * descriptor.
 */
package gen1;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import technology.cariad.cat.gen1.ble.GattAttributes;
import technology.cariad.cat.gen1.ble.UUIDUtils;

/**
 * Stand-in for the car: its DDA as a BLE peripheral under Robolectric's Bluetooth shadows. It
 * advertises the core's service (Gen1Core.SERVICE) with its name, VIN and pairing mode, accepts a
 * bond while in pairing mode, serves one write/notify characteristic with the client
 * characteristic configuration descriptor of GattAttributes, and answers each frame written to it
 * from its content: a pairing request with a key computed from the request's nonce and its VIN, a
 * data frame with the same address, priority and data.
 */
public final class Car {
    private static final Map<String, Car> cars = new HashMap<>();

    public final String address;
    public final String name;
    public final String vin;
    private final boolean pairingMode;
    private final BluetoothDevice device;
    private final BluetoothGattCharacteristic characteristic;
    private final BluetoothGattService service;
    private boolean notifying;

    public Car(String address, String name, String vin, boolean pairingMode) {
        this.address = address;
        this.name = name;
        this.vin = vin;
        this.pairingMode = pairingMode;
        characteristic = new BluetoothGattCharacteristic(UUIDUtils.stringToUUID(Gen1Core.CHARACTERISTIC),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(UUIDUtils.stringToUUID(GattAttributes.CLIENT_CHARACTERISTIC_CONFIG),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service = new BluetoothGattService(UUIDUtils.stringToUUID(Gen1Core.SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(characteristic);
        device = adapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGatt);
        synchronized (cars) {
            cars.put(address, this);
        }
    }

    static void forgetAll() {
        synchronized (cars) {
            cars.clear();
        }
    }

    static Car at(String address) {
        synchronized (cars) {
            return cars.get(address);
        }
    }

    /** Sends one advertisement to every running scan whose filters it passes. */
    public void advertise() {
        byte[] vinBytes = vin.getBytes(StandardCharsets.US_ASCII);
        byte[] manufacturerData = ByteBuffer.allocate(3 + vinBytes.length)
                .put((byte) 0x57).put((byte) 0x01).put((byte) (pairingMode ? Gen1Core.FLAG_PAIRING_MODE : 0)).put(vinBytes).array();
        short serviceId = (short) Integer.parseInt(Gen1Core.SERVICE, 16);
        ByteBuffer advertisement = ByteBuffer.allocate(3 + 4 + 3 + 2 + manufacturerData.length)
                .put(new byte[] {2, 0x01, 0x06})
                .put(new byte[] {3, 0x03, (byte) serviceId, (byte) (serviceId >> 8)})
                .put(new byte[] {2, 0x0A, -8})
                .put((byte) (manufacturerData.length + 1)).put((byte) 0xFF).put(manufacturerData);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement.array()), -60, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter().getBluetoothLeScanner());
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            if (scan.scanCallback() != null && passes(scan, result)) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    private static boolean passes(ShadowBluetoothLeScanner.ScanParams scan, ScanResult result) {
        if (scan.scanFilters() == null || scan.scanFilters().isEmpty()) {
            return true;
        }
        for (ScanFilter filter : scan.scanFilters()) {
            if (filter.matches(result)) {
                return true;
            }
        }
        return false;
    }

    /** A bond request from the phone: accepted while in pairing mode, as the system reports it. */
    boolean bond() {
        if (!pairingMode) {
            return false;
        }
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        Set<BluetoothDevice> bonded = new HashSet<>(adapter().getBondedDevices());
        bonded.add(device);
        shadowOf(adapter()).setBondedDevices(bonded);
        Intent intent = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED);
        new Handler(Looper.getMainLooper()).post(() -> RuntimeEnvironment.getApplication().sendBroadcast(intent));
        return true;
    }

    private void onNewGatt(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(characteristic);
        shadowGatt.setGattCallback(new Link(gatt, shadowGatt.getGattCallback()));
        // The link comes up after connectGatt has returned, as on a device.
        new Handler(Looper.getMainLooper()).post(() -> shadowGatt.notifyConnection(address));
    }

    private byte[] answer(byte[] frame) {
        ByteBuffer in = ByteBuffer.wrap(frame);
        byte type = in.get();
        if (type == Gen1Core.PAIR_REQUEST) {
            if (!pairingMode) {
                return new byte[] {Gen1Core.PAIR_REFUSED};
            }
            return ByteBuffer.allocate(5).put(Gen1Core.PAIR_RESPONSE).putInt(Gen1Core.pairingCode(in.getInt(), vin)).array();
        }
        if (type == Gen1Core.DATA && device.getBondState() == BluetoothDevice.BOND_BONDED) {
            byte[] answer = frame.clone();
            answer[0] = Gen1Core.DATA_RESPONSE;
            return answer;
        }
        return null;
    }

    private static BluetoothAdapter adapter() {
        return ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** The car's side of one GATT link: sees what the phone writes, passes the events on to the app's callback. */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGatt gatt;
        private final BluetoothGattCallback app;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic written, int status) {
            // The app's write callback runs before any reply, so the app sees its write complete
            // first. A data frame gets a reply only once bond has marked the device bonded.
            app.onCharacteristicWrite(gatt, written, status);
            byte[] answer = answer(written.getValue());
            if (answer != null && notifying) {
                characteristic.setValue(answer);
                app.onCharacteristicChanged(this.gatt, characteristic);
            }
        }
    }
}
