/*
 * Singleton encoder for inference event statistics. Its static block describes three fields with
 * protobuf tags, and encode type-checks the value before taking the context as an Encoder2.
 */
package unnamed;

/**
 * Encoder for inference event statistics.
 */
public final class InferenceEventEncoder implements Encoder {
    /**
     * Shared instance; the class holds no instance fields.
     */
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    static {
        // Field names map to tags in order: logEventKey 1, eventCount 2, inferenceDurationStats 3.
        FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.of("logEventKey");
        ProtobufBuilder logEventKeyTag = new ProtobufBuilder();
        logEventKeyTag.tag(1);
        logEventKeyBuilder.withProperty(logEventKeyTag.build()).build();
        FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.of("eventCount");
        ProtobufBuilder eventCountTag = new ProtobufBuilder();
        eventCountTag.tag(2);
        eventCountBuilder.withProperty(eventCountTag.build()).build();
        FieldDescriptor.Builder inferenceDurationStatsBuilder = FieldDescriptor.of("inferenceDurationStats");
        ProtobufBuilder inferenceDurationStatsTag = new ProtobufBuilder();
        inferenceDurationStatsTag.tag(3);
        inferenceDurationStatsBuilder.withProperty(inferenceDurationStatsTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        TypeChecks.checkType(value);
        Encoder2 encoder2 = (Encoder2) context;
        throw new NullPointerException();
    }
}
