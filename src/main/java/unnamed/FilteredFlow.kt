/*
 * Yields only Ready statuses from the upstream flow; each collect call collects upstream anew
 * through a fresh FilteredCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val upstream: Flow<DetailedDdaStatus>) : Flow<DetailedDdaStatus> {
    override suspend fun collect(collector: FlowCollector<DetailedDdaStatus>) {
        upstream.collect(FilteredCollector(collector))
    }
}
