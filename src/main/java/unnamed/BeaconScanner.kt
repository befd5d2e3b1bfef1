/*
 * Defines a beacon scanner as a closeable contract whose start, ranging and stop calls suspend,
 * with found beacons published through a shared flow. The companion factory builds
 * BeaconScannerImpl on Dispatchers.Default and checks permissions and Bluetooth availability
 * first. Permission checks depend on the API level: BLUETOOTH_SCAN from API 31 (S), fine location
 * only below it. A failure to start comes back as a ScannerException value rather than being
 * thrown.
 */
package unnamed

import android.content.Context
import android.os.Build
import java.io.Closeable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharedFlow
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BleNotAvailableException

/**
 * A closeable scanner whose start, ranging and stop calls suspend.
 */
interface BeaconScanner : Closeable {
    fun getRangedBeacons(): List<Beacon>

    /**
     * The failure is returned, not thrown, so callers must check the result.
     */
    suspend fun startScanning(): ScannerException?

    suspend fun startRanging(regions: List<Beacon>)

    suspend fun stopScanning()

    fun isScanning(): Boolean

    val statusFlow: SharedFlow<FoundBeacon>

    sealed class ScannerStatus {
        data object Enabled : ScannerStatus() {
            override fun toString() = "BleEnabled"
        }

        data object NotEnabled : ScannerStatus() {
            override fun toString() = "BleNotEnabled"
        }

        // Keeps the library's exception so the reason it is unavailable stays with the status.
        data class NotAvailable(val reason: BleNotAvailableException) : ScannerStatus()
    }

    sealed class ScannerException(
        override val message: String
    ) : Throwable() {

        /**
         * The message embeds both statuses' toString, e.g. NotEnabled gives "Status
         * 'BleNotEnabled' is not 'BleEnabled'."
         */
        data class InvalidStatusException(val status: ScannerStatus) :
            ScannerException("Status '$status' is not '${ScannerStatus.Enabled}'.") {
            override fun toString() = "InvalidStatus(status=$status)"
        }

        data object LocationPermissionMissing :
            ScannerException("The permission 'android.permission.ACCESS_FINE_LOCATION' is required but missing.") {
            /**
             * Throwable is Serializable, so returning the object keeps one instance after
             * deserialization.
             */
            private fun readResolve(): Any = LocationPermissionMissing
        }

        data object BluetoothScanPermissionMissing :
            ScannerException("The permission 'android.permission.BLUETOOTH_SCAN' is required but missing") {
            override fun toString() = "BluetoothScanPermissionRequiredButMissing"
            private fun readResolve(): Any = BluetoothScanPermissionMissing
        }
    }

    companion object Factory {
        // With no job passed, a new supervisor job is used
        fun createScanner(context: Context, supervisorJob: Job = SupervisorJob()): BeaconScanner =
            BeaconScannerImpl(context, supervisorJob, Dispatchers.Default)

        fun hasScanPermission(context: Context): Boolean =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                /**
                 * A result of 0 means PERMISSION_GRANTED; below API 31 there is no runtime scan
                 * permission, so it counts as granted.
                 */
                context.checkSelfPermission("android.permission.BLUETOOTH_SCAN") == 0 else true

        // ACCESS_FINE_LOCATION is only checked below API 31 (Android 12)
        // From API 31 on this always returns true.
        fun hasLocationPermission(context: Context): Boolean =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 else true

        /**
         * Enabled when checkAvailability is true, NotEnabled when false; a
         * BleNotAvailableException becomes NotAvailable holding it.
         */
        fun getAvailability(context: Context): ScannerStatus =
            try {
                if (!BeaconManager.getInstanceForApplication(context).checkAvailability()) {
                    ScannerStatus.NotEnabled
                } else {
                    ScannerStatus.Enabled
                }
            } catch (e: BleNotAvailableException) {
                ScannerStatus.NotAvailable(e)
            }
    }
}
