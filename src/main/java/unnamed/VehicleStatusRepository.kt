package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ids of the vehicles that the vehicle status backend knows: null while loading, then the
 * backend's answer. No vehicle status backend is configured in the build, so the answer is a
 * failure, and the dashboard keeps every stored vehicle.
 */
class VehicleStatusRepository {
    private val statuses = MutableStateFlow<Result<List<String>>?>(
        Result.failure(IllegalStateException("No vehicle status backend is configured"))
    )

    fun vehicleStatuses(): Flow<Result<List<String>>?> = statuses
}

/** The state of a load: still running, failed, or done with its result. */
sealed class LoadState {
    object Loading : LoadState()
    data class Failed(val error: Throwable) : LoadState()
    data class Loaded(val result: Result<List<String>>) : LoadState()
}

/** A failed answer is Failed; an answer that is there is Loaded. */
fun Result<List<String>>?.toLoadState(): LoadState = when {
    this == null -> LoadState.Loading
    isFailure -> LoadState.Failed(exceptionOrNull()!!)
    else -> LoadState.Loaded(this)
}
