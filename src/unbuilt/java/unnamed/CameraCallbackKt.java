/*
 * Passes a camera access-priority change notification straight to onCameraAccessPrioritiesChanged
 * on the given AvailabilityCallback.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public abstract class CameraCallbackKt {

    public static void notifyAccessPrioritiesChanged(CameraManager.AvailabilityCallback availabilityCallback) {
        availabilityCallback.onCameraAccessPrioritiesChanged();
    }
}
