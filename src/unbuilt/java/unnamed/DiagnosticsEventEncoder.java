/*
 * Singleton encoder that, on class load, builds descriptors for the fields options, errorCode and
 * durationMs tagged 1, 2 and 3; method a runs Casts.check on the event and casts the context to
 * Z31.
 */
package unnamed;

public final class DiagnosticsEventEncoder implements Y31 {
  public static final DiagnosticsEventEncoder DIAGNOSTICS_EVENT_ENCODER = new DiagnosticsEventEncoder();

  // Field descriptors of the encoded message, each with its protobuf tag.
  static {
    o70.b optionsDescriptor = o70.a("options");
    YD2 optionsTag = new YD2();
    optionsTag.a(1);
    // Each descriptor gets its finished tag attached through b() before a() builds it.
    optionsDescriptor.b(optionsTag.b()).a();
    o70.b errorCodeDescriptor = o70.a("errorCode");
    YD2 errorCodeTag = new YD2();
    errorCodeTag.a(2);
    errorCodeDescriptor.b(errorCodeTag.b()).a();
    o70.b durationMsDescriptor = o70.a("durationMs");
    YD2 durationMsTag = new YD2();
    durationMsTag.a(3);
    durationMsDescriptor.b(durationMsTag.b()).a();
  }

  @Override
  public final void a(Object eventObj, Object objectEncoderContextObj) {
    Casts.check(eventObj);
    Z31 objectEncoderContext = ((Z31) objectEncoderContextObj);
    throw null;
  }
}
