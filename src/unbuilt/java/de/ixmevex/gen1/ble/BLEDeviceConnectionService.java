/*
 * Android service that holds one GATT client connection to a BLE device and reports its events to
 * a BLEConnectionDelegate. connect stores the address and service filter and posts connectGatt on
 * the main looper. The shared callback then requests service discovery on connect and hands the
 * filtered services to the delegate. On disconnect it closes the client and either reconnects or
 * reports the loss. Notification subscriptions run one at a time through notifyOperations, each
 * confirmed descriptor write starting the next, while characteristic writes go through a BLEQueue
 * that lives from onCreate to onDestroy.
 */
package de.ixmevex.gen1.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import de.ixmevex.gen1.ble.operations.BLEQueue;
import de.ixmevex.gen1.ble.operations.BLERegisterNotifyOperation;
import de.ixmevex.gen1.ble.operations.BLEWriteCharacteristicOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.Logger;

public class BLEDeviceConnectionService extends BLEBaseService {
    public final static String ACTION_GATT_CONNECTED = "de.ixmevex.bleconnection.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "de.ixmevex.bleconnection.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "de.ixmevex.bleconnection.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_DATA_READ = "de.ixmevex.bleconnection.ACTION_DATA_READ";
    public final static String ACTION_DATA_CHANGED = "de.ixmevex.bleconnection.ACTION_DATA_CHANGED";
    public static final String ACTION_CHARACTERISTIC_WRITE = "de.ixmevex.bleconnection.ACTION_CHARACTERISTIC_WRITE";
    public final static String ACTION_DESCRIPTOR_WRITE = "de.ixmevex.bleconnection.ACTION_DESCRIPTOR_WRITE";
    public final static String EXTRA_DATA = "de.ixmevex.bleconnection.EXTRA_DATA";
    public final static String EXTRA_DEVICE_ADDRESS = "de.ixmevex.bleconnection.EXTRA_DEVICE_ADDRESS";
    public final static String EXTRA_CHARACTERISTIC_UUID = "de.ixmevex.bleconnection.EXTRA_CHARACTERISTIC_UUID";
    public final static String EXTRA_DESCRIPTOR_UUID = "de.ixmevex.bleconnection.EXTRA_DESCRIPTOR_UUID";
    public final static String EXTRA_SERVICE_AND_CHARACTERISTICS = "de.ixmevex.bleconnection.EXTRA_SERVICE_AND_CHARACTERISTICS";
    /**
     * This status makes onConnectionStateChange reconnect instead of reporting a disconnect.
     */
    private final static int GATT_ERROR = 133;
    /**
     * broadcastGattEvent passes this when no real status exists; the disconnect mapping turns it
     * into null, as it does GATT_SUCCESS.
     */
    private final static int STATUS_UNKNOWN = -1;
    /**
     * The names are used only when reporting a disconnect. Lookups of unlisted codes return null,
     * which dispatchGattEvent turns into an empty string.
     */
    private final static Map<Integer, String> gattStatusNames = new HashMap<Integer, String>();

    static {
        gattStatusNames.put(STATUS_UNKNOWN, "GATT_STATUS_UNKNOWN");
        gattStatusNames.put(BluetoothGatt.GATT_SUCCESS, "GATT_SUCCESS");
        gattStatusNames.put(BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION, "GATT_INSUF_AUTHENTICATION");
        gattStatusNames.put(8, "GATT_CONN_TIMEOUT | GATT_INSUF_AUTHENTICATION");
        gattStatusNames.put(19, "GATT_CONN_TERMINATE_PEER_USER");
        gattStatusNames.put(22, "GATT_CONN_TERMINATE_LOCAL_HOST");
        gattStatusNames.put(62, "GATT_CONN_FAIL_ESTABLISH");
        gattStatusNames.put(34, "GATT_CONN_LMP_TIMEOUT");
        gattStatusNames.put(129, "GATT_INTERNAL_ERROR");
        gattStatusNames.put(GATT_ERROR, "GATT_ERROR");
        gattStatusNames.put(137, "GATT_AUTH_FAIL");
    }

    /**
     * One callback instance serves every client this service opens, which is why the disconnect
     * handler compares gatt with bluetoothGatt.
     */
    private final BluetoothGattCallback gattCallback = new BLEConnectionServiceGattCallback();
    /**
     * Assigned asynchronously on the main looper in connectToDevice and set to null by closeGatt,
     * so it is null between a reconnect request and the posted connectGatt running.
     */
    private BluetoothGatt bluetoothGatt;
    private String deviceAddress;
    private List<String> serviceFilter;
    private BLEConnectionDelegate delegate;

    /**
     * Set by connect and cleared only by disconnect; onUnbind and onDestroy close the client
     * without clearing it.
     */
    private boolean shouldReconnect = false;

    private BLEQueue operationQueue = new BLEQueue();

    /**
     * The head element is the operation in flight. It is removed only after its descriptor write
     * succeeds, and stopNotifyOperations empties the queue on reconnect and connect.
     */
    private ConcurrentLinkedQueue<BLERegisterNotifyOperation> notifyOperations = new ConcurrentLinkedQueue<>();

    /**
     * Keeps only services whose short UUID string is in serviceFilter. An empty result starts a
     * reconnect as a side effect, yet the empty list is still returned and handed to the delegate.
     */
    private ArrayList<BluetoothService> collectServices(BluetoothGatt gatt) {
        ArrayList<BluetoothService> bluetoothServices = new ArrayList<>();

        // gather every service with the servicefilter
        for (BluetoothGattService gattService : gatt.getServices()) {
            if (BLECppHelper.serviceIsContainedInFilter(gattService, serviceFilter)) {
                String serviceUuid = gattService.getUuid().toString();
                BluetoothService bluetoothService = new BluetoothService(serviceUuid);
                bluetoothServices.add(bluetoothService);

                List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();

                for (BluetoothGattCharacteristic gattCharacteristic : characteristics) {
                    // Every characteristic of a matching service is wrapped, so the delegate
                    // receives each matching service's full characteristic list.
                    BluetoothCharacteristic bluetoothCharacteristic = new BluetoothCharacteristic(gattCharacteristic);
                    bluetoothService.addCharacteristic(bluetoothCharacteristic);
                }
            }
        }

        // if no services found the device may have been connected before -> try to reconnect
        if (bluetoothServices.size() == 0) {
            Logger.notice("No Bluetooth services found. This happens when the device was connected before.");
            tryReconnect();
        }
        return bluetoothServices;
    }

    /**
     * Stops all notify operations and clears the notify operations queue.
     */
    private void stopNotifyOperations() {
        // Each pending operation is stopped, including the one in flight at the head.
        for (BLERegisterNotifyOperation bleRegisterNotifyOperation : notifyOperations) {
            bleRegisterNotifyOperation.stop();
        }
        notifyOperations.clear();
    }

    /**
     * Queues an operation that sets notifications on a characteristic. The first operation is
     * executed after a delay of one second, every further operation is executed by
     * {@link BLEConnectionServiceGattCallback#onDescriptorWrite(BluetoothGatt, BluetoothGattDescriptor, int)}
     * after the descriptor write of the preceding one has been confirmed.
     *
     * @param characteristic The characteristic on witch notifications will be set on or off.
     * @param poll           True if it should be set to notify or false if not.
     */
    private synchronized void enqueueNotify(BluetoothGattCharacteristic characteristic, boolean poll) {
        // This method and onDescriptorWrite lock the same instance, so the empty check and the add
        // cannot interleave with the callback's poll and peek. The operation is bound to the
        // client that is current at enqueue time.
        final BLERegisterNotifyOperation bleRegisterNotifyOperation = new BLERegisterNotifyOperation(bluetoothGatt, characteristic, poll);
        // execute this operation directly only if no other operation is queued. Otherwise it is
        // executed after the preceding descriptor write.
        if (notifyOperations.isEmpty()) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The one-second wait runs on an AsyncTask pool thread, not the caller's.
                        // An interrupt only shortens it, and the operation still executes.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    bleRegisterNotifyOperation.execute();
                }
            });
        }
        // add the operation to the "queue"
        notifyOperations.add(bleRegisterNotifyOperation);
    }

    /**
     * Passes a GATT event to the {@link BLEConnectionDelegate} registered in the current instance.
     *
     * @param gattEvent      A String containing the type of the event.
     * @param characteristic An object providing Bluetooth GATT service characteristic information, may be <code>null</code>.
     * @param descriptor     An object providing Bluetooth GATT service descriptor information, may be <code>null</code>.
     */
    private void broadcastGattEvent(final String gattEvent, final BluetoothGattCharacteristic characteristic, final BluetoothGattDescriptor descriptor) {
        // Uses STATUS_UNKNOWN, so a disconnect sent this way would be reported with a null status.
        dispatchGattEvent(gattEvent, characteristic, descriptor, STATUS_UNKNOWN);
    }

    /* Pass the GATT event to the appropriate delegate method according to the event name. */
    private void dispatchGattEvent(String gattEvent, final BluetoothGattCharacteristic characteristic, final BluetoothGattDescriptor descriptor, int status) {
        String gattStatus = gattStatusNames.get(status);

        // Each data case reads the value and UUID from the characteristic at delivery time and
        // skips the delegate call when the characteristic is null.
        switch (gattEvent) {
            case ACTION_GATT_CONNECTED:
                delegate.onGattConnected(deviceAddress);
                break;
            case ACTION_GATT_DISCONNECTED:
                // A listed failure code is reported by name, success or unknown as null, and an
                // unlisted code as an empty string. For example, 19 gives
                // "GATT_CONN_TERMINATE_PEER_USER", 0 gives null and 200 gives "".
                if (gattStatus == null) {
                    gattStatus = "";
                } else if (gattStatus.equals("GATT_SUCCESS") ||
                        gattStatus.equals("GATT_STATUS_UNKNOWN")) {
                    gattStatus = null;
                }
                delegate.onGattDisconnected(deviceAddress, gattStatus);
                break;
            case ACTION_GATT_SERVICES_DISCOVERED:
                if (bluetoothGatt != null) {
                    // collectServices may start a reconnect before the delegate receives its
                    // result.
                    delegate.onGattServiceDiscovered(deviceAddress, collectServices(bluetoothGatt));
                } else {
                    Logger.notice("ACTION_GATT_SERVICES_DISCOVERED: bluetoothGatt is null!");
                }
                break;
            case ACTION_DATA_READ:
                if (characteristic != null) {
                    final byte[] data = characteristic.getValue();
                    final String uuid = characteristic.getUuid().toString();
                    delegate.onDataRead(deviceAddress, uuid, data);
                }
                break;
            case ACTION_DATA_CHANGED:
                if (characteristic != null) {
                    final byte[] data = characteristic.getValue();
                    final String uuid = characteristic.getUuid().toString();
                    delegate.onDataChanged(deviceAddress, uuid, data);
                }
                break;
            case ACTION_DESCRIPTOR_WRITE:
                // Both values are required; onDescriptorWrite supplies the characteristic as
                // descriptor.getCharacteristic().
                if (descriptor != null && characteristic != null) {
                    final String characteristicUud = characteristic.getUuid().toString();
                    final String descriptorUuid = descriptor.getUuid().toString();
                    delegate.onDescriptorWrite(deviceAddress, characteristicUud, descriptorUuid);
                }
                break;
            // ACTION_CHARACTERISTIC_WRITE also lands here, so successful writes reach no delegate
            // method.
            default:
                // Do nothing.
        }
    }

    /**
     * Returns true once the connect is posted, not once connected, and false only when no adapter
     * or device is available. The outcome arrives later through gattCallback.
     */
    private boolean connectToDevice(String deviceAddress) {
        if (bluetoothAdapter == null) {
            return false;
        }
        final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
        if (device == null) {
            return false;
        }

        if (bluetoothGatt != null) {
            // The previous connection is dropped and closed before a new one is opened.
            bluetoothGatt.disconnect();
            closeGatt();
            // Pending subscriptions belong to the closed client, so they are stopped before the
            // new one opens.
            stopNotifyOperations();
        }

        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        Runnable connectRunnable = new Runnable() {
            @Override
            public void run() {
                // TRANSPORT_LE requests an LE link even when the device also supports classic
                // Bluetooth.
                bluetoothGatt = device.connectGatt(BLEDeviceConnectionService.this, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            }
        };

        // Posting to the main looper makes connectGatt run after this method returns, whatever
        // thread called it.
        new Handler(Looper.getMainLooper()).post(connectRunnable);
        return true;
    }

    /**
     * Sends a system broadcast Intent instead of calling the delegate, carrying the current
     * deviceAddress and the characteristic UUID that failed.
     */
    private void broadcastNotifyFailure(final String action, final String characteristicUUID) {
        Logger.trace("subscribeToCharacteristicNotPossible, characteristicUUID: %s, action: %s", characteristicUUID, action);
        final Intent intent = new Intent(action);
        intent.putExtra(EXTRA_DEVICE_ADDRESS, deviceAddress);
        intent.putExtra(EXTRA_CHARACTERISTIC_UUID, characteristicUUID);
        sendBroadcast(intent);
    }

    /* implements methods to manage the Bluetooth connection */
    private class BLEConnectionServiceGattCallback extends BluetoothGattCallback {

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Logger.trace("onServicesDiscovered(), gatt: %s, status: %s", gatt.toString(), status);
            // A failed discovery is only logged: no event reaches the delegate and no reconnect
            // starts.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastGattEvent(ACTION_GATT_SERVICES_DISCOVERED, null, null);
            } else {
                Logger.error("Got Error discovering services, GATT_STATUS: %s", status);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Logger.trace("onConnectionStateChange() called with gatt = [%s], status = [%s], newState = [%s]", gatt.toString(), status, newState);

            // Gatt connected
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The connected event reaches the delegate before discovery is requested;
                // discovery results arrive in onServicesDiscovered.
                broadcastGattEvent(ACTION_GATT_CONNECTED, null, null);

                if (bluetoothGatt != null) {
                    bluetoothGatt.discoverServices();
                } else {
                    Logger.warn("can't discover services, bluetoothGatt is null");
                }

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) { // Gatt disconnected
                if (gatt != bluetoothGatt) {
                    // A replaced client reports its disconnect late; the current one is kept.
                    return;
                }
                // Closing the client and clearing notify operations come first, so a reconnect
                // starts from no client and an empty queue.
                closeGatt();
                stopNotifyOperations();
                // on GATT_ERROR try to reconnect instead of reporting the disconnect
                if (status == GATT_ERROR) {
                    tryReconnect();
                } else {
                    dispatchGattEvent(ACTION_GATT_DISCONNECTED, null, null, status);
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastGattEvent(ACTION_DATA_READ,
                        characteristic, null);
            } else {
                Logger.error("Got Error while reading characteristic, GATT_STATUS: %s", status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            if (characteristic != null) {
                characteristic.getUuid().toString();
            }
            broadcastGattEvent(ACTION_DATA_CHANGED,
                    characteristic, null);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Locks the service instance, the same lock held by enqueueNotify and tryReconnect. A
            // success is passed on as ACTION_CHARACTERISTIC_WRITE, which dispatchGattEvent does
            // not forward. A failed write starts a reconnect if shouldReconnect is set.
            synchronized (BLEDeviceConnectionService.this) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    broadcastGattEvent(ACTION_CHARACTERISTIC_WRITE, characteristic, null);
                } else {
                    Logger.error("Got Error while writing characteristic, GATT_STATUS: %s", status);
                    tryReconnect();
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            synchronized (BLEDeviceConnectionService.this) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Logger.verbose("onDescriptorWrite(): subscribing on characteristic successfully: %s",
                            UUIDUtils.toShortUUID(descriptor.getCharacteristic().getUuid().toString()));
                    broadcastGattEvent(ACTION_DESCRIPTOR_WRITE, descriptor.getCharacteristic(), descriptor);
                    // Removes the operation just confirmed; the next one then runs directly on
                    // this callback thread, without the initial delay.
                    notifyOperations.poll();
                    BLERegisterNotifyOperation bleRegisterNotifyOperation = notifyOperations.peek();
                    // An empty queue here means the batch is done, so the next enqueueNotify sees
                    // it empty and schedules with the delay again.
                    if (bleRegisterNotifyOperation != null) {
                        bleRegisterNotifyOperation.execute();
                    } else {
                        Logger.debug("BLERegisterNotifyOperation is null");
                    }
                } else {
                    Logger.error("Got Error while writing descriptor, GATT_STATUS: %s", status);
                    // On failure the queue is not advanced. It is cleared when the client is
                    // replaced or the disconnect callback arrives.
                    tryReconnect();
                }
            }
        }
    }

    /* connects the device to the given deviceAddress */
    public synchronized boolean connect(String deviceAddress, List<String> serviceFilter) {
        Logger.info("connect(): deviceAddress: %s", deviceAddress);

        // Reconnects are enabled and pending subscriptions dropped even when serviceFilter is null
        // and the call returns false without connecting.
        shouldReconnect = true;

        stopNotifyOperations();

        if (serviceFilter != null) {
            // save the Address and the ServiceFilter for reconnects
            this.deviceAddress = deviceAddress;
            this.serviceFilter = serviceFilter;
            return connectToDevice(deviceAddress);
        }

        return false;
    }

    /**
     * Only closes the client after disabling reconnects; queued notify operations are not stopped
     * here.
     */
    public void disconnect() {
        shouldReconnect = false;
        closeGatt();
    }

    /**
     * bluetoothGatt is set to null only if close() returns normally, so after an exception the old
     * client stays referenced.
     */
    private void closeGatt() {
        if (bluetoothGatt != null) {
            // an exception thrown by close() is logged and ignored
            try {
                bluetoothGatt.close();
                bluetoothGatt = null;
            } catch (Exception e) {
                Logger.error("Bluetooth Gatt close ignored: %s", e.toString());
            }
        }
    }

    /**
     * Reconnects to the last stored deviceAddress, which pairWithDevice also overwrites.
     */
    private synchronized void tryReconnect() {
        Logger.debug("tryReconnect()");
        if (shouldReconnect) {
            connectToDevice(deviceAddress);
        }
    }

    /**
     * Reads the address from the live client, so it returns "" when no client exists, even if
     * deviceAddress is stored.
     */
    public String getDeviceAddress() {
        if (bluetoothGatt != null) {
            return bluetoothGatt.getDevice().getAddress();
        }

        return "";
    }

    /**
     * Both sides go through UUIDUtils.toLongUUID, so short and full UUID strings match. break
     * leaves only the inner loop, so when several services hold the UUID the characteristic from
     * the last such service is returned. Returns null when nothing matches or no client exists.
     */
    public BluetoothGattCharacteristic getGattCharacteristic(String characteristicUuid) {
        BluetoothGattCharacteristic characteristicToReturn = null;

        if (bluetoothGatt != null) {

            for (BluetoothGattService bluetoothGattService : bluetoothGatt.getServices()) {
                for (BluetoothGattCharacteristic bluetoothGattCharacteristic
                        : bluetoothGattService.getCharacteristics()) {

                    if (UUIDUtils.toLongUUID(bluetoothGattCharacteristic.getUuid().toString())
                            .equals(UUIDUtils.toLongUUID(characteristicUuid))) {
                        characteristicToReturn = bluetoothGattCharacteristic;
                        break;
                    }
                }
            }
        } else {
            Logger.warn("gatt is null!");
        }
        return characteristicToReturn;
    }

    /**
     * Asks BluetoothManager for the GATT connection state instead of relying on callbacks; returns
     * false without a client or manager.
     */
    public boolean isDeviceConnected() {
        if (bluetoothGatt != null) {
            final BluetoothDevice bluetoothDevice = bluetoothGatt.getDevice();
            return bluetoothManager != null
                    && bluetoothManager.getConnectionState(bluetoothDevice,
                    BluetoothProfile.GATT)
                    == BluetoothProfile.STATE_CONNECTED;
        }

        return false;
    }

    /**
     * Any state other than disconnected, such as connecting, gives false. With no adapter or
     * manager the device counts as disconnected.
     */
    public boolean isDeviceDisconnected(final String deviceAddress) {
        if (bluetoothAdapter != null && bluetoothManager != null) {
            return bluetoothManager.getConnectionState(bluetoothAdapter.getRemoteDevice(deviceAddress), BluetoothProfile.GATT) == BluetoothProfile.STATE_DISCONNECTED;
        } else {
            return true;
        }
    }

    /**
     * Compares against the bonded device addresses with exact, case-sensitive string equality. A
     * missing or disabled adapter gives false.
     */
    public boolean isDevicePaired(final String deviceAddress) {

        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                final Set<BluetoothDevice> bluetoothDevices = bluetoothAdapter.getBondedDevices();

                boolean isPaired = false;
                if (bluetoothDevices != null) {
                    for (final BluetoothDevice bluetoothDevice : bluetoothDevices) {
                        if (bluetoothDevice.getAddress().equals(deviceAddress)) {
                            isPaired = true;
                        }
                    }
                }
                return isPaired;
            } else {
                Logger.warn("can't get bounded devices, bluetoothAdapter is not enabled");
            }

        }

        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The write queue is started here and destroyed in onDestroy before the client is closed.
        operationQueue.start();
    }

    @Override
    public void onDestroy() {
        operationQueue.destroyQueue();
        closeGatt();
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding drops the connection; the delegate, stored address and reconnect flag are left
        // in place.
        closeGatt();
        return super.onUnbind(intent);
    }

    /**
     * Overwrites deviceAddress, so a later reconnect targets this device. Returns the result of
     * createBond, or false without an adapter or device.
     */
    public boolean pairWithDevice(String deviceAddress) {
        Logger.log("pairWithDevice(), deviceAddress: %s", deviceAddress);
        this.deviceAddress = deviceAddress;
        if (bluetoothAdapter != null) {
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceAddress);
            if (bluetoothDevice != null) {
                return bluetoothDevice.createBond();
            }
        }
        return false;
    }

    /**
     * Reads bypass both queues. The value reaches the delegate as onDataRead through
     * onCharacteristicRead, and failures are only logged.
     */
    public void readCharacteristic(final BluetoothGattCharacteristic characteristic) {
        if (bluetoothGatt == null) {
            Logger.warn("The BluetoothGatt is not initialized! Could not read characteristic!");
        } else {
            bluetoothGatt.readCharacteristic(characteristic);
        }
    }

    /**
     * Removes the currently registered {@link BLEConnectionDelegate} from the current instance.
     */
    public void removeDelegate() {
        // Remove all callback methods.
        delegate = null;
    }

    /**
     * Sets the specified {@link BLEConnectionDelegate} listener on the current instance.
     *
     * @param aListener The listener to be registered.
     */
    public void setDelegate(BLEConnectionDelegate aListener) {
        delegate = aListener;
    }

    /**
     * Ignored when no client exists; the value goes straight to requestConnectionPriority.
     */
    public void setPriority(int priority) {
        if (bluetoothGatt != null) {
            bluetoothGatt.requestConnectionPriority(priority);
        }
    }

    /**
     * Subscribes to a bluetooth characteristic by the characteristic UUID to listen for value
     * changes on this characteristic.
     * If the characteristic cannot be found, a broadcast with {@link #ACTION_DESCRIPTOR_WRITE}
     * and the characteristic UUID is sent instead.
     *
     * @param characteristicUUID The characteristic UUID as a String that this device subscribes to.
     * @param shouldEnable       If it should enable or disable a characteristic.
     */
    public void subscribeToCharacteristicIfPossible(String characteristicUUID, boolean shouldEnable) {
        Logger.log("subscribeToCharacteristicIfPossible, characteristicUUID: %s", characteristicUUID);

        // The lookup needs the discovered services of the current client, so a call before
        // onGattServiceDiscovered finds nothing and takes the failure path.
        final BluetoothGattCharacteristic characteristic = getGattCharacteristic(characteristicUUID);
        if (characteristic != null) {
            enqueueNotify(characteristic, shouldEnable);
        } else {
            broadcastNotifyFailure(ACTION_DESCRIPTOR_WRITE, characteristicUUID);
        }
    }

    /**
     * The operation is given bluetoothGatt as it is at enqueue time, which may be null; running it
     * is left to operationQueue.
     */
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value) {
        operationQueue.queue(new BLEWriteCharacteristicOperation(bluetoothGatt, characteristic, value));
    }
}
