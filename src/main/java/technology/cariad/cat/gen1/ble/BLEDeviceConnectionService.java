/*
 * Runs one Bluetooth LE GATT connection at a time as an Android service, storing the open
 * connection in bluetoothGatt and reporting its events to a single BLEConnectionDelegate.
 * connect() and tryReconnect() both go through establishNewGattConnection(), which posts
 * connectGatt to the main looper. After that, BLEConnectionServiceGattCallback drives the
 * sequence: a connected state starts service discovery, and a successful discovery hands the
 * filtered services to the delegate. Characteristic writes pass through bleQueue. Notification
 * subscriptions are chained through registerNotifyOperations, one at a time, and each success
 * reported to onDescriptorWrite starts the next one. The service monitor serialises connect,
 * reconnect, queuing subscriptions and the write callbacks.
 */
package technology.cariad.cat.gen1.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import technology.cariad.cat.gen1.ble.operations.BLEQueue;
import technology.cariad.cat.gen1.ble.operations.BLERegisterNotifyOperation;
import technology.cariad.cat.gen1.ble.operations.BLEWriteCharacteristicOperation;

import unnamed.AppLogger;

public class BLEDeviceConnectionService extends BLEBaseService {

    public final static String ACTION_GATT_CONNECTED = "technology.cariad.cat.gen1.ble.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "technology.cariad.cat.gen1.ble.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "technology.cariad.cat.gen1.ble.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_DATA_READ = "technology.cariad.cat.gen1.ble.ACTION_DATA_READ";
    public final static String ACTION_DATA_CHANGED = "technology.cariad.cat.gen1.ble.ACTION_DATA_CHANGED";
    public final static String ACTION_DESCRIPTOR_WRITE = "technology.cariad.cat.gen1.ble.ACTION_DESCRIPTOR_WRITE";
    public final static String ACTION_CHARACTERISTIC_WRITE = "technology.cariad.cat.gen1.ble.ACTION_CHARACTERISTIC_WRITE";

    public final static String EXTRA_DEVICE_ADDRESS = "technology.cariad.cat.gen1.ble.EXTRA_DEVICE_ADDRESS";
    public final static String EXTRA_CHARACTERISTIC_UUID = "technology.cariad.cat.gen1.ble.EXTRA_CHARACTERISTIC_UUID";
    public final static String EXTRA_DESCRIPTOR_UUID = "technology.cariad.cat.gen1.ble.EXTRA_DESCRIPTOR_UUID";
    public final static String EXTRA_DATA = "technology.cariad.cat.gen1.ble.EXTRA_DATA";
    public final static String EXTRA_SERVICE_AND_CHARACTERISTICS = "technology.cariad.cat.gen1.ble.EXTRA_SERVICE_AND_CHARACTERISTICS";

    /**
     * Status passed by the three-argument updateConnectionDelegate overload, so events that carry
     * no GATT status still find an entry in GATT_STATUS_MAP.
     */
    private static final int GATT_STATUS_UNKNOWN = -1;
    /**
     * A disconnect reporting this status is not passed to the delegate; onConnectionStateChange
     * calls tryReconnect() instead.
     */
    private static final int GATT_ERROR = 133;

    /**
     * Maps GATT status codes to names for updateConnectionDelegate, which passes them to
     * onGattDisconnected; codes missing from the map come back as null from get().
     */
    private static final Map<Integer, String> GATT_STATUS_MAP = new HashMap<>();

    static {
        GATT_STATUS_MAP.put(GATT_STATUS_UNKNOWN, "GATT_STATUS_UNKNOWN");
        GATT_STATUS_MAP.put(0, "GATT_SUCCESS");
        GATT_STATUS_MAP.put(0x5, "GATT_INSUF_AUTHENTICATION");
        GATT_STATUS_MAP.put(0x8, "GATT_CONN_TIMEOUT | GATT_INSUF_AUTHENTICATION");
        GATT_STATUS_MAP.put(0x13, "GATT_CONN_TERMINATE_PEER_USER");
        GATT_STATUS_MAP.put(0x16, "GATT_CONN_TERMINATE_LOCAL_HOST");
        GATT_STATUS_MAP.put(0x3E, "GATT_CONN_FAIL_ESTABLISH");
        GATT_STATUS_MAP.put(0x22, "GATT_CONN_LMP_TIMEOUT");
        GATT_STATUS_MAP.put(0x81, "GATT_INTERNAL_ERROR");
        GATT_STATUS_MAP.put(GATT_ERROR, "GATT_ERROR");
        GATT_STATUS_MAP.put(0x89, "GATT_AUTH_FAIL");
    }

    /**
     * Null until the runnable posted by establishNewGattConnection runs, and set back to null by
     * close(); every public accessor checks it before use.
     */
    private BluetoothGatt bluetoothGatt;
    private BLEConnectionDelegate bleConnectionDelegate;
    /**
     * Set by connect() and pairWithDevice(); it is the address every delegate call and broadcast
     * reports, and the one tryReconnect() dials again.
     */
    private String deviceAddress;
    /**
     * Service UUIDs that getServicesAndCharacteristics keeps when it builds the discovery result
     * for the delegate.
     */
    private List<String> serviceFilter;

    private final BluetoothGattCallback bluetoothGattCallback = new BLEConnectionServiceGattCallback();

    private BLEQueue bleQueue = new BLEQueue();
    /**
     * The head of this queue is the subscription currently running; onDescriptorWrite removes it
     * on success and starts the next one.
     */
    private ConcurrentLinkedQueue<BLERegisterNotifyOperation> registerNotifyOperations = new ConcurrentLinkedQueue<>();

    /**
     * Set to true by connect() and to false by disconnect(); while it is false, tryReconnect()
     * does nothing.
     */
    private boolean isReconnectEnabled = false;

    public synchronized boolean connect(String deviceAddress, List<String> serviceFilter) {

        AppLogger.infoFormat("connect(): deviceAddress: %s", deviceAddress);

        // Reconnect is enabled and old subscriptions are stopped even when serviceFilter is null
        // and the method returns false without connecting.
        isReconnectEnabled = true;

        clearAllNotifyOperations();

        if (serviceFilter != null) {
            this.deviceAddress = deviceAddress;
            this.serviceFilter = serviceFilter;

            // A true result only means connectGatt was posted to the main thread, not that the
            // link is up; the outcome arrives later in onConnectionStateChange.
            return establishNewGattConnection(deviceAddress);
        }

        return false;
    }

    public void disconnect() {
        // The flag is cleared before closing, so any tryReconnect() from a callback that arrives
        // later finds reconnection disabled.
        isReconnectEnabled = false;
        close();
    }

    /**
     * Reads the address from the live GATT device rather than from the deviceAddress field, so it
     * returns "" from the moment close() runs until connectGatt's result is stored.
     */
    public String getDeviceAddress() {

        if (bluetoothGatt != null) {
            return bluetoothGatt.getDevice().getAddress();
        }

        return "";
    }

    public BluetoothGattCharacteristic getGattCharacteristic(String characteristicUUID) {
        BluetoothGattCharacteristic bluetoothGattCharacteristic = null;

        if (bluetoothGatt != null) {
            // a match in a later service overrides an earlier one
            for (BluetoothGattService gattService : bluetoothGatt.getServices()) {
                for (BluetoothGattCharacteristic gattCharacteristic : gattService.getCharacteristics()) {
                    // Both sides go through UUIDUtils.toLongUUID, so a caller can pass either the
                    // short or the long form of the UUID.
                    if (UUIDUtils.toLongUUID(gattCharacteristic.getUuid().toString()).equals(UUIDUtils.toLongUUID(characteristicUUID))) {
                        bluetoothGattCharacteristic = gattCharacteristic;
                        break;
                    }
                }
            }
        } else {
            AppLogger.warnMessage("gatt is null!");
        }

        return bluetoothGattCharacteristic;
    }

    public boolean isDeviceConnected() {

        if (bluetoothGatt != null) {
            BluetoothDevice device = bluetoothGatt.getDevice();
            // Asks the system BluetoothManager for the GATT profile state instead of tracking
            // connection callbacks locally.
            if (bluetoothManager != null && bluetoothManager.getConnectionState(device, (BluetoothProfile.GATT)) == BluetoothProfile.STATE_CONNECTED) {
                return true;
            }
        }

        return false;
    }

    public boolean isDeviceDisconnected(String deviceAddress) {
        if (bluetoothAdapter != null && bluetoothManager != null) {
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
            return bluetoothManager.getConnectionState(device, (BluetoothProfile.GATT)) == BluetoothProfile.STATE_DISCONNECTED;
        }

        // When the adapter or manager is unavailable the device is reported as disconnected.
        return true;
    }

    public boolean isDevicePaired(String deviceAddress) {
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                Set<BluetoothDevice> pairedDeviceSet = bluetoothAdapter.getBondedDevices();

                if (pairedDeviceSet != null) {
                    for (BluetoothDevice bluetoothDevice : pairedDeviceSet) {
                        // Exact String comparison, so the address must match the bonded device's
                        // address in the same case.
                        if (bluetoothDevice.getAddress().equals(deviceAddress)) {
                            return true;
                        }
                    }
                }
            } else {
                AppLogger.warnMessage("can't get bounded devices, bluetoothAdapter is not enabled");
            }
        }

        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The operation queue runs for the whole life of the service; onDestroy() stops it before
        // the GATT connection is closed.
        bleQueue.start();
    }

    @Override
    public void onDestroy() {
        bleQueue.destroyQueue();
        close();
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding closes the GATT connection but leaves isReconnectEnabled as it was.
        close();
        return super.onUnbind(intent);
    }

    public boolean pairWithDevice(String deviceAddress) {

        AppLogger.verboseFormat("pairWithDevice(), deviceAddress: %s", deviceAddress);

        // The stored address is replaced even if the adapter is missing and the method returns
        // false.
        this.deviceAddress = deviceAddress;

        if (bluetoothAdapter != null) {
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceAddress);

            if (bluetoothDevice != null) {
                // Returns whether createBond() was started; the bonding outcome is not tracked
                // here.
                return bluetoothDevice.createBond();
            }
        }

        return false;
    }

    /**
     * The value reaches the delegate through onCharacteristicRead, and only when the read
     * succeeds.
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {

        if (bluetoothGatt == null) {
            AppLogger.warnMessage("The BluetoothGatt is not initialized! Could not read characteristic!");
        } else {
            bluetoothGatt.readCharacteristic(characteristic);
        }
    }

    public void removeDelegate() {
        bleConnectionDelegate = null;
    }

    public void setDelegate(BLEConnectionDelegate bleConnectionDelegate) {
        this.bleConnectionDelegate = bleConnectionDelegate;
    }

    /**
     * Does nothing when no connection is open; the priority value goes unchanged to
     * requestConnectionPriority.
     */
    public void setPriority(int priority) {
        if (bluetoothGatt != null) {
            bluetoothGatt.requestConnectionPriority(priority);
        }
    }

    /**
     * The search covers whatever services the current gatt holds, so this only finds the
     * characteristic after service discovery has finished.
     */
    public void subscribeToCharacteristicIfPossible(String characteristicUUID, boolean enable) {
        AppLogger.verboseFormat("subscribeToCharacteristicIfPossible, characteristicUUID: %s", characteristicUUID);

        BluetoothGattCharacteristic gattCharacteristic = getGattCharacteristic(characteristicUUID);

        if (gattCharacteristic != null) {
            subscribeToCharacteristicAsynchronously(gattCharacteristic, enable);
        } else {
            // A characteristic that cannot be found is reported as an ACTION_DESCRIPTOR_WRITE
            // broadcast, while a successful subscription reaches the delegate through
            // onDescriptorWrite.
            subscribeToCharacteristicNotPossible(ACTION_DESCRIPTOR_WRITE, characteristicUUID);
        }
    }

    public void writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data) {
        // The current bluetoothGatt is captured when the operation is built, and the write runs
        // later from bleQueue; its result comes back through onCharacteristitWrite.
        BLEWriteCharacteristicOperation operation = new BLEWriteCharacteristicOperation(bluetoothGatt, characteristic, data);
        bleQueue.queue(operation);
    }

    private void updateConnectionDelegate(String action, BluetoothGattCharacteristic characteristic, BluetoothGattDescriptor descriptor) {

        updateConnectionDelegate(action, characteristic, descriptor, GATT_STATUS_UNKNOWN);
    }

    /**
     * Passes each action to the matching delegate method; an action with no case, such as
     * ACTION_CHARACTERISTIC_WRITE, reaches the default branch and calls no delegate method.
     */
    private void updateConnectionDelegate(String action, BluetoothGattCharacteristic characteristic, BluetoothGattDescriptor descriptor, int gattStatus) {
        String gattStatusName = GATT_STATUS_MAP.get(gattStatus);
        switch (action) {
            case ACTION_GATT_CONNECTED:
                bleConnectionDelegate.onGattConnected(deviceAddress);
                break;
            case ACTION_GATT_DISCONNECTED:
                // Status name for the delegate: a status missing from the map, for example 0x7, is
                // passed as ""; status 0 ("GATT_SUCCESS") or -1 becomes null; a listed error such
                // as 0x13 is passed by its name.
                if (gattStatusName == null) {
                    gattStatusName = "";
                } else {
                    if (gattStatusName.equals("GATT_SUCCESS") || gattStatusName.equals("GATT_STATUS_UNKNOWN")) {
                        gattStatusName = null;
                    }
                }

                bleConnectionDelegate.onGattDisconnected(deviceAddress, gattStatusName);
                break;
            case ACTION_GATT_SERVICES_DISCOVERED:

                // The services are read from the field, not from the callback's gatt, so a
                // connection closed in the meantime is logged and not reported.
                if (bluetoothGatt != null) {
                    ArrayList<BluetoothService> servicesAndCharacteristics = getServicesAndCharacteristics(bluetoothGatt);
                    bleConnectionDelegate.onGattServiceDiscovered(deviceAddress, servicesAndCharacteristics);
                } else {
                    AppLogger.errorMessage("ACTION_GATT_SERVICES_DISCOVERED: bluetoothGatt is null!");
                }
                break;
            case ACTION_DATA_READ:
                if (characteristic != null) {
                    byte[] value = characteristic.getValue();
                    bleConnectionDelegate.onDataRead(deviceAddress, characteristic.getUuid().toString(), value);
                }
                break;
            case ACTION_DATA_CHANGED:
                if (characteristic != null) {
                    byte[] value = characteristic.getValue();
                    bleConnectionDelegate.onDataChanged(deviceAddress, characteristic.getUuid().toString(), value);
                }
                break;
            case ACTION_DESCRIPTOR_WRITE:
                if (descriptor != null && characteristic != null) {
                    bleConnectionDelegate.onDescriptorWrite(deviceAddress, characteristic.getUuid().toString(), descriptor.getUuid().toString());
                }
                break;
            default:
        }
    }

    /**
     * Sets bluetoothGatt to null only when close() succeeds; if it throws, the exception is logged
     * and the field keeps the old object.
     */
    private void close() {

        if (bluetoothGatt != null) {
            try {
                bluetoothGatt.close();
                bluetoothGatt = null;
            } catch (Exception e) {
                AppLogger.errorFormat("Bluetooth Gatt close ignored: %s", e.toString());
            }
        }
    }

    /**
     * Each pending subscription is stopped before the queue is emptied, so an operation already
     * running is told to stop and is not just dropped.
     */
    private void clearAllNotifyOperations() {

        for (BLERegisterNotifyOperation notifyOperation : registerNotifyOperations) {
            notifyOperation.stop();
        }

        registerNotifyOperations.clear();
    }

    /**
     * Keeps only the services accepted by BLECppHelper.serviceIsContainedInFilter and copies every
     * characteristic of each kept service into a BluetoothCharacteristic.
     */
    private ArrayList<BluetoothService> getServicesAndCharacteristics(BluetoothGatt gatt) {
        ArrayList<BluetoothService> bleServices = new ArrayList<>();
        List<BluetoothGattService> services = gatt.getServices();
        for (BluetoothGattService gattService : services) {
            if (BLECppHelper.serviceIsContainedInFilter(gattService, serviceFilter)) {
                BluetoothService bleService = new BluetoothService(gattService.getUuid().toString());
                bleServices.add(bleService);
                List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
                for (BluetoothGattCharacteristic characteristic : characteristics) {
                    bleService.addCharacteristic(new BluetoothCharacteristic(characteristic));
                }
            }
        }

        // An empty result starts a reconnect but is still returned, so the delegate also receives
        // an empty service list.
        if (bleServices.size() == 0) {
            AppLogger.errorMessage("No Bluetooth services found. This happens when the device was connected before.");
            tryReconnect();
        }

        return bleServices;
    }

    private boolean establishNewGattConnection(String deviceAddress) {

        if (bluetoothAdapter != null) {
            final BluetoothDevice finalDevice = bluetoothAdapter.getRemoteDevice(deviceAddress);
            if (finalDevice != null) {

                if (bluetoothGatt != null) {
                    // The previous gatt is disconnected and closed here, so its client slot is
                    // released before the posted runnable stores the new one. Its pending
                    // subscriptions are dropped with it.
                    bluetoothGatt.disconnect();
                    close();
                    clearAllNotifyOperations();
                }

                // connectGatt is called on the main looper. Until the runnable runs, bluetoothGatt
                // is null, so readCharacteristic, setPriority and subscriptions made in that
                // window see no connection.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // autoConnect is false, so Android makes a single direct connection
                        // attempt over the LE transport, and every event from it comes to
                        // bluetoothGattCallback.
                        bluetoothGatt = finalDevice.connectGatt(BLEDeviceConnectionService.this, false, bluetoothGattCallback, BluetoothDevice.TRANSPORT_LE);
                    }
                });

                return true;
            }
        }

        return false;
    }

    /**
     * Synchronized on the same monitor as connect() and the write callbacks, so a reconnect cannot
     * overlap a connect or a change to the subscription queue.
     */
    private synchronized void tryReconnect() {

        AppLogger.debugMessage("tryReconnect()");

        if (isReconnectEnabled) {
            establishNewGattConnection(deviceAddress);
        }
    }

    private void subscribeToCharacteristicNotPossible(String intentAction, String characteristicUUID) {

        AppLogger.verboseArgs("subscribeToCharacteristicNotPossible, characteristicUUID: %s, action: %s", characteristicUUID, intentAction);

        final Intent intent = new Intent(intentAction);

        intent.putExtra(EXTRA_DEVICE_ADDRESS, deviceAddress);
        intent.putExtra(EXTRA_CHARACTERISTIC_UUID, characteristicUUID);

        sendBroadcast(intent);
    }

    /**
     * The operation is built with whatever bluetoothGatt is set at this moment, so it is tied to
     * the connection that was open when it was queued.
     */
    private synchronized void subscribeToCharacteristicAsynchronously(BluetoothGattCharacteristic characteristics, boolean enable) {
        final BLERegisterNotifyOperation registerOperation = new BLERegisterNotifyOperation(bluetoothGatt, characteristics, enable);

        // only the first queued operation is started here; the rest follow from onDescriptorWrite
        if (registerNotifyOperations.isEmpty()) {

            // The first subscription runs on the AsyncTask thread pool after a one-second pause,
            // so the calling thread is never blocked by the sleep.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    registerOperation.execute();
                }
            });
        }

        // Added after the first one is scheduled, so it is the head of the queue when
        // onDescriptorWrite polls; a later call sees a non-empty queue and only waits.
        registerNotifyOperations.add(registerOperation);
    }

    /**
     * Receives the GATT events of each connection opened by establishNewGattConnection and turns
     * them into delegate calls, reconnects or queue steps.
     */
    public class BLEConnectionServiceGattCallback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            AppLogger.verboseArgs(
                    "onConnectionStateChange() called with gatt = [%s], status = [%s], newState = [%s]",
                    gatt.toString(),
                    status,
                    newState);

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The delegate is told about the connection before service discovery starts; the
                // services follow in a separate onGattServiceDiscovered call.
                updateConnectionDelegate(ACTION_GATT_CONNECTED, null, null);

                if (bluetoothGatt != null) {
                    bluetoothGatt.discoverServices();
                } else {
                    AppLogger.warnMessage("can't discover services, bluetoothGatt is null");
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A disconnect from an older GATT object, one already replaced or closed, only
                // closes that object and leaves the current connection and its subscriptions
                // alone.
                if (gatt != bluetoothGatt) {
                    gatt.close();
                    return;
                }

                close();

                clearAllNotifyOperations();

                // With GATT_ERROR the delegate gets no disconnect event, and a reconnect is
                // attempted if isReconnectEnabled is set; any other status reports the disconnect
                // with its mapped name.
                if (status == GATT_ERROR) {
                    tryReconnect();
                } else {
                    updateConnectionDelegate(ACTION_GATT_DISCONNECTED, null, null, status);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            AppLogger.verboseArgs("onServicesDiscovered(), gatt: %s, status: %s", gatt.toString(), status);

            // When discovery fails the error is only logged, so the delegate never receives a
            // service list for that connection.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                updateConnectionDelegate(ACTION_GATT_SERVICES_DISCOVERED, null, null);
            } else {
                AppLogger.errorFormat("Got Error discovering services, GATT_STATUS: %s", status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                updateConnectionDelegate(ACTION_DATA_READ, characteristic, null);
            } else {
                AppLogger.errorFormat("Got Error while reading characteristic, GATT_STATUS: %s", status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

            // Holds the service monitor, so the reconnect on failure cannot run while connect() or
            // another callback changes the connection.
            synchronized (BLEDeviceConnectionService.this) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    updateConnectionDelegate(ACTION_CHARACTERISTIC_WRITE, characteristic, null);
                } else {
                    AppLogger.errorFormat("Got Error while writing characteristic, GATT_STATUS: %s", status);
                    tryReconnect();
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

            synchronized (BLEDeviceConnectionService.this) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    AppLogger.debugFormat("onDescriptorWrite(): subscribing on characteristic successfully: %s", UUIDUtils.toShortUUID(descriptor.getCharacteristic().getUuid().toString()));
                    updateConnectionDelegate(ACTION_DESCRIPTOR_WRITE, descriptor.getCharacteristic(), descriptor);

                    // poll() removes the subscription that just finished, and peek() leaves the
                    // next one at the head until its own descriptor write succeeds. For example,
                    // with A, B and C queued, A's success removes A and starts B.
                    registerNotifyOperations.poll();
                    final BLERegisterNotifyOperation registerOperation = registerNotifyOperations.peek();
                    if (registerOperation != null) {
                        registerOperation.execute();
                    } else {
                        AppLogger.debugMessage("BLERegisterNotifyOperation is null");
                    }
                } else {
                    // On failure the queue is not advanced. The remaining subscriptions stay
                    // queued until connect(), the reconnect below or a disconnect clears them.
                    AppLogger.errorFormat("Got Error while writing descriptor, GATT_STATUS: %s", status);
                    tryReconnect();
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (characteristic != null)
            {
                String characteristicString = characteristic.getUuid().toString();
            }

            // Called even when characteristic is null; updateConnectionDelegate then skips the
            // delegate call for ACTION_DATA_CHANGED.
            updateConnectionDelegate(ACTION_DATA_CHANGED, characteristic, null);
        }

    }

}
