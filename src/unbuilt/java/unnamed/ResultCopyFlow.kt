/*
 * Applies ResultCopyCollector's conversion to every state from the upstream flow, with a new
 * collector per collect call.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultCopyFlow(private val upstream: Flow<DataState>) : Flow<DataState> {
    override suspend fun collect(collector: FlowCollector<DataState>) {
        upstream.collect(ResultCopyCollector(collector))
    }
}
