package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Items and settings kept in storage, read through flows and changed through the suspend calls.
 */
interface SettingsApi {

    suspend fun updateVehicleList(items: List<SyncItem>)

    suspend fun updateVehicle(item: VehicleColor)

    fun vehicleFlow(): Flow<SyncItem?>

    suspend fun deleteItem(id: String)

    fun settingsFlow(): Flow<List<SyncItem>>

    suspend fun saveSettings(item: SyncItem)

    fun statusFlow(): Flow<List<SyncItem.SyncItemCallback>>

    suspend fun fetchItem(id: String)

    suspend fun fetchAll()

    suspend fun updateSettings(item: SyncItem)

    fun profileFlow(): Flow<String>

    /** Removes the online vehicles (statusFlow), each as a single vehicle is removed (LogoutController's logout). */
    suspend fun removeAll() = statusFlow().first().forEach { saveSettings(it) }
}
