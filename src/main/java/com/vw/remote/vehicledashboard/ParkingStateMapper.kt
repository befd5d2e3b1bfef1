/*
 * For every Boolean received, true or false, emits the stored vehicle to the delegate instead.
 */
package com.vw.remote.vehicledashboard

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Vehicle

class ParkingStateMapper(
    private val delegate: FlowCollector<Vehicle>,
    private val vehicle: Vehicle
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        delegate.emit(vehicle)
    }
}
