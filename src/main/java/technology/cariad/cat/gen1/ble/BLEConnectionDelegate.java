/*
 * Declares the callbacks a connection service uses to report GATT events for a device address:
 * connection, disconnection with optional error text, discovered services, characteristic reads
 * and changes, and descriptor writes.
 */
package technology.cariad.cat.gen1.ble;

import java.util.ArrayList;

public abstract class BLEConnectionDelegate {

    public abstract void onGattConnected(String deviceAddress);

    public abstract void onGattDisconnected(String deviceAddress, String error);

    public abstract void onGattServiceDiscovered(String deviceAddress, ArrayList<BluetoothService> services);

    public abstract void onDataRead(String deviceAddress, String characteristicUUID, byte[] value);

    public abstract void onDataChanged(String deviceAddress, String characteristicUUID, byte[] value);

    public abstract void onDescriptorWrite(String deviceAddress, String characteristicUUID, String descriptorUUID);
}
