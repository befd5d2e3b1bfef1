/*
 * Each Boolean from the source becomes the vehicle given at construction; collecting subscribes
 * through a new ParkingStateMapper, so every emission yields that same Vehicle.
 */
package com.vw.remote.vehicledashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Vehicle

class ParkingStateMapFlow(
    private val sourceFlow: Flow<Boolean>,
    private val vehicle: Vehicle
) : Flow<Vehicle> {

    override suspend fun collect(collector: FlowCollector<Vehicle>) {
        sourceFlow.collect(ParkingStateMapper(collector, vehicle))
    }
}
