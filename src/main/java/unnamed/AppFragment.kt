package unnamed

import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments (BaseFragment, ListenerHost).
 */
abstract class AppFragment : Fragment() {
    /** Set by the controller (FragmentControllerImpl) once it has given the fragment its transitions. */
    var transitionsEnabled = false

    /** The name the controller's log lines give the fragment. */
    val name: String
        get() = javaClass.simpleName
}
