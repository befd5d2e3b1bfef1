package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Holds the selected vehicle color,
 * initialized from the vehicle manager
 * and provides an action to save it.
 */
class VehicleColorViewModel(
    private val vehicleManager: VehicleStore,
) : ViewModel() {
    private val mutableColor = MutableStateFlow(VehicleColor.PURE_WHITE)
    val color: StateFlow<VehicleColor> = mutableColor

    /**
     * Only the first emission is read, so later vehicle changes are not followed. It replaces any
     * color set before that emission arrives.
     */
    init {
        viewModelScope.launch {
            mutableColor.value = vehicleManager.selectedVehicleFlow()
                .map { it?.color ?: VehicleColor.PURE_WHITE }
                .first()
        }
    }

    /**
     * Saves the current choosen color into car record
     * and update the record.
     */
    fun saveColor(onDone: () -> Unit) {
        // onDone runs only after setSelectedVehicleColor returns, and is skipped if the scope is cancelled
        // first.
        viewModelScope.launch {
            vehicleManager.setSelectedVehicleColor(color.value)
            onDone()
        }
    }

    fun setColor(newColor: VehicleColor) {
        mutableColor.value = newColor
    }
}
