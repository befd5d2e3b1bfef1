package unnamed

/**
 * Hands dialogs to the fragment controllers that are registered while their view exists.
 */
object DialogManager {
    val tracker = Tracker()

    class Tracker : ControllerRegistry()
}
