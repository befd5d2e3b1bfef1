/*
 * Rebuilds each DataState before passing it on: both loading states become fresh instances, and a
 * Success has every vehicle converted with toItem.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResultCopyCollector(private val downstream: FlowCollector<DataState>) : FlowCollector<DataState> {
    override suspend fun emit(value: DataState) {
        // With no else branch, this when must cover every DataState subtype, so adding a subtype
        // stops compilation here.
        val mapped: DataState = when (value) {
            is Loading -> Loading()
            is Loading2 -> Loading2()
            is Success -> {
                // On success, convert every vehicle in the list; failures pass through unchanged
                val data = value.data
                val converted = data.map { vehicles ->
                    vehicles.map { vehicle -> vehicle.value.toItem() }
                }
                Success(converted)
            }
        }
        downstream.emit(mapped)
    }
}
