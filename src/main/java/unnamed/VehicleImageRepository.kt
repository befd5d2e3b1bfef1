package unnamed

/** The size of a vehicle picture. */
enum class ImageOptions { THREE_X }

/** The picture set of the vehicle picture service that the dashboard shows. */
enum class ImageServiceGroup { DASHBOARD }

/** A loaded result, or a failure before anything could be loaded. */
sealed class FlowState<out T>

class LoadedState<T>(val result: Result<T>) : FlowState<T>()

class FailedState : FlowState<Nothing>()

fun <T> Result<T>.toFlowState(): FlowState<T> = LoadedState(this)

/**
 * The addresses of account vehicles' pictures, which the maker's vehicle picture service gives.
 * That service is not in the build, so there is no address and the fallback picture shows.
 */
class VehicleImageRepository {
    fun imageUrl(vehicleId: String, options: ImageOptions): String? = null

    suspend fun getImageUrl(vehicleId: String, options: ImageOptions): FlowState<String?> =
        LoadedState(Result.success(imageUrl(vehicleId, options)))
}
