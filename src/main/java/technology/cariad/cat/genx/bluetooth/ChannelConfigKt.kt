@file:JvmName("ChannelConfigKt")

package technology.cariad.cat.genx.bluetooth

import java.util.UUID
import technology.cariad.cat.genx.Channel

/**
 * Returns for a given [Channel] the corresponding notify [UUID].
 *
 * @param This The [Channel].
 *
 * @return The notify [UUID].
 */
public fun Channel.notifyCharacteristicUUID(): UUID {
    // The `when` is exhaustive without `else`, so a new Channel fails to compile until it is
    // mapped.
    return when (this) {
        Channel.DATA -> Bluetooth.dataNotifyCharacteristicUUID
        Channel.HANDSHAKE -> Bluetooth.handshakeNotifyCharacteristicUUID
    }
}

/**
 * Returns for a given [Channel] the corresponding write [UUID].
 *
 * @param This The [Channel].
 *
 * @return The write [UUID].
 */
public fun Channel.writeCharacteristicUUID(): UUID {
    // Must stay the inverse of UUID.channel(), or resolved channels would not match configured
    // ones.
    return when (this) {
        Channel.DATA -> Bluetooth.dataWriteCharacteristicUUID
        Channel.HANDSHAKE -> Bluetooth.handshakeWriteCharacteristicUUID
    }
}
