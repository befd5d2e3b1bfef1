/*
 * Calls the fragment's onRetryPairing for every emission, whether the value is true or false.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class BooleanCollector(private val fragment: VehicleDashboardFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.onRetryPairing()
    }
}
