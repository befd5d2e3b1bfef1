/*
 * Collectors that wrap a downstream collector: one maps each nullable item to a string before
 * emitting it, the other emits one fixed item per status.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappedCollector(
    private val downstream: FlowCollector<String>,
    private val mapper: (StoredVehicle?) -> String
) : FlowCollector<StoredVehicle?> {

    override suspend fun emit(item: StoredVehicle?) =
        downstream.emit(mapper(item))
}

class StatusToItemCollector(
    private val downstream: FlowCollector<StoredVehicle>,
    private val item: StoredVehicle,
) : FlowCollector<DetailedDdaStatus> {
    /**
     * The status value is ignored, so every status yields the same item.
     */
    override suspend fun emit(value: DetailedDdaStatus) {
        downstream.emit(item)
    }
}
