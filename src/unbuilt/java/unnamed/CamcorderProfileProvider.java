/*
 * Looks up camcorder profiles by camera id and quality, with a presence check.
 */
package unnamed;

import android.media.CamcorderProfile;

public interface CamcorderProfileProvider {
    CamcorderProfile getCamcorderProfile(int cameraId, int quality);

    boolean hasProfile(int cameraId, int quality);
}
