package technology.cariad.cat.remoteparkassist.generated;

/**
 * finishedStatesDidChange carries no data. Call finishedStates() to read the new map.
 */
public interface GeneratedParkingFinishedInfoViewModelObserver {
    /**
     * Callback when the states of the parking finished items changed
     */
    void finishedStatesDidChange();

    /**
     * Callback when the visibility of the parking finished info view changed
     */
    void finishedStatesVisibleDidChange(boolean isVisible);
}
