package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.vehicleSelectionStore: DataStore<Preferences> by preferencesDataStore("vehicle_selection")

/** The preferences store that VehicleRepository keeps the selected vehicle's id in. */
object QueryStore {
    fun get(context: Context): DataStore<Preferences> = context.applicationContext.vehicleSelectionStore
}
