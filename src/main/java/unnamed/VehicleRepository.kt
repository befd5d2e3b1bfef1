/*
 * Keeps stored vehicles in a Room table and the id of the selected vehicle in a preferences store,
 * and exposes both as flows. The table's result flow is shared once with a replay of 1. The
 * online-only list and the selected vehicle are both built from that shared flow, so collectors
 * never start their own table query. The selected vehicle combines that list with the id read from
 * preferences. Writes go to the DAO or to preferences, and the shared flows then emit the new
 * state.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class VehicleRepository(
    private val context: Context,
    private val databaseProvider: LegacyVehicleMigrator,
    scope: CoroutineScope = GlobalScope,
) : VehicleStorageService {

    companion object {
        private val SELECTED_VEHICLE_KEY = stringPreferencesKey("selectedVehicle")
    }

    /**
     * Eagerly starts collecting as soon as the repository is built, and hands the latest list to
     * each new collector.
     */
    private val vehicleFlow = databaseProvider.database.vehicleSource().resultFlow
        .shareIn(scope, SharingStarted.Eagerly, 1)

    private val filteredFlow: Flow<List<StoredVehicle.GenXOnlineSession>> = FilteredVehicleFlow(vehicleFlow)

    // Falls back to the first vehicle when no vehicle matches the stored id
    private val selectedFlow = combine(vehicleFlow, SelectedVehicleFlow(QueryStore.get(context).data)) { vehicles, vehicleId ->
        val result = vehicles.firstOrNull { it.id == vehicleId }
            ?: vehicles.firstOrNull()
        // For vehicles [A, B], a stored id of B gives B, an unknown or missing id gives A, and an
        // empty list gives null. The combine starts on the first collector and emits only after
        // both the list and the preferences have produced a value.
        result
    }.shareIn(scope, SharingStarted.Lazily, 1)

    override suspend fun saveVehicles(vehicles: List<StoredVehicle>) {
        val provider = databaseProvider
        // The whole batch is written as one transaction.
        provider.database.withTransaction {
            val vehicleDao = provider.database.vehicleSource()
            vehicleDao.saveAll(vehicles)
        }
    }

    override suspend fun setSelectedVehicleColor(color: VehicleColor) {
        val vehicleDao = databaseProvider.database.vehicleSource()
        // first() suspends until the selected flow has a value. With no stored vehicles that value
        // is null, and the method returns without writing.
        val selected = selectedFlow.first() ?: return
        val selectedId = selected.id
        vehicleDao.updateColor(selectedId, color)
    }

    override fun getSelectedFlow() = selectedFlow

    override suspend fun renameSelectedVehicle(name: String) {
        val vehicleDao = databaseProvider.database.vehicleSource()
        // Same lookup as setSelectedVehicleColor, so renaming does nothing when there are no
        // vehicles.
        val selected = selectedFlow.first() ?: return
        val selectedId = selected.id
        vehicleDao.renameVehicle(selectedId, name)
    }

    override fun getVehicleFlow() = vehicleFlow

    override suspend fun deleteVehicle(vehicle: StoredVehicle) {
        databaseProvider.database.vehicleSource().deleteVehicle(vehicle.id)
    }

    override fun getFilteredFlow() = filteredFlow

    override suspend fun saveVehicle(vehicle: StoredVehicle) {
        databaseProvider.database.vehicleSource().saveVehicle(vehicle)
    }

    override suspend fun storeSelectedId(id: String) {
        // The edit makes the preferences data emit again, which makes selectedFlow pick the
        // vehicle again.
        QueryStore.get(context).edit { it[SELECTED_VEHICLE_KEY] = id }
    }

    // The dashboard's forms of the stored vehicles, the online ones and the selected one.
    fun vehicles(): Flow<List<Vehicle>> = vehicleFlow.map { it.map(StoredVehicle::toVehicle) }

    fun remoteVehicles(): Flow<List<Vehicle.Remote>> = filteredFlow.map { it.map { vehicle -> Vehicle.Remote(vehicle.id, vehicle.name) } }

    fun selectedVehicle(): Flow<Vehicle?> = selectedFlow.map { it?.toVehicle() }

    /**
     * Deletes by id, like deleteVehicle, but takes the dashboard form of the vehicle.
     */
    suspend fun removeVehicle(vehicle: Vehicle) {
        databaseProvider.database.vehicleSource().deleteVehicle(vehicle.id)
    }

    override suspend fun deleteOnlineVehicles() {
        val provider = databaseProvider
        provider.database.withTransaction {
            val vehicleDao = provider.database.vehicleSource()
            // Reads one snapshot of the table inside the transaction, and every deletion below
            // works from that list.
            val entities = vehicleDao.resultFlow.first()
            // Only GenXOnlineSession entries are visited; other StoredVehicle types are left as they
            // are.
            val onlineVehicles = entities.filterIsInstance<StoredVehicle.GenXOnlineSession>()
            for (vehicle in onlineVehicles) {
                provider.database.vehicleSource().deleteVehicle(vehicle.id)
            }
        }
    }

    /**
     * Narrows each list emitted by the wrapped flow to its GenXOnlineSession entries, keeping
     * their order. The wrapped flow is expected to emit List<StoredVehicle>.
     */
    private class FilteredVehicleFlow(
        private val flow: Flow<*>,
    ) : Flow<List<StoredVehicle.GenXOnlineSession>> {

        override suspend fun collect(collector: FlowCollector<List<StoredVehicle.GenXOnlineSession>>) {
            flow.collect(FilteredVehicleCollector(collector))
        }

        class FilteredVehicleCollector(
            private val collector: FlowCollector<List<StoredVehicle.GenXOnlineSession>>,
        ) : FlowCollector<Any?> {

            override suspend fun emit(value: Any?) {
                val entities = value as List<StoredVehicle>
                val result = entities.filterIsInstance<StoredVehicle.GenXOnlineSession>()
                collector.emit(result)
            }
        }
    }

    /**
     * Maps each preferences snapshot to the stored selected id, or to null when no id has been
     * saved yet.
     */
    private class SelectedVehicleFlow(
        private val flow: Flow<*>,
    ) : Flow<String?> {

        override suspend fun collect(collector: FlowCollector<String?>) {
            flow.collect(SelectedVehicleCollector(collector))
        }

        class SelectedVehicleCollector(
            private val collector: FlowCollector<String?>,
        ) : FlowCollector<Any?> {

            override suspend fun emit(value: Any?) {
                val queryData = value as Preferences
                val selectedId = queryData[SELECTED_VEHICLE_KEY]
                collector.emit(selectedId)
            }
        }
    }
}
