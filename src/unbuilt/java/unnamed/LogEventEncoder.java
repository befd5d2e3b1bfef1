/*
 * Single-instance ObjectEncoder for log events. Its static block builds two field descriptors:
 * eventType with protobuf tag 1 and errorCode with tag 2.
 */
package unnamed;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    static {
        FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.of("eventType");
        ProtobufTag eventTypeTag = new ProtobufTag();
        eventTypeTag.setTag(1);
        eventTypeBuilder.withAnnotation(eventTypeTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.of("errorCode");
        ProtobufTag errorCodeTag = new ProtobufTag();
        errorCodeTag.setTag(2);
        errorCodeBuilder.withAnnotation(errorCodeTag.build()).build();
    }

    @Override
    public final void encode(Object logEvent, Object context) {
        Objects.checkNotNull(logEvent);
        // The context is cast to EncoderContext, so a context of any other type fails with
        // ClassCastException.
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
