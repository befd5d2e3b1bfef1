package de.ixmevex.gen1.ble;

import java.util.ArrayList;

/**
 * Receiver of GATT events from the connection service. The adapter's implementation sends
 * onDataChanged and onDataRead to the same handler, so its delegate cannot tell notifications from
 * reads, and treats onDescriptorWrite as confirmation of a subscription. UUIDs are shortened
 * before they reach the connector delegate.
 */
public abstract class BLEConnectionDelegate {
    /**
     * Gets called when the BLE device connection is established
     *
     * @param deviceAddress which identifies the connected bluetooth device
     */
    public abstract void onGattConnected(String deviceAddress);

    /**
     * Gets called when the BLE device connection is lost
     *
     * @param deviceAddress which identifies the disconnected bluetooth device
     */
    public abstract void onGattDisconnected(String deviceAddress, String errorInfo);

    /**
     * Gets called when the services of a BLE device are discovered
     *
     * @param deviceAddress which identifies the bluetooth device of the services
     * @param bluetoothServices array of all discovered services
     */
    public abstract void onGattServiceDiscovered(String deviceAddress, ArrayList<BluetoothService> bluetoothServices);

    /**
     * Gets called when a value of a characteristic changes
     *
     * @param deviceAddress which identifies the bluetooth device of the characteristic
     * @param characteristicUUID which identifies the characteristic
     * @param rawCharacteristicValue which represents the changed raw value
     */
    public abstract void onDataChanged(String deviceAddress, String characteristicUUID, byte[] rawCharacteristicValue);

    /**
     * Gets called when a value of a characteristic was read
     *
     * @param deviceAddress which identifies the bluetooth device of the characteristic
     * @param characteristicUUID which identifies the characteristic
     * @param rawCharacteristicValue which represents the read raw value
     */
    public abstract void onDataRead(String deviceAddress, String characteristicUUID, byte[] rawCharacteristicValue);

    /**
     * Gets called when a descriptor value of a characteristic changes
     *
     * @param deviceAddress which identifies the bluetooth device of the characteristic
     * @param characteristicUUID which identifies the characteristic
     * @param rawCharacteristicValue which identifies the descriptor value
     */
    public abstract void onDescriptorWrite(String deviceAddress, String characteristicUUID, String rawCharacteristicValue);
}
