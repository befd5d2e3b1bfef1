package technology.cariad.cat.genx.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import java.util.UUID
import androidx.core.content.ContextCompat

/**
 * Holds the GenX GATT identifiers plus checks of BLE support, adapter state and runtime
 * permissions.
 */
public object Bluetooth {

    /**
     * 5000 ms, i.e. five seconds.
     */
    public const val ADVERTISEMENT_TIMEOUT_MS: Long = 5000

    internal const val ATT_HEADER_SIZE_IN_BYTES: Int = 5

    // "0000fe30-0000-1000-8000-00805f9b34fb"
    internal val outerAntennaServiceUUID: ParcelUuid = ParcelUuid.fromString("0000FE30-0000-1000-8000-00805F9B34FB")

    // "0000fe30-0000-1000-8000-00805f9b34fb"
    internal val outerAntennaServiceDataUUID: ParcelUuid = ParcelUuid.fromString("0000FE30-0000-1000-8000-00805F9B34FB")

    // "0000fe31-0000-1000-8000-00805f9b34fb"
    internal val innerAntennaServiceUUID: ParcelUuid = ParcelUuid.fromString("0000FE31-0000-1000-8000-00805F9B34FB")

    // "0000fe31-0000-1000-8000-00805f9b34fb"
    internal val innerAntennaServiceDataUUID: ParcelUuid = ParcelUuid.fromString("0000FE31-0000-1000-8000-00805F9B34FB")

    /**
     * UUID.channel() maps both handshake UUIDs to Channel.HANDSHAKE. They must stay distinct from
     * the data UUIDs, because a shared value would resolve to DATA, which is tested first.
     */
    internal val handshakeNotifyCharacteristicUUID: UUID = UUID.fromString("49A889AB-6C81-2683-4C42-ADBFDB9CA383")
    internal val handshakeWriteCharacteristicUUID: UUID = UUID.fromString("D8B1F402-064B-7792-6641-FBF1DD806F4C")

    internal val dataNotifyCharacteristicUUID: UUID = UUID.fromString("474BBEB3-64FC-6189-A84D-D04ED241AAA8")
    internal val dataWriteCharacteristicUUID: UUID = UUID.fromString("42A9CC2C-9887-2990-2A49-1E8C3FADF07F")

    /**
     * The Client Characteristic Configuration descriptor, written to switch notifications on.
     */
    public val characteristicUpdateNotificationDescriptorUUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")

    /**
     * Scan modes for Bluetooth Low Energy.
     */
    public enum class ScanMode(public val value: Int) {
        /**
         * Opportunistic scan mode.
         */
        OPPORTUNISTIC(-1),

        /**
         * Perform Bluetooth LE scan in low power mode.
         */
        LOW_POWER(0),

        /**
         * Perform Bluetooth LE scan in balanced power mode.
         */
        BALANCED(1),

        /**
         * Scan using highest duty cycle.
         */
        LOW_LATENCY(2),
    }

    /**
     * Returns whether Bluetooth Low Energy is supported and the Bluetooth adapter is turned on.
     *
     * @param context Some [Context] instance.
     *
     * @return Whether Bluetooth is enabled or not.
     */
    public fun isBleEnabled(context: Context): Boolean {
        // Support is checked first, so the manager is only queried on BLE devices. A null manager
        // or adapter compares unequal to true and yields false.
        return isBleSupported(context = context) && context.getBluetoothManager()?.adapter?.isEnabled == true
    }

    /**
     * Returns whether the Bluetooth Low Energy feature is supported.
     *
     * @param context Some [Context] instance.
     *
     * @return Whether Bluetooth Low Energy is supported or not.
     */
    public fun isBleSupported(context: Context): Boolean {
        // Reports only the platform feature, not whether the adapter is present or switched on.
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
    }

    /**
     * Returns whether the connect Bluetooth permission is either not required or granted.
     *
     * @param context Some [Context] instance.
     *
     * @return Whether the connect Bluetooth permission is either not required or granted.
     */
    @SuppressLint("InlinedApi")
    public fun isBluetoothConnectPermissionRequiredAndGranted(context: Context): Boolean {
        // Below API S (Android 12) BLUETOOTH_CONNECT does not exist, so this returns true without
        // any check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns whether the scan Bluetooth permission is either not required or granted.
     *
     * @param context Some [Context] instance.
     *
     * @return Whether the scan Bluetooth permission is either not required or granted.
     */
    @SuppressLint("InlinedApi")
    public fun isBluetoothScanPermissionRequiredAndGranted(context: Context): Boolean {
        // Below API S BLUETOOTH_SCAN does not exist, so this returns true without any check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns whether the fine location permission is either not required or granted.
     *
     * @param context Some [Context] instance.
     *
     * @return Whether the fine location permission is either not required or granted.
     */
    @SuppressLint("InlinedApi")
    public fun isFineLocationPermissionRequiredAndGranted(context: Context): Boolean {
        // Inverted version test: from API S on, location is not checked and this returns true.
        // Below S, fine location must be granted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
