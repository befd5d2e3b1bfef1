/*
 * Lists the access kinds a characteristic bridge can report.
 */
package technology.cariad.cat.gen1.generated;

public enum GeneratedARCBLEPermission {

    UNSUPPORTED,

    READABLE,

    WRITEABLE,

    WRITEABLE_WITHOUT_RESPONSE,

    NOTIFY,

    INDICATE
}
