/*
 * Bridges the generated BLE adapter interface to Android. The constructor binds a scan service and
 * a device-connection service and watches the system Bluetooth state, and interface calls are
 * forwarded to those services once they are bound. Scan results arrive as broadcasts caught by the
 * scan receiver, while connection events arrive through an inner delegate set on the connection
 * service; both become calls on the registered connector delegate, with characteristic UUIDs
 * converted between short and long form. Connecting to an unpaired device first pairs it, and the
 * bonding receiver connects once the bond state reaches bonded.
 */
package de.ixmevex.gen1.ble;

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

import de.ixmevex.gen1.generated.GeneratedARCBLEAdapter;
import de.ixmevex.gen1.generated.GeneratedARCBLEAdvertisement;
import de.ixmevex.gen1.generated.GeneratedARCBLEError;
import de.ixmevex.gen1.generated.GeneratedARCBLEErrorType;
import de.ixmevex.gen1.generated.GeneratedARCBluetoothState;
import de.ixmevex.gen1.generated.GeneratedBLEConnectorDelegate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;

/**
 * Implementation of GeneratedARCBLEAdapter
 */
public class BLEAdapter implements GeneratedARCBLEAdapter {

	/**
	 * Tracks the system Bluetooth on/off state and notifies its observers, including the one added
	 * in the constructor that forwards changes to the connector delegate.
	 */
	private final BluetoothConnectionState bluetoothConnectionState;
	/**
	 * Shared "no error" value passed with successful value, discovery and subscription callbacks,
	 * and with disconnects that carry no error text.
	 */
	private final GeneratedARCBLEError noError = new GeneratedARCBLEError(GeneratedARCBLEErrorType.NOERROR, "");

	/**
	 * Set when the device-connection service binds and cleared when it disconnects. Every device
	 * operation here checks it for null first, so calls made before binding are only logged or
	 * dropped.
	 */
	private BLEDeviceConnectionService deviceConnectionService;
	/**
	 * Receives all results; while it is null, each handler silently drops its event.
	 */
	private GeneratedBLEConnectorDelegate connectorDelegate;
	/**
	 * Registered when connecting to an unpaired device and unregistered in handleDisconnect.
	 */
	private BluetoothBondingReceiver bondingReceiver;
	private BLEScanServiceReceiver scanServiceReceiver;

	/**
	 * Filter from the last connect call, reused when the bonding receiver connects after pairing
	 * completes; cleared on disconnect.
	 */
	private ArrayList<String> serviceFilter;
	/**
	 * Scan actions requested before the scan service is bound; ScanServiceConnection runs and
	 * empties this list on bind.
	 */
	private List<BLEBaseService.ServiceBindCallback> bindCallbacks;
	private BLEScanService scanService;

    /**
     * Held weakly; receiver registration and unregistration do nothing once the context has been
     * collected.
     */
    private WeakReference<Context> contextRef;

	public BLEAdapter(Context context) {
        this.contextRef = new WeakReference<>(context);
		this.bluetoothConnectionState = new BluetoothConnectionState();
		this.bondingReceiver = new BluetoothBondingReceiver();
		this.bindCallbacks = new ArrayList<>();
		this.scanServiceReceiver = new BLEScanServiceReceiver();
		// Starts watching before the forwarding observer is added, so state changes from this
		// point on reach the connector delegate.
		this.bluetoothConnectionState.startObserving(context);
		this.bluetoothConnectionState.addObserver(new BluetoothConnectionStateObserver() {
			@Override
			public void onBluetoothStateDidChange(GeneratedARCBluetoothState bluetoothState) {
				// Reads the delegate once into a local, so the null check and the call see the
				// same value even if setAdapterDelegate runs in between.
				GeneratedBLEConnectorDelegate delegate = connectorDelegate;
				if (delegate != null) {
					delegate.didUpdateBluetoothState(bluetoothState);
				}
			}
		});

		Intent scanServiceIntent = new Intent(context, BLEScanService.class);
		// Binding is asynchronous: scanService and deviceConnectionService stay null until the
		// matching onServiceConnected runs, and BIND_AUTO_CREATE starts each service if it is not
		// already running.
		context.bindService(scanServiceIntent, new ScanServiceConnection(), Context.BIND_AUTO_CREATE);

		Intent devConnIntent =  new Intent(context, BLEDeviceConnectionService.class);
		context.bindService(devConnIntent, new DeviceConnectionServiceConnection(), Context.BIND_AUTO_CREATE);
	}

	@Override
	public void connectToDeviceWithFilter(String deviceID, ArrayList<String> deviceFilter) {
		Logger.debugWithArgs("connect to device (%s) with filter: %s", deviceID, deviceFilter);

		// Stored before branching so the pairing path still has the filter when the bonding
		// receiver later calls connect.
		serviceFilter = deviceFilter;
		if(deviceConnectionService != null) {
			if (deviceConnectionService.isDevicePaired(deviceID)) {
				Logger.debug("device is paired, try to connect");
				deviceConnectionService.connect(deviceID, deviceFilter);
			} else {
				// The receiver is registered before pairing starts so the bond-state broadcast
				// that pairing triggers is not missed.
				registerReceiver(bondingReceiver, bondingIntentFilter());
				Logger.debug("device is not paired, try to pair");
				deviceConnectionService.pairWithDevice(deviceID);
			}
		} else {
			Logger.debug("can't connect to device, bleDeviceConnectionService is null");
		}
	}

	@Override
	public void disconnectFromDevice(String deviceID) {
		Logger.debugWithArg("disconnect from device (%s)", deviceID);

		serviceFilter = null;
		// A null error makes handleDisconnect report the shared no-error value to the delegate.
		handleDisconnect(deviceID, null);
	}

	@Override
	public void readValueOfCharacteristic(String deviceID, String charachteristicID) {
		BluetoothGattCharacteristic characteristic = findCharacteristic(charachteristicID);

		if(deviceConnectionService != null && characteristic != null) {
			deviceConnectionService.readCharacteristic(characteristic);
		} else {
			Logger.debug("can't read characteristics, bleDeviceConnectionService or characteristics is null");
		}
	}

	@Override
	public void sendDataToDevice(String deviceID, byte[] data, String characteristicID) {
		BluetoothGattCharacteristic characteristic = findCharacteristic(characteristicID);

		if(deviceConnectionService != null && characteristic != null) {
			// Writes without response, so the peripheral does not acknowledge each write.
			characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
			deviceConnectionService.writeCharacteristic(characteristic, data);
		} else {
			Logger.debug("can't send data to device, bleDeviceConnectionService or characteristics is null");
		}
	}

	@Override
	public void setAdapterDelegate(GeneratedBLEConnectorDelegate bleConnectorDelegate) {
		connectorDelegate = bleConnectorDelegate;
	}

	@Override
	public void startScanForServiceIDs(final ArrayList<String> serviceIDs) {
		Logger.debugWithArg("start scan for service IDs: %s", serviceIDs.toString());

		// Registered before the scan starts so no discovery broadcast is lost; on Android 13 and
		// later it is registered as not exported.
		registerNotExportedReceiver(scanServiceReceiver, scanIntentFilter());
		// Runs the start immediately if the scan service is already bound; otherwise the callback
		// waits in bindCallbacks until ScanServiceConnection invokes it.
		BLEBaseService.addServiceBindCallback(new BLEBaseService.ServiceBindCallback() {
			@Override
			public void serviceDidBind() {
				if(scanService != null) {
					scanService.startScanWithServiceUUIDs(serviceIDs);
					return;
				}
			}
		}, bindCallbacks, scanService);
	}

	@Override
	public void stopScan() {
		Logger.debug("stop scan for service");
		// Unregistering first stops discoveries from being delivered after this call;
		// unregistering a receiver that was never registered throws IllegalArgumentException,
		// which the helper catches and logs.
		unregisterReceiver(scanServiceReceiver);

		BLEBaseService.addServiceBindCallback(new BLEBaseService.ServiceBindCallback() {
			@Override
			public void serviceDidBind() {
				if(scanService != null) {
					scanService.stopScan();
					return;
				}
			}
		}, bindCallbacks, scanService);
	}

	@Override
	public void subscribeToCharacteristicUpdates(String deviceID, String characteristicUUID) {
		if(deviceConnectionService != null) {
			// true subscribes and false unsubscribes; the confirmation comes back through
			// onDescriptorWrite and handleSubscribed.
			deviceConnectionService.subscribeToCharacteristicIfPossible(characteristicUUID, true);
		} else {
			Logger.debug("can't subscribe to characteristics, bleDeviceConnectionService is null");
		}
	}

	@Override
	public void unsubscribeToCharacteristicUpdates(String deviceID, String characteristicUUID) {
		if(deviceConnectionService != null) {
			deviceConnectionService.subscribeToCharacteristicIfPossible(characteristicUUID, false);
		} else {
			Logger.debug("can't unsubscribe from characteristics update, bleDeviceConnectionService or characteristics is null");
		}
	}

	@Override
	public GeneratedARCBluetoothState bluetoothState() {
		return bluetoothConnectionState.getBluetoothState();
	}

	// Exposed adapter specific methods
	public void addBluetoothStateObserver(BluetoothConnectionStateObserver observer) {
		bluetoothConnectionState.addObserver(observer);
	}

	public void removeBluetoothStateObserver(BluetoothConnectionStateObserver observer) {
		bluetoothConnectionState.removeObserver(observer);
	}


    /**
     * Each helper catches IllegalArgumentException, which Android throws when unregistering a
     * receiver that is not registered, and logs a warning instead.
     */
    private void unregisterReceiver(BroadcastReceiver receiver) {
        try {
            Context ctx = contextRef.get();
            if (ctx != null) {
                ctx.unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException exception) {
            Logger.warnWithArg("Could not unregister broadcast service, IllegalArgumentException: %s", exception.getMessage());
        }
    }

    private void registerReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        try {
            Context ctx = contextRef.get();
            if (ctx != null) {
                ctx.registerReceiver(receiver, intentFilter);
            }
        } catch (IllegalArgumentException exception) {
            Logger.warnWithArg("Could not register broadcast service, IllegalArgumentException: %s", exception.getMessage());
        }
    }

    private void registerNotExportedReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        try {
            Context ctx = contextRef.get();
            if (ctx != null) {
                // Android 13 (API 33) and later take an export flag; older versions only support
                // the two-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ctx.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    ctx.registerReceiver(receiver, intentFilter);
                }
            }
        } catch (IllegalArgumentException exception) {
            Logger.warnWithArg("Could not register broadcast service, IllegalArgumentException: %s", exception.getMessage());
        }
    }

	/**
	 * Filter for bond state changes and pairing requests
	 */
	private static IntentFilter bondingIntentFilter() {
		// The bonding receiver only acts on bond-state changes; pairing requests also match this
		// filter but fall through its switch without effect.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);

		return intentFilter;
	}

	/**
	 * Example: BOND_BONDED connects using the stored serviceFilter, BOND_NONE starts pairing
	 * again, and BOND_BONDING does nothing, leaving the next broadcast to decide.
	 */
	private void connectOrPair(int bondState, String deviceAddress) {
		switch (bondState) {
			case BluetoothDevice.BOND_BONDED:
				if(deviceConnectionService != null && deviceAddress != null) {
					deviceConnectionService.connect(deviceAddress, serviceFilter);
				}
				break;
			case BluetoothDevice.BOND_NONE:
				if(deviceConnectionService != null && deviceAddress != null) {
					deviceConnectionService.pairWithDevice(deviceAddress);
				}
				break;
		}
	}

	private void logBondStateChange(int bondState, String deviceName, String deviceAddress) {
		switch (bondState) {
			case BluetoothDevice.BOND_NONE:
				Logger.warnWithArgs("bond state of (%s, %s) changed to BOND_NONE", deviceName, deviceAddress);
				break;
			case BluetoothDevice.BOND_BONDING:
				Logger.verboseWithArgs("bond state of (%s, %s) changed to BOND_BONDING", deviceName, deviceAddress);
				break;
			case BluetoothDevice.BOND_BONDED:
				Logger.infoWithArgs("bond state of (%s, %s) changed to BOND_BONDED", deviceName, deviceAddress);
				break;
			default:
				Logger.warnWithArg("unknown bonding state of (%s, %s) change (%d)", deviceName, deviceAddress, bondState);
				break;
		}
	}

	public class BluetoothBondingReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			switch (action) {
				case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
					// Integer.MIN_VALUE is returned when the extra is missing; it matches no case
					// in connectOrPair and lands in the default branch of logBondStateChange.
					final int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, Integer.MIN_VALUE);
					BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
					String deviceAddress = bluetoothDevice.getAddress();

					logBondStateChange(bondState, bluetoothDevice.getName(), deviceAddress);
					connectOrPair(bondState, deviceAddress);
			}
		}
	}

	/**
	 * Matches only the device-discovered action that BLEScanServiceReceiver handles.
	 */
	private static IntentFilter scanIntentFilter() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("de.ixmevex.bleconnection.ACTION_DEVICE_DISCOVERED");
		return intentFilter;
	}

	public class BLEScanServiceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			switch (action) {
				case "de.ixmevex.bleconnection.ACTION_DEVICE_DISCOVERED":
					String deviceAddress = intent.getStringExtra("de.ixmevex.bleconnection.EXTRA_DEVICE_ADDRESS");
					String deviceName = intent.getStringExtra("de.ixmevex.bleconnection.EXTRA_DEVICE_NAME");
					byte[] manufacturerData = intent.getByteArrayExtra("de.ixmevex.bleconnection.EXTRA_MANUFACTURER_DATA");
					// Tx power falls back to 0 when the extra is absent; the other extras come
					// back null if missing.
					byte txPower = intent.getByteExtra("de.ixmevex.bleconnection.EXTRA_TX_POWER", (byte)0);
					byte[] customData = intent.getByteArrayExtra("de.ixmevex.bleconnection.EXTRA_CUSTOM_DATA");
					ArrayList<String> serviceUUiDs = intent.getStringArrayListExtra("de.ixmevex.bleconnection.EXTRA_SERVICE_UUIDS");

					handleAdvertisement(deviceAddress, deviceName, manufacturerData, txPower, customData, serviceUUiDs);
					break;
			}
		}
	}

	public class ScanServiceConnection implements ServiceConnection {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Logger.infoWithArg("onServiceConnected, componentName: %s", name.getShortClassName());
			// The cast works only because the service runs in this process and returns its
			// LocalBinder, whose getService also runs the service's Bluetooth initialization.
			BLEBaseService.LocalBinder myBinder = (BLEBaseService.LocalBinder) service;
			scanService = (BLEScanService) myBinder.getService();

			// scanService is assigned before the queued callbacks run because each callback checks
			// it and does nothing while it is null.
			BLEBaseService.invokeBindCallbacks(bindCallbacks);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Logger.infoWithArg("onServiceDisconnected, componentName: %s", name.getShortClassName());
			// With scanService null again, later start or stop calls are queued until the service
			// binds again.
			scanService = null;
		}
	}

	/**
	 * @see DeviceConnectionServiceConnection
	 */
	public class BLEConnectionDelegate extends de.ixmevex.gen1.ble.BLEConnectionDelegate {
		@Override
		public void onGattConnected(String deviceAddress) {
			handleConnected(deviceAddress);
		}

		@Override
		public void onGattDisconnected(String deviceAddress, String errorInfo) {
			handleDisconnect(deviceAddress, errorInfo);
		}

		@Override
		public void onGattServiceDiscovered(String deviceAddress, ArrayList<BluetoothService> availableServiceUUIDs) {
			handleServicesDiscovered(deviceAddress, availableServiceUUIDs);
		}

		@Override
		public void onDataChanged(String deviceAddress, String characteristicUUID, byte[] rawCharacteristicValue) {
			handleValueReceived(deviceAddress, characteristicUUID, rawCharacteristicValue);
		}

		@Override
		public void onDataRead(String deviceAddress, String characteristicUUID, byte[] rawCharacteristicValue) {
			handleValueReceived(deviceAddress, characteristicUUID, rawCharacteristicValue);
		}

		@Override
		public void onDescriptorWrite(String deviceAddress, String characteristicUUID, String descriptorUUID) {
			handleSubscribed(deviceAddress, characteristicUUID);
		}
	}

	/**
	 * Class for connection handling to the BLEDeviceConnectionService
	 */
	public class DeviceConnectionServiceConnection implements ServiceConnection {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Logger.infoWithArg("DeviceConnectionServiceConnection.onServiceConnected, componentName: %s", name.getShortClassName());
			BLEBaseService.LocalBinder myBinder = (BLEBaseService.LocalBinder) service;
			deviceConnectionService = (BLEDeviceConnectionService) myBinder.getService();
			if (deviceConnectionService != null) {
				// Connection events reach this adapter only from this point on, because the
				// delegate is installed only here.
				deviceConnectionService.setDelegate(new BLEConnectionDelegate());
			} else {
				Logger.error("Unable to initialize Bluetooth connection service!");
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Logger.infoWithArg("DeviceConnectionServiceConnection.onServiceDisconnected(), componentName: %s", name.getShortClassName());
			if (deviceConnectionService != null) {
				// The delegate is detached before the reference is dropped, so the service no
				// longer calls back into this adapter.
				deviceConnectionService.removeDelegate();
				deviceConnectionService = null;
			}
		}
	}

	// Helper methods
	private void handleConnected(String deviceAddress) {
		// Checks the pairing of the address the service currently holds, not the passed address.
		// Only a paired device gets high connection priority and is reported as connected;
		// otherwise the connect is not reported.
		if(deviceConnectionService != null && deviceConnectionService.isDevicePaired(deviceConnectionService.getDeviceAddress())) {
			deviceConnectionService.setPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);

			if(connectorDelegate != null) {
				connectorDelegate.didConnectDevice(deviceAddress);
			}
		}

	}

	/**
	 * Serves both explicit disconnects and GATT disconnect events. It unregisters the bonding
	 * receiver and disconnects the service before reporting. Example: error "timeout" produces an
	 * UNKNOWN error carrying that text, while a null error produces noError.
	 */
	private void handleDisconnect(String deviceAddress, String error) {
		unregisterReceiver(bondingReceiver);

		if(deviceConnectionService != null) {
			deviceConnectionService.disconnect();
		}

		if(connectorDelegate == null) return;
		GeneratedARCBLEError err = error != null?new GeneratedARCBLEError(GeneratedARCBLEErrorType.UNKNOWN,error):noError;
		connectorDelegate.didDisconnectFromDeviceWithError(deviceAddress, err);
	}

	private void handleValueReceived(String address, String uuid, byte[] data) {
		// Converted to short form so the delegate sees the same IDs it passes in;
		// findCharacteristic converts them back to long form.
		uuid = UUIDUtils.toShortUUID(uuid);

		if(connectorDelegate != null) {
			connectorDelegate.didReceiveValue(address, data, uuid, noError);
		}
	}

	private void handleServicesDiscovered(String deviceAddress, ArrayList<BluetoothService> availableServices) {
		// When availableServices is null the delegate still gets didDiscoverServices, with an
		// empty list.
		ArrayList<String> serviceIDs = new ArrayList<>();
		if(availableServices != null) {
			for(BluetoothService bs : availableServices) {
				serviceIDs.add(bs.getShortServiceId());
			}
		} else {
			Logger.debug("can't add service, availableServiceUUIDs is null");
		}


		if(connectorDelegate != null && deviceAddress != null) {
			connectorDelegate.didDiscoverServices(deviceAddress, serviceIDs, noError);
		} else {
			Logger.debug("can't call didDiscoverServices, bleConnectorDelegate or devices address is null");
		}

		// discover characteristics
		if(availableServices != null && connectorDelegate != null) {
			// After the service list is reported, each service gets its own characteristics
			// callback, in list order.
			for (BluetoothService bluetoothService : availableServices) {
				connectorDelegate.didDiscoverCharcteristicsFromDevice(
						deviceAddress,
                        bluetoothService.getShortServiceId(),
						bluetoothService.getCharacteristicBridges(),
						noError);
			}
		}
	}

	private void handleAdvertisement(String deviceAddress, String deviceName, byte[] manufacturerData, byte txPower, byte[] customData, ArrayList<String> serviceUUiDs) {
		if(deviceName == null) {
			// A null device name becomes an empty string before the advertisement is built; the
			// byte arrays and UUID list are passed on as received and may be null.
			deviceName = "";
		}

		GeneratedARCBLEAdvertisement advertisement = new GeneratedARCBLEAdvertisement(deviceName, manufacturerData,
				txPower, customData, serviceUUiDs);

		// Advertisements without a device address are dropped.
		if(connectorDelegate != null && deviceAddress != null) {
			connectorDelegate.didDiscoverDeviceWithAdvertisement(deviceAddress, advertisement);
		}

	}

	private void handleSubscribed(String deviceAddress, String characteristicUUID) {
		characteristicUUID = UUIDUtils.toShortUUID(characteristicUUID);

		if(connectorDelegate != null) {
			connectorDelegate.didSubscribeToCharacteristic(deviceAddress, characteristicUUID, noError);
		}
	}

	private BluetoothGattCharacteristic findCharacteristic(String characteristicID) {
		BluetoothGattCharacteristic characteristic = null;
		// Converts to long form before the lookup; the result is null while the connection service
		// is unbound, and callers treat null as "cannot read or write".
		characteristicID = UUIDUtils.toLongUUID(characteristicID);

		if(deviceConnectionService != null) {
			characteristic = deviceConnectionService.getGattCharacteristic(characteristicID);
		}
		return characteristic;
	}
}
