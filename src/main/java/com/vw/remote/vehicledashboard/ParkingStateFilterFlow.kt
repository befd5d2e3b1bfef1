/*
 * A Boolean flow that passes on only the source's true values; each collect call wraps its
 * collector in a new ParkingStateFilter.
 */
package com.vw.remote.vehicledashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParkingStateFilterFlow(
    private val sourceFlow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sourceFlow.collect(ParkingStateFilter(collector))
    }
}
