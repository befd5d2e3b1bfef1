/*
 * Adapter states returned by bluetoothState and passed to didUpdateBluetoothState.
 */
package technology.cariad.cat.gen1.generated;

public enum GeneratedARCBluetoothState {

    POWEREDOFF,

    POWEREDON,

    UNAUTHORIZED,

    RESETTING,

    UNKNOWN,

    UNSUPPORTED
}
