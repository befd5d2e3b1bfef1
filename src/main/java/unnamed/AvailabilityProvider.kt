package unnamed

import kotlinx.coroutines.flow.Flow

/** Whether Bluetooth can be used now, and each change of it (BluetoothAvailability). */
interface AvailabilityProvider {
    val stateFlow: Flow<Availability>

    enum class Availability { AVAILABLE, UNAVAILABLE }
}
