/*
 * Encoder singleton whose class initializer builds field descriptors for five fields, errorCode,
 * hasResult, isColdCall, imageInfo and detectorOptions, tagged 1 to 5 in that order.
 */
package unnamed;

public final class DetectorEventEncoder2 implements Encoder {
    public static final DetectorEventEncoder2 instance = new DetectorEventEncoder2();

    static {
        // Each block repeats one pattern: start a builder from the field name, make a
        // DetectorFieldBuilder, set its tag, and attach the built property to the descriptor.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        DetectorFieldBuilder errorCodeTag = new DetectorFieldBuilder();
        errorCodeTag.tag(1);
        errorCodeBuilder.withProperty(errorCodeTag.build()).build();

        FieldDescriptor.Builder hasResultBuilder = FieldDescriptor.builder("hasResult");
        DetectorFieldBuilder hasResultTag = new DetectorFieldBuilder();
        hasResultTag.tag(2);
        hasResultBuilder.withProperty(hasResultTag.build()).build();

        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        DetectorFieldBuilder isColdCallTag = new DetectorFieldBuilder();
        isColdCallTag.tag(3);
        isColdCallBuilder.withProperty(isColdCallTag.build()).build();

        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        DetectorFieldBuilder imageInfoTag = new DetectorFieldBuilder();
        imageInfoTag.tag(4);
        imageInfoBuilder.withProperty(imageInfoTag.build()).build();

        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        DetectorFieldBuilder detectorOptionsTag = new DetectorFieldBuilder();
        detectorOptionsTag.tag(5);
        detectorOptionsBuilder.withProperty(detectorOptionsTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        Checks.require(value);

        // The context must be an EncoderContext, or the cast throws ClassCastException.
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
