package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The garage's vehicles and the selected one, as the dashboard reads them. The selection falls back
 * to the first vehicle when no vehicle has the selected id.
 */
class VehicleRepository {
    private val vehicleList = MutableStateFlow<List<Vehicle>>(emptyList())
    private val selectedId = MutableStateFlow<String?>(null)

    fun vehicles(): Flow<List<Vehicle>> = vehicleList

    fun remoteVehicles(): Flow<List<Vehicle.Remote>> = vehicleList.map { it.filterIsInstance<Vehicle.Remote>() }

    fun selectedVehicle(): Flow<Vehicle?> = combine(vehicleList, selectedId) { vehicles, id ->
        vehicles.firstOrNull { it.id == id } ?: vehicles.firstOrNull()
    }

    fun selectVehicle(id: String) {
        selectedId.value = id
    }

    suspend fun removeVehicle(vehicle: Vehicle) {
        vehicleList.update { vehicles -> vehicles.filter { it.id != vehicle.id } }
    }
}
