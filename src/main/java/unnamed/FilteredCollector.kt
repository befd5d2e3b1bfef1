package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector(private val downstream: FlowCollector<DdaStatus>) : FlowCollector<DdaStatus> {
    override suspend fun emit(value: DdaStatus) {
        // Every status other than Ready is dropped without any signal downstream.
        if (value == DdaStatus.Ready) {
            downstream.emit(value)
        }
    }
}
