package unnamed

import technology.cariad.cat.remoteparkassist.generated.GeneratedActionType

/** The app's side of [GeneratedActionType], written from its callers. */
enum class ActionType {
    CANCEL, CONTINUE;

    companion object {
        @JvmStatic
        fun fromType(generated: GeneratedActionType): ActionType = valueOf(generated.name)
    }
}
