/*
 * Offers a singleton ObjectEncoder and builds, once at class load, a FieldDescriptor named
 * identifiedLanguage that carries a protobuf tag property of 1.
 */
package unnamed;

public final class IdentifiedLanguageEncoder implements ObjectEncoder {
    public static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();
    public static final FieldDescriptor IDENTIFIED_LANGUAGE_KEY;

    static {
        // Static initialization runs before INSTANCE can be used from outside, so the key is built
        // by the time any caller reaches the encoder.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("identifiedLanguage");
        ProtobufTagBuilder tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(1);
        IDENTIFIED_LANGUAGE_KEY = builder.withProperty(tagBuilder.build()).build();
    }

    @Override
    public final void encode(Object obj, Object context) {
        // A null object is rejected before the context is cast.
        Checks.checkNotNull(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
