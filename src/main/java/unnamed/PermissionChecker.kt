package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * The runtime permissions that parking needs: Bluetooth scan and connect from Android 12, and the
 * fine location.
 */
class PermissionChecker(private val context: Context) {
    fun bluetoothPermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            emptyList()
        }

    fun locationPermissions(): List<String> = listOf(Manifest.permission.ACCESS_FINE_LOCATION)

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun missingPermissions(): List<String> = (bluetoothPermissions() + locationPermissions()).filterNot { isGranted(it) }
}

fun PermissionChecker.hasMissingPermissions(): Boolean = missingPermissions().isNotEmpty()

/** A group of permissions: granted, or denied and, once the system stops asking, blocked. */
class PermissionState(val granted: Boolean, private val blocked: Boolean) {
    fun isBlocked(): Boolean = blocked

    enum class Status { GRANTED, DENIED }
}

/** The Bluetooth permissions as one status: granted when all of them are. */
class BluetoothPermissions {
    companion object {
        fun check(context: Context): PermissionState.Status = PermissionChecker(context).let { checker ->
            if (checker.bluetoothPermissions().all { checker.isGranted(it) }) PermissionState.Status.GRANTED else PermissionState.Status.DENIED
        }
    }
}
