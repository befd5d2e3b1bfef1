package unnamed

import technology.cariad.cat.remoteparkassist.generated.GeneratedScenarioListEntryType

/**
 * The parking scenarios the drive screen shows (the drive control views
 * name every value). The native core's type is taken over by name; one the app doesn't know is
 * [INIT].
 */
enum class ScenarioTypeModel {
    INIT,
    PARKING_FORWARD_PERPENDICULAR_STRAIGHT, PARKING_FORWARD_PERPENDICULAR_LEFT, PARKING_FORWARD_PERPENDICULAR_RIGHT,
    PARKING_BACKWARD_PERPENDICULAR_LEFT, PARKING_BACKWARD_PERPENDICULAR_RIGHT,
    PARKING_BACKWARD_PARALLEL_LEFT, PARKING_BACKWARD_PARALLEL_RIGHT,
    PULLOUT_BACKWARD_PERPENDICULAR_STRAIGHT, PULLOUT_FORWARD_PERPENDICULAR_STRAIGHT,
    PULLOUT_FORWARD_PERPENDICULAR_LEFT, PULLOUT_FORWARD_PERPENDICULAR_RIGHT,
    PULLOUT_FORWARD_PARALLEL_RIGHT, PULLOUT_FORWARD_PARALLEL_LEFT;

    companion object {
        @JvmStatic
        fun fromGenerated(generated: GeneratedScenarioListEntryType): ScenarioTypeModel =
            entries.firstOrNull { it.name == generated.name } ?: INIT
    }
}
