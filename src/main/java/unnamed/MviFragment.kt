package unnamed


/**
 * The base of the parking screens' fragments: a fragment that holds the screen state it is
 * created with. The screen fragments extend it.
 */
abstract class MviFragment<S> : AppFragment() {
    var state: S? = null
}

/** The state the parking screens' fragments are created with; they read nothing of it. */
class EngineStartState

/** The parking session's callbacks that the host hands to its screens and the native core's session (its module delegate). */
class SceneCallbacks(val viewModelFactory: ViewModelFactory) : ModuleDelegate {
    override fun toGenerated(): Any = viewModelFactory

    /** The finished drawer's drive and secondary buttons (PilotedParkingFragment, which nothing opens): they start nothing. */
    fun action() {}
}
