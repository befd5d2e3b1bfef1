/*
 * Exposes a vehicle's capabilities as state for hint data consumers. The inner LazyCapabilities
 * builds that state through AlertsStateFactory in the given scope. It fetches capabilities for the
 * vehicle's vin, then polls with the wrapped result on success or records an unavailable failure
 * otherwise. The same holder serves as capabilities and as input to the HintDataHolder.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

class UserCapabilities(
        override val vehicle: VehicleConnection,
        scope: StateScope
) : HintDataProvider {
    override val userId: Capability.Identifier = Capability.Identifier.userCapabilities

    private val capabilitiesHolder = LazyCapabilities(scope)

    override val capabilities
        get() = capabilitiesHolder

    /**
     * This must stay below capabilitiesHolder, because properties initialize in declaration order;
     * declared earlier, the capabilities getter would hand null to HintDataHolder.
     */
    override val actionsHolder: HintDataProvider.HintDataHolder = HintDataProvider.HintDataHolder(userId, capabilities)

    override fun toString() = "UserCapabilities(id=$userId, vin=${vehicle.vin})"

    inner class LazyCapabilities(scope: StateScope) : PredictiveMaintenanceSource.AlertsHolderBase() {
        val deferred = AlertsStateFactory.create(scope) { s ->
            when (val result = vehicle.connector.fetchCapabilities(vehicle.vin)) {
                is Success -> Polling.pollUntil(
                    s,
                    UserCapabilities.Data(result.result)
                )
                is Failure -> s.updateValue(CapabilityUtils.createUnavailableFailure(this@UserCapabilities))
            }
        }

        override val capabilities
            get() = deferred.flow()
    }

    val enabled = true
    val ready = true

    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.usercapabilities.UserCapabilities.Data")
    data class Data(val capabilities: VehicleCapabilities)
}
