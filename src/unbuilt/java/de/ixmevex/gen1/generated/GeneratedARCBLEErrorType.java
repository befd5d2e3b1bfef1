package de.ixmevex.gen1.generated;

/**
 * Kinds of BLE errors which may occur
 */
public enum GeneratedARCBLEErrorType {
    /**
     * NOERROR marks an error object that reports no failure.
     */
    NOERROR,
    UNKNOWN,
    AUTHORIZATIONFAILED
}
