/*
 * Exposes climatisation timer alerts for one vehicle connection. Property initializers run in
 * declaration order, so timers already exists when the init block hands it to actionsHolder as its
 * alert source, together with the generated id. The inner provider builds its alert state from the
 * vehicle's capability data and exposes it through alertsFlow.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success
import unnamed.DataProvider.DataProviderBase
import unnamed.HintDataProvider.HintDataHolder

/**
 * ClimatisationTimers service
 */
class ClimatisationTimers(
    override val vehicle: VehicleConnection,
    alertsConfiguration: AlertsConfiguration
) : HintDataProvider, DataProvider, AlertsSource {

    override val id: Identifier.Id = Identifier.Id.generate()
    override val actionsHolder: HintDataHolder<Data>
    override val timers: ClimatisationTimersProvider =
        ClimatisationTimersProvider(alertsConfiguration)

    /**
     * Depends on id and timers being declared above this block; moving the block before them would
     * pass null.
     */
    init {
        actionsHolder = HintDataHolder(
            id = id,
            alertsSource = timers
        )
    }

    companion object {
        /**
         * The default operation is a PATCH request of the timers type.
         */
        val defaultConfig = VehicleAction.Operation(
            type = VehicleAction.Operation.Type.timers,
            method = HttpMethod.patch
        )
    }

    //region Data
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.climatisationtimers.ClimatisationTimers.Data")
    data class Data(
        @SerialName("climatisationTimersStatus")
        val climatisationTimers: Either<ClimatisationTimersData>?,
        @SerialName("auxiliaryHeatingTimersStatus")
        val auxiliaryHeatingTimers: Either<ClimatisationTimersData>?
    )
    //endregion

    inner class ClimatisationTimersProvider(
        alertsConfiguration: AlertsConfiguration
    ) : DataProviderBase() {
        val type: ServiceType = ServiceType.CLIMATISATION_TIMERS

        /**
         * Fetches capability data for this service. A Failure clears the holder with its own
         * error, while a Success passes the timers data on as handled below.
         */
        private val state = StateFactory.create(alertsConfiguration) { holder ->
            when (val fetchResult =
                this@ClimatisationTimers.fetchCapabilityData(ServiceType.CLIMATISATION_TIMERS)) {
                is Success -> {
                    val capabilityData = fetchResult.result.climatisationTimersData
                    // Without data, or when polling yields nothing, the service is reported unavailable
                    capabilityData?.let { holder.pollUntil(it) }
                        ?: holder.clear(this@ClimatisationTimers.createUnavailableFailure())
                }
                is Failure -> holder.clear(fetchResult.error)
            }
        }

        /**
         * Read on each access, so it always returns the flow of the single state created above.
         */
        override val alertsFlow: Alerts
            get() = state.flow
    }

    /**
     * Identifies the instance by its generated id and the vehicle's VIN.
     */
    override fun toString(): String {
        return "ClimatisationTimers(id=$id, vin=${vehicle.vin})"
    }
}
