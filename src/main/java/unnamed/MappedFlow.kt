/*
 * Flow wrappers that pair with those collectors: each collect call wraps the caller's collector
 * and collects the upstream once through it, so mapping or substitution happens per emission.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing runs here; the upstream is collected only when the returned flow is collected.
 */
fun Flow<StoredVehicle?>.mappedFlow(mapper: (StoredVehicle?) -> String): Flow<String> =
    MappedFlow(this, mapper)

class MappedFlow(
    private val upstream: Flow<StoredVehicle?>,
    private val mapper: (StoredVehicle?) -> String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(MappedCollector(collector, mapper))
}

class StatusToItemFlow(
    private val upstream: Flow<DetailedDdaStatus>,
    private val item: StoredVehicle,
) : Flow<StoredVehicle> {
    override suspend fun collect(collector: FlowCollector<StoredVehicle>) {
        upstream.collect(StatusToItemCollector(collector, item))
    }
}
