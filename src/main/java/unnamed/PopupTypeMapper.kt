/*
 * Pairs each app-side popup kind with the GeneratedPopupType of the same name, one entry per
 * generated value, and turns a generated value back into its entry.
 */
package unnamed

import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupType

/** The app's side of [GeneratedPopupType]. */
enum class PopupTypeMapper(val generated: GeneratedPopupType) {
    NONE(GeneratedPopupType.NONE),
    CUSTOM_FINISH(GeneratedPopupType.CUSTOM_FINISH),
    TRAFFIC_DETECTED(GeneratedPopupType.TRAFFIC_DETECTED),
    DOORS_AND_FLAPS(GeneratedPopupType.DOORS_AND_FLAPS),
    MALFUNCTION(GeneratedPopupType.MALFUNCTION),
    FUNCTION_NOT_AVAILABLE(GeneratedPopupType.FUNCTION_NOT_AVAILABLE),
    NO_CONTINUATION_OF_THE_JOURNEY(GeneratedPopupType.NO_CONTINUATION_OF_THE_JOURNEY),
    TIMEOUT(GeneratedPopupType.TIMEOUT),
    INTRUSION_VEHICLE_SYSTEM(GeneratedPopupType.INTRUSION_VEHICLE_SYSTEM),
    INTERACTION_DETECTED(GeneratedPopupType.INTERACTION_DETECTED),
    PLAY_PROTECTION(GeneratedPopupType.PLAY_PROTECTION);

    companion object {
        /**
         * Scans the entries in declaration order and returns the first whose generated value
         * matches; a generated value that no entry holds makes first throw NoSuchElementException.
         */
        fun map(generated: GeneratedPopupType): PopupTypeMapper = entries.first { it.generated == generated }
    }
}
