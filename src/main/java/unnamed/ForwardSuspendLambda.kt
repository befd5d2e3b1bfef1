/*
 * Suspending block whose only work is calling the fragment's startRpaIfReadyEntry.
 */
package unnamed

import com.vw.remote.vehicledashboard.VehicleDashboardFragment
import kotlinx.coroutines.CoroutineScope

class ForwardSuspendLambda(private val fragment: VehicleDashboardFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.startRpaIfReadyEntry()
    }
}
