package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappedCollector(
    private val downstream: FlowCollector<String>,
    private val mapper: (SyncItem?) -> String
) : FlowCollector<SyncItem?> {

    /**
     * Maps every value, null included, with nothing filtered out.
     */
    override suspend fun emit(item: SyncItem?) =
        downstream.emit(mapper(item))
}
