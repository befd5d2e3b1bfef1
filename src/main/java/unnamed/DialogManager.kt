package unnamed

/**
 * Hands dialogs to the fragment controllers that are registered while their view exists.
 */
object DialogManager {
    val tracker = Tracker()

    class Tracker : ControllerRegistry() {
        companion object {
            /** A sheet's primary action (the vehicle list's close icon): the shown sheet is dismissed. */
            fun onPrimaryAction() = tracker.controllers().forEach { it.dismissBottomSheet() }
        }
    }
}
