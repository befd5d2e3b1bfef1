/*
 * Receives a popup together with the handler for its clicks.
 */
package unnamed;

public interface PopupResultCallback {
    void onResult(Popup popup, PopupActionHandler clickCallback);
}
