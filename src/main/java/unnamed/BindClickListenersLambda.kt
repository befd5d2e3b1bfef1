/*
 * Watches the fragment's selected-vehicle flow and, through ClickListenerCollector, keeps the
 * image's click handler pointing at the latest non-null vehicle.
 */
package unnamed

import android.widget.ImageView
import com.vw.remote.vehicledashboard.VehicleDashboardFragment
import kotlinx.coroutines.CoroutineScope

class BindClickListenersLambda(
    private val fragment: VehicleDashboardFragment,
    private val imageView: ImageView,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = fragment.vehicleRepository.getSelectedFlow()
        val collector = ClickListenerCollector(imageView, fragment)
        // Suspends until the flow completes.
        flow.collect(collector)
    }
}
