package unnamed

import kotlinx.coroutines.flow.first

/**
 * Refreshes the garage selection: the vehicle that the selection falls back to is stored as the
 * selected one. While permissions are missing nothing is refreshed; showProgress tells the screen
 * while the refresh runs.
 */
class SelectionManager(
    private val permissionChecker: PermissionChecker,
    private val vehicleRepository: VehicleRepository,
    private val showProgress: (Boolean) -> Unit,
    private val onRefreshed: () -> Unit,
) {
    suspend fun refresh() {
        if (permissionChecker.hasMissingPermissions()) return
        showProgress(true)
        try {
            vehicleRepository.selectedVehicle().first()?.let { vehicleRepository.storeSelectedId(it.id) }
            onRefreshed()
        } finally {
            showProgress(false)
        }
    }
}
