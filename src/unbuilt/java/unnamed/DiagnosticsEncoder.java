/*
 * Singleton Encoder whose static initializer builds descriptors for options, latencyMs, frameCount
 * and errorCode, tagged 1 to 4 in that order.
 */
package unnamed;

public final class DiagnosticsEncoder implements Encoder {

  public static final DiagnosticsEncoder INSTANCE = new DiagnosticsEncoder();

  static {
    // Each tag is set on a fresh FieldDescriptorBuilder before that builder's property is built
    // and attached to the named descriptor.
    FieldDescriptorBuilder optionsProperty = new FieldDescriptorBuilder();
    optionsProperty.tag(1);
    FieldDescriptor.builder("options").withProperty(optionsProperty.build()).build();

    FieldDescriptorBuilder latencyMsProperty = new FieldDescriptorBuilder();
    latencyMsProperty.tag(2);
    FieldDescriptor.builder("latencyMs").withProperty(latencyMsProperty.build()).build();

    FieldDescriptorBuilder frameCountProperty = new FieldDescriptorBuilder();
    frameCountProperty.tag(3);
    FieldDescriptor.builder("frameCount").withProperty(frameCountProperty.build()).build();

    FieldDescriptorBuilder errorCodeProperty = new FieldDescriptorBuilder();
    errorCodeProperty.tag(4);
    FieldDescriptor.builder("errorCode").withProperty(errorCodeProperty.build()).build();
  }

  @Override
  public final void encode(Object obj, Object ctx) {
    // Runs TypeChecks.check on the object, then casts the context to Encoder2, so a context of any
    // other type fails with ClassCastException.
    TypeChecks.check(obj);
    Encoder2 context = (Encoder2) ctx;
    throw null;
  }
}
