package unnamed

import kotlinx.coroutines.flow.Flow

/** The stored vehicles and the selected one, as VehicleRepository keeps them. */
interface VehicleStorageService {
    suspend fun deleteVehicles(vehicles: List<SyncItem>)

    suspend fun syncSelected(record: VehicleColor)

    fun getSelectedFlow(): Flow<SyncItem?>

    suspend fun selectVehicle(vehicleId: String)

    fun getVehicleFlow(): Flow<List<SyncItem>>

    suspend fun deleteVehicle(vehicle: SyncItem)

    fun getFilteredFlow(): Flow<List<SyncItem.SyncItemCallback>>

    suspend fun saveVehicle(vehicle: SyncItem)

    suspend fun storeSelectedId(id: String)

    suspend fun deleteAllVehicles()
}
