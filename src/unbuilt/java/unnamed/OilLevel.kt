/*
 * Exposes a vehicle's oil level as a capability state. The inner capability gives an alerts state
 * factory a block that fetches this vehicle's OIL_LEVEL status. Oil data, when present, goes to
 * the holder's pollUntil. A fetch failure is stored in the holder, and missing data or a null poll
 * result is stored as an unavailable failure.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

class OilLevel(
    override val vehicle: VehicleConnection,
    alertsConfiguration: AlertsConfiguration
) : VehicleFeature {

    /**
     * Generated per instance, not derived from the vehicle.
     */
    override val oilLevelId: Identifiers.CapabilityMatcher = Identifiers.CapabilityMatcher.randomId()
    override val statusSource = OilLevelCapability(alertsConfiguration)

    override fun toString(): String {
        return "OilLevel(" +
                "id=$oilLevelId, " +
                "vin=${vehicle.vin}" +
                ")"
    }

    /**
     * A fixed serial name keeps the encoded type name independent of where this class lives.
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.oilLevelStatus.OilLevel.Data")
    internal data class Data(val oilLevelStatus: ValueNode<OilLevelStatus>?)

    /**
     * Inner, so the fetch block can pass the enclosing OilLevel to the fetcher and the failure
     * helper.
     */
    inner class OilLevelCapability(alertsConfiguration: AlertsConfiguration) : VehicleFeature.Capability() {
        val capabilityType = ServiceType.OIL_LEVEL

        private val statusFlow = AlertsStateFactory.create(alertsConfiguration) { holder ->
            when (val result = VehicleStatusFetcher.fetchStatus(this@OilLevel, ServiceType.OIL_LEVEL)) {
                is Success -> {
                    val oilLevel = result.result.oilLevelData
                    if (oilLevel != null) {
                        val success = holder.pollUntil(oilLevel)
                        // A null result falls through to the unavailable failure below.
                        if (success != null) {
                            return@create success
                        }
                    }
                }

                is Failure -> return@create holder.updateValue(result.error)
            }
            // No oil level data could be delivered
            return@create holder.updateValue(CapabilityUtils.createUnavailableFailure(this@OilLevel))
        }

        /**
         * Calls build() on every state() request.
         */
        override fun state() = statusFlow.build()
    }
}
