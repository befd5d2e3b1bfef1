/*
 * Models the auxiliary heating capability of one connected vehicle and exposes its state as an
 * alerts flow. Each instance gets a fresh Identifier. Its inner holder wires a state factory whose
 * loader fetches the selective auxiliary heating status for this vehicle and writes the outcome
 * into the state. The actions holder is built from that same id and state.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

class AuxiliaryHeating internal constructor(
    override val vehicle: VehicleConnection,
    scope: StateScope
) : VehicleActionsProvider, AlertsProvider {
    override val id: Identifier = Identifier.generate()
    override val state = AuxiliaryHeatingHolder(scope)
    /**
     * Must come after state, since Kotlin runs property initializers in order and state would
     * still be null here otherwise.
     */
    override val actionsHolder: HintDataHolder = HintDataHolder(id, state)

    override fun toString(): String {
        return "AuxiliaryHeating(id=$id, vin=${vehicle.vin})"
    }

    companion object {

        /**
         * Operation keys pairing an operation type with the HTTP method used to send it.
         */
        internal val statusKey: VehicleAction.Operation = VehicleAction.Operation(
            type = VehicleAction.Operation.Type.start,
            method = HttpMethod.post
        )

        internal val timerKey: VehicleAction.Operation = VehicleAction.Operation(
            type = VehicleAction.Operation.Type.settings,
            method = HttpMethod.post
        )

        internal val settingsKey: VehicleAction.Operation = VehicleAction.Operation(
            type = VehicleAction.Operation.Type.stop,
            method = HttpMethod.delete
        )

    }

    inner class AuxiliaryHeatingHolder(
        scope: StateScope
    ) : AlertsHolder() {

        val type = ServiceType.AUXILIARY_HEATING

        private val flowSource: AlertsFlow.Source =
            AlertsStateFactory.create(scope) { state ->
                when (val result =
                    VehicleStatusLoader.loadSelectiveStatus(
                        this@AuxiliaryHeating,
                        ServiceType.AUXILIARY_HEATING
                    )) {
                    is Success -> {
                        // A successful load can still lack the auxiliary heating part; that case
                        // is written as an unavailable failure instead of a value.
                        val data = result.result.auxiliaryHeating
                        if (data != null) {
                            Polling.pollUntil(state, data)
                        } else {
                            state.updateValue(CapabilityUtils.createUnavailableFailure(this@AuxiliaryHeating))
                        }
                    }
                    is Failure -> state.updateValue(result.error)
                }
            }

        override val flow: AlertsFlow
            get() = flowSource.flow

    }

    /**
     * The explicit serial name keeps the serialized type name fixed even if the Kotlin class is
     * moved or renamed.
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.auxiliaryheating.AuxiliaryHeating.Data")
    internal data class Data(

        val auxiliaryHeatingStatus: Either<AuxiliaryHeatingStatus>?,

        val climatisationSettings: Either<ClimatisationSettings>?

    )

}
