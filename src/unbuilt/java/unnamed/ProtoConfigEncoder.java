/*
 * Shared encoder for a record of four fields: calling source, supported formats, duration in
 * milliseconds and error code. Their descriptors are set up once in a static initializer; encode
 * requires a non-null value and an Encoder2 context.
 */
package unnamed;

public final class ProtoConfigEncoder implements Encoder {

    public static final ProtoConfigEncoder instance = new ProtoConfigEncoder();

    static {
        // Each descriptor pairs a field name with a numeric tag from FieldDescriptorBuilder; tags
        // run 1 to 4 in declaration order, and no two fields share one.
        FieldDescriptor.Builder callingSource = FieldDescriptor.builder("callingSource");
        FieldDescriptorBuilder callingSourceTag = new FieldDescriptorBuilder();
        callingSourceTag.tag(1);
        callingSource.withProperty(callingSourceTag.build()).build();
        FieldDescriptor.Builder supportedFormats = FieldDescriptor.builder("supportedFormats");
        FieldDescriptorBuilder supportedFormatsTag = new FieldDescriptorBuilder();
        supportedFormatsTag.tag(2);
        supportedFormats.withProperty(supportedFormatsTag.build()).build();
        FieldDescriptor.Builder durationMs = FieldDescriptor.builder("durationMs");
        FieldDescriptorBuilder durationMsTag = new FieldDescriptorBuilder();
        durationMsTag.tag(3);
        durationMs.withProperty(durationMsTag.build()).build();
        FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
        FieldDescriptorBuilder errorCodeTag = new FieldDescriptorBuilder();
        errorCodeTag.tag(4);
        errorCode.withProperty(errorCodeTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        Checks.requireNonNull(value);
        // A context of any other type fails here with ClassCastException.
        Encoder2 encoderContext = (Encoder2) context;
        throw null;
    }
}
