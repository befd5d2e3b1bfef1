/*
 * Shared encoder whose static initializer builds field descriptors named errorCode, imageInfo and
 * isColdCall, giving them tag properties 1, 2 and 3 in that order. encode verifies its first
 * argument and casts the second to Encoder2.
 */
package unnamed;

public final class ErrorEncoderConfig implements Encoder {
   public static final ErrorEncoderConfig instance = new ErrorEncoderConfig();

   @Override
   public final void encode(Object obj, Object obj2) {
      Checks.verify(obj);
      Encoder2 target = (Encoder2)obj2;
      throw null;
   }

   static {
      FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
      FieldDescriptorBuilder errorCodeField = new FieldDescriptorBuilder();
      errorCodeField.tag(1);
      errorCodeBuilder.withProperty(errorCodeField.build()).build();
      FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
      FieldDescriptorBuilder imageInfoField = new FieldDescriptorBuilder();
      imageInfoField.tag(2);
      imageInfoBuilder.withProperty(imageInfoField.build()).build();
      FieldDescriptor.Builder coldCallBuilder = FieldDescriptor.builder("isColdCall");
      FieldDescriptorBuilder coldCallField = new FieldDescriptorBuilder();
      coldCallField.tag(3);
      coldCallBuilder.withProperty(coldCallField.build()).build();
   }
}
