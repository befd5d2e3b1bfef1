/*
 * Callback contract that receives a popup type together with the action chosen for it.
 */
package unnamed;

public interface PopupActionHandler {
    void handle(PopupTypeMapper type, PopupAction action);
}
