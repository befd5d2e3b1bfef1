/*
 * Sets the ZSL capture option on a request builder according to the camera id, but only when a
 * ZslFeature is registered.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public class ZslRequestConfigurator {

    public void configureZslMode(int cameraId, RequestOptions.Builder requestBuilder) {
        ZslFeature zslFeature = (ZslFeature) ComponentRegistry.lookup(ZslFeature.class);
        if (zslFeature == null) {
            return;
        }

        // Id 0 enables ZSL, id 1 disables it, and any other id leaves the builder untouched.
        switch (cameraId) {
            case 0:
                requestBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, true);
                break;
            case 1:
                requestBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, false);
                break;
        }
    }
}
