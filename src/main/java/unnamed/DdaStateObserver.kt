/*
 * Splits the queries over three interfaces: whether the DDA is present, the vehicle's parking,
 * pull-out and play protection state, and whether an update is needed. Each query takes a gen1
 * session and returns a Flow of Boolean.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

// The per-vehicle status queries that DdaManager answers from its DDA lists.

interface DdaStateObserver {
    fun observeDdaAbsence(vehicle: StoredVehicle.Gen1Session): Flow<Boolean>

    fun observeDdaPresence(vehicle: StoredVehicle.Gen1Session): Flow<Boolean>
}

interface VehicleStateObserver {
    fun observeInParkingState(vehicle: StoredVehicle.Gen1Session): Flow<Boolean>

    fun observePulloutAvailable(vehicle: StoredVehicle.Gen1Session): Flow<Boolean>

    fun observePlayProtectionActive(vehicle: StoredVehicle.Gen1Session): Flow<Boolean>
}

interface VehicleStatusObserver {
    fun observeNeedsDdaUpdate(vehicle: StoredVehicle.Gen1Session): Flow<Boolean>

    fun observeNeedsAppUpdate(vehicle: StoredVehicle.Gen1Session): Flow<Boolean>
}
