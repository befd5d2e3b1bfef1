/*
 * Exposes a vehicle's health warning lights as a flow of alert states. The HealthWarningsSource is
 * created with each instance from the given alerts configuration. Its AlertsStateFactory callback
 * fetches the vehicle health warnings status for this vehicle. The result becomes the request
 * error, a state from pollUntil on the returned data, or an unavailable failure. getWarnings hands
 * that state to callers as an AlertsFlow.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

class VehicleHealthWarnings(override val vehicle: VehicleConnection, alertsConfiguration: AlertsConfiguration): WarningsCapability {
    override val id = Capability.Identifier.vehicleHealthWarnings

    override fun toString(): String {
        return "VehicleHealthWarnings(id=${this.id}, vin=${this.vehicle.vin})"
    }

    /**
     * Source of warnings for the [VehicleHealthWarnings]
     */
    override val warningsSource: HealthWarningsSource = HealthWarningsSource(alertsConfiguration)

    /**
     * Declared inner so the fetch and the failure can refer to the enclosing capability through
     * this@VehicleHealthWarnings.
     */
    inner class HealthWarningsSource(alertsConfiguration: AlertsConfiguration): WarningsCapability.WarningsSource() {
        private val type = ServiceType.VEHICLE_HEALTH_WARNINGS

        // The callback gets the current alerts state as it, and every path returns a state built
        // from it.
        private val result = AlertsStateFactory.create(alertsConfiguration) {
            when (val riResult = CapabilityRequests.fetchStatus(connectedVehicle = this@VehicleHealthWarnings, ServiceType.VEHICLE_HEALTH_WARNINGS)) {
                is Failure -> {
                    // A failed request replaces the value with its error instead of falling back
                    // to the unavailable failure.
                    return@create it.updateValue(newValue = riResult.error)
                }
                is Success -> {
                    // If the response carries no health data, this is skipped and execution drops
                    // through to the unavailable failure.
                    riResult.result.vehicleHealthWarningsData?.let { data ->
                        val state = it.pollUntil(data)
                        // A null from pollUntil also falls through to the unavailable failure
                        // below.
                        if (null != state) {
                            return@create state
                        }
                    }
                }
            }
            // Reached only when the request succeeded but produced no state.
            it.updateValue(newValue = createUnavailableFailure(this@VehicleHealthWarnings))
        }

        override fun getWarnings(): AlertsFlow {
            return result.asFlow()
        }
    }

    /**
     * Decodes the JSON key warningLights into healthWarnings, which is nullable.
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.vehiclewakeup.VehicleHealthWarnings.Data")
    data class HealthWarningsData(
        @SerialName("warningLights")
        val healthWarnings: HealthWarnings<WarningLight>?
    ) {
        override fun toString(): String = "Data(healthWarnings=$healthWarnings)"
    }
}
