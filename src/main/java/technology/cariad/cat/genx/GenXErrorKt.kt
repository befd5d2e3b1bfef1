/*
 * Turns integer status codes from core calls into `GenXError` values and maps some errors back to
 * those codes. `checkStatus` runs the status call once and yields null on success, or otherwise a
 * `CoreGenX` error carrying the status and its loaded message. The callback overload only forwards
 * that result to the completion.
 */
package technology.cariad.cat.genx

import technology.cariad.cat.genx.bluetooth.BluetoothError
import unnamed.BeaconScanner

internal fun checkStatus(
    completion: ((GenXError?) -> Unit),
    statusCall: () -> Int
) {
    completion(checkStatus(statusCall = statusCall))
}

internal fun checkStatus(
    statusCall: () -> Int
): GenXError? {
    val status = statusCall().coreGenXStatus

    if (status == CoreGenXStatus.success) {
        return null
    }

    // The message is loaded only on the failure path, right after the status call has returned.
    val message = status.loadLastStatusMessage()

    return GenXError.CoreGenX(
        status = status,
        message = message
    )
}

/**
 * Gives the integer core status for an error, or null when none applies. `CoreGenX` passes its own
 * status. Bluetooth errors map to `wrongChannel`, `clientDisabled` or
 * `requiredPermissionsMissing`. For the beacon scanner, only the two permission failures map, both
 * to `requiredPermissionsMissing`.
 */
internal val GenXError.cgxStatusValue: Int?
    get() = when (this) {
        is GenXError.CoreGenX -> {
            status.rawValue
        }
        is GenXError.Bluetooth -> {
            when (bluetoothError) {
                is BluetoothError.ChannelNotFound ->
                    CoreGenXStatus.wrongChannel.rawValue
                is BluetoothError.Disabled ->
                    CoreGenXStatus.clientDisabled.rawValue
                BluetoothError.BluetoothConnectPermissionRequiredButMissing,
                BluetoothError.BluetoothScanPermissionRequiredButMissing,
                is BluetoothError.LocationPermissionRequiredButMissing ->
                    CoreGenXStatus.requiredPermissionsMissing.rawValue
            }
        }
        is GenXError.BeaconScanner -> {
            when (beaconScannerError) {
                is BeaconScanner.ScannerException.LocationPermissionMissing ->
                    CoreGenXStatus.requiredPermissionsMissing.rawValue

                is BeaconScanner.ScannerException.BluetoothScanPermissionMissing ->
                    CoreGenXStatus.requiredPermissionsMissing.rawValue

                else ->
                    null
            }
        }
        else ->
            null
    }
