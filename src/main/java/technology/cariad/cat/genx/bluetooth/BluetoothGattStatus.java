/*
 * Names numeric Bluetooth GATT operation status codes as constants: SUCCESS(0), the low codes 1 to
 * 17, a block from 128 to 143, and FAILURE(257). getValue returns the code, serialize defers to
 * the ValueSerializable default, and toString prints NAME(value=code).
 */
package technology.cariad.cat.genx.bluetooth;

import org.json.JSONObject;

import unnamed.ValueSerializable;

public enum BluetoothGattStatus implements ValueSerializable {
    SUCCESS(0),
    INVALID_HANDLE(1),
    READ_NOT_PERMITTED(2),
    GATT_WRITE_NOT_PERMITTED(3),
    INVALID_PDU(4),
    INSUFFICIENT_AUTHENTICATION(5),
    REQUEST_NOT_SUPPORTED(6),
    INVALID_OFFSET(7),
    INSUFFICIENT_AUTHORIZATION(8),
    PREPARE_QUEUE_FULL(9),
    NOT_FOUND(10),
    NOT_LONG(11),
    INSUFFICIENT_KEY_SIZE(12),
    INVALID_ATTRIBUTE_LENGTH(13),
    ERROR_UNLIKELY(14),
    INSUFFICIENT_ENCRYPTION(15),
    UNSUPPORTED_GROUP_TYPE(16),
    INSUFFICIENT_RESOURCE(17),
    /**
     * ILLEGAL_PARAMETER carries 135 although it is listed before the 128 entry, so code order and
     * declaration order differ. No code is shared by two constants.
     */
    ILLEGAL_PARAMETER(135),
    NO_RESOURCES(128),
    GATT_INTERNAL_ERROR(129),
    WRONG_STATE(130),
    DB_FULL(131),
    BUSY(132),
    ERROR(133),
    COMMAND_STARTED(134),
    PENDING(136),
    AUTH_FAIL(137),
    MORE(138),
    INVALID_CONFIG(139),
    SERVICE_STARTED(140),
    ENCRYPTED_NO_MITM(141),
    NOT_ENCRYPTED(142),
    CONNECTION_CONGESTED(143),
    FAILURE(257);

    private final int value;

    BluetoothGattStatus(int value) {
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
