/*
 * Singleton encoder that, on class load, builds descriptors for the fields languageOption,
 * isUsingLegacyApi and sdkVersion tagged 3, 4 and 5; method a runs Casts.check on the event and
 * casts the context to Z31.
 */
package unnamed;

public final class SdkEventEncoder implements Y31 {
  public static final SdkEventEncoder SDK_EVENT_ENCODER = new SdkEventEncoder();

  // Field descriptors of the encoded message, each with its protobuf tag.
  static {
    o70.b languageOptionDescriptor = o70.a("languageOption");
    YD2 languageOptionTag = new YD2();
    // Numbering starts at 3 here, so tags 1 and 2 are not assigned by these descriptors.
    languageOptionTag.a(3);
    languageOptionDescriptor.b(languageOptionTag.b()).a();
    o70.b isUsingLegacyApiDescriptor = o70.a("isUsingLegacyApi");
    YD2 isUsingLegacyApiTag = new YD2();
    isUsingLegacyApiTag.a(4);
    isUsingLegacyApiDescriptor.b(isUsingLegacyApiTag.b()).a();
    o70.b sdkVersionDescriptor = o70.a("sdkVersion");
    YD2 sdkVersionTag = new YD2();
    sdkVersionTag.a(5);
    sdkVersionDescriptor.b(sdkVersionTag.b()).a();
  }

  @Override
  public final void a(Object eventObj, Object objectEncoderContextObj) {
    Casts.check(eventObj);
    Z31 objectEncoderContext = ((Z31) objectEncoderContextObj);
    throw null;
  }
}
