// The connected-vehicle backend as the vehicle requests (SelectiveStatusRequest,
// PendingRequestsRequest) and VehicleConnection/RefreshController reach it.
package unnamed

import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Result
import technology.cariad.cat.utility.result.Success

object MobileApi {
    /** The header that tells the backend which of its environments a call is meant for. */
    @JvmField
    val environmentHeader = Header("Environment")

    /**
     * The backend's address, its JSON reading and the signed-in session's access token (null
     * when no one is signed in).
     */
    class ApiClientConfig(
        val baseUri: Uri,
        val headerValue: String,
        private val httpClient: HttpClient,
        private val accessToken: suspend () -> String?,
    ) {
        val json = Json { ignoreUnknownKeys = true }

        /** The errors after which a refresh is tried again (RefreshController's retry options). */
        val capabilities: Set<RetryOption> = setOf(RetryOption.NETWORK, RetryOption.SERVER)

        /**
         * Sends the request with the session's authorization. An answer outside the request's
         * expected statuses is the backend's error (its BFFError when the body holds one).
         */
        suspend fun <T> executeRequest(request: VehicleRequest<T>): Result<T, ApiError> = withContext(Dispatchers.IO) {
            val token = accessToken() ?: return@withContext Failure<T, ApiError>(ApiError.NotSignedIn)
            try {
                val response = httpClient.send(request.buildRequest(mapOf(Header.Authorization to "Bearer $token")))
                if (request.expectedStatuses.any { it == response.status }) {
                    Success<T, ApiError>(request.parseResponse(response))
                } else {
                    val error = runCatching {
                        json.decodeFromJsonElement(BFFError.serializer(), response.dataAsJsonObject(json).getValue("error").jsonObject)
                    }.getOrNull()
                    Failure(ApiError.Backend(response.status, error))
                }
            } catch (e: IOException) {
                Failure(ApiError.Network(e))
            } catch (e: Exception) {
                Failure(ApiError.Decoding(e))
            }
        }
    }

    enum class RetryOption { NETWORK, SERVER }

    /** Why a vehicle request gave no result. */
    sealed class ApiError {
        object NotSignedIn : ApiError()
        data class Network(val cause: IOException) : ApiError()
        data class Backend(val status: HttpStatus, val error: BFFError?) : ApiError() {
            val isServerError: Boolean get() = status.statusCode >= 500
        }
        data class Decoding(val cause: Exception) : ApiError()
    }
}

/** A request about one vehicle: how it is built from the session's headers and how its answer is read. */
abstract class VehicleRequest<T>(val connector: MobileApi.ApiClientConfig, val vin: String) {
    abstract fun getOperationName(): String

    abstract fun buildRequest(authorizationHeaders: Map<*, *>): HttpRequest

    @Throws(ResponseException::class)
    abstract fun parseResponse(httpResponse: HttpResponse): T

    /** The statuses whose answer parseResponse reads; any other is an error. */
    open val expectedStatuses: Array<HttpStatus> get() = arrayOf(HttpStatus.OK)
}

/** The backend's services, the first part of a request's path. */
enum class VehicleEndpoints(val value: String) { VEHICLE("vehicle") }

enum class ApiVersions(val value: String) { V1("v1"), V2("v2"), V3("v3") }

/** The context a status value came with: the operation and the backend's trace id of its answer. */
@Serializable
data class Metadata(val operation: String? = null, val traceId: String? = null)

object ResponseMetadata {
    @JvmStatic
    fun of(operation: String, traceId: String?) = Metadata(operation, traceId)
}

/** A status value that keeps the context of the answer it came with. */
interface ValueLeaf<T> {
    var context: Metadata
}

/** An error with the context of the answer it came with. */
interface KeychainError {
    fun getContext(): Metadata

    /** The text that the identity kit's error notification shows for it. */
    val description: String get() = toString()
}

/**
 * One capability's actions as the backend's pending requests report them, each queued operation
 * before the request it waits for; RefreshController observes it.
 */
class ActionsFlow(val capabilityId: Capability.Identifier) {
    private val observers = java.util.concurrent.CopyOnWriteArrayList<(List<*>) -> Unit>()

    @Volatile
    private var actions: List<VehicleAction> = emptyList()

    fun actions(): List<VehicleAction> = actions

    fun observe(notifyNow: Boolean, onCapabilityChanged: (List<*>) -> Unit) {
        observers += onCapabilityChanged
        if (notifyNow) onCapabilityChanged(actions)
    }

    fun update(pending: List<PendingRequest>) {
        fun PendingRequest.flatten(): List<VehicleAction> = queuedOperation?.flatten().orEmpty() +
            VehicleAction(capability, id, status, operation, path, false)
        actions = pending.filter { it.capability == capabilityId }.flatMap { it.flatten() }
        observers.forEach { it(actions) }
    }
}

/** Whether any of the actions is still being carried out by the vehicle. */
fun hasProgressActions(actions: List<*>): Boolean = actions.any { (it as VehicleAction).status == VehicleAction.Status.IN_PROGRESS }
