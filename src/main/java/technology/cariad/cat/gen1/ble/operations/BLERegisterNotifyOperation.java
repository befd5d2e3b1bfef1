/*
 * Turns notifications for one GATT characteristic on or off. It does this first locally through
 * setCharacteristicNotification, then on the remote side by writing the client characteristic
 * configuration descriptor. A failed local call is only logged and does not stop the descriptor
 * write. The write is retried about every 100 ms until the stack accepts it or stop clears the
 * retry flag.
 */
package technology.cariad.cat.gen1.ble.operations;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.UUID;

import technology.cariad.cat.gen1.ble.UUIDUtils;

import unnamed.AppLogger;

public class BLERegisterNotifyOperation implements BLEOperation {

    private final BluetoothGatt bluetoothGatt;
    private final BluetoothGattCharacteristic characteristic;
    private final boolean enableNotification;
    /**
     * volatile so that a stop call from another thread is seen by the retry loop in execute.
     */
    private volatile boolean shouldRetryWriteDescriptor = true;

    public BLERegisterNotifyOperation(final BluetoothGatt bluetoothGatt,
                                      final BluetoothGattCharacteristic characteristic,
                                      final boolean enable) {
        this.bluetoothGatt = bluetoothGatt;
        this.characteristic = characteristic;
        this.enableNotification = enable;
    }

    @Override
    public void execute() {
        UUID characteristicUUID = characteristic.getUuid();
        String shortUUID = UUIDUtils.toShortUUID(characteristicUUID.toString());
        if (!bluetoothGatt.setCharacteristicNotification(characteristic, enableNotification)) {
            AppLogger.errorFormat("Could not set notification to characteristic %s!",
                    shortUUID);
        }

        // This UUID is the standard Bluetooth client characteristic configuration descriptor.
        BluetoothGattDescriptor clientCharacteristicConfig =
                characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        // Disabling writes two zero bytes, the descriptor value that switches notifications and
        // indications off.
        byte[] configValue = enableNotification ?
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE :
                new byte[] { 0x00, 0x00 };
        clientCharacteristicConfig.setValue(configValue);

        // writeDescriptor returns false when the stack does not start the write, so the loop
        // retries. An interrupt during the sleep is only logged, and the loop keeps going until a
        // write is accepted or stop is called.
        while (!bluetoothGatt.writeDescriptor(clientCharacteristicConfig) && shouldRetryWriteDescriptor) {
            try {
                AppLogger.debugMessage("retry writeDescriptor");
                Thread.sleep(100L, 1);
            } catch (InterruptedException e) {
                AppLogger.warnArgs("The thread %s was interrupted while waiting! %s", Thread.currentThread().getName(), e);
            }
        }
    }

    public void stop() {
        shouldRetryWriteDescriptor = false;
    }
}
