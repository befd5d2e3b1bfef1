package unnamed

/** The size of a vehicle picture, named as the picture service asks for it. */
enum class ImageOptions(private val identifier: String) {
    THREE_X("3x");

    fun identifier() = identifier
}

/** The picture set of the vehicle picture service that the dashboard shows. */
enum class ImageServiceGroup { DASHBOARD }

/** A loaded result, or a failure before anything could be loaded. */
sealed class FlowState<out T>

class LoadedState<T>(val result: Result<T>) : FlowState<T>()

class FailedState : FlowState<Nothing>()

fun <T> Result<T>.toFlowState(): FlowState<T> = LoadedState(this)

/**
 * The addresses of account vehicles' pictures, which the maker's vehicle picture service gives
 * (VehicleImageStore, registered by CoreModule).
 */
interface ImageStore {
    /** The address kept from an earlier answer, without asking the service. */
    suspend fun readCachedUrl(id: String, options: ImageOptions): String?

    suspend fun getVehicleImageUrl(id: String, type: ImageOptions): FlowState<String?>
}
