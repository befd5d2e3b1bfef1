/*
 * Exposes a vehicle's charging timers as an alerts flow. The outer class creates a generated id,
 * builds its inner TimersState from the configuration, and passes that store, with the id, into a
 * HintDataHolder. On load, the store fetches charging-timers service data for this instance and
 * hands any timers data with the loadable to Polling.pollUntil. Otherwise it writes an unavailable
 * failure or the fetch error into the loadable.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

class ChargingTimers(
    override val vehicle: VehicleConnection,
    configuration: AlertsConfiguration
) : HintDataProvider, TimersProvider, AlertsSource {

    override val id: Capability.Identifier = Capability.Identifier.generate()

    override val timersStore: TimersState = TimersState(configuration)

    /**
     * Properties initialize in declaration order, so timersStore must stay above this line or the
     * holder would receive it uninitialized.
     */
    override val actionsHolder: HintDataProvider.HintDataHolder = HintDataProvider.HintDataHolder(id, timersStore)

    override fun toString(): String = "ChargingTimers(id=$id, vin=${vehicle.vin})"

    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.chargingtimers.ChargingTimers.Data")
    data class Data(
        @SerialName("chargingTimersStatus")
        val timers: ValueNode<Timers>?
    )

    companion object {
        val DEFAULT_CONFIG = VehicleAction.Operation(
            VehicleAction.Operation.Type2.defaultType(),
            HttpMethodConstants.defaultMethod()
        )
    }

    /**
     * Declared inner so the fetch and failure calls can pass the enclosing ChargingTimers through
     * this@ChargingTimers.
     */
    inner class TimersState(configuration: AlertsConfiguration) : TimersProvider.TimersStore() {

        override val type: ServiceType = ServiceType.CHARGING_TIMERS

        private val timersFlow = AlertsStateFactory.create(configuration) { loadable ->
            when (val result = fetchServiceData(this@ChargingTimers, ServiceType.CHARGING_TIMERS)) {
                is Success -> {
                    val timersData = result.result.chargingTimersData
                    // A null pollUntil result falls through to the unavailable failure, the same
                    // as missing timers data.
                    val polled = if (timersData != null) Polling.pollUntil(loadable, timersData) else null
                    // No data or nothing polled: report the service as unavailable
                    polled ?: loadable.updateValue(
                        CapabilityUtils.createUnavailableFailure(this@ChargingTimers)
                    )
                }
                is Failure -> loadable.updateValue(result.error)
            }
        }

        override val flow: AlertsFlow
            get() = timersFlow.flow
    }
}
