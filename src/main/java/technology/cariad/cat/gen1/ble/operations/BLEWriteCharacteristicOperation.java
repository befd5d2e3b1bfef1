package technology.cariad.cat.gen1.ble.operations;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import unnamed.AppLogger;

public class BLEWriteCharacteristicOperation implements BLEOperation {

    private BluetoothGatt bluetoothGatt;
    private BluetoothGattCharacteristic characteristic;
    private byte[] data;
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

            // Repeats until the stack accepts the write or the thread is interrupted. The queue thread
            // waits as long as writes are refused.
            while (bluetoothGatt != null && !bluetoothGatt.writeCharacteristic(characteristic)) {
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
