/*
 * Singleton encoder that declares three field descriptors, errorCode, isColdCall and imageInfo,
 * with tags 1, 2 and 3. encode requires a non-null object and casts its context to EncoderContext.
 */
package unnamed;

public final class BasicEventEncoder implements ObjectEncoder {
    public static final BasicEventEncoder INSTANCE = new BasicEventEncoder();
    public static final FieldDescriptor errorCodeKey;
    public static final FieldDescriptor isColdCallKey;
    public static final FieldDescriptor imageInfoKey;

    static {
        // Each descriptor pairs a field name with a tag number. The tag is attached as an
        // annotation built by a fresh FieldBuilder.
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
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object contextObject) {
        ListItemAdapter.requireNonNull(obj);
        // A context of any other type fails here with ClassCastException.
        EncoderContext context = (EncoderContext) contextObject;
        throw null;
    }
}
