package unnamed

/**
 * The state that VehicleDashboardFragment is created with.
 */
class VehicleDashboardArgs : PairingUiState()
