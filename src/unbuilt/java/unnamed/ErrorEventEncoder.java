/*
 * Singleton encoder that declares four field descriptors, errorCode, isColdCall, imageInfo and
 * options, with tags 1 to 4. encode requires a non-null object and casts its context to
 * EncoderContext.
 */
package unnamed;

public final class ErrorEventEncoder implements ObjectEncoder {
    public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();
    public static final FieldDescriptor errorCodeKey;
    public static final FieldDescriptor isColdCallKey;
    public static final FieldDescriptor imageInfoKey;
    public static final FieldDescriptor optionsKey;

    static {
        // Each descriptor links its name to a tag through an annotation built by its own
        // FieldBuilder. The tag numbers must stay unique within this encoder.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        FieldBuilder fieldBuilder = new FieldBuilder();
        fieldBuilder.tag(1);
        errorCodeKey = builder.withAnnotation(fieldBuilder.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("isColdCall");
        FieldBuilder fieldBuilder2 = new FieldBuilder();
        fieldBuilder2.tag(2);
        isColdCallKey = builder2.withAnnotation(fieldBuilder2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("imageInfo");
        FieldBuilder fieldBuilder3 = new FieldBuilder();
        fieldBuilder3.tag(3);
        imageInfoKey = builder3.withAnnotation(fieldBuilder3.build()).build();
        // options is the only field here that BasicEventEncoder does not declare. It takes the
        // next tag, 4.
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("options");
        FieldBuilder fieldBuilder4 = new FieldBuilder();
        fieldBuilder4.tag(4);
        optionsKey = builder4.withAnnotation(fieldBuilder4.build()).build();
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object contextObject) {
        ListItemAdapter.requireNonNull(obj);
        // Any context that is not an EncoderContext fails this cast with ClassCastException.
        EncoderContext context = (EncoderContext) contextObject;
        throw null;
    }
}
