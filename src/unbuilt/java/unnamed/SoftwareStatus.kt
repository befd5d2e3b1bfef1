/*
 * Defines the online remote update capability, which reports vehicle software status through an
 * alerts flow. Its state callback first checks the capability's availability, then either reports
 * that error or sends a vehicle software request. A successful result goes to the holder's
 * pollUntil and a failure's error to updateValue.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

class SoftwareStatus(
    override val vehicle: VehicleConnection,
    alertsConfiguration: AlertsConfiguration,
) : PredictiveMaintenanceSource {
    override val id: Capability.Id = Capability.Id.onlineRemoteUpdate()
    override val state: SoftwareStatusState = SoftwareStatusState(alertsConfiguration)

    /**
     * Serialized under the fixed name given, with the software result as a required, non-null
     * field.
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.onlineremoteupdate.OnlineRemoteUpdate.Data")
    data class Data(
        val vehicleSoftwareResult: VehicleSoftware,
    )

    inner class SoftwareStatusState(
        alertsConfiguration: AlertsConfiguration,
    ) : PredictiveMaintenanceSource.AlertsHolderBase() {
        override fun getScope(): AlertsFlow = domainState.flow()

        private val domainState: AlertsFlow.Holder =
            AlertsStateFactory.create(
                alertsConfiguration
            ) { holder ->
                val error = this@SoftwareStatus.availabilityError()

                // A precondition error is reported without sending the request
                val result =
                    if (error != null) {
                        // Wrapping the precondition error in a Failure lets both paths share the
                        // single when below.
                        Failure(error)
                    } else {
                        vehicle.connector.executeRequest(VehicleSoftwareRequest(vehicle))
                    }

                when (result) {
                    is Success -> holder.pollUntil(result.result)
                    is Failure -> holder.updateValue(result.error)
                }
            }
    }

    override fun toString(): String = "LastVehicleSoftwareStatus(id=$id, vin=${vehicle.vin})"
}
