package unnamed

/**
 * The dashboard's writes to the garage: the vehicle that the user picks becomes the selected one.
 */
class DashboardRepository(private val vehicleRepository: VehicleRepository) {
    suspend fun selectVehicle(vehicle: Vehicle) = selectVehicle(vehicle.id)

    suspend fun selectVehicle(vehicleId: String) {
        vehicleRepository.storeSelectedId(vehicleId)
    }
}
