/*
 * Exposes valet alerts for one vehicle connection. The inner AlertStateSource builds a loadable
 * alert state from the alerts configuration. Its loader first checks that the vehicle's capability
 * offers the valet alerts operation, then fetches vehicle info through the connector and stores
 * the outcome. alertStateSnapshot wraps that same state together with id.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

class ValetAlert(
    vehicle: VehicleConnection,
    alertsConfiguration: AlertsConfiguration
) : HintDataProvider, AlertsSource {
    /**
     * The explicit SerialName keeps the serialized type name fixed, independent of where this
     * Kotlin class lives.
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.alerts.valetalert.ValetAlert.Data")
    data class Data(
        val valetAlertConfiguration: ValetAlertConfiguration?,
    )

    override val vehicle = vehicle
    override val id: CapabilityMatcher = CapabilityMatcher.valetAlert
    override val alertState: AlertsHolderBase = AlertStateSource(alertsConfiguration)
    /**
     * Must follow alertState, because property initializers run in declaration order.
     */
    override val alertStateSnapshot: HintDataHolder = HintDataHolder(id, alertState)

    /**
     * False when no capability matches this provider.
     */
    fun isEnabled() = CapabilityUtils.find(
        this
    )?.hasOperation(
        ValetOperations.alertsValet()
    ) ?: false

    override fun toString() = "ValetAlert(id=${id}, vin=${vehicle.vin})"

    /**
     * Declared inner so the loader can read vehicle, id and isEnabled of the enclosing ValetAlert.
     */
    inner class AlertStateSource(alertsConfiguration: AlertsConfiguration) : AlertsHolderBase() {
        /**
         * Without the valet alerts operation, the loader stores a capability error and sends no
         * request.
         */
        private val state = AlertsStateFactory.createLoadable(alertsConfiguration) { loadable ->
            if (!isEnabled()) {
                // The labelled return ends the lambda here, so the capability error is stored and
                // the fetch below is skipped.
                return@createLoadable loadable.updateValue(
                    ApiError.CapabilityError.CapabilityOperationError(
                        featureId = id,
                        operationId = ValetOperations.alertsValet(),
                        vehicleVin = vehicle.vin,
                    )
                )
            }

            // Failure stores the error and Success stores the result. Any other result type
            // throws.
            vehicle.connector.executeRequest(
                request = FetchVehicleInfoRequest(vehicle = vehicle)
            ).let { fetchVehicleInfoResponse ->
                when (fetchVehicleInfoResponse) {
                    is Failure -> loadable.updateValue(fetchVehicleInfoResponse.error)
                    is Success -> loadable.updateSuccess(fetchVehicleInfoResponse.result)
                    else -> throw IllegalStateError()
                }
            }
        }

        /**
         * Delegates to the loadable state, so collectors see the values the loader writes.
         */
        override fun flow(): AlertsFlow {
            return state.flow()
        }
    }
}
