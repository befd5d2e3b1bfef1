/*
 * Turns value notifications for one GATT characteristic on or off. execute() sets the local
 * notification flag and puts the matching value on a descriptor found by a fixed UUID. It then
 * writes that descriptor, retrying every 100 ms while the stack refuses the write, until stop() is
 * called from another thread.
 */
package de.ixmevex.gen1.ble.operations;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import de.ixmevex.gen1.ble.UUIDUtils;

import java.util.UUID;

import unnamed.Logger;

public class BLERegisterNotifyOperation implements BLEOperation {

    private final boolean enableNotifications;
    /**
     * Volatile, so the loop in execute() sees a stop() made on another thread; it starts true, so
     * retries go on until then.
     */
    private volatile boolean retrying = true;
    private final BluetoothGattCharacteristic characteristic;
    private final BluetoothGatt gatt;

    public BLERegisterNotifyOperation(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enableNotifications) {
        this.gatt = gatt;
        this.characteristic = characteristic;
        this.enableNotifications = enableNotifications;
    }

    @Override
    public void execute() {
        String uuid = UUIDUtils.toShortUUID(characteristic.getUuid().toString());
        // Local notification is requested as the descriptor value written below.
        if (!gatt.setCharacteristicNotification(characteristic, enableNotifications)) {
            Logger.logWarning("Could not set notification to characteristic %s!", uuid);
        }

        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        descriptor.setValue(enableNotifications ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : new byte[]{0x00, 0x00});

        // writeDescriptor is evaluated before retrying, so one more write is still tried after
        // stop(); an interrupted sleep is only logged and the loop continues.
        while (!gatt.writeDescriptor(descriptor) && retrying) {
            try {
                Logger.logDebug("retry writeDescriptor");
                Thread.sleep(100L, 1);
            } catch (InterruptedException e) {
                Logger.logInfo("The thread %s was interrupted while waiting! %s", Thread.currentThread().getName(), e);
            }
        }
    }

    public void stop() {
        retrying = false;
    }
}
