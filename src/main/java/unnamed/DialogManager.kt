package unnamed

/**
 * Hands dialogs to the fragment controllers that are registered while their view exists.
 */
object DialogManager {
    val tracker = Tracker()

    /** Shows text as the app's message (the toast overlay) through each registered fragment controller. */
    fun show(text: String) = tracker.notifyAll { (it as? FragmentControllerImpl)?.showMessageIfActive(text, 1) }

    class Tracker : ListenerRegistry() {
        companion object {
            /** A sheet's primary action (the vehicle list's close icon): the shown sheet is dismissed. */
            fun onPrimaryAction() = tracker.notifyAll { (it as FragmentController).dismissBottomSheet() }
        }
    }
}
