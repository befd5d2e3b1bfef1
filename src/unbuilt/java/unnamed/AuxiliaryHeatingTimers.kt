/*
 * Represents the auxiliary-heating timers capability of one vehicle and feeds its status into a
 * polling flow. The companion holds three timer operations that differ only in HTTP method.
 * Callers read holder.flow, and the same holder backs hintDataHolder. Each poll looks up the
 * auxiliary-heating service status and forwards a lookup failure as an error. If timers status is
 * present, it polls on that status, and otherwise it reports the capability as unavailable.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

internal class AuxiliaryHeatingTimers(override val vehicle: VehicleConnection, configuration: AlertsConfiguration) :
    HintDataProvider, ServiceCapability, VehicleCapability {
    /**
     * Serialized payload in which the JSON field auxiliaryHeatingTimersStatus maps to
     * auxiliaryHeatingTimers, which may be null.
     */
    @Serializable
    data class Data(
        @SerialName("auxiliaryHeatingTimersStatus")
        val auxiliaryHeatingTimers: Either<AuxiliaryHeatingTimersStatus>?,
    )

    companion object {
        val statusRequest: VehicleAction.Operation = VehicleAction.Operation(
            type = VehicleAction.Operation.Type.timers,
            method = HttpMethod.HttpMethodConstants.get()
        )

        val startRequest: VehicleAction.Operation = VehicleAction.Operation(
            type = VehicleAction.Operation.Type.timers,
            method = HttpMethod.HttpMethodConstants.put()
        )

        val stopRequest: VehicleAction.Operation = VehicleAction.Operation(
            type = VehicleAction.Operation.Type.timers,
            method = HttpMethod.HttpMethodConstants.post()
        )
    }

    override val id: Capability.Identifier = Capability.Identifier.auxiliaryHeatingTimersId()

    override val holder: AuxiliaryHeatingFlow = AuxiliaryHeatingFlow(configuration)

    override val hintDataHolder: HintDataProvider.HintDataHolder = HintDataProvider.HintDataHolder(id, holder)

    inner class AuxiliaryHeatingFlow(configuration: AlertsConfiguration) : ServiceCapability.TimersHolderBase() {
        val type: ServiceType = ServiceType.AUXILIARY_HEATING

        // The lambda receives the current state and returns the updated one, and each early return
        // skips the later steps.
        private val delegate: PollingState.AlertsFlowHolder = createAlertsFlowHolder(configuration) { state ->
            val timersStatus = when (
                val response = findServiceStatus(this@AuxiliaryHeatingTimers, ServiceType.AUXILIARY_HEATING)
            ) {
                is Success -> response.result.climatisationTimersStatus
                is Failure -> return@createAlertsFlowHolder state.updateValue(error = response.error)
            }

            if (timersStatus != null) {
                // A non-null result from pollUntil is returned as-is, while null falls through to
                // the unavailable error below.
                pollUntil(state = state, value = timersStatus)?.let { return@createAlertsFlowHolder it }
            }

            // Without timers data or a polled result the capability counts as unavailable
            state.updateValue(error = createUnavailableFailure(capability = this@AuxiliaryHeatingTimers))
        }

        override val flow: PollingState get() = delegate.flow()
    }

    override fun toString(): String =
        "AuxiliaryHeatingTimers(id=$id, vin=${vehicle.vin})"
}
