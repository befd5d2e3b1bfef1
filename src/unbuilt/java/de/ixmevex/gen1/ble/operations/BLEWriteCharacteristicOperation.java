package de.ixmevex.gen1.ble.operations;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.SystemClock;

import unnamed.Logger;

/**
 * Puts the value on the characteristic, then retries writeCharacteristic until the stack accepts
 * it or has refused it for REFUSED_WRITE_TIMEOUT_MILLIS.
 */
public class BLEWriteCharacteristicOperation implements BLEOperation {

    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;
    private byte[] value;
    // The ATT transaction timeout: a write that the stack still refuses after it will not be taken
    // on this link.
    private static final long REFUSED_WRITE_TIMEOUT_MILLIS = 30_000L;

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
                // The loop ends once a write is accepted, the thread is interrupted or the write has
                // been refused for REFUSED_WRITE_TIMEOUT_MILLIS.
                long giveUpAt = SystemClock.uptimeMillis() + REFUSED_WRITE_TIMEOUT_MILLIS;
                while (gatt != null && !gatt.writeCharacteristic(characteristic)) {
                    if (SystemClock.uptimeMillis() > giveUpAt) {
                        Logger.logError("writeCharacteristic was refused too long, the write is dropped");
                        return;
                    }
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
