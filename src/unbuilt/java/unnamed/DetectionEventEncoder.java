/*
 * Exposes one shared instance. Its static initializer sets up four named fields, errorCode,
 * isColdCall, imageInfo and detectorOptions, numbering them 1 through 4 in that order.
 */
package unnamed;

public final class DetectionEventEncoder implements Y31 {

   public static final DetectionEventEncoder instance;


   static {
      DetectionEventEncoder encoder = new DetectionEventEncoder();
      instance = encoder;
      // Each field takes the same steps: its name goes to o70.a, a fresh YD2 receives the field's
      // number, and that YD2's b() result is passed to the field's b before a final a().
      o70.b errorCodeField = o70.a("errorCode");
      YD2 errorCodeTag = new YD2();
      errorCodeTag.a(1);
      errorCodeField.b(errorCodeTag.b()).a();
      o70.b isColdCallField = o70.a("isColdCall");
      YD2 isColdCallTag = new YD2();
      isColdCallTag.a(2);
      isColdCallField.b(isColdCallTag.b()).a();
      o70.b imageInfoField = o70.a("imageInfo");
      YD2 imageInfoTag = new YD2();
      imageInfoTag.a(3);
      imageInfoField.b(imageInfoTag.b()).a();
      o70.b detectorOptionsField = o70.a("detectorOptions");
      YD2 detectorOptionsTag = new YD2();
      detectorOptionsTag.a(4);
      detectorOptionsField.b(detectorOptionsTag.b()).a();
   }

   @Override
   public final void a(Object value, Object encoderContext) {
      F2.a(value);
      Z31 context = (Z31)encoderContext;
      throw null;
   }
}
