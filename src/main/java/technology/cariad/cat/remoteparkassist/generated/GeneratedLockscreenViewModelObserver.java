package technology.cariad.cat.remoteparkassist.generated;

/**
 * Each callback carries only the changed value. Other state, such as the maneuver flags, must be
 * read from the view model.
 */
public interface GeneratedLockscreenViewModelObserver {
    /**
     * Callback when the current lock state changed
     * @param lockState New lock state
     */
    void currentLockStateDidChange(GeneratedLockState lockState);

    /**
     * Callback when the unlock button's text changed
     * @param text Title of the button
     */
    void unlockActionTextDidChange(String text);

    /**
     * Callback when the disclaimer text changed
     * @param text Disclaimer text
     */
    void disclaimerLabelTextDidChange(String text);

    /**
     * Callback when an unlock action triggered by the lockscreen failed
     * @param reason Reason for the failed attempt
     */
    void unlockActionDidFail(GeneratedUnlockActionReason reason);
}
