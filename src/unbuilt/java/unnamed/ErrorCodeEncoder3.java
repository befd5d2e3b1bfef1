/*
 * Shared encoder that describes a single errorCode field with tag 1, set up once in a static
 * initializer; encode rejects a null value and casts its context to Encoder2.
 */
package unnamed;

public final class ErrorCodeEncoder3 implements Encoder {

    public static final ErrorCodeEncoder3 instance = new ErrorCodeEncoder3();

    static {
        FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
        FieldDescriptorBuilder errorCodeTag = new FieldDescriptorBuilder();
        errorCodeTag.tag(1);
        errorCode.withProperty(errorCodeTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        Checks.requireNonNull(value);
        Encoder2 encoderContext = (Encoder2) context;
        throw null;
    }
}
