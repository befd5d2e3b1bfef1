/*
 * Carries a GeneratedARCBLEErrorType together with a free-text description, in final fields. The
 * delegate callbacks take it as their error argument, and its type can be NOERROR.
 */
package technology.cariad.cat.gen1.generated;

public final class GeneratedARCBLEError {

    final GeneratedARCBLEErrorType type;

    final String errorDescription;

    public GeneratedARCBLEError(
            GeneratedARCBLEErrorType type,
            String errorDescription) {
        this.type = type;
        this.errorDescription = errorDescription;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public GeneratedARCBLEErrorType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "GeneratedARCBLEError{" +
                "type=" + type + "," +
                "errorDescription=" + errorDescription +
        "}";
    }

}
