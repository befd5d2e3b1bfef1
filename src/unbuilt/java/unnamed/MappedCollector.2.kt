package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappedCollector(
    private val downstream: FlowCollector<SyncItem>,
    private val item: SyncItem,
) : FlowCollector<DdaStatus> {
    override suspend fun emit(value: DdaStatus) {
        // The status value is ignored, and the same item is emitted each time.
        downstream.emit(item)
    }
}
