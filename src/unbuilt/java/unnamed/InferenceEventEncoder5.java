/*
 * Singleton Encoder whose static initializer builds descriptors for inferenceCommonLogEvent and
 * imageInfo, tagged 1 and 2.
 */
package unnamed;

public final class InferenceEventEncoder5 implements Encoder {

  public static final InferenceEventEncoder5 INSTANCE = new InferenceEventEncoder5();

  static {
    // Each property builder receives its tag before it is built and attached to the descriptor of
    // the same name.
    FieldDescriptorBuilder inferenceCommonLogEventProperty = new FieldDescriptorBuilder();
    inferenceCommonLogEventProperty.tag(1);
    FieldDescriptor.builder("inferenceCommonLogEvent").withProperty(inferenceCommonLogEventProperty.build()).build();

    FieldDescriptorBuilder imageInfoProperty = new FieldDescriptorBuilder();
    imageInfoProperty.tag(2);
    FieldDescriptor.builder("imageInfo").withProperty(imageInfoProperty.build()).build();
  }

  @Override
  public final void encode(Object obj, Object ctx) {
    // Checks the object with TypeChecks.check, then casts the context to Encoder2.
    TypeChecks.check(obj);
    Encoder2 context = (Encoder2) ctx;
    throw null;
  }
}
