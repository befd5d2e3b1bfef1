/*
 * Carries one error kind together with a free-text description; both are fixed at construction and
 * exposed through getters.
 */
package de.ixmevex.gen1.generated;

/**
 * Errors which may occour during BLE operations
 */
public final class GeneratedARCBLEError {
    /*package*/ final GeneratedARCBLEErrorType type;
    /*package*/ final String errorDescription;

    public GeneratedARCBLEError(GeneratedARCBLEErrorType type, String errorDescription) {
        this.type = type;
        this.errorDescription = errorDescription;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public GeneratedARCBLEErrorType getType() {
        return type;
    }

    /**
     * Gives text such as GeneratedARCBLEError{type=UNKNOWN,errorDescription=...}, where
     * StringBuilder writes a null field as the word null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GeneratedARCBLEError{");
        builder.append("type=");
        builder.append(type);
        builder.append(',');
        builder.append("errorDescription=");
        builder.append(errorDescription);
        builder.append('}');
        return builder.toString();
    }
}
