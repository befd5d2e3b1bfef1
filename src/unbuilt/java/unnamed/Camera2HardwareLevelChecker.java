/*
 * Reports whether a camera's supported hardware level is the legacy level.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public class Camera2HardwareLevelChecker implements Vq1 {
    // Hardware level 2 is INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
    public static boolean isLegacyDevice(ht cameraCharacteristicsReader) {
        Integer num = (Integer) cameraCharacteristicsReader.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A missing value counts as not legacy rather than failing.
        if (num == null) {
            return false;
        }
        return num == 2;
    }
}
