/*
 * Encoder for face detection options with six fields. The static block builds one field spec per
 * option, tagged in order: mode 1, landmark 2, classification 3, prominentFaceOnly 4, tracking 5
 * and minFaceSize 6. encode checks the value with ObjectGuard and casts the context to
 * EncoderContext.
 */
package unnamed;

public final class FaceDetectionOptionsEncoder implements FieldEncoder {
   public static final FaceDetectionOptionsEncoder INSTANCE = new FaceDetectionOptionsEncoder();

   @Override
   public final void encode(Object value, Object context) {
      ObjectGuard.check(value);
      EncoderContext encoderContext = (EncoderContext) context;
      // Always fails with a NullPointerException.
      throw null;
   }

   static {
      // Each option gets a fresh TagBuilder, so tags don't carry over between fields.
      FieldSpec.Builder builder = FieldSpec.builder("mode");
      TagBuilder tag = new TagBuilder();
      tag.tag(1);
      builder.withProperty(tag.build()).build();
      builder = FieldSpec.builder("landmark");
      tag = new TagBuilder();
      tag.tag(2);
      builder.withProperty(tag.build()).build();
      builder = FieldSpec.builder("classification");
      tag = new TagBuilder();
      tag.tag(3);
      builder.withProperty(tag.build()).build();
      builder = FieldSpec.builder("prominentFaceOnly");
      tag = new TagBuilder();
      tag.tag(4);
      builder.withProperty(tag.build()).build();
      builder = FieldSpec.builder("tracking");
      tag = new TagBuilder();
      tag.tag(5);
      builder.withProperty(tag.build()).build();
      builder = FieldSpec.builder("minFaceSize");
      tag = new TagBuilder();
      tag.tag(6);
      builder.withProperty(tag.build()).build();
   }
}
