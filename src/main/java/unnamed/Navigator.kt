package unnamed

import androidx.fragment.app.Fragment

/**
 * Shows a screen from the screen in front: the vehicle screen that resumed last hands it to its
 * controller, in place of itself when replaceCurrent is set.
 */
object Navigator {
    var host: BaseFragment<*>? = null

    fun navigateTo(fragment: Fragment, replaceCurrent: Boolean = false) {
        host?.notifyChildChanged(fragment as AppFragment, replaceCurrent)
    }
}
