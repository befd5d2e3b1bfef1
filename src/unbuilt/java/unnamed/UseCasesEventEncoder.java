/*
 * Encoder singleton whose static block builds one field descriptor, useCases, tagged 1, without
 * storing it. encode requires a non-null value and casts the context to Encoder2.
 */
package unnamed;

public final class UseCasesEventEncoder implements Encoder {
   public static final UseCasesEventEncoder instance;

   @Override
   public final void encode(Object value, Object context) {
      Checks.checkNotNull(value);
      Encoder2 encoderContext = (Encoder2)context;
      throw null;
   }

   static {
      UseCasesEventEncoder encoder = new UseCasesEventEncoder();
      instance = encoder;
      FieldDescriptor.Builder builder = FieldDescriptor.builder("useCases");
      FieldDescriptorBuilder property = new FieldDescriptorBuilder();
      property.tag(1);
      builder.withProperty(property.build()).build();
   }
}
