package de.ixmevex.gen1.generated;

/**
 * The different states the BLE module can have
 */
public enum GeneratedBluetoothState {
    /**
     * Three states only. GeneratedARCBluetoothState gives the finer BLE module state.
     */
    UNKNOWN,
    OFF,
    ON
}
