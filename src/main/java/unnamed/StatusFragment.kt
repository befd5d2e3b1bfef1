package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vw.remote.pilotedparking.views.VWStatusView

/**
 * The status lines of a parking screen, shown in the screen's status container, used by
 * the drive and parking-finished screens: a VWStatusView on the given status view model,
 * listening while the fragment is resumed.
 */
class StatusFragment : androidx.fragment.app.Fragment() {
    var viewModel: StatusViewModel? = null
    private var statusView: VWStatusView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VWStatusView(requireContext()).also { view -> viewModel?.let { view.setupWithViewModel(it) }; statusView = view }

    override fun onResume() {
        super.onResume()
        statusView?.notifyViewAppeared()
    }

    override fun onPause() {
        statusView?.notifyViewDisappeared()
        super.onPause()
    }

    companion object {
        fun newInstance(viewModel: StatusViewModel) = StatusFragment().apply { this.viewModel = viewModel }
    }
}

/** The tag a fragment class is shown under (FragmentShowManager's). */
object FragmentUtils {
    fun getFragmentTag(fragmentClass: Class<*>): String = fragmentClass.name
}
