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
) : VehicleStore {

    private val vehiclesFlow = vehicleStorage.getVehicleFlow()
    private val onlineFlow = vehicleStorage.getFilteredFlow()
    private val selectedFlow = vehicleStorage.getSelectedFlow()
    /**
     * Must stay below selectedFlow, because selectedVehicleFlow() returns it while the class is still being
     * built.
     */
    private val namedFlow = selectedVehicleFlow().mappedFlow { it?.name ?: "" }

    override suspend fun saveVehicles(vehicles: List<StoredVehicle>) {
        vehicleStorage.saveVehicles(vehicles)
    }

    override suspend fun setSelectedVehicleColor(color: VehicleColor) {
        vehicleStorage.setSelectedVehicleColor(color)
    }

    /**
     * Flow of the selected vehicle, null while none is selected.
     */
    override fun selectedVehicleFlow(): Flow<StoredVehicle?> = selectedFlow

    override suspend fun renameSelectedVehicle(name: String) {
        vehicleStorage.renameSelectedVehicle(name)
    }

    /**
     * Flow of all stored items.
     */
    override fun vehiclesFlow(): Flow<List<StoredVehicle>> = vehiclesFlow

    /**
     * Does nothing unless the list is empty.
     */
    fun reportEmptyList(items: List<StoredVehicle>) {
        if (items.isEmpty()) {
            AppLogger.info { "saveSettings(): no vehicle is stored" }
        }
    }

    /**
     * Removes [item] from the storage and the DDA managers. If [item] is the current one,
     * another stored item (or none) becomes current first.
     *
     * @param item Item to remove.
     */
    override suspend fun removeVehicle(item: StoredVehicle) {
        // If the item being removed is the current one, another item is made current before the
        // removal.
        if (selectedVehicleFlow().first()?.id == item.id) {
            val newActiveDdaItem = vehiclesFlow().first().firstOrNull { it.id != item.id }
            // With no other stored item, an empty id is fetched.
            selectVehicle(newActiveDdaItem?.id ?: "")
        }
        vehicleStorage.deleteVehicle(item)
        loadSavedData(item)
        // Logs only when storage holds no items after the removal.
        reportEmptyList(vehiclesFlow().first())
    }

    override fun onlineVehiclesFlow(): Flow<List<StoredVehicle.GenXOnlineSession>> = onlineFlow

    override suspend fun selectVehicle(id: String) {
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
     * Removes the online vehicles, hands them to the DDA managers and selects the first stored
     * item when none is current.
     */
    override suspend fun removeOnlineVehicles() {
        // Read before deleteOnlineVehicles(), so the items applied below are the ones stored before the
        // removal.
        val savedItems = vehicleStorage.getFilteredFlow().first()
        vehicleStorage.deleteOnlineVehicles()
        savedItems.forEach { loadSavedData(it) }
        val items = vehicleStorage.getVehicleFlow().first()
        val current = selectedVehicleFlow().first()
        // Never replaces an item that is already current. An empty store leaves nothing selected.
        if (items.isNotEmpty() && current == null) {
            selectVehicle(items.first().id)
        }
    }

    /**
     * Updates [item] in the storage and makes it the current one.
     *
     * @param item Item to update.
     */
    override suspend fun saveAndSelectVehicle(item: StoredVehicle) {
        vehicleStorage.saveVehicle(item)
        selectVehicle(item.id)
    }

    /**
     * Flow of the current item's name, or an empty string when there is none.
     */
    override fun selectedVehicleNameFlow(): Flow<String> = namedFlow
}
