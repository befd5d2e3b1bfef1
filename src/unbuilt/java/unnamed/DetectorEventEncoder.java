/*
 * Singleton Encoder whose static initializer builds field descriptors named detectorOptions and
 * errorCode, with tags 1 and 2.
 */
package unnamed;

public final class DetectorEventEncoder implements Encoder {

  public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

  static {
    // Each tag goes on its own builder, which is built and attached to the named descriptor.
    FieldDescriptorBuilder detectorOptionsProperty = new FieldDescriptorBuilder();
    detectorOptionsProperty.tag(1);
    FieldDescriptor.builder("detectorOptions").withProperty(detectorOptionsProperty.build()).build();

    FieldDescriptorBuilder errorCodeProperty = new FieldDescriptorBuilder();
    errorCodeProperty.tag(2);
    FieldDescriptor.builder("errorCode").withProperty(errorCodeProperty.build()).build();
  }

  @Override
  public final void encode(Object obj, Object ctx) {
    // The object goes through TypeChecks.check first, then the context is cast to Encoder2.
    TypeChecks.check(obj);
    Encoder2 context = (Encoder2) ctx;
    throw null;
  }
}
