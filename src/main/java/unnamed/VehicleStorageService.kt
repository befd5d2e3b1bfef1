/*
 * Reads are exposed as flows and every change is a suspend call; getFilteredFlow narrows the list
 * to StoredVehicle.GenXOnlineSession entries.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/** The stored vehicles and the selected one, as VehicleRepository keeps them. */
interface VehicleStorageService {
    suspend fun saveVehicles(vehicles: List<StoredVehicle>)

    /**
     * Acts on whichever vehicle is selected, as renameSelectedVehicle does, rather than on one
     * passed in.
     */
    suspend fun setSelectedVehicleColor(color: VehicleColor)

    fun getSelectedFlow(): Flow<StoredVehicle?>

    suspend fun renameSelectedVehicle(name: String)

    fun getVehicleFlow(): Flow<List<StoredVehicle>>

    suspend fun deleteVehicle(vehicle: StoredVehicle)

    fun getFilteredFlow(): Flow<List<StoredVehicle.GenXOnlineSession>>

    suspend fun saveVehicle(vehicle: StoredVehicle)

    suspend fun storeSelectedId(id: String)

    suspend fun deleteOnlineVehicles()
}
