package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Replaces each upstream status with the fixed item given at construction.
 */
class MappedFlow(
    private val upstream: Flow<DdaStatus>,
    private val item: SyncItem,
) : Flow<SyncItem> {
    override suspend fun collect(collector: FlowCollector<SyncItem>) {
        upstream.collect(MappedCollector(collector, item))
    }
}
