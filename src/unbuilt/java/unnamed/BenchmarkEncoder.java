/*
 * Encoder singleton that describes three fields, name, stages and runMiniBenchmark, with tags 1, 2
 * and 3.
 */
package unnamed;

public final class BenchmarkEncoder implements Encoder {
    public static final BenchmarkEncoder instance = new BenchmarkEncoder();

    public static final FieldDescriptor nameKey;
    public static final FieldDescriptor stagesKey;
    public static final FieldDescriptor runMiniBenchmarkKey;

    static {
        FieldDescriptor.Builder nameBuilder = FieldDescriptor.builder("name");
        FieldBuilder nameTag = new FieldBuilder();
        nameTag.tag(1);
        nameKey = nameBuilder.withProperty(nameTag.build()).build();
        FieldDescriptor.Builder stagesBuilder = FieldDescriptor.builder("stages");
        FieldBuilder stagesTag = new FieldBuilder();
        stagesTag.tag(2);
        stagesKey = stagesBuilder.withProperty(stagesTag.build()).build();
        FieldDescriptor.Builder runMiniBenchmarkBuilder = FieldDescriptor.builder("runMiniBenchmark");
        FieldBuilder runMiniBenchmarkTag = new FieldBuilder();
        runMiniBenchmarkTag.tag(3);
        runMiniBenchmarkKey = runMiniBenchmarkBuilder.withProperty(runMiniBenchmarkTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        Checks.require(value);
        // The context must be an EncoderContext, or the cast throws ClassCastException.
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
