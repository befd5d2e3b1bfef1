/*
 * Lists the error kinds a GeneratedARCBLEError can carry, including NOERROR.
 */
package technology.cariad.cat.gen1.generated;

public enum GeneratedARCBLEErrorType {

    NOERROR,

    UNKNOWN,

    AUTHORIZATIONFAILED
}
