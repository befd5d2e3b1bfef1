/*
 * Offers a singleton ObjectEncoder and builds, once at class load, a FieldDescriptor named
 * errorCode that carries a protobuf tag property of 1.
 */
package unnamed;

public final class ErrorCodeEncoder2 implements ObjectEncoder {
    public static final ErrorCodeEncoder2 INSTANCE = new ErrorCodeEncoder2();
    public static final FieldDescriptor ERROR_CODE_KEY;

    static {
        // The tag builder's result is attached as a property of the descriptor, so the name and
        // tag travel together.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        ProtobufTagBuilder tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(1);
        ERROR_CODE_KEY = builder.withProperty(tagBuilder.build()).build();
    }

    @Override
    public final void encode(Object obj, Object context) {
        // A null object is rejected before the context is cast.
        Checks.checkNotNull(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
