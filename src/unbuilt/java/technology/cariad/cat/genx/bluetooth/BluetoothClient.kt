package technology.cariad.cat.genx.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import java.util.UUID
import technology.cariad.cat.genx.Channel

/**
 * Resolve a [UUID] to a known GenX [Channel].
 *
 * @param This The [UUID] to resolve.
 *
 * @return The GenX [Channel] or `null` if it could not be resolved.
 */
public fun UUID.channel(): Channel? {
    // The write and notify UUIDs of a channel both resolve to it. Any other UUID gives null.
    return when {
        this == Bluetooth.dataWriteCharacteristicUUID || this == Bluetooth.dataNotifyCharacteristicUUID -> Channel.DATA
        this == Bluetooth.handshakeWriteCharacteristicUUID || this == Bluetooth.handshakeNotifyCharacteristicUUID -> Channel.HANDSHAKE
        else -> null
    }
}

/**
 *
 * Returns the disconnection reason description.
 *
 * @param this Given disconnection reason as [Int].
 *
 */
public fun Int.getDisconnectionReasonDescription(): String {
    // -1 maps to "REASON_UNKNOWN", while unlisted codes get the fallback "UNKNOWN".
    val description = when (this) {
        10 -> "REASON_TIMEOUT"
        -1 -> "REASON_UNKNOWN"
        0 -> "REASON_SUCCESS"
        1 -> "REASON_TERMINATE_LOCAL_HOST"
        2 -> "REASON_TERMINATE_PEER_USER"
        3 -> "REASON_LINK_LOSS"
        4 -> "REASON_NOT_SUPPORTED"
        5 -> "REASON_CANCELLED"
        else -> "UNKNOWN"
    }

    // The raw code is always appended, e.g. 3 gives "REASON_LINK_LOSS(3)" and 42 gives
    // "UNKNOWN(42)".
    return "$description($this)"
}

/**
 *
 * Returns the connection fail reason description.
 *
 * @param this Given connection fail reason as [Int].
 *
 */
public fun Int.getFailReasonDescription(): String {
    // Only the listed negative codes are named. 0 and positive values fall back, e.g. -5 gives
    // "REASON_TIMEOUT(-5)" and 7 gives "UNKNOWN(7)".
    val description = when (this) {
        -100 -> "REASON_BLUETOOTH_DISABLED"
        -7 -> "REASON_CANCELLED"
        -6 -> "REASON_VALIDATION"
        -5 -> "REASON_TIMEOUT"
        -4 -> "REASON_REQUEST_FAILED"
        -3 -> "REASON_NULL_ATTRIBUTE"
        -2 -> "REASON_DEVICE_NOT_SUPPORTED"
        -1 -> "REASON_DEVICE_DISCONNECTED"
        else -> "UNKNOWN"
    }

    return "$description($this)"
}

/**
 * From API S on, name and uuids need BLUETOOTH_CONNECT. The lint check is suppressed, so callers
 * must hold it. Null uuids print as "null".
 */
@SuppressLint("MissingPermission")
public fun BluetoothDevice.getInfo(): String =
    "[address = ${this.address}, name = ${this.name}, uuids = ${this.uuids?.joinToString()}]"
