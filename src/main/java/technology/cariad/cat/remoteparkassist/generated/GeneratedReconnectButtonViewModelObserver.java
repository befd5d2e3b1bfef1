/*
 * Callbacks for the three boolean states of the reconnect screen, each carrying the new value; the
 * button's text has no callback.
 */
package technology.cariad.cat.remoteparkassist.generated;

/**
 * Observer of the reconnect screen.
 */
public interface GeneratedReconnectButtonViewModelObserver {
    void reconnectButtonEnabledDidChange(boolean newValue);

    void reconnectButtonVisibleDidChange(boolean newValue);

    void reconnectScreenVisibleDidChange(boolean newValue);
}
