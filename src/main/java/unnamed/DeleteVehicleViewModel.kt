package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import technology.cariad.cat.genx.VehicleManager

/**
 * The delete-vehicle screen's state, written from the screen's calls (DeleteVehicleScreenKt): the
 * current vehicle, whose type chooses the unpairing steps, and its removal. Removing unregisters a
 * QR-paired vehicle from the genx vehicle manager (when the dashboard hands one in), then the
 * vehicle storage removes it with its gen1 pairing and makes another vehicle the current one
 * (VehicleSyncRepository.saveSettings).
 */
class DeleteVehicleViewModel(private val vehicles: SettingsApi, private val vehicleManager: VehicleManager?) : ViewModel() {
    val uiState: StateFlow<SyncItem?> = vehicles.vehicleFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun deleteVehicle(onDeleted: () -> Unit) {
        val vehicle = uiState.value ?: return
        viewModelScope.launch {
            if (vehicle is SyncItem.QrPairedSession) vehicleManager?.unregisterVehicle(vehicle.id) { }
            vehicles.saveSettings(vehicle)
            onDeleted()
        }
    }
}
