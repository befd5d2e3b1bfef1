package unnamed

import android.content.Context

// Until the parking screens' issue brings in their first-commit files (src/unbuilt/java/unnamed:
// ParkAssistFragment.kt, ParkAssistScreenCreator.java and their frame), these stand for them under
// the names the starter calls: the parking screen that a started session hands the dashboard (an
// empty screen that the session's navigation reaches) and the screens' creator with its links.

/** The parking screen of a running session. */
class ParkAssistFragment : AppFragment(), DataListener {
    /** The screen the session asks for last. */
    var shown: ViewModelController? = null
        private set

    override fun onData(viewModelController: ViewModelController) {
        shown = viewModelController
    }
}

/** Opens the links of the parking screens' texts. */
class ContextResources(val context: Context)

/** Makes the parking screens, their texts through the translator. */
class ParkAssistScreenCreator(val openLinkProvider: ContextResources, val translator: Translator)
