/*
 * Selects the stored vehicle by id in the fragment's vehicle repository; unlike
 * GarageMenuVehicleAction, it dismisses no dialog.
 */
package com.vw.remote.vehicledashboard

import unnamed.Vehicle

class ParkingStateUpdateAction(
    private val fragment: VehicleDashboardFragment,
    private val vehicle: Vehicle
) {

    suspend fun execute() {
        fragment.getVehicleRepository().selectVehicle(vehicle.id)
    }
}
