/*
 * A service that runs a low-latency BLE scan filtered by service UUIDs and broadcasts each result
 * as an intent. Each result that has a scan record goes through discoveredDevice to
 * broadcastUpdate. broadcastUpdate puts the device address and name in the intent, plus fields
 * parsed from the raw advertisement bytes. Scan failures are only logged, with the code turned
 * into a name. Unbinding stops the scan, and start and stop both rely on bluetoothAdapter from
 * BLEBaseService: while Bluetooth is off they only log and return false.
 */
package technology.cariad.cat.gen1.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.ParcelUuid
import technology.cariad.cat.gen1.ble.adparser.AdParser
import technology.cariad.cat.gen1.ble.adparser.TypeManufacturerData
import technology.cariad.cat.gen1.ble.adparser.TypeTXPowerLevel
import technology.cariad.cat.gen1.ble.adparser.TypeUnknown
import unnamed.AppLogger

class BLEScanService : BLEBaseService() {
    /**
     * One shared callback instance lets stopScan pass the same object that startScan registered,
     * since the scanner identifies a scan by its callback.
     */
    private val scanCallback = BluetoothScanCallback()

    internal fun discoveredDevice(bluetoothDevice: BluetoothDevice, data: ByteArray) {
        broadcastUpdate(ACTION_DEVICE_DISCOVERED, bluetoothDevice, data)
    }

    private fun broadcastUpdate(
        action: String,
        bluetoothDevice: BluetoothDevice,
        advertisementData: ByteArray
    ) {
        // The action is ACTION_DEVICE_DISCOVERED for every result, and receivers read the extras
        // under the companion's keys.
        val intent = Intent(action)
        intent.putExtra(EXTRA_DEVICE_ADDRESS, bluetoothDevice.address)
        intent.putExtra(EXTRA_DEVICE_NAME, bluetoothDevice.name)
        this.parseAdvertisementDataAndPutToIntent(intent, advertisementData)
        sendBroadcast(intent)
    }

    /**
     * Missing elements leave their defaults: empty arrays, and 0 for tx power. If several elements
     * of one type appear, the last one wins. Service UUIDs come from BLECppHelper's separate parse
     * of the same bytes.
     */
    private fun parseAdvertisementDataAndPutToIntent(intent: Intent, advertisementData: ByteArray) {
        val adElements = AdParser.parseAdData(advertisementData)
        val serviceIDs = BLECppHelper.getServiceUuidsFromData(advertisementData)
        var manufacturerData = ByteArray(0)
        var txPower: Byte = 0
        var customData = ByteArray(0)
        adElements.forEach { adElement ->
            if (adElement is TypeManufacturerData) {
                manufacturerData = adElement.bytesWithIdentifier
            }
            if (adElement is TypeTXPowerLevel) {
                txPower = adElement.getTXPowerLevel()
            }
            if (adElement is TypeUnknown) {
                customData = adElement.bytes
            }
        }
        intent.putExtra(EXTRA_MANUFACTURER_DATA, manufacturerData)
        intent.putExtra(EXTRA_TX_POWER, txPower)
        intent.putExtra(EXTRA_CUSTOM_DATA, customData)
        intent.putStringArrayListExtra(EXTRA_SERVICE_UUIDS, serviceIDs)
    }

    override fun onUnbind(intent: Intent): Boolean {
        // Stopping here ends the scan once the last client unbinds, so results stop arriving for a
        // service with no clients.
        this.stopScan()
        return super.onUnbind(intent)
    }

    fun startScanWithServiceUUIDs(serviceIDs: List<String>): Boolean {
        if (bluetoothAdapter.isEnabled) {
            val scanFilters = ArrayList<ScanFilter>()
            // One filter per UUID; the platform delivers a result that matches any filter, and an
            // empty list leaves the scan unfiltered.
            serviceIDs.forEach { serviceID ->
                scanFilters.add(
                    ScanFilter.Builder()
                        .setServiceUuid(ParcelUuid(UUIDUtils.stringToUUID(serviceID)))
                        .build()
                )
            }
            val scanSettings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build()
            val bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
            // true only means the request was issued; a failure arrives later through
            // onScanFailed.
            bluetoothLeScanner.startScan(scanFilters, scanSettings, scanCallback)
            return true
        } else {
            AppLogger.warnMessage("start scanning not possible, because Bluetooth is disabled!")
            return false
        }
    }

    fun stopScan(): Boolean {
        // If Bluetooth was switched off during a scan, this path returns false without calling
        // stopScan on the scanner.
        if (bluetoothAdapter.isEnabled) {
            val bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
            bluetoothLeScanner.stopScan(scanCallback)
            return true
        } else {
            AppLogger.warnMessage("stop scanning not possible, because Bluetooth is disabled!")
            return false
        }
    }

    /**
     * Codes that ScanCallback defines map to their constant names, 0 maps to NO_ERROR and two
     * further literal codes have names of their own; any other code yields "unknown".
     */
    internal fun convertErrorCode(errorCode: Int): String {
        return when (errorCode) {
            ScanCallback.SCAN_FAILED_ALREADY_STARTED -> "SCAN_FAILED_ALREADY_STARTED"
            ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> "SCAN_FAILED_APPLICATION_REGISTRATION_FAILED"
            ScanCallback.SCAN_FAILED_INTERNAL_ERROR -> "SCAN_FAILED_INTERNAL_ERROR"
            ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED -> "SCAN_FAILED_FEATURE_UNSUPPORTED"
            0 -> "NO_ERROR"
            5 -> "SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES"
            6 -> "SCAN_FAILED_SCANNING_TOO_FREQUENTLY"
            else -> "unknown"
        }
    }

    @Suppress("unused")
    inner class BluetoothScanCallback : ScanCallback() {
        override fun onScanResult(callbackType: Int, scanResult: ScanResult) {
            val device = scanResult.device
            val scanRecord = scanResult.scanRecord

            // Results without a scan record are dropped, since there are no advertisement bytes to
            // parse or broadcast.
            if (null != scanRecord) {
                discoveredDevice(device, scanRecord.bytes)
            }
        }

        override fun onScanFailed(errorCode: Int) {
            AppLogger.errorArgs(
                "onScanFailed(errorCode %d: %s)",
                errorCode,
                convertErrorCode(errorCode)
            )
        }
    }

    /**
     * Keys for the broadcast intent; receivers must use these exact strings to read the action and
     * extras.
     */
    companion object {
        const val ACTION_DEVICE_DISCOVERED =
            "technology.cariad.cat.gen1.ble.ACTION_DEVICE_DISCOVERED"
        const val EXTRA_DEVICE_ADDRESS =
            "technology.cariad.cat.gen1.ble.EXTRA_DEVICE_ADDRESS"
        const val EXTRA_DEVICE_NAME =
            "technology.cariad.cat.gen1.ble.EXTRA_DEVICE_NAME"
        const val EXTRA_MANUFACTURER_DATA =
            "technology.cariad.cat.gen1.ble.EXTRA_MANUFACTURER_DATA"
        const val EXTRA_TX_POWER =
            "technology.cariad.cat.gen1.ble.EXTRA_TX_POWER"
        const val EXTRA_CUSTOM_DATA =
            "technology.cariad.cat.gen1.ble.EXTRA_CUSTOM_DATA"
        const val EXTRA_SERVICE_UUIDS =
            "technology.cariad.cat.gen1.ble.EXTRA_SERVICE_UUIDS"
    }
}
