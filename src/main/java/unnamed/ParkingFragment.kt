/*
 * Hosts the parking screen. It inflates the layout, binds the request, correction and status views
 * to their controllers, and swaps the request and correction views when custom drive toggles. The
 * fields are assigned in onCreateView, so onViewCreated, onDestroyView and setCustomDriveActive
 * depend on it having run first. The correction and status views get paired appear and disappear
 * notifications tied to the view lifecycle; the request view gets neither.
 */
package unnamed

import android.os.Bundle
import com.vw.remote.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vw.remote.pilotedparking.views.VWCorrectionView
import com.vw.remote.pilotedparking.views.VWRequestView
import com.vw.remote.pilotedparking.views.VWStatusView

class ParkingFragment : DriveFragment() {

    private lateinit var correctionView: VWCorrectionView
    private lateinit var vwStatusView: VWStatusView
    private lateinit var requestView: VWRequestView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_parking, container, false)

        requestView = view.findViewById(R.id.request_view)
        correctionView = view.findViewById(R.id.correction_view)
        vwStatusView = view.findViewById(R.id.status_view)

        requestView.setupWithViewModel(customDriveController)
        correctionView.setupWithViewModel(driveController)
        vwStatusView.setupWithViewModel(statusController)

        val parent = requestView.binding.constraintLayoutCustomDriveBottomSheet
        parent.applyBottomSheet(addTouchTarget = true)
        // The correction view starts hidden, which matches the inactive branch of
        // setCustomDriveActive.
        correctionView.applyHidden(addTouchTarget = true)

        return view
    }

    override fun onDestroyView() {
        correctionView.notifyViewDisappeared()
        vwStatusView.notifyViewDisappeared()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        correctionView.notifyViewAppeared()
        vwStatusView.notifyViewAppeared()
    }

    /**
     * Exactly one of the request and correction views is shown: the correction view while custom
     * drive is active, the request view otherwise.
     */
    override fun setCustomDriveActive(active: Boolean) {
        if (active) {
            requestView.visibility = View.GONE
            correctionView.visibility = View.VISIBLE
        } else {
            requestView.visibility = View.VISIBLE
            correctionView.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(): ParkingFragment {
            return ParkingFragment().apply {
                // The instance is retained across configuration changes and starts in
                // EngineStartState.
                retainInstance = true
                state = EngineStartState()
            }
        }
    }
}
