/*
 * Narrows an untyped upstream flow to its DataStateResult items, collecting it through a fresh
 * InstanceFilterCollector each time.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InstanceFilterFlow(private val upstream: Flow<Any?>) : Flow<DataStateResult> {
    override suspend fun collect(collector: FlowCollector<DataStateResult>) {
        upstream.collect(InstanceFilterCollector(collector))
    }
}
