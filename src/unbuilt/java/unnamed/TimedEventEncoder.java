/*
 * Encoder singleton for a timed event. Its static block builds four field descriptors, durationMs,
 * errorCode, options and pageCount, tagged 1 to 4 in that order, and does not store them. encode
 * requires a non-null value and casts its context to Encoder2.
 */
package unnamed;

public final class TimedEventEncoder implements Encoder {
   public static final TimedEventEncoder instance;

   @Override
   public final void encode(Object value, Object context) {
      Checks.checkNotNull(value);
      Encoder2 encoderContext = (Encoder2)context;
      throw null;
   }

   static {
      TimedEventEncoder encoder = new TimedEventEncoder();
      instance = encoder;
      FieldDescriptor.Builder builder = FieldDescriptor.builder("durationMs");
      FieldDescriptorBuilder property = new FieldDescriptorBuilder();
      property.tag(1);
      builder.withProperty(property.build()).build();
      // Each field gets a new builder and property, so the tag set for one descriptor stays
      // separate from the next.
      builder = FieldDescriptor.builder("errorCode");
      property = new FieldDescriptorBuilder();
      property.tag(2);
      builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("options");
      property = new FieldDescriptorBuilder();
      property.tag(3);
      builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("pageCount");
      property = new FieldDescriptorBuilder();
      property.tag(4);
      builder.withProperty(property.build()).build();
   }
}
