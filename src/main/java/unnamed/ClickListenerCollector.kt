/*
 * Turns each emitted vehicle into an image click handler that opens the fragment's vehicle options
 * for that vehicle.
 */
package unnamed

import android.widget.ImageView
import com.vw.remote.vehicledashboard.VehicleDashboardFragment
import kotlinx.coroutines.flow.FlowCollector

class ClickListenerCollector(
    private val imageView: ImageView,
    private val fragment: VehicleDashboardFragment,
) : FlowCollector<StoredVehicle?> {
    override suspend fun emit(value: StoredVehicle?) {
        // A null emission leaves any earlier listener in place, so taps keep using the last
        // non-null vehicle.
        if (value != null) {
            imageView.setOnClickListener {
                fragment.showVehicleOptionsEntry(value)
            }
        }
    }
}
