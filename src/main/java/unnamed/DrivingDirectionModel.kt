/*
 * Mirrors the generated driving direction enum in the app, converting constants by name.
 */
package unnamed

import technology.cariad.cat.remoteparkassist.generated.GeneratedDrivingDirection

/** The app's side of [GeneratedDrivingDirection]. */
enum class DrivingDirectionModel {
    FORWARD, BACKWARD;

    companion object {
        /**
         * valueOf throws IllegalArgumentException for any generated name other than FORWARD or
         * BACKWARD.
         */
        @JvmStatic
        fun fromGenerated(generated: GeneratedDrivingDirection): DrivingDirectionModel = valueOf(generated.name)
    }
}
