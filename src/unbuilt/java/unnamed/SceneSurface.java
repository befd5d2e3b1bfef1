/*
 * Declares width, height, orientation and readiness queries plus a release call.
 */
package unnamed;

public interface SceneSurface {
    int getWidth();

    int getHeight();

    void release();

    boolean isReady();

    int getOrientation();
}
