package technology.cariad.cat.gen1.ble.operations;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.SystemClock;

import unnamed.AppLogger;

public class BLEWriteCharacteristicOperation implements BLEOperation {

    private BluetoothGatt bluetoothGatt;
    private BluetoothGattCharacteristic characteristic;
    private byte[] data;
    // The ATT transaction timeout: a write that the stack still refuses after it will not be taken
    // on this link.
    private static final long REFUSED_WRITE_TIMEOUT_MILLIS = 30_000L;
    public BLEWriteCharacteristicOperation(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic, byte[] data) {
        this.bluetoothGatt = bluetoothGatt;
        this.characteristic = characteristic;
        this.data = data;
    }

    @SuppressWarnings("CatchMayIgnoreException")
    @Override
    public void execute() {
        // A null characteristic ends the operation without writing or logging.
        if (characteristic == null) {
            return;
        }

        characteristic.setValue(data);
        if (bluetoothGatt != null) {

            // Repeats until the stack accepts the write, the thread is interrupted or the write has
            // been refused for REFUSED_WRITE_TIMEOUT_MILLIS. The queue thread waits meanwhile.
            long giveUpAt = SystemClock.uptimeMillis() + REFUSED_WRITE_TIMEOUT_MILLIS;
            while (bluetoothGatt != null && !bluetoothGatt.writeCharacteristic(characteristic)) {
                if (SystemClock.uptimeMillis() > giveUpAt) {
                    AppLogger.errorMessage("writeCharacteristic was refused too long, the write is dropped");
                    return;
                }
                try {
                    Thread.sleep(0L, 1);
                } catch (InterruptedException e) {
                    AppLogger.warnWithThrowable(e, "The thread %s was interrupted while waiting!", Thread.currentThread().getName());
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        } else {
            // Nothing is sent in this case, but the value has already been set on the
            // characteristic.
            AppLogger.errorMessage("bluetoothGatt is null");
        }
    }
}
