/*
 * Singleton implementing Y31. Its class initializer builds one field descriptor named
 * "useRecognition" and passes 1 to its builder, without keeping the result. The encode method
 * passes the value to Checks.a before casting the context.
 */
package unnamed;

public final class UseRecognitionEncoder implements Y31 {
    public static final UseRecognitionEncoder INSTANCE = new UseRecognitionEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.a("useRecognition");
        FieldDescriptorBuilder fieldDescriptorBuilder = new FieldDescriptorBuilder();
        fieldDescriptorBuilder.a(1);
        builder.b(fieldDescriptorBuilder.b()).a();
    }

    @Override
    public final void a(Object value, Object context) {
        Checks.a(value);
        Z31 encoderContext = (Z31) context;
        throw null;
    }
}
