package unnamed

import kotlinx.coroutines.flow.Flow

// The per-vehicle status queries that DdaManager answers from its DDA lists.

interface DdaStateObserver {
    fun observeDdaAbsence(vehicle: SyncItem.Gen1Session): Flow<Boolean>

    fun observeDdaPresence(vehicle: SyncItem.Gen1Session): Flow<Boolean>
}

interface VehicleStateObserver {
    fun observeInParkingState(vehicle: SyncItem.Gen1Session): Flow<Boolean>

    fun observePulloutAvailable(vehicle: SyncItem.Gen1Session): Flow<Boolean>

    fun observePlayProtectionActive(vehicle: SyncItem.Gen1Session): Flow<Boolean>
}

interface VehicleStatusObserver {
    fun observeNeedsDdaUpdate(vehicle: SyncItem.Gen1Session): Flow<Boolean>

    fun observeNeedsAppUpdate(vehicle: SyncItem.Gen1Session): Flow<Boolean>
}
