/*
 * Models the speed-alert capability of one vehicle connection and exposes its alerts through an
 * inner provider. When the alerts state starts, the provider first checks that the vehicle's
 * default capability offers the alertsSpeed operation and, if not, publishes a capability error.
 * Otherwise it sends a SpeedAlertEndpoint request and either polls with the returned value or
 * publishes the request error. The companion defines three configuration operations that differ
 * only in HTTP method, and Data is the serializable configuration payload.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

public class SpeedAlert(
    override val vehicle: VehicleConnection,
    alertsConfiguration: AlertsConfiguration?,
) : HintDataProvider, AlertsSource {

    override val id: Capability.CapabilityId = Capability.CapabilityId.speedAlert

    override val alerts: AlertsProvider = AlertsProvider(
        alertsConfiguration = alertsConfiguration,
    )

    /**
     * Declared after alerts because property initializers run in declaration order, so
     * alertsHolder receives an already built provider.
     */
    override val info: HintDataProvider.HintDataHolder = HintDataProvider.HintDataHolder(
        id = id,
        alertsHolder = alerts,
    )

    public fun hasActiveAlert(): Boolean {
        // A missing default capability yields null, and the == true comparison turns that null
        // into false.
        return CapabilityUtils.findDefaultCapability(this)
            ?.hasOperation(Capability.Operation.OperationIdentifier.alertsSpeed) == true
    }

    override fun toString(): String = "SpeedAlert(id=$id, vin=${vehicle.vin})"

    public companion object {
        public val PRIMARY_TOPIC: Operations.Operation = Operations.Operation(
            type = Operations.Operation.Type.Configuration,
            method = Method.GET,
        )

        public val SECONDARY_TOPIC: Operations.Operation = Operations.Operation(
            type = Operations.Operation.Type.Configuration,
            method = Method.PUT,
        )

        public val FALLBACK_TOPIC: Operations.Operation = Operations.Operation(
            type = Operations.Operation.Type.Configuration,
            method = Method.POST,
        )
    }

    /**
     * An inner class, so the onStart block can read the outer hasActiveAlert, id and vehicle
     * directly.
     */
    public inner class AlertsProvider(
        alertsConfiguration: AlertsConfiguration?,
    ) : AlertsHolder.AlertsHolderBase() {

        private val lazyAlerts = AlertsStateFactory.create(
            configuration = alertsConfiguration,
            onStart = onStartBlock@{ holder ->
                if (!hasActiveAlert()) {
                    val error = ApiError.CapabilityError.OperationError.CapabilityOperationError(
                        capabilityId = id,
                        operationIdentifier = Capability.Operation.OperationIdentifier.alertsSpeed,
                        vin = vehicle.vin,
                    )

                    return@onStartBlock holder.updateValue(error)
                }

                return@onStartBlock when (
                    val result = vehicle.connector.executeRequest(
                        request = SpeedAlertEndpoint(
                            vehicle = vehicle,
                        ),
                    )
                ) {
                    is Success -> holder.pollUntil(result.result)
                    is Failure -> holder.updateValue(result.error)
                }
            },
        )

        public override fun getAlerts(): AlertsFlow {
            // Every call returns the same flow owned by lazyAlerts, so all callers share one
            // alerts state.
            return lazyAlerts.flow
        }
    }

    /**
     * The fixed serial name keeps the serialized type identifier stable even if this class is
     * moved or renamed.
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.alerts.speedalert.SpeedAlert.Data")
    public data class Data(
        public val speedAlertsConfiguration: SpeedAlertsConfiguration?,
    )
}
