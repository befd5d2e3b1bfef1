/*
 * Presenter contract with start, stop and release steps and a getter for the current ScreenType.
 */
package unnamed;

public interface PresenterLifecycle {
    void start();

    ScreenType getState();

    void stop();

    void release();
}
