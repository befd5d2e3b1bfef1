/*
 * Provides a climatisation capability for one vehicle connection. The constructor creates an
 * identifier and a polling handle, then wraps both in a hint-data holder. The inner handle fetches
 * the climatisation service status. It passes any climatisation data to pollUntil and otherwise
 * publishes an error through updateValue. Callers read results through handle, which forwards the
 * poller's handle.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

class Climatisation(
    vehicle: VehicleConnection,
    alerts: AlertsConfiguration,
) : HintDataProvider, HandleProvider {
    override val vehicle: VehicleConnection
    override val id: Capability.Identifier
    override val climatisation: ClimatisationHandle
    override val info: HintDataProvider.HintDataHolder

    /**
     * Order matters here because info reads both id and climatisation, so it must be assigned
     * after them; each instance creates its own id, so two objects for one vehicle differ.
     */
    init {
        this.vehicle = vehicle
        id = Capability.Identifier.create()
        climatisation = ClimatisationHandle(alerts)
        info = HintDataProvider.HintDataHolder(
            id = id,
            hintData = climatisation
        )
    }

    override fun toString(): String = "Climatisation(id=$id, vin=${vehicle.resolvedVin})"

    /**
     * The explicit serial name fixes the type name used by kotlinx serialization, so renaming or
     * moving the class does not change it.
     */
    @Serializable()
    @SerialName("technology.cariad.cat.connectedvehicle.climatisation.Climatisation.Data")
    data class Data(
        val auxiliaryHeatingStatus: Either<AuxiliaryHeatingStatus>?,
        val climatisationSettings: Either<ClimatisationSettings>?,
        val climatisationStatus: Either<ClimatisationStatus>?,
        val windowHeatingStatus: Either<WindowHeatingStatus>?,
    ) {
        /**
         * An empty companion lets companion extension functions be declared for Data.
         */
        companion object
    }

    inner class ClimatisationHandle(
        config: AlertsConfiguration,
    ) : HandleProvider.HandleBase<Data>() {

        val type = ServiceType.CLIMATISATION

        val poller =
            pollUntilSpecificValues(config) {
                // Each poll fetches the CLIMATISATION status anew; a Failure's error is published
                // as the value rather than thrown.
                when (val fetchResult = fetchStatus(ServiceType.CLIMATISATION)) {
                    is Success -> {
                        // Falls back to an error when the status has no data or polling yields nothing
                        fetchResult.result.climatisationData?.let { data ->
                            pollUntil(data)
                        } ?: updateValue(missingDataError())
                    }

                    is Failure -> updateValue(fetchResult.error)
                }
            }

        override val handle: Handle<Data>
            get() = poller.handle
    }

    companion object {
        private val settingsKey = VehicleAction.Operation(
            type = VehicleAction.Operation.Type.start,
            method = HttpMethod.HttpMethodConstants.get
        )
        private val statusKey = VehicleAction.Operation(
            type = VehicleAction.Operation.Type.stop,
            method = HttpMethod.HttpMethodConstants.get
        )
        private val windowKey = VehicleAction.Operation(
            type = VehicleAction.Operation.Type.settings,
            method = HttpMethod.HttpMethodConstants.put
        )
    }
}
