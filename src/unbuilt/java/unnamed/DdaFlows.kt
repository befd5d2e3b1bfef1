/*
 * Maps a vehicle session to a connection request and exposes its DDA flags and status as flows.
 * Each flow picks a manager stream by session kind, follows only the newest manager, and starts
 * with a default value so collectors get one right away. Session kinds other than Gen1Session and
 * ProviderSession throw IllegalArgumentException.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart

/**
 * The request is never set to connect right away, and its type follows the session subtype through
 * a when that has no else branch.
 */
fun VehicleEntity.toRequest(): ConnectionInfo = ConnectionInfo(
    vin = vin,
    vehicleId = vehicleId,
    seller = record,
    connectImmediately = false,
    type = when (this) {
        is VehicleEntity.Gen1Session -> ConnectionInfo.Type.GEN1
        is VehicleEntity.GenXOnlineSession -> ConnectionInfo.Type.GENX_ONLINE
        is VehicleEntity.QrPairedSession -> ConnectionInfo.Type.QR_PAIRED
    },
)

fun VehicleEntity.ddaCombinedFlow(ddaManagerProvider: DdaManagerProvider): Flow<Boolean> {
    // Emits the OR of the latest state value and the latest manager value, so state true with
    // manager false gives true; combine emits only once both sides have a value.
    return combine(
        state.asFlow(),
        when (this) {
            is VehicleEntity.Gen1Session -> ddaManagerProvider.gen1Managers()
            is VehicleEntity.ProviderSession -> ddaManagerProvider.providerManagers()
            else -> throw IllegalArgumentException()
        }.flatMapLatest {
            // flatMapLatest cancels the previous manager's flow when a new manager arrives.
            it.combined(this@ddaCombinedFlow)
        }.onStart {
            // Seeds false so combine is not held back until a manager emits.
            emit(false)
        },
        Boolean::or,
    )
}

fun VehicleEntity.ddaSecondaryFlow(ddaManagerProvider: DdaManagerProvider): Flow<Boolean> {
    return when (this) {
        is VehicleEntity.Gen1Session -> ddaManagerProvider.gen1Managers()
        is VehicleEntity.ProviderSession -> ddaManagerProvider.providerManagers()
        else -> throw IllegalArgumentException()
    }.flatMapLatest {
        it.secondary(this@ddaSecondaryFlow)
    }.onStart {
        emit(false)
    }
}

fun VehicleEntity.ddaEnabledFlow(ddaManagerProvider: DdaManagerProvider): Flow<Boolean> {
    return when (this) {
        is VehicleEntity.Gen1Session -> ddaManagerProvider.gen1Managers()
        is VehicleEntity.ProviderSession -> ddaManagerProvider.providerManagers()
        else -> throw IllegalArgumentException()
    }.flatMapLatest {
        it.enabled(this@ddaEnabledFlow)
    }.onStart {
        emit(false)
    }
}

fun VehicleEntity.ddaStatusFlow(ddaManagerProvider: DdaManagerProvider): Flow<DetailedDdaStatus> {
    return when (this) {
        is VehicleEntity.Gen1Session -> ddaManagerProvider.gen1Managers()
        is VehicleEntity.ProviderSession -> ddaManagerProvider.providerManagers()
        else -> throw IllegalArgumentException()
    }.flatMapLatest {
        it.status(this@ddaStatusFlow)
    }.onStart {
        // Reports Disabled until the newest manager gives a status.
        emit(DetailedDdaStatus.Disabled)
    }
}
