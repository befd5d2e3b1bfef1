/*
 * Singleton encoder that holds three static field descriptors for an inference log event, built
 * once when the class loads.
 */
package unnamed;

public final class InferenceLogEventEncoder implements EventEncoder {
    public static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();
    public static final FieldDescriptor inferenceLogDescriptor;
    public static final FieldDescriptor imageInfoDescriptor;
    public static final FieldDescriptor optionsDescriptor;

    @Override
    public final void encode(Object obj, Object context) {
        Checks.verify(obj);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        FieldDescriptor.Builder logEventBuilder;
        FieldBuilder logEventField;
        FieldDescriptor.Builder optionsBuilder;
        FieldBuilder optionsField;
        FieldDescriptor.Builder imageInfoBuilder;
        FieldBuilder imageInfoField;
        // Each descriptor pairs a field name with a tag property: inferenceCommonLogEvent is tag
        // 1, options tag 2 and imageInfo tag 3, so the tag order differs from the order the static
        // fields are declared in.
        logEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        logEventField = new FieldBuilder();
        logEventField.tag(1);
        inferenceLogDescriptor = logEventBuilder.withProperty(logEventField.build()).build();
        optionsBuilder = FieldDescriptor.builder("options");
        optionsField = new FieldBuilder();
        optionsField.tag(2);
        optionsDescriptor = optionsBuilder.withProperty(optionsField.build()).build();
        imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        imageInfoField = new FieldBuilder();
        imageInfoField.tag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoField.build()).build();
    }
}
