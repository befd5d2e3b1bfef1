/*
 * Mirrors the generated action type by name: fromType throws unless a same-named constant exists
 * here.
 */
package unnamed

import technology.cariad.cat.remoteparkassist.generated.GeneratedActionType

/** The app's side of [GeneratedActionType]. */
enum class ActionType {
    CANCEL, CONTINUE;

    companion object {
        @JvmStatic
        fun fromType(generated: GeneratedActionType): ActionType = valueOf(generated.name)
    }
}
