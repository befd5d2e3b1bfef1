/*
 * Checks vehicle health by fetching the vehicle-health service status and exposing the outcome as
 * an alert flow. The nested Data class is the serializable shape, with an optional maintenance
 * status. An inner flow class builds an intrinsic flow. Its block fetches the service, reads a
 * successful result as SelectiveVehicleStatus and polls on that result's health data. A fetch
 * failure becomes the value, and missing data or an empty poll ends in an unavailable failure.
 * result holds one such flow, created at construction.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

internal class VehicleHealthInspection(
    override val vehicle: VehicleConnection, alertsConfiguration: AlertsConfiguration
) : VehicleInspection {
    override val id: CapabilityMatcher = CapabilityMatcher.vehicleHealthInspection

    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.vehiclehealthinspection.VehicleHealthInspection.Data")
    internal data class Data(
        val maintenanceStatus: Either<MaintenanceStatus>?
    )

    private inner class InspectionFlow(
        alertsConfiguration: AlertsConfiguration
    ) : VehicleInspection.Flow() {

        private val type = ServiceType.VEHICLE_HEALTH_INSPECTION

        private val flow = intrinsic<Unit>(alertsConfiguration) { provider ->
            when (val result = this@VehicleHealthInspection.fetch(ServiceType.VEHICLE_HEALTH_INSPECTION)) {
                is Success -> {
                    val data = (result.result as SelectiveVehicleStatus).vehicleHealthInspectionData
                    if (data != null) {
                        // A non-null poll result ends the block with that value, and null falls
                        // through to the unavailable failure below.
                        provider.pollUntil(data)?.let { return@intrinsic it }
                    }
                }

                is Failure -> return@intrinsic provider.updateValue(result.error)
            }

            // No data, or polling produced nothing: report the inspection as unavailable
            return@intrinsic provider.updateValue(createUnavailableFailure(this@VehicleHealthInspection))
        }

        override fun alerts(): AlertsFlow = flow.alerts()
    }

    /**
     * Created once per inspection, and the inner class lets the flow's block call this instance's
     * fetch.
     */
    override val result: VehicleInspection.Flow = InspectionFlow(alertsConfiguration)

    override fun toString() =
        "VehicleHealthInspection(id=$id, vin=${vehicle.vin})"
}
