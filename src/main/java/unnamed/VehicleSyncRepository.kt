package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Repository over the vehicle storage that also hands stored items to the DDA managers.
 *
 * @param vehicleStorage Storage of the items.
 * @param ddaManager DDA manager provider.
 */
class VehicleSyncRepository(
    private val vehicleStorage: VehicleStorageService,
    private val ddaManager: DdaManagerProvider
) : SettingsApi {

    private val vehiclesFlow = vehicleStorage.getVehicleFlow()
    private val ddaFlow = vehicleStorage.getFilteredFlow()
    private val logFlow = vehicleStorage.getSelectedFlow()
    /**
     * Must stay below logFlow, because vehicleFlow() returns it while the class is still being
     * built.
     */
    private val namedFlow = vehicleFlow().mappedFlow { it?.name ?: "" }

    override suspend fun updateVehicleList(items: List<StoredVehicle>) {
        vehicleStorage.deleteVehicles(items)
    }

    override suspend fun updateVehicle(item: VehicleColor) {
        vehicleStorage.syncSelected(item)
    }

    /**
     * Flow of the current item.
     */
    override fun vehicleFlow(): Flow<StoredVehicle?> = logFlow

    override suspend fun deleteItem(id: String) {
        vehicleStorage.selectVehicle(id)
    }

    /**
     * Flow of all stored items.
     */
    override fun settingsFlow(): Flow<List<StoredVehicle>> = vehiclesFlow

    /**
     * Does nothing unless the list is empty.
     */
    fun reportEmptyList(items: List<StoredVehicle>) {
        if (items.isEmpty()) {
            Logger2.info { "saveSettings(): no vehicle is stored" }
        }
    }

    /**
     * Passes [item] to the storage and the DDA managers. If [item] is the current one,
     * another stored item (or none) becomes current first.
     *
     * @param item Item to save.
     */
    override suspend fun saveSettings(item: StoredVehicle) {
        // If the item being saved is the current one, another item is made current before the
        // save.
        if (vehicleFlow().first()?.id == item.id) {
            val newActiveDdaItem = settingsFlow().first().firstOrNull { it.id != item.id }
            // With no other stored item, an empty id is fetched.
            fetchItem(newActiveDdaItem?.id ?: "")
        }
        vehicleStorage.deleteVehicle(item)
        loadSavedData(item)
        // Logs only when storage holds no items after the save.
        reportEmptyList(settingsFlow().first())
    }

    override fun statusFlow(): Flow<List<StoredVehicle.GenXOnlineSession>> = ddaFlow

    override suspend fun fetchItem(id: String) {
        vehicleStorage.storeSelectedId(id)
    }

    /**
     * Hands the item's id to the DDA manager matching its type.
     */
    suspend fun loadSavedData(dda: StoredVehicle) {
        // Each call takes the first value from that manager's flow. Callback items go to no
        // manager.
        when (dda) {
            is StoredVehicle.Gen1Session -> ddaManager.settingsState.first().deleteDda(dda.gen1Data.deviceIdentifier)
            is StoredVehicle.QrPairedSession -> ddaManager.pluginState.first().requestStarterRefresh(dda.id)
            is StoredVehicle.GenXOnlineSession -> {}
        }
    }

    /**
     * Refreshes the storage, applies the saved items and selects the first stored
     * item when none is current.
     */
    override suspend fun fetchAll() {
        // Read before refresh(), so the items applied below are the ones stored before the
        // refresh.
        val savedItems = vehicleStorage.getFilteredFlow().first()
        vehicleStorage.deleteAllVehicles()
        savedItems.forEach { loadSavedData(it) }
        val items = vehicleStorage.getVehicleFlow().first()
        val current = vehicleFlow().first()
        // Never replaces an item that is already current. An empty store leaves nothing selected.
        if (items.isNotEmpty() && current == null) {
            fetchItem(items.first().id)
        }
    }

    /**
     * Updates [item] in the storage and makes it the current one.
     *
     * @param item Item to update.
     */
    override suspend fun updateSettings(item: StoredVehicle) {
        vehicleStorage.saveVehicle(item)
        fetchItem(item.id)
    }

    /**
     * Flow of the current item's name, or an empty string when there is none.
     */
    override fun profileFlow(): Flow<String> = namedFlow
}
