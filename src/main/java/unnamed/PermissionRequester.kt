package unnamed

import androidx.fragment.app.Fragment

/**
 * Asks the user for the Bluetooth and location permissions, and remembers which were asked for,
 * so that a refusal the system no longer asks about counts as blocked.
 */
object PermissionRequester {
    private const val REQUEST_CODE = 4711
    private val requested = mutableSetOf<String>()

    fun wasRequested(permission: String): Boolean = permission in requested

    fun requestBluetoothPermissions(fragment: Fragment) =
        request(fragment, PermissionChecker(fragment.requireContext()).bluetoothPermissions())

    fun requestLocationPermission(fragment: Fragment) =
        request(fragment, PermissionChecker(fragment.requireContext()).locationPermissions())

    @Suppress("DEPRECATION")
    private fun request(fragment: Fragment, permissions: List<String>) {
        if (permissions.isEmpty()) return
        requested.addAll(permissions)
        fragment.requestPermissions(permissions.toTypedArray(), REQUEST_CODE)
    }
}
