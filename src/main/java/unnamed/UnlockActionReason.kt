/*
 * Maps a generated unlock action reason to the app's constant with the same name.
 */
package unnamed

import technology.cariad.cat.remoteparkassist.generated.GeneratedUnlockActionReason

/** The app's side of [GeneratedUnlockActionReason]. */
enum class UnlockActionReason {
    MAX_NUMBER_OF_FAILED_UNLOCK_ACTIONS, UNLOCK_ACTION_REQUEST_TIMEOUT;

    companion object {
        /**
         * valueOf throws IllegalArgumentException for any generated name that has no constant
         * here.
         */
        @JvmStatic
        fun fromGenerated(generated: GeneratedUnlockActionReason): UnlockActionReason = valueOf(generated.name)
    }
}
