/*
 * Exposes a vehicle's remote diagnostic alerts as a predictive-maintenance source. The inner
 * DiagnosticsSource builds an alerts state holder from the optional configuration. The holder's
 * loader calls executeRequest with a RemoteDiagnosticsRequest for the vehicle, then emits the
 * success result or stores the failure, and alerts() returns the holder's flow.
 */
package unnamed

import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

internal class RemoteDiagnostics(
    override val vehicle: VehicleConnection,
    alertsConfiguration: AlertsConfiguration?
) : PredictiveMaintenanceSource {
    override val id = CapabilityMatcher.generate()
    override val diagnostics: DiagnosticsSource = DiagnosticsSource(alertsConfiguration)

    /**
     * It is declared inner so its loader can reach the outer instance's executeRequest.
     */
    inner class DiagnosticsSource internal constructor(alertsConfiguration: AlertsConfiguration?) :
        PredictiveMaintenanceSource.AlertsHolderBase() {
        private val stateHolder =
            AlertsStateFactory.create(alertsConfiguration) { s ->
                when (val result = this@RemoteDiagnostics.executeRequest(::createDiagnosticsSource)) {
                    is Success -> s.emitResult(result.result)
                    is Failure -> s.updateValue(result.error)
                }
            }

        private fun createDiagnosticsSource(tc: VehicleConnection): HistoryRequestBase {
            return RemoteDiagnosticsRequest(tc)
        }

        override fun alerts(): AlertsFlow = stateHolder.alerts()
    }

    override fun toString(): String = "RemoteDiagnostics(id=$id, vin=${vehicle.vin})"

    /**
     * A serializable wrapper around a single diagnostic result.
     */
    @Serializable
    data class Data(val diagnosticResult: Diagnose)
}
