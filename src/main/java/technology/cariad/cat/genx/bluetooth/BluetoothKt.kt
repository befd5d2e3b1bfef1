@file:JvmName("BluetoothKt")

package technology.cariad.cat.genx.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * Returns the system's default Bluetooth adapter.
 *
 * @param This [Context] to retrieve the Bluetooth adapter with.
 *
 * @return The Bluetooth adapter.
 */
public fun Context.getBluetoothAdapter(): BluetoothAdapter? {
    // Null when there is no BluetoothManager or the device has no adapter.
    return this.getBluetoothManager()?.adapter
}

/**
 * Returns the Bluetooth manager.
 *
 * @param This [Context] to retrieve the Bluetooth manager with.
 *
 * @return The Bluetooth manager.
 */
public fun Context.getBluetoothManager(): BluetoothManager? {
    // The safe cast returns null instead of throwing when the service is missing or of another
    // type.
    return this.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
}
