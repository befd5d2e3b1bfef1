package de.ixmevex.gen1.ble.operations;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import unnamed.Logger;

/**
 * Puts the value on the characteristic, then retries writeCharacteristic until the stack accepts
 * it.
 */
public class BLEWriteCharacteristicOperation implements BLEOperation {

    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;
    private byte[] value;

    public BLEWriteCharacteristicOperation(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        this.gatt = gatt;
        this.characteristic = characteristic;
        this.value = value;
    }

    @Override
    public void execute() {

        // With a null characteristic, execute() does nothing. With a null gatt, the value is set
        // but only an error is logged.
        if (characteristic != null) {
            characteristic.setValue(value);

            if (gatt != null) {
                // There is no retry limit. The loop ends once a write is accepted or the thread is
                // interrupted.
                while (gatt != null && !gatt.writeCharacteristic(characteristic)) {
                    try {
                        Thread.sleep(0L, 1);
                    } catch (InterruptedException ex) {
                        Logger.logThrowable(ex, "The thread %s was interrupted while waiting!", Thread.currentThread().getName());
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
                return;
            }

            Logger.logError("bluetoothGatt is null");
        }
    }
}
