/*
 * Turns Android Bluetooth integer codes into their constant names for log text; any code not
 * listed comes out as UNKNOWN.
 */
package technology.cariad.cat.genx.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback

/**
 * The name of a [ScanCallback] error code, for log messages.
 */
internal fun readableScanError(errorCode: Int): String = when (errorCode) {
    // Each string is the constant's own name, so a log line can be searched for in the platform's
    // ScanCallback reference.
    ScanCallback.SCAN_FAILED_ALREADY_STARTED -> "SCAN_FAILED_ALREADY_STARTED"
    ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> "SCAN_FAILED_APPLICATION_REGISTRATION_FAILED"
    ScanCallback.SCAN_FAILED_INTERNAL_ERROR -> "SCAN_FAILED_INTERNAL_ERROR"
    ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED -> "SCAN_FAILED_FEATURE_UNSUPPORTED"
    ScanCallback.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> "SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES"
    ScanCallback.SCAN_FAILED_SCANNING_TOO_FREQUENTLY -> "SCAN_FAILED_SCANNING_TOO_FREQUENTLY"
    else -> "UNKNOWN"
}

/**
 * The name of a [BluetoothAdapter] state, for log messages.
 */
internal fun readableBluetoothState(state: Int): String = when (state) {
    // Only the four adapter power states are named; any other value reads UNKNOWN.
    BluetoothAdapter.STATE_OFF -> "STATE_OFF"
    BluetoothAdapter.STATE_TURNING_ON -> "STATE_TURNING_ON"
    BluetoothAdapter.STATE_ON -> "STATE_ON"
    BluetoothAdapter.STATE_TURNING_OFF -> "STATE_TURNING_OFF"
    else -> "UNKNOWN"
}
