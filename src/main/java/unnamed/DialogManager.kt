package unnamed

/**
 * Hands dialogs to the fragment controllers that are registered while their view exists.
 */
object DialogManager {
    val tracker = Tracker()

    /** A message on the screen in front (the registered controllers' message sheet). */
    fun show(text: String) = tracker.notifyAll { (it as? FragmentControllerImpl)?.showMessageIfActive(text, 0) }

    class Tracker : ListenerRegistry() {
        companion object {
            /** A sheet's primary action (the vehicle list's close icon): the shown sheet is dismissed. */
            fun onPrimaryAction() = tracker.notifyAll { (it as FragmentController).dismissBottomSheet() }
        }
    }
}
