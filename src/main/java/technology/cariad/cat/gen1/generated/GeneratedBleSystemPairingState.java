/*
 * Enumerates four system pairing states, beginning with UNKNOWN.
 */
package technology.cariad.cat.gen1.generated;

public enum GeneratedBleSystemPairingState {

    UNKNOWN,

    NOSYSTEMPAIRINGISSUE,

    SMARTPHONESYSTEMPAIRINGMUSTBEDELETED,

    SYSTEMPAIRINGSSHOULDBECHECKED
}
