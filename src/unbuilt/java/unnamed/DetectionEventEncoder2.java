/*
 * Singleton ObjectEncoder for a detection event. It describes four fields: errorCode, isColdCall,
 * imageInfo and detectorOptions. Each field has a FieldDescriptor with a numeric tag property from
 * ProtoTagBuilder, and the encode entry point reads from these shared static descriptors.
 */
package unnamed;

public final class DetectionEventEncoder2 implements ObjectEncoder {

    public static final DetectionEventEncoder2 INSTANCE = new DetectionEventEncoder2();

    public static final FieldDescriptor errorCodeDescriptor;
    public static final FieldDescriptor isColdCallDescriptor;
    public static final FieldDescriptor imageInfoDescriptor;
    public static final FieldDescriptor detectorOptionsDescriptor;

    static {
        // Runs once when the class loads. Each block starts a builder for one field name, attaches
        // a property holding a tag number, and stores the built descriptor in its static field.
        // Tags run 1 to 4 in declaration order, so each of the four fields has a distinct number.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        ProtoTagBuilder annotationBuilder = new ProtoTagBuilder();
        annotationBuilder.tag(1);
        errorCodeDescriptor = builder.withProperty(annotationBuilder.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("isColdCall");
        ProtoTagBuilder annotationBuilder2 = new ProtoTagBuilder();
        annotationBuilder2.tag(2);
        isColdCallDescriptor = builder2.withProperty(annotationBuilder2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("imageInfo");
        ProtoTagBuilder annotationBuilder3 = new ProtoTagBuilder();
        annotationBuilder3.tag(3);
        imageInfoDescriptor = builder3.withProperty(annotationBuilder3.build()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("detectorOptions");
        ProtoTagBuilder annotationBuilder4 = new ProtoTagBuilder();
        annotationBuilder4.tag(4);
        detectorOptionsDescriptor = builder4.withProperty(annotationBuilder4.build()).build();
    }

    @Override
    public final void encode(Object obj, Object dataEncoder) {
        // Checks.check runs on the incoming object before the encoder argument is cast to
        // ObjectEncoderContext.
        Checks.check(obj);
        ObjectEncoderContext enc = (ObjectEncoderContext) dataEncoder;
        throw null;
    }
}
