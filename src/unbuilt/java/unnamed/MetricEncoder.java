/*
 * Encodes objects through an encoder context and describes two fields, metric with tag 1 and
 * result with tag 2, each built once in the static initializer.
 */
package unnamed;

public final class MetricEncoder implements Encoder {
    public static final MetricEncoder INSTANCE = new MetricEncoder();
    public static final FieldDescriptor metricKey;
    public static final FieldDescriptor resultKey;

    static {
        // Each descriptor starts from its field name and is finished with a field builder carrying
        // its tag number.
        FieldDescriptor.Builder builder = FieldDescriptor.a("metric");
        FieldBuilder fieldBuilder = new FieldBuilder();
        fieldBuilder.tag(1);
        metricKey = builder.b(fieldBuilder.build()).a();
        FieldDescriptor.Builder builder2 = FieldDescriptor.a("result");
        FieldBuilder fieldBuilder2 = new FieldBuilder();
        fieldBuilder2.tag(2);
        resultKey = builder2.b(fieldBuilder2.build()).a();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The object first goes to Checks.check, and a context that is not an Encoder2 fails the
        // cast with ClassCastException.
        Checks.check(obj);
        Encoder2 objectEncoderContext = (Encoder2) obj2;
        throw null;
    }
}
