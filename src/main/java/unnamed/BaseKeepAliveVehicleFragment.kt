package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.vw.remote.R
import kotlinx.coroutines.launch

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

    private var subtitleCallback: Observable.OnPropertyChangedCallback? = null

    /** The content below a header whose left button opens onLeftIconClicked and that shows subtitleState. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = inflater.inflate(R.layout.view_vehicle_header, container, false) as LinearLayout
        screen.requireViewById<ImageButton>(R.id.buttonGarage).apply {
            setImageResource(placeholderIconRes)
            setOnClickListener { onLeftIconClicked() }
        }
        val subtitle = screen.requireViewById<TextView>(R.id.textViewVehicleName)
        subtitle.text = subtitleState.get()
        subtitleCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                subtitle.text = subtitleState.get()
            }
        }.also { subtitleState.addOnPropertyChangedCallback(it) }
        val content = onCreateContentView(inflater, screen, savedInstanceState)
        screen.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return screen
    }

    override fun onDestroyView() {
        subtitleCallback?.let { subtitleState.removeOnPropertyChangedCallback(it) }
        super.onDestroyView()
    }

    open fun onLeftIconClicked() {}

    override fun onResume() {
        super.onResume()
        Navigator.host = this
    }

    // The screen it shows (such as the pairing screen) navigates on through this one, kept in the
    // back stack, until it is destroyed.
    override fun onDestroy() {
        if (Navigator.host === this) Navigator.host = null
        super.onDestroy()
    }

    fun postOnUi(block: () -> Unit) = runOnUiThreadSafely(block)

    fun showProgress(isLoading: Boolean) = notifyVisibility(!isLoading)

    /** Shows the fragment through the controller, on top of this one when addToBackStack is set. */
    fun showFragment(fragment: Fragment, addToBackStack: Boolean) = notifyChildChanged(fragment as AppFragment, !addToBackStack)

    /**
     * The fragment shown by showFragment has finished: the controller goes back to this screen, once
     * it is started (the controller pops nothing while the app is in the background). Once this
     * screen is gone with its activity (recreated, or destroyed by the system), the vehicle screen in
     * front now goes back instead, if there is one.
     */
    fun onSelfRemovingObserverDone() {
        val screen = (if (isAdded) this else Navigator.host) ?: return
        screen.lifecycleScope.launch { screen.withStarted { screen.notifyDestroyView() } }
    }
}
