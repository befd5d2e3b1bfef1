/*
 * Holds a serializable pending request for a capability, storing the operation type and HTTP
 * method separately and rebuilding them into one Operation on each read.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import io.ktor.http.HttpMethod
import unnamed.VehicleAction.Operation
import unnamed.VehicleAction.Status

/**
 * The private operationType is serialized under the key "operation", and queuedOperation can nest
 * another PendingRequest, forming a chain that ends at null.
 */
@Serializable
data class PendingRequest(
    val id: String,
    val capability: Capability.Identifier,
    @SerialName("operation")
    private val operationType: Operation.Type,
    @Serializable(with = Operation.HttpMethodSerializer::class)
    private val httpMethod: HttpMethod,
    val status: Status,
    val queuedOperation: PendingRequest?,
    val path: String?,
) {
    // The operation type paired with the HTTP method it is sent with.
    val operation: Operation
        get() = Operation(operationType, httpMethod)
}
