package unnamed

import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments (BaseFragment, ListenerHost).
 */
abstract class AppFragment : Fragment()
