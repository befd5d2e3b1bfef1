/*
 * Names numeric Bluetooth GATT connection status codes as constants. getValue returns the code,
 * serialize defers to the ValueSerializable default, and toString gives text such as
 * CONNECTION_TIMEOUT(value=8).
 */
package technology.cariad.cat.genx.bluetooth;

import org.json.JSONObject;

import unnamed.ValueSerializable;

public enum BluetoothGattConnectionStatus implements ValueSerializable {
    UNKNOWN(0),
    GENERAL_L2CAP_FAILURE(1),
    CONNECTION_TIMEOUT(8),
    CONNECTION_TERMINATE_PEER_USER(19),
    CONNECTION_TERMINATE_LOCAL_HOST(22),
    CONNECTION_FAIL_ESTABLISH(62),
    CONNECTION_LMP_TIMEOUT(34),
    /**
     * Codes are not in ascending order (62 comes before 34), so nothing may rely on declaration
     * order matching code order.
     */
    CONNECTION_FAIL_CANCEL(256);

    private final int value;

    BluetoothGattConnectionStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    @Override
    public JSONObject serialize() {
        return ValueSerializable.DefaultImpls.serialize(this);
    }

    @Override
    public String toString() {
        return this.name() + "(value=" + this.getValue() + ")";
    }
}
