package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The delete-vehicle screen's state (DeleteVehicleScreenKt): the
 * current vehicle, whose type chooses the unpairing steps, and its removal. Removing a QR-paired
 * vehicle drops its local pairing (kept in Car2PhonePairingRepository), which unregisters it from
 * the genx vehicle manager (when the dashboard hands one in, the one the pairings are registered
 * with), then the vehicle storage removes it with its gen1 pairing and makes another vehicle the
 * current one (VehicleSyncRepository.removeVehicle).
 */
class DeleteVehicleViewModel(private val vehicles: VehicleStore, private val pairings: PairingManager?) : ViewModel() {
    val uiState: StateFlow<StoredVehicle?> = vehicles.selectedVehicleFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun deleteVehicle(onDeleted: () -> Unit) {
        val vehicle = uiState.value ?: return
        viewModelScope.launch {
            if (vehicle is StoredVehicle.QrPairedSession) pairings?.removeLocalPairing(vehicle.id)
            vehicles.removeVehicle(vehicle)
            onDeleted()
        }
    }
}
