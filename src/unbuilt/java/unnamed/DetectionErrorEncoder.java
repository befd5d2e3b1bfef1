/*
 * Encoder for a detection error record with two fields. The static block builds specs tagging
 * detectorOptions as 1 and errorCode as 2. encode checks the value with ObjectGuard and casts the
 * context to EncoderContext.
 */
package unnamed;

public final class DetectionErrorEncoder implements FieldEncoder {
   public static final DetectionErrorEncoder INSTANCE = new DetectionErrorEncoder();

   @Override
   public final void encode(Object value, Object context) {
      ObjectGuard.check(value);
      EncoderContext encoderContext = (EncoderContext) context;
      // Always fails with a NullPointerException.
      throw null;
   }

   static {
      // Each field gets a fresh TagBuilder, so its tag number is set on its own.
      FieldSpec.Builder builder = FieldSpec.builder("detectorOptions");
      TagBuilder tag = new TagBuilder();
      tag.tag(1);
      builder.withProperty(tag.build()).build();
      builder = FieldSpec.builder("errorCode");
      tag = new TagBuilder();
      tag.tag(2);
      builder.withProperty(tag.build()).build();
   }
}
