package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Items and settings kept in storage, read through flows and changed through the suspend calls.
 */
interface SettingsApi {

    suspend fun updateVehicleList(items: List<SyncItem>)

    suspend fun updateVehicle(item: VehicleRecord)

    fun vehicleFlow(): Flow<SyncItem?>

    suspend fun deleteItem(id: String)

    fun settingsFlow(): Flow<List<SyncItem>>

    suspend fun saveSettings(item: SyncItem)

    fun statusFlow(): Flow<List<SyncItem.SyncItemCallback>>

    suspend fun fetchItem(id: String)

    suspend fun fetchAll()

    suspend fun updateSettings(item: SyncItem)

    fun profileFlow(): Flow<String>
}
