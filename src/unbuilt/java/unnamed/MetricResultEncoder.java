/*
 * Singleton implementing Y31. Its class initializer builds two field descriptors named "metric"
 * and "result", passing 1 and 2 to their respective builders. The built descriptors are not stored
 * in any field. The encode method passes the value to Checks.a and casts the context to Z31.
 */
package unnamed;

public final class MetricResultEncoder implements Y31 {
    public static final MetricResultEncoder INSTANCE = new MetricResultEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.a("metric");
        FieldDescriptorBuilder fieldDescriptorBuilder = new FieldDescriptorBuilder();
        fieldDescriptorBuilder.a(1);
        builder.b(fieldDescriptorBuilder.b()).a();
        FieldDescriptor.Builder builder2 = FieldDescriptor.a("result");
        FieldDescriptorBuilder fieldDescriptorBuilder2 = new FieldDescriptorBuilder();
        fieldDescriptorBuilder2.a(2);
        builder2.b(fieldDescriptorBuilder2.b()).a();
    }

    @Override
    public final void a(Object value, Object context) {
        Checks.a(value);
        Z31 encoderContext = (Z31) context;
        throw null;
    }
}
