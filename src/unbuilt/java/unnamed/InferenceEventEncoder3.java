/*
 * Encodes a Measurement by writing three fields to an Encoder2 context, each under a descriptor
 * built once in the static block. Tags 1, 2 and 3 go to logEventKey, eventCount and
 * inferenceDurationStats, which receive the measurement's constraints, index and bounds in that
 * order.
 */
package unnamed;

import java.io.IOException;

public final class InferenceEventEncoder3 implements Encoder {
   public static final InferenceEventEncoder3 instance;
   public static final FieldDescriptor logEventKey;
   public static final FieldDescriptor eventCount;
   public static final FieldDescriptor inferenceDurationStats;

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // These casts throw ClassCastException if value is not a Measurement or context is not an
      // Encoder2.
      Measurement measurement = (Measurement)value;
      Encoder2 encoderContext = (Encoder2)context;
      encoderContext.add(logEventKey, measurement.getConstraints());
      encoderContext.add(eventCount, measurement.getIndex());
      encoderContext.add(inferenceDurationStats, measurement.getBounds());
   }

   static {
      // instance is assigned first, and the three descriptor fields are filled below in the same
      // initializer, so all are set once class loading finishes.
      InferenceEventEncoder3 encoder = new InferenceEventEncoder3();
      instance = encoder;
      FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
      FieldDescriptorBuilder property = new FieldDescriptorBuilder();
      property.tag(1);
      logEventKey = builder.withProperty(property.build()).build();
      // Each descriptor gets a new builder and a new property object, so the tags 1, 2 and 3 are
      // set independently.
      builder = FieldDescriptor.builder("eventCount");
      property = new FieldDescriptorBuilder();
      property.tag(2);
      eventCount = builder.withProperty(property.build()).build();
      builder = FieldDescriptor.builder("inferenceDurationStats");
      property = new FieldDescriptorBuilder();
      property.tag(3);
      inferenceDurationStats = builder.withProperty(property.build()).build();
   }
}
