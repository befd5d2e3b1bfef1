package unnamed

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system screens that switch Bluetooth and location on. */
object SystemSettings {
    fun requestEnableBluetooth(activity: Activity) =
        activity.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))

    fun requestEnableLocation(activity: Activity) =
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}

/** Opens this app's page of the system settings, where blocked permissions are granted. */
object SettingsNavigator {
    fun open(activity: Activity?) {
        activity ?: return
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
