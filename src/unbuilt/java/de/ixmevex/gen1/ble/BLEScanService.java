/*
 * Android service that runs a Bluetooth LE scan filtered by service UUIDs and sends a broadcast
 * for every device it hears. Scan results from either callback class go through
 * broadcastDiscoveredDevice into broadcastDevice, which puts the device address and name into an
 * ACTION_DEVICE_DISCOVERED intent. putAdDataExtras then adds manufacturer data, TX power, custom
 * data and service UUIDs taken from the raw advertisement bytes. startScanWithServiceUUIDs and
 * stopScan use the inherited bluetoothAdapter and the new-API callback, and unbinding the service
 * stops the scan.
 */
package de.ixmevex.gen1.ble;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;

import de.ixmevex.gen1.ble.adparser.AdElement;
import de.ixmevex.gen1.ble.adparser.AdParser;
import de.ixmevex.gen1.ble.adparser.TypeManufacturerData;
import de.ixmevex.gen1.ble.adparser.TypeTXPowerLevel;
import de.ixmevex.gen1.ble.adparser.TypeUnknown;

import java.util.ArrayList;
import java.util.List;

import unnamed.DefaultArgsMarker;
import unnamed.Logger;

/**
 * Service to continuously scan for BLE devices and notify when found.
 */
public final class BLEScanService extends BLEBaseService {
	/**
	 * Receivers filter on this action; the EXTRA_ constants below are the keys of the values it
	 * carries.
	 */
	public static final String ACTION_DEVICE_DISCOVERED = "de.ixmevex.bleconnection.ACTION_DEVICE_DISCOVERED";
	public static final String EXTRA_DEVICE_ADDRESS = "de.ixmevex.bleconnection.EXTRA_DEVICE_ADDRESS";
	public static final String EXTRA_DEVICE_NAME = "de.ixmevex.bleconnection.EXTRA_DEVICE_NAME";
	public static final String EXTRA_MANUFACTURER_DATA = "de.ixmevex.bleconnection.EXTRA_MANUFACTURER_DATA";
	public static final String EXTRA_SERVICE_UUIDS = "de.ixmevex.bleconnection.EXTRA_SERVICE_UUIDS";
	public static final String EXTRA_TX_POWER = "de.ixmevex.bleconnection.EXTRA_TX_POWER";
	public static final String EXTRA_CUSTOM_DATA = "de.ixmevex.bleconnection.EXTRA_CUSTOM_DATA";
	public static final Companion Companion = new Companion(null);
	private final OldAPIBluetoothScanCallback oldApiScanCallback;
	private final NewAPIBluetoothScanCallback newApiScanCallback;

	/**
	 * ScanCallback and ScanResult exist from API level 21 on.
	 */
	@TargetApi(21)
	public final class NewAPIBluetoothScanCallback extends ScanCallback {
		@Override
		public void onScanFailed(int errorCode) {
			// The failure is only logged under a readable name; nothing retries the scan.
			String errorString = describeScanError(errorCode);
			Logger.d("onScanFailed(errorCode %d: %s)", errorCode, errorString);
		}

		@Override
		public void onScanResult(int callbackType, ScanResult result) {
			BluetoothDevice foundDevice = result.getDevice();

			ScanRecord scanRecord = result.getScanRecord();
			// Results whose scan record is null are dropped and never broadcast.
			if (scanRecord != null) {
				broadcastDiscoveredDevice(foundDevice, scanRecord.getBytes());
			}
		}
	}

	/**
	 * Legacy callback: the raw record bytes go straight to the same broadcast path, and rssi is
	 * ignored.
	 */
	public final class OldAPIBluetoothScanCallback implements BluetoothAdapter.LeScanCallback {
		@Override
		public void onLeScan(BluetoothDevice foundDevice, int rssi, byte[] scanRecord) {
			broadcastDiscoveredDevice(foundDevice, scanRecord);
		}
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultArgsMarker marker) {
			this();
		}
	}

	/**
	 * Turns a scan error code into a name for logging; 0 gives NO_ERROR and any code not listed
	 * gives "unknown".
	 */
	private String describeScanError(int errorCode) {
		switch (errorCode) {
			case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
				return "SCAN_FAILED_ALREADY_STARTED";
			case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
				return "SCAN_FAILED_APPLICATION_REGISTRATION_FAILED";
			case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
				return "SCAN_FAILED_FEATURE_UNSUPPORTED";
			case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
				return "SCAN_FAILED_INTERNAL_ERROR";
			case 5:
				return "SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES";
			case 6:
				return "SCAN_FAILED_SCANNING_TOO_FREQUENTLY";
			case 0:
				return "NO_ERROR";
		}
		return "unknown";
	}

	public BLEScanService() {
		super();
		oldApiScanCallback = new OldAPIBluetoothScanCallback();
		newApiScanCallback = new NewAPIBluetoothScanCallback();
	}

	private void broadcastDiscoveredDevice(BluetoothDevice foundDevice, byte[] scanRecord) {
		broadcastDevice(ACTION_DEVICE_DISCOVERED, foundDevice, scanRecord);
	}

	/**
	 * Only the last element of each type survives, because each match overwrites the earlier one;
	 * for example, two manufacturer-data elements send only the second. Types that are absent send
	 * an empty array or a TX power of 0.
	 */
	private void putAdDataExtras(Intent intent, byte[] scanRecord) {
		ArrayList<AdElement> elements = AdParser.parseAdData(scanRecord);
		// Service UUIDs come from a separate helper working on the raw bytes, not from the parsed
		// elements.
		ArrayList<String> serviceUuids = BLECppHelper.getServiceUuidsFromData(scanRecord);

		byte[] manufacturerData = {};
		byte txPowerLevel = 0;
		byte[] customData = {};

		for (AdElement element : elements) {
			if (element instanceof TypeManufacturerData) {
				TypeManufacturerData manufacturerDataType = (TypeManufacturerData) element;
				manufacturerData = manufacturerDataType.getBytesWithIdentifier();
			}

			if (element instanceof TypeTXPowerLevel) {
				TypeTXPowerLevel txPowerLevelType = (TypeTXPowerLevel) element;
				txPowerLevel = txPowerLevelType.getTXPowerLevel();
			}

			if (element instanceof TypeUnknown) {
				TypeUnknown customDataType = (TypeUnknown) element;
				customData = customDataType.getBytes();
			}
		}

		intent.putExtra(EXTRA_MANUFACTURER_DATA, manufacturerData);
		// Stored as a byte extra, so receivers must read it with getByteExtra.
		intent.putExtra(EXTRA_TX_POWER, txPowerLevel);
		intent.putExtra(EXTRA_CUSTOM_DATA, customData);
		intent.putStringArrayListExtra(EXTRA_SERVICE_UUIDS, serviceUuids);
	}

	private void broadcastDevice(String action, BluetoothDevice foundDevice, byte[] scanRecord) {
		Intent localIntent = new Intent(action);
		localIntent.putExtra(EXTRA_DEVICE_ADDRESS, foundDevice.getAddress());
		// BluetoothDevice.getName can be null when no name is known, and the extra is then null.
		localIntent.putExtra(EXTRA_DEVICE_NAME, foundDevice.getName());

		putAdDataExtras(localIntent, scanRecord);

		// A Service is a Context, so this is a normal system-wide broadcast.
		sendBroadcast(localIntent);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Stops the scan before the base class handles unbinding, so scanning does not continue
		// without a bound client.
		stopScan();

		return super.onUnbind(intent);
	}

	/**
	 * Each id goes through stringToUUID, so a 4-character id becomes a full base UUID. Returns
	 * true as soon as startScan has been called; failures arrive later through onScanFailed.
	 * Returns false only when the adapter is disabled.
	 */
	public boolean startScanWithServiceUUIDs(List<String> serviceIDs) {
		boolean scanResult = true;
		if (bluetoothAdapter.isEnabled()) {
			List<android.bluetooth.le.ScanFilter> filtersList = new ArrayList<>();
			for (String serviceId : serviceIDs) {
				android.bluetooth.le.ScanFilter filter = new android.bluetooth.le.ScanFilter.Builder()
						.setServiceUuid(new android.os.ParcelUuid(UUIDUtils.stringToUUID(serviceId))).build();
				filtersList.add(filter);
			}
			android.bluetooth.le.ScanSettings settings = new android.bluetooth.le.ScanSettings.Builder()
					.setScanMode(android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY).build();

			bluetoothAdapter.getBluetoothLeScanner().startScan(filtersList, settings, newApiScanCallback);
		}
		else {
			Logger.w("start scanning not possible, because Bluetooth is disabled!");
			scanResult = false;
		}

		return scanResult;
	}

	public boolean stopScan() {
		boolean stopScanResult = true;
		// getBluetoothLeScanner returns null while Bluetooth is off, so the enabled check comes
		// before the call.
		if (bluetoothAdapter.isEnabled()) {
			bluetoothAdapter.getBluetoothLeScanner().stopScan(newApiScanCallback);
		}
		else {
			Logger.w("stop scanning not possible, because Bluetooth is disabled!");
			stopScanResult = false;
		}

		return stopScanResult;
	}
}
