/*
 * Builds one parking-state flow per vehicle, keeps only its true readings and maps each one to
 * that vehicle. It then merges all of them into the collector, so a vehicle is emitted whenever
 * its own observation reports true.
 */
package com.vw.remote.vehicledashboard

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge
import unnamed.Vehicle
import unnamed.observeInParkingState

class ParkingStateFlatMapper(
    private val fragment: VehicleDashboardFragment
) {

    suspend operator fun invoke(collector: FlowCollector<Vehicle>, vehicles: List<Vehicle>) {
        val flows = vehicles.map { vehicle ->
            val raw = observeInParkingState(vehicle, fragment.getPairingManager())
            val filtered = ParkingStateFilterFlow(raw)
            ParkingStateMapFlow(filtered, vehicle)
        }
        // emitAll suspends until every merged flow completes; with an empty list the merge has no
        // sources and returns at once.
        collector.emitAll(merge(*flows.toTypedArray()))
    }
}
