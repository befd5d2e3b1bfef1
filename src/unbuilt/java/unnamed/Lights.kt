/*
 * Exposes a vehicle's lights capability: the inner LightsSource registers a polling block with the
 * logic provider that fetches the LIGHTS service and pushes either the lights data or a failure
 * into the flow it exposes.
 */
package unnamed

import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

/**
 * Lights implementation.
 *
 * @param vehicle The vehicle connection.
 * @param logicProvider The logic provider.
 */
class Lights internal constructor(
    override val vehicle: VehicleConnection,
    logicProvider: LogicProvider
) : LightsProvider {
    override val id = Capability.Identifier.lights

    override val lightsSource = LightsSource(logicProvider)

    override fun toString(): String =
        "Lights(id=${id}, vin=${vehicle.vin})"

    inner class LightsSource(logicProvider: LogicProvider) : LightsProvider.Base() {
        val type = ServiceType.LIGHTS
        /**
         * Computed on each read, so it does not depend on lightsFlow being declared further down.
         */
        override val flow: AlertsFlow
            get() = lightsFlow.get()

        /**
         * Every poll run reports exactly one outcome: the lights data, an unsupported failure when
         * the status carries no lights data, or the fetch error.
         */
        private val lightsFlow = logicProvider.pollOnExits {
            when (val response = fetch(this@Lights, ServiceType.LIGHTS)) {
                is Success -> {
                    val lightsData = (response.result as SelectiveVehicleStatus).lightsData
                    // Missing data is reported as unsupported
                    lightsData?.let { updateData(it) } ?: updateValue(unsupportedFailure(this@Lights))
                }

                is Failure -> updateValue(response.error)
            }
        }
    }

    @Serializable
    data class Data(val lightsStatus: Either<LightsStatus>?)
}
