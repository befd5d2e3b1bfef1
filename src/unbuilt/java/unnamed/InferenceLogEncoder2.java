/*
 * Offers a singleton ObjectEncoder and, once at class load, builds three FieldDescriptors, each
 * pairing a field name with a protobuf tag property: inferenceCommonLogEvent is 1, imageInfo is 2
 * and recognizerOptions is 3. The three descriptors are public constants, so other code can refer
 * to the same keys.
 */
package unnamed;

public final class InferenceLogEncoder2 implements ObjectEncoder {
    public static final InferenceLogEncoder2 INSTANCE = new InferenceLogEncoder2();
    public static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT_KEY;
    public static final FieldDescriptor IMAGE_INFO_KEY;
    public static final FieldDescriptor RECOGNIZER_OPTIONS_KEY;

    static {
        // Each key gets its own ProtobufTagBuilder, so a tag set for one descriptor never leaks
        // into the next. Tag numbers follow declaration order, and changing one would change the
        // key it describes.
        FieldDescriptor.Builder inferenceBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtobufTagBuilder inferenceTag = new ProtobufTagBuilder();
        inferenceTag.tag(1);
        INFERENCE_COMMON_LOG_EVENT_KEY = inferenceBuilder.withProperty(inferenceTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        ProtobufTagBuilder imageInfoTag = new ProtobufTagBuilder();
        imageInfoTag.tag(2);
        IMAGE_INFO_KEY = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
        FieldDescriptor.Builder recognizerOptionsBuilder = FieldDescriptor.builder("recognizerOptions");
        ProtobufTagBuilder recognizerOptionsTag = new ProtobufTagBuilder();
        recognizerOptionsTag.tag(3);
        RECOGNIZER_OPTIONS_KEY = recognizerOptionsBuilder.withProperty(recognizerOptionsTag.build()).build();
    }

    @Override
    public final void encode(Object obj, Object context) {
        // A null object is rejected before the context is cast.
        Checks.checkNotNull(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
