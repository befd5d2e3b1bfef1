package unnamed;

import android.bluetooth.BluetoothGatt;

import no.nordicsemi.android.ble.BleManagerHandler;

/**
 * Immutable BleManagerHandler.f value pairing a BluetoothGatt with a connected flag, both set once
 * in the constructor.
 */
public final class GattConnectionEvent implements BleManagerHandler.f {

    public final BluetoothGatt gatt;
    public final boolean connected;

    public GattConnectionEvent(BluetoothGatt gatt, boolean connected) {
        this.gatt = gatt;
        this.connected = connected;
    }
}
