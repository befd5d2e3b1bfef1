package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * The controller's back callback (FragmentControllerImpl): enabled while a progress screen shows, it
 * takes back presses and does nothing with them.
 */
class BackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {}
}
