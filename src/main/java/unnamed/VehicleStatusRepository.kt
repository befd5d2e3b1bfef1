package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

/**
 * The account's vehicles as the connected-vehicle backend knows them: for each stored remote
 * vehicle its selective status (SelectiveStatusRequest). vehicleStatuses gives the ids of the
 * vehicles the backend answers for, null while loading; a vehicle the backend reports unknown is
 * left out (the dashboard removes it), and any other error (no signed-in session, no network, a
 * backend error) is a failure, so the dashboard keeps every stored vehicle. The statuses loaded
 * stay in statuses, by VIN.
 */
class VehicleStatusRepository(
    private val context: Context,
    private val servers: ServerConfigurationProvider,
    private val vehicles: VehicleRepository,
    private val accessToken: suspend () -> String?,
) {
    private val mutableStatuses = MutableStateFlow<Map<String, SelectiveVehicleStatus>>(emptyMap())

    val statuses: StateFlow<Map<String, SelectiveVehicleStatus>> get() = mutableStatuses

    /** The jobs whose status the app asks for. */
    val jobs = listOf(ServiceType.ACCESS, ServiceType.MEASUREMENTS, ServiceType.LIGHTS, ServiceType.CHARGING,
        ServiceType.VEHICLE_HEALTH_INSPECTION, ServiceType.OIL_LEVEL)

    private val httpClient by lazy {
        HttpClient(
            OkHttpClientFactory.instance.buildClient(
                context, 30, TimeUnit.SECONDS, 30, TimeUnit.SECONDS, 30, TimeUnit.SECONDS,
                true, false, "vehicle-status", 1, null, null, null, false, RedirectInterceptor(),
            ),
        )
    }

    /** The backend of the chosen environment, reached with the session's authorization. */
    suspend fun connector(): MobileApi.ApiClientConfig =
        servers.sandboxFlow.first().let { MobileApi.ApiClientConfig(it.baseUri, it.stage, httpClient, accessToken) }

    fun vehicleStatuses(): Flow<Result<List<String>>?> = flow {
        emit(null)
        emit(load())
    }

    private suspend fun load(): Result<List<String>> {
        val connector = connector()
        val known = mutableListOf<String>()
        for (vehicle in vehicles.remoteVehicles().first()) {
            when (val answer = connector.executeRequest(SelectiveStatusRequest(connector, vehicle.id, jobs))) {
                is Success -> {
                    known += vehicle.id
                    mutableStatuses.value += vehicle.id to answer.result
                }
                is Failure -> {
                    val error = answer.error
                    if (error !is MobileApi.ApiError.Backend || error.status != HttpStatus.NotFound || error.error == null) {
                        return Result.failure(IllegalStateException("The vehicle status backend failed: $error"))
                    }
                }
            }
        }
        return Result.success(known)
    }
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
