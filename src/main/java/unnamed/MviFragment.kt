package unnamed

import androidx.fragment.app.Fragment

/**
 * The base of the parking screens' fragments: a fragment that holds the screen state it is
 * created with. Written from its callers (the screen fragments and their factories).
 */
abstract class MviFragment<S> : Fragment() {
    var state: S? = null
}

/** The state the parking screens' fragments are created with; they read nothing of it. */
class EngineStartState

/** The parking session's callbacks that the host hands to its screens. */
interface SceneCallbacks {
    /** The finished drawer's drive and secondary buttons (PilotedParkingFragment). */
    fun action()
}
