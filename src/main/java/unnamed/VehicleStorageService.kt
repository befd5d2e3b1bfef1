package unnamed

import kotlinx.coroutines.flow.Flow

/** The stored vehicles and the selected one, as VehicleRepository keeps them. */
interface VehicleStorageService {
    suspend fun deleteVehicles(vehicles: List<StoredVehicle>)

    suspend fun syncSelected(record: VehicleColor)

    fun getSelectedFlow(): Flow<StoredVehicle?>

    suspend fun selectVehicle(vehicleId: String)

    fun getVehicleFlow(): Flow<List<StoredVehicle>>

    suspend fun deleteVehicle(vehicle: StoredVehicle)

    fun getFilteredFlow(): Flow<List<StoredVehicle.GenXOnlineSession>>

    suspend fun saveVehicle(vehicle: StoredVehicle)

    suspend fun storeSelectedId(id: String)

    suspend fun deleteAllVehicles()
}
