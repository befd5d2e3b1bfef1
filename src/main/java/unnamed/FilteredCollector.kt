/*
 * Passes only Ready statuses to the downstream collector and drops every other status without
 * emitting.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector(private val downstream: FlowCollector<DetailedDdaStatus>) : FlowCollector<DetailedDdaStatus> {
    override suspend fun emit(value: DetailedDdaStatus) {
        if (value == DetailedDdaStatus.Ready) {
            downstream.emit(value)
        }
    }
}
