/*
 * Represents the geofence alerts capability of a vehicle and exposes its configuration through a
 * polling flow. Each poll first checks isActive, which needs a default capability that offers the
 * alertsGeofence operation. When that check fails, an operation error naming this capability, that
 * operation and the VIN is emitted. Otherwise a GeofenceConfigurationRequest runs through the
 * vehicle's connector. A success is handed to pollUntil, and a failure becomes an error state.
 */
package unnamed

import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

internal class Geofence(override val vehicle: VehicleConnection, configuration: AlertsConfiguration) :
    HintDataProvider, VehicleCapability {
    @Serializable
    data class Data(val geofencesConfiguration: GeofenceConfiguration?)

    companion object {
        val statusRequest: VehicleAction.Operation = VehicleAction.Operation(
            type = VehicleAction.Operation.Type.configuration,
            method = HttpMethod.HttpMethodConstants.get()
        )

        val startRequest: VehicleAction.Operation = VehicleAction.Operation(
            type = VehicleAction.Operation.Type.configuration,
            method = HttpMethod.HttpMethodConstants.post()
        )

        val stopRequest: VehicleAction.Operation = VehicleAction.Operation(
            type = VehicleAction.Operation.Type.configuration,
            method = HttpMethod.HttpMethodConstants.put()
        )
    }

    override val id: Capability.Identifier = Capability.Identifier.geofenceId()

    override val holder: GeofenceFlow = GeofenceFlow(configuration)

    override val hintDataHolder: HintDataProvider.HintDataHolder = HintDataProvider.HintDataHolder(id, holder)

    fun isActive(): Boolean {
        val capability = findDefaultCapability(this)
        // Both conditions must hold, so a missing default capability, or one without the geofence
        // operation, yields false.
        return capability != null &&
            capability.hasOperation(operationId = Capability.Operation.Identifier.alertsGeofence())
    }

    inner class GeofenceFlow(configuration: AlertsConfiguration) : AlertsCapability.AlertsHolderBase() {
        private val delegate: PollingState.AlertsFlowHolder = createAlertsFlowHolder(configuration) { state ->
            if (!isActive())
                return@createAlertsFlowHolder state.updateValue(
                    error = Api.ApiError.CapabilityError.CapabilityOperationError(
                        capabilityId = id,
                        operationId = Capability.Operation.Identifier.alertsGeofence(),
                        vin = vehicle.vin,
                    )
                )

            // The when is the lambda's result, so on success the value pollUntil returns for the
            // fetched configuration becomes the new state.
            when (val result = vehicle.connector.executeRequest(action = GeofenceConfigurationRequest(vehicle = vehicle))) {
                is Success -> pollUntil(state = state, value = result.result)
                is Failure -> state.updateValue(error = result.error)
            }
        }

        override val flow: PollingState get() = delegate.flow()
    }

    override fun toString(): String =
        "Geofence(id=$id, vin=${vehicle.vin})"
}
