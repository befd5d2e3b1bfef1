/*
 * Fetches the vehicle item by id, then records a telemetry event.
 */
package unnamed

suspend fun VehicleDashboardFragment.SaveItemTask(vehicle: VehicleEntity) {
    vehicleRepository.fetchItem(vehicle.id)
    ButtonTelemetry.Tracker.track()
}
