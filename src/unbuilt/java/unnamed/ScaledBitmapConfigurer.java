/*
 * Fills an ImageOptions.Builder from a request. It first copies quality, callbacks and color space
 * from the request's default options, when there are any. It then sets values read through
 * RequestParams over them. Finally it adds a bundle with session parameters, crop anchor and
 * timeout, followed by the request's own options.
 */
package unnamed;

import android.util.Size;

public final class ScaledBitmapConfigurer implements ImageOptions.Configurer {
   public static final ScaledBitmapConfigurer  INSTANCE = new ScaledBitmapConfigurer();

   @Override
   public void configure(Size targetSize, RequestConfig request, ImageOptions.Builder optionsBuilder) {
      ImageOptions baseOptions = request.getDefaultOptions(null);
      ColorSpace targetSpace = ColorSpaces.defaultSpace();
      // Quality and color space start from the global defaults and are replaced only when the
      // request provides default options.
      int qualityHint = ImageOptions.defaultOptions().getQualityHint();
      if (baseOptions != null) {
         qualityHint = baseOptions.getQualityHint();
         optionsBuilder.addStateCallbacks(baseOptions.getStateCallbacks());
         optionsBuilder.addSessionCallbacks(baseOptions.getSessionCallbacks());
         optionsBuilder.addCaptureCallbacks(baseOptions.getCaptureCallbacks());
         targetSpace = baseOptions.getColorSpace();
      }

      optionsBuilder.setColorSpace(targetSpace);
      // ExifTransformer is applied with the target size only for SizedRequestConfig requests.
      if (request instanceof SizedRequestConfig) {
         ExifTransformer.apply(targetSize, optionsBuilder);
      }

      RequestParams params = new RequestParams(request);
      // Each RequestParams getter is given the earlier value, or a freshly created default, as its
      // argument.
      optionsBuilder.setQualityHint(params.getQualityHint(qualityHint));
      optionsBuilder.addStateCallback(params.getStateCallback(StateCallbackDefaults.create()));
      optionsBuilder.addSessionCallback(params.getSessionCallback(SessionCallbackDefaults.create()));
      optionsBuilder.addCaptureCallback(CaptureCallbackAdapter.wrap(params.getCaptureCallback(CaptureCallbackDefaults.create())));
      OptionsBuilder bundleBuilder = OptionsBuilder.create();
      bundleBuilder.insert(RequestParams.SESSION_PARAMETERS_OPTION, params.getSessionParameters(SessionParameterDefaults.create()));
      bundleBuilder.insert(RequestParams.CROP_ANCHOR_OPTION, params.getCropAnchor(null));
      bundleBuilder.insert(RequestParams.SESSION_TIMEOUT_OPTION, params.getSessionTimeout(-1L));
      // The bundle is added before params.getOptions(), so both reach the builder in that order.
      optionsBuilder.addOptions(bundleBuilder);
      optionsBuilder.addOptions(params.getOptions());
   }
}
