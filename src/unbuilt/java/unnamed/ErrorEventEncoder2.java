/*
 * A singleton ObjectEncoder whose static initializer builds three field descriptors, options,
 * eventType and errorCode, each given a property from AnnotationBuilder with tag 1, 2 and 3
 * respectively. encode passes value to CastCheck.check and casts context to EncoderContext.
 */
package unnamed;

public final class ErrorEventEncoder2 implements ObjectEncoder {
   public static final ErrorEventEncoder2 INSTANCE = new ErrorEventEncoder2();

   static {
      FieldDescriptor.Builder options = FieldDescriptor.builder("options");
      AnnotationBuilder optionsTag = new AnnotationBuilder();
      optionsTag.tag(1);
      options.withProperty(optionsTag.build()).build();
      FieldDescriptor.Builder eventType = FieldDescriptor.builder("eventType");
      AnnotationBuilder eventTypeTag = new AnnotationBuilder();
      eventTypeTag.tag(2);
      eventType.withProperty(eventTypeTag.build()).build();
      FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
      AnnotationBuilder errorCodeTag = new AnnotationBuilder();
      errorCodeTag.tag(3);
      errorCode.withProperty(errorCodeTag.build()).build();
   }

   @Override
   public final void encode(Object value, Object context) {
      CastCheck.check(value);
      EncoderContext encoderContext = (EncoderContext)context;
      throw null;
   }
}
