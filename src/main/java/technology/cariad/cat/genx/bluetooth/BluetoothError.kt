/*
 * Bluetooth-layer errors as Throwables: a missing connect, scan or location permission, disabled
 * Bluetooth, and ChannelNotFound, which BluetoothClient.send returns for an undiscovered channel.
 */
package technology.cariad.cat.genx.bluetooth

import technology.cariad.cat.genx.Channel

sealed class BluetoothError : Throwable() {
    data object BluetoothConnectPermissionRequiredButMissing : BluetoothError()
    data object BluetoothScanPermissionRequiredButMissing : BluetoothError()
    data object LocationPermissionRequiredButMissing : BluetoothError()
    data object Disabled : BluetoothError()
    data class ChannelNotFound(val channel: Channel) : BluetoothError()
}
