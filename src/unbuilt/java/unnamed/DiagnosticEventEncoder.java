/*
 * Encoder singleton whose static block builds three field descriptors, errorCode, imageInfo and
 * isColdCall, with tags 1, 2 and 3.
 */
package unnamed;

public final class DiagnosticEventEncoder implements Encoder {
    public static final DiagnosticEventEncoder instance = new DiagnosticEventEncoder();

    static {
        // Each descriptor pairs a field name with a property built by FieldDescriptorBuilder that
        // carries its tag number.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        FieldDescriptorBuilder errorCodeTag = new FieldDescriptorBuilder();
        errorCodeTag.tag(1);
        errorCodeBuilder.withProperty(errorCodeTag.build()).build();

        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        FieldDescriptorBuilder imageInfoTag = new FieldDescriptorBuilder();
        imageInfoTag.tag(2);
        imageInfoBuilder.withProperty(imageInfoTag.build()).build();

        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        FieldDescriptorBuilder isColdCallTag = new FieldDescriptorBuilder();
        isColdCallTag.tag(3);
        isColdCallBuilder.withProperty(isColdCallTag.build()).build();
    }

    @Override
    public final void encode(Object objObj, Object objObj2) {
        // The object to encode goes to Checks.consume, and the second argument must be an Encoder2
        // or the cast throws ClassCastException.
        Checks.consume(objObj);
        Encoder2 context = (Encoder2) objObj2;
        throw null;
    }
}
