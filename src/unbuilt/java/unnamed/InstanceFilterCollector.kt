/*
 * Forwards only DataStateResult values downstream, dropping null and every other type.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class InstanceFilterCollector(private val downstream: FlowCollector<DataStateResult>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { if (value is DataStateResult) downstream.emit(value) }
}
