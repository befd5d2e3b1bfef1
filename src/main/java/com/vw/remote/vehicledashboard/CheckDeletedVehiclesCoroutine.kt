/*
 * Suspending wrapper that only runs the fragment's deleted-vehicle check.
 */
package com.vw.remote.vehicledashboard

internal suspend fun checkDeletedVehiclesCoroutine(fragment: VehicleDashboardFragment) {
  fragment.checkIfAnyVehicleHasBeenDeleted()
}
