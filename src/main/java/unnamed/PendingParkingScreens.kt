package unnamed

import android.content.Context

// Until the parking screens' issue brings in their first-commit files (src/unbuilt/java/unnamed:
// NodeViewFactory.java, ParkAssistScreenCreator.java and what they make), these stand for them under
// the names that ParkAssistFragment and the starter call: the parking screen's content (only the
// screen that the session asks for) and the screens' creator with its links.

/** Makes the parking screen's content for the screen the session asks for: here only that screen. */
object NodeViewFactory {
    @JvmStatic
    fun create(controller: ViewModelController, current: ViewModelState?): ViewModelState = RequestedScreen(controller)
}

/** The screen the session asks for last. */
class RequestedScreen(val controller: ViewModelController) : ViewModelState

/** Opens the links of the parking screens' texts. */
class ContextResources(val context: Context)

/** Makes the parking screens, their texts through the translator. */
class ParkAssistScreenCreator(val openLinkProvider: ContextResources, val translator: Translator)
