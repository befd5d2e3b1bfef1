package de.ixmevex.gen1.generated;

/**
 * The different states the BLE module can have
 */
public enum GeneratedARCBluetoothState {
    /**
     * Finer than GeneratedBluetoothState, which has only UNKNOWN, OFF and ON.
     */
    POWEREDOFF,
    POWEREDON,
    UNAUTHORIZED,
    RESETTING,
    UNKNOWN,
    UNSUPPORTED
}
