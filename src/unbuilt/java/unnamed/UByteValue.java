/*
 * Unsigned byte constant that resolves its type from the given module and prints itself as Kotlin
 * source.
 */
package unnamed;

public final class UByteValue extends WrappedValue {
    public UByteValue(byte b) {
        super(Byte.valueOf(b));
    }

    @Override
    public KotlinType getType(Row row) {
        SimpleKotlinType type;
        Intrinsics.checkNotNullParameter(row, "module");
        ClassDescriptor descriptor = AuthResponseMapper.findClass(row, CompositionLocals.names.uByte);
        // When the module has no UByte class, an error type of kind NOT_FOUND_UNSIGNED_TYPE is
        // returned instead of null.
        if (descriptor == null) {
            type = null;
        } else {
            type = descriptor.getDefaultType();
        }
        if (type != null) {
            return type;
        }
        type = TokenChecks.createErrorType(ErrorKind.NOT_FOUND_UNSIGNED_TYPE, "UByte");
        return type;
    }

    @Override
    public String toString() {
        // Prints the signed int value, so byte -1 appears as "-1.toUByte()".
        return ((Number) getValue()).intValue() + ".toUByte()";
    }
}
