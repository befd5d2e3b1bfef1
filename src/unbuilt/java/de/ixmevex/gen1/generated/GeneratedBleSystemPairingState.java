package de.ixmevex.gen1.generated;

/**
 * Possible states of system pairing
 */

public enum GeneratedBleSystemPairingState {
    /**
     * UNKNOWN comes first, so its ordinal is 0.
     */
    UNKNOWN,
    NOSYSTEMPAIRINGISSUE,
    SMARTPHONESYSTEMPAIRINGMUSTBEDELETED,
    SYSTEMPAIRINGSSHOULDBECHECKED,
}
