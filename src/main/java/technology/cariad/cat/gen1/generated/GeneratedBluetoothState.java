/*
 * Three-value Bluetooth state, separate from the six-value GeneratedARCBluetoothState.
 */
package technology.cariad.cat.gen1.generated;

public enum GeneratedBluetoothState {

    UNKNOWN,

    OFF,

    ON
}
