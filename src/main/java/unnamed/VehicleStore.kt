package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The stored vehicles and the selected one, read through flows and changed through the suspend calls.
 */
interface VehicleStore {

    suspend fun saveVehicles(vehicles: List<StoredVehicle>)

    suspend fun setSelectedVehicleColor(color: VehicleColor)

    fun selectedVehicleFlow(): Flow<StoredVehicle?>

    suspend fun renameSelectedVehicle(name: String)

    fun vehiclesFlow(): Flow<List<StoredVehicle>>

    suspend fun removeVehicle(vehicle: StoredVehicle)

    fun onlineVehiclesFlow(): Flow<List<StoredVehicle.GenXOnlineSession>>

    suspend fun selectVehicle(id: String)

    suspend fun removeOnlineVehicles()

    suspend fun saveAndSelectVehicle(vehicle: StoredVehicle)

    fun selectedVehicleNameFlow(): Flow<String>

    /** Removes the online vehicles (onlineVehiclesFlow), each as a single vehicle is removed (LogoutController's logout). */
    suspend fun removeAll() = onlineVehiclesFlow().first().forEach { removeVehicle(it) }
}
