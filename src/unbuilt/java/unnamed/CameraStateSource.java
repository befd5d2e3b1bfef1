/*
 * Adds the current camera state and active and ready flags to StateSource.
 */
package unnamed;

public interface CameraStateSource extends StateSource {
    CameraState getCameraState();

    boolean isActive();

    boolean isReady();
}
