/*
 * Exposes three alert streams for one vehicle connection: active leads, predictions and service
 * history. Each stream is an inner state class that wraps an AlertsStateFactory built from its own
 * configuration. Its fetcher runs one request against the vehicle through
 * CapabilityUtils.executeRequest. A success goes to Polling.pollUntil together with the holder,
 * and a failure is written straight into the holder. Callers read each stream through asFlow, and
 * the three serializable data classes wrap the lists of predictions, leads and service history
 * entries.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

internal class PredictiveMaintenance(
    override val vehicle: VehicleConnection,
    activeLeadsConfig: AlertsConfiguration,
    predictionsConfig: AlertsConfiguration,
    serviceHistoryConfig: AlertsConfiguration
) : PredictiveMaintenanceSource {

    /**
     * The identifier is built without the vehicle, so it does not vary with the connection passed
     * in.
     */
    override val vehicleId: Identifier = Identifier.predictiveMaintenance()
    /**
     * Only activeLeads overrides a source member; predictions and serviceHistory are reachable
     * through this class type alone.
     */
    override val activeLeads: ActiveLeadsState = ActiveLeadsState(activeLeadsConfig)
    val predictions: PredictionsState = PredictionsState(predictionsConfig)
    val serviceHistory: ServiceHistoryState = ServiceHistoryState(serviceHistoryConfig)

    override fun toString(): String {
        // The VIN is read from the vehicle each time the string is built.
        return "PredictiveMaintenance(id=$vehicleId, vin=${vehicle.vin()})"
    }

    /**
     * Fixed serial names keep the serialized type names stable even if these classes are renamed
     * or moved.
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.predictivemaintenance.PredictiveMaintenance.Data")
    internal data class Data(
        val predictions: List<Prediction>
    )

    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.predictivemaintenance.PredictiveMaintenance.ActiveLeadsData")
    internal data class ActiveLeadsData(
        val activeLeads: List<Lead>
    )

    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.predictivemaintenance.PredictiveMaintenance.ServiceHistoryData")
    internal data class ServiceHistoryData(
        val serviceHistoryEntries: List<ServiceHistoryEntry>
    )

    /**
     * Inner, so its fetcher can pass the enclosing instance to executeRequest and build the
     * request from its vehicle.
     */
    internal inner class ActiveLeadsState(
        activeLeadsConfig: AlertsConfiguration
    ) : PredictiveMaintenanceSource.AlertsHolderBase() {

        // Runs the request and hands either the result or the error to the holder
        private val state = AlertsStateFactory(
            alertsConfig = activeLeadsConfig,
            alertsFetcher = { holder ->
                val res =
                    CapabilityUtils.executeRequest(this@PredictiveMaintenance) { ActiveLeadsRequest(vehicle) }
                when (res) {
                    is Success -> Polling.pollUntil(holder, res.result)
                    is Failure -> holder.updateValue(res.error)
                }
            }
        )

        override fun asFlow(): AlertsFlow {
            return state.asFlow()
        }
    }

    /**
     * Same flow as ActiveLeadsState, but it sends a PredictionsRequest with the predictions
     * configuration.
     */
    internal inner class PredictionsState(
        predictionsConfig: AlertsConfiguration
    ) : PredictiveMaintenanceSource.AlertsHolderBase() {

        private val state = AlertsStateFactory(
            alertsConfig = predictionsConfig,
            alertsFetcher = { holder ->
                val res =
                    CapabilityUtils.executeRequest(this@PredictiveMaintenance) { PredictionsRequest(vehicle) }
                when (res) {
                    is Success -> Polling.pollUntil(holder, res.result)
                    is Failure -> holder.updateValue(res.error)
                }
            }
        )

        override fun asFlow(): AlertsFlow {
            return state.asFlow()
        }
    }

    /**
     * Same flow again, sending a ServiceHistoryRequest with the service history configuration.
     */
    internal inner class ServiceHistoryState(
        serviceHistoryConfig: AlertsConfiguration
    ) : PredictiveMaintenanceSource.AlertsHolderBase() {

        private val state = AlertsStateFactory(
            alertsConfig = serviceHistoryConfig,
            alertsFetcher = { holder ->
                val res =
                    CapabilityUtils.executeRequest(this@PredictiveMaintenance) { ServiceHistoryRequest(vehicle) }
                when (res) {
                    is Success -> Polling.pollUntil(holder, res.result)
                    is Failure -> holder.updateValue(res.error)
                }
            }
        )

        override fun asFlow(): AlertsFlow {
            return state.asFlow()
        }
    }

}
