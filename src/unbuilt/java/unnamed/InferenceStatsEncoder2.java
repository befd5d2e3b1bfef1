/*
 * A singleton ObjectEncoder whose static initializer builds field descriptors for logEventKey,
 * eventCount and inferenceDurationStats, tagged 1, 2 and 3 in that order through
 * AnnotationBuilder. encode passes value to CastCheck.check and casts context to EncoderContext.
 */
package unnamed;

public final class InferenceStatsEncoder2 implements ObjectEncoder {
   public static final InferenceStatsEncoder2 INSTANCE = new InferenceStatsEncoder2();

   static {
      FieldDescriptor.Builder logEventKey = FieldDescriptor.builder("logEventKey");
      AnnotationBuilder logEventKeyTag = new AnnotationBuilder();
      logEventKeyTag.tag(1);
      logEventKey.withProperty(logEventKeyTag.build()).build();
      FieldDescriptor.Builder eventCount = FieldDescriptor.builder("eventCount");
      AnnotationBuilder eventCountTag = new AnnotationBuilder();
      eventCountTag.tag(2);
      eventCount.withProperty(eventCountTag.build()).build();
      FieldDescriptor.Builder inferenceDurationStats = FieldDescriptor.builder("inferenceDurationStats");
      AnnotationBuilder inferenceDurationStatsTag = new AnnotationBuilder();
      inferenceDurationStatsTag.tag(3);
      inferenceDurationStats.withProperty(inferenceDurationStatsTag.build()).build();
   }

   @Override
   public final void encode(Object value, Object context) {
      CastCheck.check(value);
      EncoderContext encoderContext = (EncoderContext)context;
      throw null;
   }
}
