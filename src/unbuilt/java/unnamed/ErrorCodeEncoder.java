/*
 * Encoder singleton created when the class loads. Its static block builds a field descriptor named
 * errorCode with a property tagged 1.
 */
package unnamed;

public final class ErrorCodeEncoder implements Encoder {
   public static final ErrorCodeEncoder instance;

   @Override
   public final void encode(Object value, Object context) {
      // encode requires a non-null value before it casts context to Encoder2.
      Checks.checkNotNull(value);
      Encoder2 encoderContext = (Encoder2)context;
      throw null;
   }

   static {
      ErrorCodeEncoder encoder = new ErrorCodeEncoder();
      instance = encoder;
      FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
      FieldDescriptorBuilder property = new FieldDescriptorBuilder();
      property.tag(1);
      builder.withProperty(property.build()).build();
   }
}
