package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<SyncItem?>.mappedFlow(mapper: (SyncItem?) -> String): Flow<String> =
    MappedFlow(this, mapper)

/**
 * Each collect collects the upstream again and maps every value, null included.
 */
class MappedFlow(
    private val upstream: Flow<SyncItem?>,
    private val mapper: (SyncItem?) -> String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(MappedCollector(collector, mapper))
}

/**
 * Replaces each upstream status with the fixed item given at construction.
 */
class StatusToItemFlow(
    private val upstream: Flow<DetailedDdaStatus>,
    private val item: SyncItem,
) : Flow<SyncItem> {
    override suspend fun collect(collector: FlowCollector<SyncItem>) {
        upstream.collect(StatusToItemCollector(collector, item))
    }
}
