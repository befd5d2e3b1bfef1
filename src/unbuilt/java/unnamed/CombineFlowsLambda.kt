/*
 * Builds one status flow per vehicle from the fragment's status repository, keeps only Ready
 * statuses, and wraps each filtered flow in StatusToItemFlow with its vehicle.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge

class CombineFlowsLambda(private val fragment: VehicleDashboardFragment) {
    // Emits each item once its status becomes ready
    suspend operator fun invoke(collector: FlowCollector<StoredVehicle>, vehicles: List<StoredVehicle>) {
        val flows = vehicles
            .map { item ->
                StatusToItemFlow(FilteredFlow(ddaStatusFlow(item, fragment.statusRepository)), item)
            }
        // merge collects every flow concurrently, so emissions follow readiness rather than list
        // order; an empty list completes at once.
        collector.emitAll(merge(*flows.toTypedArray()))
    }
}
