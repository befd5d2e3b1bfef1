package technology.cariad.cat.remoteparkassist.generated;

/**
 * Only visibility changes are reported. Text and enabled state must be read back through the view
 * model getters.
 */
public interface GeneratedParkingFinishedDrawerViewModelObserver {
    /**
     * Callback when the visibility of the button to close windows changed
     */
    void closeWindowsButtonVisibleDidChange(boolean isVisible);

    /**
     * Callback when the visibility of the button to start the pullout maneuver changed
     */
    void startPulloutButtonVisibleDidChange(boolean isVisible);
}
