/*
 * Shared encoder whose static initializer builds two field descriptors and keeps them in public
 * static fields: result with tag 1 and ok with tag 2. encode verifies its first argument and casts
 * the second to Encoder2.
 */
package unnamed;

public final class ResultEncoderConfig implements Encoder {
   public static final ResultEncoderConfig instance = new ResultEncoderConfig();
   public static final FieldDescriptor resultKey;
   public static final FieldDescriptor okKey;

   @Override
   public final void encode(Object obj, Object obj2) {
      Checks.verify(obj);
      Encoder2 target = (Encoder2)obj2;
      throw null;
   }

   static {
      FieldDescriptor.Builder resultBuilder = FieldDescriptor.builder("result");
      FieldBuilder resultField = new FieldBuilder();
      resultField.tag(1);
      resultKey = resultBuilder.withProperty(resultField.build()).build();
      FieldDescriptor.Builder okBuilder = FieldDescriptor.builder("ok");
      FieldBuilder okField = new FieldBuilder();
      okField.tag(2);
      okKey = okBuilder.withProperty(okField.build()).build();
   }
}
