/*
 * Suspending block that asks the fragment's vehicle repository to fetch the captured vehicle by
 * its key.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendRequestLambda(
    private val fragment: VehicleDashboardFragment,
    private val item: StoredVehicle,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.vehicleRepository.fetchItem(item.key())
    }
}
