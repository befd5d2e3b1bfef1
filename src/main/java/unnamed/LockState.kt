/*
 * Mirrors GeneratedLockState by constant name. fromGenerated throws IllegalArgumentException if a
 * generated name has no constant here.
 */
package unnamed

import technology.cariad.cat.remoteparkassist.generated.GeneratedLockState

/** The app's side of [GeneratedLockState]. */
enum class LockState {
    LOCKED, LOCKED_BUT_UNLOCK_ACTION_POSSIBLE, UNLOCK_IN_PROGRESS, UNLOCKED, ERROR;

    companion object {
        @JvmStatic
        fun fromGenerated(generated: GeneratedLockState): LockState = valueOf(generated.name)
    }
}
