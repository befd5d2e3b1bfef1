package technology.cariad.cat.genx.bluetooth

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import technology.cariad.cat.genx.Channel
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import technology.cariad.cat.lcclog.logWarn
import unnamed.LogRecord
import unnamed.Logger

/**
 * Holds the [BluetoothGattCharacteristic]s for a given [Channel].
 */
public data class ChannelConfig(
    public val channel: Channel,
    public val notifyCharacteristic: BluetoothGattCharacteristic,
    public val writeCharacteristic: BluetoothGattCharacteristic,
    @Volatile private var _notifyCharacteristicEnabled: Boolean = false,
) {
    /**
     * Whether the peer has enabled notifications for this channel or not.
     */
    public val notifyCharacteristicEnabled: Boolean
        get() = this._notifyCharacteristicEnabled

    /**
     * The flag only moves from false to true here, and new configs start false. As a constructor
     * property it also takes part in equals and copy.
     */
    internal fun enabledNotifications() {
        val logRecord = LogRecord(
            "GenX",
            LogLevel.DebugLevel,
            { "enabledNotifications(): Notifications enabled for channel '$channel'" },
            null,
            this.correctedClassFromThisDoNotUse(),
            Thread.currentThread().name,
        )
        Logger.log(logRecord)
        // @Volatile makes this write visible to threads reading notifyCharacteristicEnabled.
        this._notifyCharacteristicEnabled = true
    }

    /**
     * The invoke operator lets ChannelConfig(channel, service) read like a constructor while still
     * returning null.
     */
    public companion object {
        /**
         * Factory method returning a [ChannelConfig] for a given [Channel] or `null` if both
         * criteria could not be met:
         *  1) The provided [BluetoothGattService] is not `null`
         *  2) Both characteristics for this [Channel] could be found.
         *
         * @param channel The [Channel].
         * @param service The [BluetoothGattService] for the [Channel].
         *
         * @return A [ChannelConfig] instance or `null`.
         */
        public operator fun invoke(channel: Channel, service: BluetoothGattService?): ChannelConfig? {
            // If several characteristics share the UUID, the first one wins. A null service yields
            // null for both.
            val notifyCharacteristic = service?.characteristics?.firstOrNull { characteristic -> characteristic.uuid == channel.notifyCharacteristicUUID() }
            val writeCharacteristic = service?.characteristics?.firstOrNull { characteristic -> characteristic.uuid == channel.writeCharacteristicUUID() }

            if (notifyCharacteristic == null || writeCharacteristic == null) {
                logWarn("GenX", null) {
                    val serviceIsNull = service == null
                    // The characteristic flags stay false when the service is null, so the warning
                    // names only the root cause, e.g. "(true) … (false) … (false)".
                    val notifyCharacteristicIsNull = service != null && notifyCharacteristic == null
                    val writeCharacteristicIsNull = service != null && writeCharacteristic == null

                    "ChannelConfig($channel): Either service ($serviceIsNull), notifyCharacteristic ($notifyCharacteristicIsNull) or writeCharacteristic ($writeCharacteristicIsNull) is null -> Return 'null'."
                }

                return null
            }

            // Both characteristics are smart-cast to non-null here, and notifications start
            // disabled.
            return ChannelConfig(channel = channel, notifyCharacteristic = notifyCharacteristic, writeCharacteristic = writeCharacteristic)
        }
    }
}
