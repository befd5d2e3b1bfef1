/*
 * Popup kinds; a GeneratedPopup carries one, and popupActionTriggered receives one alongside the
 * pressed action.
 */
package technology.cariad.cat.remoteparkassist.generated;

public enum  GeneratedPopupType {
    NONE,
    CUSTOM_FINISH,
    TRAFFIC_DETECTED,
    DOORS_AND_FLAPS,
    MALFUNCTION,
    FUNCTION_NOT_AVAILABLE,
    NO_CONTINUATION_OF_THE_JOURNEY,
    TIMEOUT,
    INTRUSION_VEHICLE_SYSTEM,
    INTERACTION_DETECTED,
    PLAY_PROTECTION,
}
