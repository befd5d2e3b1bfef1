/*
 * Helpers around Android's BluetoothGatt. One turns on notifications for a characteristic by
 * setting the local notification flag and writing the enable value to its notification descriptor.
 * The others map integer status codes onto BluetoothGattConnectionStatus or BluetoothGattStatus
 * through EnumLookup and build readable text for logs.
 */
package technology.cariad.cat.genx.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.UUID;

import kotlin.jvm.JvmClassMappingKt;

import technology.cariad.cat.lcclog.LogFunctionsKt;

import unnamed.EnumLookup;

public final class BluetoothGattExtensionKt {
    /**
     * Works in two steps, in this order: setCharacteristicNotification enables local delivery,
     * then the descriptor found under Bluetooth's update notification UUID is given
     * ENABLE_NOTIFICATION_VALUE and written. If the descriptor is absent or writeDescriptor
     * refuses the write, the local flag is switched back off and false is returned. A true result
     * only means the descriptor write was started, since Android reports its outcome later through
     * the GATT callback.
     */
    public static final boolean enableNotification(BluetoothGatt $this$enableNotification, BluetoothGattCharacteristic characteristic) {
        // Read once so that each log lambda below can capture it.
        final UUID characteristicUUID = characteristic.getUuid();
        if (!$this$enableNotification.setCharacteristicNotification(characteristic, true)) {
            LogFunctionsKt.logWarn("GenX", null,
                    () -> "enableNotification(): Failed for characteristic = " + characteristicUUID);
            return false;
        } else {
            BluetoothGattDescriptor updateNotificationDescriptor =
                    characteristic.getDescriptor(Bluetooth.INSTANCE.getCharacteristicUpdateNotificationDescriptorUUID());
            if (updateNotificationDescriptor != null) {
                updateNotificationDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                if (!$this$enableNotification.writeDescriptor(updateNotificationDescriptor)) {
                    LogFunctionsKt.logWarn("GenX", null,
                            () -> "enableNotification(): Failed, could not write descriptor for characteristic = " + characteristicUUID);
                    $this$enableNotification.setCharacteristicNotification(characteristic, false);

                    return false;
                }
            } else {
                LogFunctionsKt.logWarn("GenX", null,
                        () -> "enableNotification(): Failed, no descriptor found with uuid = " + Bluetooth.INSTANCE.getCharacteristicUpdateNotificationDescriptorUUID() + " for characteristic = " + characteristicUUID);
                $this$enableNotification.setCharacteristicNotification(characteristic, false);

                return false;

            }

            LogFunctionsKt.logInfo("GenX", null,
                    () -> "enableNotification(): Notifications for have been requested for characteristic = " + characteristicUUID);
            return true;
        }
    }

    public static final BluetoothGattConnectionStatus getConnectionStatus(int statusValue) {
        return (BluetoothGattConnectionStatus) EnumLookup.findByValue(
                JvmClassMappingKt.getKotlinClass(BluetoothGattConnectionStatus.class), statusValue);
    }

    /**
     * Falls back to text carrying the raw number when the lookup returns null. For example, if 5
     * has no match, the text is Unknown BluetoothGattConnectionStatus (5).
     */
    public static final String getConnectionStatusDescription(int statusValue) {
        BluetoothGattConnectionStatus status = getConnectionStatus(statusValue);
        return status == null ? "Unknown BluetoothGattConnectionStatus (" + statusValue + ")" : status.toString();
    }

    public static final BluetoothGattStatus getGattStatus(int statusValue) {
        return (BluetoothGattStatus) EnumLookup.findByValue(
                JvmClassMappingKt.getKotlinClass(BluetoothGattStatus.class), statusValue);
    }

    /**
     * Uses the same null fallback as getConnectionStatusDescription, with the BluetoothGattStatus
     * name in the text.
     */
    public static final String getGattStatusDescription(int statusValue) {
        BluetoothGattStatus status = getGattStatus(statusValue);
        return status == null ? "Unknown BluetoothGattStatus (" + statusValue + ")" : status.toString();
    }
}
