package de.ixmevex.gen1.generated;

/**
 * Permission of a characteristic on a device
 */

public enum GeneratedARCBLEPermission {
    /**
     * A characteristic bridge carries exactly one of these values.
     */
    UNSUPPORTED,
    READABLE,
    WRITEABLE,
    WRITEABLE_WITHOUT_RESPONSE,
    NOTIFY,
    INDICATE
}
