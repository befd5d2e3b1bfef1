package unnamed

/**
 * Hands dialogs to the fragment controllers that are registered while their view exists.
 */
object DialogManager {
    val tracker = Tracker()

    class Tracker : ListenerRegistry() {
        companion object {
            /** A sheet's primary action (the vehicle list's close icon): the shown sheet is dismissed. */
            fun onPrimaryAction() = tracker.notifyAll { (it as FragmentController).dismissBottomSheet() }
        }
    }
}
