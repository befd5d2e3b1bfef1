/*
 * Encoder for a benchmark configuration record with three fields. The static block builds field
 * specs for name, stages and runMiniBenchmark with tags 1, 2 and 3. encode checks the value with
 * ObjectGuard and casts the context to EncoderContext.
 */
package unnamed;

public final class BenchmarkConfigEncoder implements FieldEncoder {
   public static final BenchmarkConfigEncoder INSTANCE = new BenchmarkConfigEncoder();

   @Override
   public final void encode(Object value, Object context) {
      ObjectGuard.check(value);
      EncoderContext encoderContext = (EncoderContext) context;
      // Always fails with a NullPointerException.
      throw null;
   }

   static {
      // Each field gets a fresh TagBuilder, so its tag number is set independently of the others.
      FieldSpec.Builder builder = FieldSpec.builder("name");
      TagBuilder tag = new TagBuilder();
      tag.tag(1);
      builder.withProperty(tag.build()).build();
      builder = FieldSpec.builder("stages");
      tag = new TagBuilder();
      tag.tag(2);
      builder.withProperty(tag.build()).build();
      builder = FieldSpec.builder("runMiniBenchmark");
      tag = new TagBuilder();
      tag.tag(3);
      builder.withProperty(tag.build()).build();
   }
}
