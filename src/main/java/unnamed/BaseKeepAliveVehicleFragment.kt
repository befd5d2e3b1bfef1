package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment

/**
 * Base of the vehicle screens (VehicleDashboardFragment): the subclass builds the content view and
 * holds the header states; this class shows it and hands fragments and progress on to the
 * controller that shows it.
 */
abstract class BaseKeepAliveVehicleFragment<T : FragmentState> : BaseFragment<T>() {
    abstract val subtitleState: ObservableField<String>
    abstract val dashboardVisibleState: ObservableBoolean
    abstract val configureButtonState: ObservableBoolean
    abstract val pairedVehicleState: ObservableBoolean

    /** The icon of the header's left button, which onLeftIconClicked answers. */
    abstract val placeholderIconRes: Int

    /** The state this screen is created with; it is the BaseFragment delegate. */
    @Suppress("UNCHECKED_CAST")
    var pendingNavigation: T?
        get() = delegate as T?
        set(value) {
            delegate = value
        }

    abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateContentView(inflater, container, savedInstanceState)

    open fun onLeftIconClicked() {}

    override fun onResume() {
        super.onResume()
        Navigator.host = this
    }

    override fun onPause() {
        if (Navigator.host === this) Navigator.host = null
        super.onPause()
    }

    fun postOnUi(block: () -> Unit) = runOnUiThreadSafely(block)

    fun showProgress(isLoading: Boolean) = notifyVisibility(!isLoading)

    /** Shows the fragment through the controller, on top of this one when addToBackStack is set. */
    fun showFragment(fragment: Fragment, addToBackStack: Boolean) = notifyChildChanged(fragment as AppFragment, !addToBackStack)

    /** The fragment shown by showFragment has finished: the controller goes back to this screen. */
    fun onSelfRemovingObserverDone() = notifyDestroyView()
}
