/*
 * Encoder singleton whose static initializer pairs three field names with tags, in order:
 * logEventKey 1, eventCount 2, inferenceDurationStats 3. The block runs once when the class is
 * first used, after INSTANCE has been created.
 */
package unnamed;

public final class InferenceEventEncoder2 implements Encoder {
    public static final InferenceEventEncoder2 INSTANCE = new InferenceEventEncoder2();

    static {
        o70.b logEventKeyField = o70.a("logEventKey");
        FieldDescriptorBuilder logEventKeyTag = new FieldDescriptorBuilder();
        logEventKeyTag.withTag(1);
        logEventKeyField.b(logEventKeyTag.build()).a();
        o70.b eventCountField = o70.a("eventCount");
        FieldDescriptorBuilder eventCountTag = new FieldDescriptorBuilder();
        eventCountTag.withTag(2);
        eventCountField.b(eventCountTag.build()).a();
        o70.b inferenceDurationStatsField = o70.a("inferenceDurationStats");
        FieldDescriptorBuilder inferenceDurationStatsTag = new FieldDescriptorBuilder();
        inferenceDurationStatsTag.withTag(3);
        inferenceDurationStatsField.b(inferenceDurationStatsTag.build()).a();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        Checks.requireNonNull(obj);
        // A second argument of any type other than Encoder2 throws ClassCastException at this
        // cast.
        Encoder2 encoder2 = (Encoder2) obj2;
        // Encoding is not supported here; always fails with a NullPointerException.
        throw null;
    }
}
