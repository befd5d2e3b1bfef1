/*
 * Selects the stored vehicle by id in the fragment's repository, then calls
 * DialogManager.dismiss(); if selectVehicle throws, no dismissal happens.
 */
package com.vw.remote.vehicledashboard

import unnamed.DialogManager
import unnamed.Vehicle

class GarageMenuVehicleAction(
    private val fragment: VehicleDashboardFragment,
    private val vehicle: Vehicle
) {

    suspend fun execute() {
        fragment.getVehicleRepository().selectVehicle(vehicle.id)
        DialogManager.dismiss()
    }
}
