/*
 * Bridges a generated BLE adapter interface to two bound Android services: a scan service whose
 * device discoveries arrive as app-internal broadcasts, and a device connection service that
 * pairs, connects and exchanges characteristic data. Interface calls go to whichever service is
 * bound. GATT events come back through an inner delegate, are converted to the generated types and
 * forwarded to the connector delegate set by setAdapterDelegate. Both service fields stay null
 * until their bind completes, so connect, read, write and subscribe calls made earlier only log,
 * while scan calls are queued and run on bind. A bond-state receiver covers pairing, from an
 * unpaired connect until the next disconnect.
 */
package technology.cariad.cat.gen1.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcelable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import technology.cariad.cat.gen1.generated.GeneratedARCBLEAdapter;
import technology.cariad.cat.gen1.generated.GeneratedARCBLEAdvertisement;
import technology.cariad.cat.gen1.generated.GeneratedARCBLEError;
import technology.cariad.cat.gen1.generated.GeneratedARCBLEErrorType;
import technology.cariad.cat.gen1.generated.GeneratedARCBluetoothState;
import technology.cariad.cat.gen1.generated.GeneratedBLEConnectorDelegate;

import unnamed.AppLogger;

public class BLEAdapter implements GeneratedARCBLEAdapter {
    /**
     * Shared value passed as the error argument wherever a callback reports success, and for a
     * disconnect that carries no error text.
     */
    private final GeneratedARCBLEError NO_ERROR = new GeneratedARCBLEError(GeneratedARCBLEErrorType.NOERROR, "");
    /**
     * Watches the system Bluetooth state from construction on; one of its observers forwards each
     * change to the connector delegate.
     */
    private final BluetoothConnectionState bluetoothConnectionState = new BluetoothConnectionState();
    /**
     * Registered only while a pairing started by connectToDeviceWithFilter is pending; every
     * disconnect unregisters it.
     */
    private final BluetoothBondingReceiver bluetoothBondingReceiver = new BluetoothBondingReceiver();
    /**
     * Scan actions requested before the scan service binds. They run in insertion order on bind
     * and are then cleared, so a queued start followed by a queued stop keeps its order. Scans are
     * queued from the caller's thread while the bind runs them on the main thread.
     */
    private List<BLEBaseService.ServiceBindCallback> bleScanServiceBindCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Receives discovery broadcasts; registered by startScanForServiceIDs and unregistered by
     * stopScan.
     */
    private final BLEScanServiceReceiver bleScanServiceReceiver = new BLEScanServiceReceiver();
    /**
     * Held weakly so the adapter does not keep the context alive; once it is collected, receiver
     * registration and unregistration silently do nothing.
     */
    private WeakReference<Context> context;
    /**
     * Filter from the latest connect request, kept so that a connect waiting on pairing can reuse
     * it once bonding finishes; cleared by disconnectFromDevice.
     */
    private ArrayList<String> filter;
    /**
     * Set by DeviceConnectionServiceConnection; null before the bind completes and after the
     * service disconnects, so every use checks it first.
     */
    private BLEDeviceConnectionService bleDeviceConnectionService;
    /**
     * Set when the scan service binds; while it is null, scan requests are queued in
     * bleScanServiceBindCallbacks instead of run.
     */
    private BLEScanService bleScanService;
    /**
     * Read when each event arrives rather than captured, so a delegate set after construction
     * still receives later events.
     */
    private GeneratedBLEConnectorDelegate bleConnectorDelegate;

    /**
     * State observation and the forwarding observer start at once, but both binds are
     * asynchronous, and the service fields are only filled later in the connection callbacks on
     * the main thread.
     */
    public BLEAdapter(Context context) {
        this.context = new WeakReference<>(context);
        this.bluetoothConnectionState.startObserving(context);
        this.bluetoothConnectionState.addObserver(bluetoothState -> {
            if (bleConnectorDelegate != null) {
                bleConnectorDelegate.didUpdateBluetoothState(bluetoothState);
            }
        });


        Intent scanServiceIntent = new Intent(context, BLEScanService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; each bind gets its own
        // connection object so the two results land in separate fields.
        context.bindService(scanServiceIntent, new ScanServiceConnection(), Context.BIND_AUTO_CREATE);

        Intent bleServiceIntent = new Intent(context, BLEDeviceConnectionService.class);
        context.bindService(bleServiceIntent, new DeviceConnectionServiceConnection(), Context.BIND_AUTO_CREATE);
    }

    public void addBluetoothStateObserver(BluetoothConnectionStateObserver bluetoothConnectionStateObserver) {
        this.bluetoothConnectionState.addObserver(bluetoothConnectionStateObserver);
    }

    @Override
    public GeneratedARCBluetoothState bluetoothState() {
        return this.bluetoothConnectionState.getBluetoothState();
    }

    @Override
    public void connectToDeviceWithFilter(String address, ArrayList<String> filter) {
        AppLogger.debugArgs("connect to device (%s) with filter: %s", address, filter);
        this.filter = filter;

        if (bleDeviceConnectionService != null) {
            if (bleDeviceConnectionService.isDevicePaired(address)) {
                AppLogger.debugMessage("device is paired, try to connect");
                this.bleDeviceConnectionService.connect(address, filter);
            } else {
                registerBroadcastService(bluetoothBondingReceiver, bluetoothBondingIntentFilter());
                AppLogger.debugMessage("device is not paired, try to pair");
                this.bleDeviceConnectionService.pairWithDevice(address);
            }
        } else {
            AppLogger.debugMessage("can't connect to device, bleDeviceConnectionService is null");
        }
    }

    @Override
    public void disconnectFromDevice(String address) {
        AppLogger.debugFormat("disconnect from device (%s)", address);
        this.filter = null;
        didDisconnectFromDeviceWithError(address, null);
    }

    @Override
    public void readValueOfCharacteristic(String address, String characteristicUUID) {
        BluetoothGattCharacteristic gatt = getBluetoothGattCharacteristic(characteristicUUID);

        if (bleDeviceConnectionService != null && gatt != null) {
            bleDeviceConnectionService.readCharacteristic(gatt);
        } else {
            AppLogger.debugMessage("can't read characteristics, bleDeviceConnectionService or characteristics is null");
        }
    }

    public void removeBluetoothStateObserver(BluetoothConnectionStateObserver bluetoothConnectionStateObserver) {
        this.bluetoothConnectionState.removeObserver(bluetoothConnectionStateObserver);
    }


    @Override
    public void sendDataToDevice(String address, byte[] data, String characteristicUUID) {
        BluetoothGattCharacteristic gatt = getBluetoothGattCharacteristic(characteristicUUID);

        if (bleDeviceConnectionService != null && gatt != null) {
            // Writes without response, so the device sends no acknowledgment for the write.
            gatt.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            bleDeviceConnectionService.writeCharacteristic(gatt, data);
        } else {
            AppLogger.debugMessage("can't send data to device, bleDeviceConnectionService or characteristics is null");
        }
    }

    @Override
    public void setAdapterDelegate(GeneratedBLEConnectorDelegate generatedBLEConnectorDelegate) {
        this.bleConnectorDelegate = generatedBLEConnectorDelegate;
    }

    @Override
    public void startScanForServiceIDs(ArrayList<String> serviceIDs) {
        AppLogger.debugFormat("start scan for service IDs: %s", serviceIDs.toString());
        registerAppInternalBroadcastService(this.bleScanServiceReceiver, scanServiceIntentFilter());
        BLEBaseService.addServiceBindCallback(() -> {
            // The field is checked when the callback actually runs, whether that is now or later
            // on bind.
            if (this.bleScanService != null) {
                this.bleScanService.startScanWithServiceUUIDs(serviceIDs);
            }
        }, this.bleScanServiceBindCallbacks, this.bleScanService);
    }

    @Override
    public void stopScan() {
        AppLogger.debugMessage("stop scan for service");
        unregisterBroadcastService(this.bleScanServiceReceiver);
        BLEBaseService.addServiceBindCallback(() -> {
            if (this.bleScanService != null) {
                this.bleScanService.stopScan();
            }
        }, this.bleScanServiceBindCallbacks, this.bleScanService);
    }

    @Override
    public void subscribeToCharacteristicUpdates(String address, String characteristicUUID) {
        if (bleDeviceConnectionService != null) {
            bleDeviceConnectionService.subscribeToCharacteristicIfPossible(characteristicUUID, true);
        } else {
            AppLogger.debugMessage("can't subscribe to characteristics, bleDeviceConnectionService is null");
        }
    }

    @Override
    public void unsubscribeToCharacteristicUpdates(String address, String characteristicUUID) {
        if (bleDeviceConnectionService != null) {
            bleDeviceConnectionService.subscribeToCharacteristicIfPossible(characteristicUUID, false);
        } else {
            AppLogger.debugMessage("can't unsubscribe from characteristics update, bleDeviceConnectionService or characteristics is null");
        }
    }

    /**
     * Converts the UUID to the long form before the lookup, and callbacks convert UUIDs back to
     * the short form before they reach the delegate. Returns null when the service is not bound or
     * yields no characteristic.
     */
    private BluetoothGattCharacteristic getBluetoothGattCharacteristic(String characteristicUUID) {
        String longUUID = UUIDUtils.toLongUUID(characteristicUUID);
        return bleDeviceConnectionService != null ? bleDeviceConnectionService.getGattCharacteristic(longUUID) : null;
    }

    /**
     * Sends one didDiscoverServices call with the short IDs of all services, then one
     * characteristics call per service in list order. For example, two services give one services
     * call followed by two characteristic calls. A null list yields an empty ID list and no
     * characteristic calls.
     */
    private void didDiscoverServices(String address, ArrayList<BluetoothService> services) {
        ArrayList<String> serviceUUIDs = new ArrayList<>();

        if (services != null) {
            for (BluetoothService bluetoothService : services) {
                serviceUUIDs.add(bluetoothService.getShortServiceId());
            }
        } else {
            AppLogger.debugMessage("can't add service, availableServiceUUIDs is null");
        }

        //prevent NPE issue if bleConnectorDelegate or address is null
        if (bleConnectorDelegate != null && address != null) {
            bleConnectorDelegate.didDiscoverServices(address, serviceUUIDs, NO_ERROR);
        } else {
            AppLogger.debugMessage("can't call didDiscoverServices, bleConnectorDelegate or devices address is null");
        }

        if (services != null) {
            for (Parcelable service : services) {
                BluetoothService bluetoothService = (BluetoothService) service;
                bleConnectorDelegate.didDiscoverCharcteristicsFromDevice(address, bluetoothService.getShortServiceId(), bluetoothService.getCharacteristicBridges(), NO_ERROR);
            }
        }
    }

    /**
     * Builds the advertisement from one discovery broadcast. A missing name becomes empty, and a
     * discovery without an address is dropped. Byte arrays and the service list are passed on as
     * received, which may be null.
     */
    private void didDiscoverDevice(String address, String name, byte[] manufacturerData, byte txPower, byte[] customData, ArrayList<String> serviceIDs) {

        if (name == null) {
            name = "";
        }

        GeneratedARCBLEAdvertisement advertisement = new GeneratedARCBLEAdvertisement(name, manufacturerData, txPower, customData, serviceIDs);

        if (bleConnectorDelegate != null && address != null) {
            bleConnectorDelegate.didDiscoverDeviceWithAdvertisement(address, advertisement);
        }
    }

    private void didConnectToDevice(String address) {
        // Pairing is checked for the address the service currently holds, not the one in the
        // event. Only a paired device gets high connection priority and a didConnectDevice call; a
        // connection to an unpaired device is not reported.
        if (bleDeviceConnectionService != null && bleDeviceConnectionService.isDevicePaired(bleDeviceConnectionService.getDeviceAddress())) {
            bleDeviceConnectionService.setPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            if (bleConnectorDelegate != null) {
                bleConnectorDelegate.didConnectDevice(address);
            }
        }
    }

    /**
     * Reached both from a GATT disconnect event and from disconnectFromDevice. It ends any pending
     * pairing by dropping the bonding receiver, asks the service to disconnect, then reports to
     * the delegate. A null error becomes NO_ERROR; any text becomes an UNKNOWN error carrying that
     * text.
     */
    private void didDisconnectFromDeviceWithError(String address, String error) {
        unregisterBroadcastService(this.bluetoothBondingReceiver);

        if (bleDeviceConnectionService != null) {
            bleDeviceConnectionService.disconnect();
        }

        if (bleConnectorDelegate != null) {
            GeneratedARCBLEError anError;

            if (error != null) {
                anError = new GeneratedARCBLEError(GeneratedARCBLEErrorType.UNKNOWN, error);
            } else {
                anError = NO_ERROR;
            }

            bleConnectorDelegate.didDisconnectFromDeviceWithError(address, anError);
        }
    }

    /**
     * Used for both explicit reads and change notifications, so each produces didReceiveValue; the
     * UUID is shortened to match the form used in requests.
     */
    private void didReadCharacteristic(String address, String uuid, byte[] data) {
        String shortUUID = UUIDUtils.toShortUUID(uuid);

        if (bleConnectorDelegate != null) {
            bleConnectorDelegate.didReceiveValue(address, data, shortUUID, NO_ERROR);
        }
    }

    /**
     * Called for every descriptor write; the descriptor itself is not examined.
     */
    private void didSubscribeToCharacteristic(String address, String uuid) {
        String shortUUID = UUIDUtils.toShortUUID(uuid);

        if (bleConnectorDelegate != null) {
            bleConnectorDelegate.didSubscribeToCharacteristic(address, shortUUID, NO_ERROR);
        }
    }

    /**
     * Matches only the discovery action, whose extras BLEScanServiceReceiver reads.
     */
    private static IntentFilter scanServiceIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("technology.cariad.cat.gen1.ble.ACTION_DEVICE_DISCOVERED");
        return intentFilter;
    }

    /**
     * Bond-state changes drive the connect-or-repair logic. Pairing requests match this filter
     * too, but the receiver has no case for them.
     */
    private static IntentFilter bluetoothBondingIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        return intentFilter;
    }

    /**
     * Used for the system bonding broadcasts. From API 34 a context-registered receiver needs an
     * explicit export flag, and this one is registered as exported. A failure with
     * IllegalArgumentException is logged rather than thrown.
     */
    private void registerBroadcastService(BroadcastReceiver receiver, IntentFilter filter) {
        try {
            Context bleContext = context.get();

            if (bleContext != null) {
                if (Build.VERSION.SDK_INT >= 34) {
                    bleContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
                } else {
                    bleContext.registerReceiver(receiver, filter);
                }
            }
        } catch (IllegalArgumentException e) {
            AppLogger.warnFormat("Could not register broadcast service, IllegalArgumentException: %s", e.getMessage());
        }
    }

    /**
     * Used for the scan service's broadcasts. The receiver is not exported, so only broadcasts
     * from this app reach it. The flag is passed from API 33, the level that introduced it.
     */
    private void registerAppInternalBroadcastService(BroadcastReceiver receiver, IntentFilter filter) {
        try {
            Context bleContext = context.get();

            if (bleContext != null) {
                if (Build.VERSION.SDK_INT >= 33) {
                    bleContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    bleContext.registerReceiver(receiver, filter);
                }
            }
        } catch (IllegalArgumentException e) {
            AppLogger.warnFormat("Could not register broadcast service, IllegalArgumentException: %s", e.getMessage());
        }
    }

    /**
     * Android throws IllegalArgumentException for a receiver that is not registered, so calling
     * this twice, or before any registration, only logs a warning.
     */
    private void unregisterBroadcastService(BroadcastReceiver receiver) {
        try {
            Context bleContext = context.get();

            if (bleContext != null) {
                bleContext.unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            AppLogger.warnFormat("Could not unregister broadcast service, IllegalArgumentException: %s", e.getMessage());
        }
    }

    /**
     * Picks the log level by outcome: a lost bond is a warning, bonding in progress is verbose and
     * bonded is info. Any other value, such as BluetoothDevice.ERROR when the extra is missing, is
     * logged as unknown.
     */
    private void logBondingState(int bondState, String devicename, String deviceAddress) {
        switch (bondState) {
            case BluetoothDevice.BOND_NONE:
                AppLogger.warnArgs("bond state of (%s, %s) changed to BOND_NONE", devicename, deviceAddress);
                break;
            case BluetoothDevice.BOND_BONDING:
                AppLogger.verboseArgs("bond state of (%s, %s) changed to BOND_BONDING", devicename, deviceAddress);
                break;
            case BluetoothDevice.BOND_BONDED:
                AppLogger.infoArgs("bond state of (%s, %s) changed to BOND_BONDED", devicename, deviceAddress);
                break;
            default:
                AppLogger.warnArgs("unknown bonding state of (%s, %s) change (%d)", devicename, deviceAddress, bondState);
        }
    }

    /**
     * A completed bond connects with the filter saved by the last connect request. A bond that
     * drops back to none starts another pairing attempt, and this repeats until a disconnect
     * unregisters the receiver. BOND_BONDING and any other value do nothing.
     */
    private void handleBondStateChange(int mBondState, String deviceAddress) {
        if (mBondState == BluetoothDevice.BOND_BONDED) {
            if (bleDeviceConnectionService != null && deviceAddress != null) {
                bleDeviceConnectionService.connect(deviceAddress, this.filter);
            }
        }
        else if (mBondState == BluetoothDevice.BOND_NONE) {
            if (bleDeviceConnectionService != null && deviceAddress != null) {
                bleDeviceConnectionService.pairWithDevice(deviceAddress);
            }
        }
    }

    /**
     * Bond broadcasts for any device reach this receiver, and the address taken from the
     * broadcast, not the requested one, is the one that gets connected or paired again.
     */
    private class BluetoothBondingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    final int mBondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    String deviceAddress = device.getAddress();
                    logBondingState(mBondState, device.getName(), deviceAddress);
                    handleBondStateChange(mBondState, deviceAddress);
                    break;
            }
        }
    }

    /**
     * Fills bleScanService when the scan service binds and clears it on disconnect, after which
     * scan requests queue again until the next bind.
     */
    private class ScanServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            AppLogger.verboseFormat("onServiceConnected, componentName: %s", componentName.getShortClassName());
            BLEBaseService.LocalBinder binder = (BLEBaseService.LocalBinder) iBinder;
            // Set before the queued callbacks run, because each callback checks the field and
            // would otherwise skip its scan action.
            bleScanService = (BLEScanService) binder.getService();
            BLEBaseService.invokeBindCallbacks(bleScanServiceBindCallbacks);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            AppLogger.verboseFormat("onServiceDisconnected, componentName: %s", componentName.getShortClassName());
            bleScanService = null;
        }
    }

    /**
     * Hooks the bound connection service to this adapter by installing a delegate that routes its
     * events to the did methods. On disconnect the delegate is removed before the field is
     * cleared.
     */
    private class DeviceConnectionServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            AppLogger.verboseFormat("DeviceConnectionServiceConnection.onServiceConnected, componentName: %s", componentName.getShortClassName());
            BLEBaseService.LocalBinder binder = (BLEBaseService.LocalBinder) iBinder;
            bleDeviceConnectionService = (BLEDeviceConnectionService) binder.getService();
            if (bleDeviceConnectionService != null) {
                BLEConnectionDelegate bleConnectionDelegate = new BLEConnectionDelegate();
                bleDeviceConnectionService.setDelegate(bleConnectionDelegate);
            } else {
                AppLogger.errorMessage("Unable to initialize Bluetooth connection service!");
            }
        }


        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            AppLogger.verboseFormat("DeviceConnectionServiceConnection.onServiceDisconnected(), componentName: %s", componentName.getShortClassName());

            if (bleDeviceConnectionService != null) {
                bleDeviceConnectionService.removeDelegate();
                bleDeviceConnectionService = null;
            }
        }
    }

    /**
     * Turns each discovery broadcast into a didDiscoverDevice call. A missing TX power extra reads
     * as 0, and missing strings and arrays read as null.
     */
    private class BLEScanServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case "technology.cariad.cat.gen1.ble.ACTION_DEVICE_DISCOVERED":
                    String deviceAddress = intent.getStringExtra("technology.cariad.cat.gen1.ble.EXTRA_DEVICE_ADDRESS");
                    String name = intent.getStringExtra("technology.cariad.cat.gen1.ble.EXTRA_DEVICE_NAME");
                    byte[] manufacturerData = intent.getByteArrayExtra("technology.cariad.cat.gen1.ble.EXTRA_MANUFACTURER_DATA");
                    byte txPower = intent.getByteExtra("technology.cariad.cat.gen1.ble.EXTRA_TX_POWER", (byte) 0);
                    byte[] customData = intent.getByteArrayExtra("technology.cariad.cat.gen1.ble.EXTRA_CUSTOM_DATA");
                    ArrayList<String> serviceUUIDs = intent.getStringArrayListExtra("technology.cariad.cat.gen1.ble.EXTRA_SERVICE_UUIDS");

                    didDiscoverDevice(deviceAddress, name, manufacturerData, txPower, customData, serviceUUIDs);
                    break;
            }
        }
    }

    /**
     * Shares its name with the abstract class in this package, so the superclass is written in
     * full. Each GATT event goes to the matching outer method.
     */
    private class BLEConnectionDelegate extends technology.cariad.cat.gen1.ble.BLEConnectionDelegate {
        @Override
        public void onGattConnected(String address) {
            didConnectToDevice(address);
        }

        @Override
        public void onGattDisconnected(String address, String error) {
            didDisconnectFromDeviceWithError(address, error);
        }

        @Override
        public void onGattServiceDiscovered(String address, ArrayList<BluetoothService> services) {
            didDiscoverServices(address, services);
        }

        @Override
        public void onDataRead(String deviceAddress, String characteristicUUID, byte[] value) {
            didReadCharacteristic(deviceAddress, characteristicUUID, value);
        }

        /**
         * Notifications reach the delegate in the same way as reads, so downstream code cannot
         * tell the two apart.
         */
        @Override
        public void onDataChanged(String deviceAddress, String characteristicUUID, byte[] value) {
            didReadCharacteristic(deviceAddress, characteristicUUID, value);
        }

        /**
         * The descriptor UUID is dropped; any descriptor write is reported as a subscription to
         * its characteristic.
         */
        @Override
        public void onDescriptorWrite(String deviceAddress, String characteristicUUID, String descriptorUUID) {
            didSubscribeToCharacteristic(deviceAddress, characteristicUUID);
        }
    }
}
