/*
 * Builds an alert source for one vehicle connection. Its inner provider wraps a holder made from
 * the configuration, and the block passed to that holder runs an anti-theft alert request for the
 * vehicle and emits the result or the error. The provider's flow is the holder's flow. Data is the
 * serializable shape of the alert history list.
 */
package unnamed

import kotlinx.serialization.*
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

class AntiTheftAlertImpl(
    override val vehicle: VehicleConnection,
    config: AlertsConfiguration
) : PredictiveMaintenanceSource {
    override fun toString(): String = "AntiTheftAlert(id=${id}, vin=${vehicle.vin})"

    /**
     * A new identifier is generated for each instance, so two sources for the same vehicle still
     * have different ids.
     */
    override val id: Identifier =
        Identifier.generate()

    override val alertProvider: AlertProvider =
        AlertProvider(config)

    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.antitheftalert.AntiTheftAlert.Data")
    data class Data(
        val antiTheftAlertHistory: List<AntiTheftAlertEntry>
    )

    inner class AlertProvider(config: AlertsConfiguration) :
        PredictiveMaintenanceSource.AlertsHolderBase() {
        // Runs the request for this vehicle and reports either its result or its error.
        private val delegate = createAlertsHolderImpl(config) {
            when (val result = executeRequest(this@AntiTheftAlertImpl) { AntiTheftAlertRequest(vehicle) }) {
                is Success -> emitSuccess(result.result)
                is Failure -> emitFailure(result.error)
            }
        }

        // Each read returns the holder's flow, so every collector sees what the request block
        // emits.
        override val alertsFlow: AlertsFlow
            get() = delegate.flow
    }
}
