/*
 * Singleton encoder with three field descriptors: logEventKey as tag 1, eventCount as tag 2 and
 * inferenceDurationStats as tag 3.
 */
package unnamed;

public final class InferenceStatsEncoderV2 implements Y31 {
    public static final InferenceStatsEncoderV2 INSTANCE = new InferenceStatsEncoderV2();
    public static final o70 LOG_EVENT_KEY_DESCRIPTOR;
    public static final o70 EVENT_COUNT_DESCRIPTOR;
    public static final o70 INFERENCE_DURATION_STATS_DESCRIPTOR;

    static {
        // Every descriptor follows one pattern: a builder named after the field receives the built
        // field holding its tag number, and a() finishes it.
        o70.b logEventKeyBuilder = o70.a("logEventKey");
        FieldBuilder logEventKeyField = new FieldBuilder();
        logEventKeyField.setTag(1);
        LOG_EVENT_KEY_DESCRIPTOR = logEventKeyBuilder.b(logEventKeyField.build()).a();
        o70.b eventCountBuilder = o70.a("eventCount");
        FieldBuilder eventCountField = new FieldBuilder();
        eventCountField.setTag(2);
        EVENT_COUNT_DESCRIPTOR = eventCountBuilder.b(eventCountField.build()).a();
        o70.b inferenceDurationStatsBuilder = o70.a("inferenceDurationStats");
        FieldBuilder inferenceDurationStatsField = new FieldBuilder();
        inferenceDurationStatsField.setTag(3);
        INFERENCE_DURATION_STATS_DESCRIPTOR = inferenceDurationStatsBuilder.b(inferenceDurationStatsField.build()).a();
    }

    @Override
    public void a(Object obj, Object obj2) {
        Checks.verify(obj);
        // This cast throws ClassCastException unless the second argument is a Z31.
        Z31 context = (Z31) obj2;
        throw null;
    }
}
