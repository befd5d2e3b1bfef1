package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Items and settings kept in storage, read through flows and changed through the suspend calls.
 */
interface SettingsApi {

    suspend fun updateVehicleList(items: List<StoredVehicle>)

    suspend fun updateVehicle(item: VehicleColor)

    fun vehicleFlow(): Flow<StoredVehicle?>

    suspend fun deleteItem(id: String)

    fun settingsFlow(): Flow<List<StoredVehicle>>

    suspend fun saveSettings(item: StoredVehicle)

    fun statusFlow(): Flow<List<StoredVehicle.GenXOnlineSession>>

    suspend fun fetchItem(id: String)

    suspend fun fetchAll()

    suspend fun updateSettings(item: StoredVehicle)

    fun profileFlow(): Flow<String>

    /** Removes the online vehicles (statusFlow), each as a single vehicle is removed (LogoutController's logout). */
    suspend fun removeAll() = statusFlow().first().forEach { saveSettings(it) }
}
