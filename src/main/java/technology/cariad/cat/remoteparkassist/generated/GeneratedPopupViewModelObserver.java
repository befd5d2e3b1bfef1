package technology.cariad.cat.remoteparkassist.generated;

/**
 * The callback receives the whole popup, so no extra call to visiblePopup is needed.
 */
public interface GeneratedPopupViewModelObserver {
    /**
     * Will be called when the visible popup changes
     * @param popup Popup currently visible to the user
     */
    void visiblePopupDidChange(GeneratedPopup popup);
}
