/*
 * Encoder singleton whose static block builds three field descriptors, options, eventType and
 * errorCode, tagged 1 to 3 in that order. The descriptors are built but not kept in fields. encode
 * checks that its value is non-null and casts the context to Encoder2.
 */
package unnamed;

public final class OptionsEventEncoder implements Encoder {
   public static final OptionsEventEncoder instance;

   @Override
   public final void encode(Object value, Object context) {
      Checks.checkNotNull(value);
      Encoder2 encoderContext = (Encoder2)context;
      throw null;
   }

   static {
      OptionsEventEncoder encoder = new OptionsEventEncoder();
      instance = encoder;
      FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
      FieldDescriptorBuilder property = new FieldDescriptorBuilder();
      property.tag(1);
      builder.withProperty(property.build()).build();
      // A fresh builder and property for each field keep the tag of one descriptor from carrying
      // into the next.
      builder = FieldDescriptor.builder("eventType");
      property = new FieldDescriptorBuilder();
      property.tag(2);
      builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("errorCode");
      property = new FieldDescriptorBuilder();
      property.tag(3);
      builder.withProperty(property.build()).build();
   }
}
