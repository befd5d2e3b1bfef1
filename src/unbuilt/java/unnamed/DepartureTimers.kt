/*
 * Publishes a vehicle's departure-timer data as a data-source feature. The inner TimersSource
 * builds a data source whose collector fetches timers for the departure-timers service type and
 * passes a present payload to pollUntil. It reports an unavailable failure when the payload or the
 * poll result is null, and forwards the error when the fetch fails. The feature handle pairs the
 * generated object id with that source.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

class DepartureTimers(
    override val vehicle: Vehicle,
    sourceContext: DataSourceContext?,
) : Feature, DataSourceFeature, VehicleFeature {

    override val timerId: Identifiers.ObjectId = Identifiers.ObjectId.create()

    override val timers: TimersSource = TimersSource(sourceContext)

    override fun toString(): String =
        "DepartureTimers(id=$timerId, vin=${vehicle.vin})"

    /**
     * Serialized form: the JSON keys chargingTimersStatus and climatisationTimersStatus map to
     * these properties, and either may be null.
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.departuretimers.DepartureTimers.Data")
    data class Data(
        @SerialName("chargingTimersStatus")
        val chargingTimers: TimerStatus<ChargingTimer>?,
        @SerialName("climatisationTimersStatus")
        val climatisationTimers: TimerStatus<ClimatisationTimer>?
    )

    /**
     * Declared after timerId and timers, so both are already initialized when the handle is built.
     */
    private val state = Feature.Handle(timerId, timers, null)
    override val actionsHolder: Feature.Handle
        get() = state

    inner class TimersSource(sourceContext: DataSourceContext?) : DataSourceFeature.DataSource() {

        override val flow: AlertsFlow
            get() = source.flow

        val timerType: ServiceType = ServiceType.DEPARTURE_TIMERS
        val source = createDataSource(sourceContext) { collector ->
            when (val result = fetchTimers(this@DepartureTimers, ServiceType.DEPARTURE_TIMERS)) {
                is Success -> {
                    // A null result from pollUntil falls through the elvis to the same unavailable
                    // failure as a missing payload.
                    val data = result.result.departureTimersData
                    if (data == null) collector.updateValue(createUnavailableFailure(this@DepartureTimers))
                    else pollUntil(collector, data)
                        ?: collector.updateValue(createUnavailableFailure(this@DepartureTimers))
                }

                is Failure -> collector.updateValue(result.error)
            }
        }

    }

}
