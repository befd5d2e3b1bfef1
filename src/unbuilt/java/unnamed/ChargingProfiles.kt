/*
 * Defines the charging-profiles vehicle capability. Its state object feeds an alerts flow from a
 * callback that fetches vehicle data for the CHARGING_PROFILES service and passes the
 * charging-profiles part to the holder. The same state is wrapped in an actions holder under the
 * capability id. The companion offers create, update and delete operations on profiles.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

class ChargingProfiles(
    override val vehicle: VehicleConnection,
    alertsConfiguration: AlertsConfiguration,
) : HintDataProvider, ActionsProvider, AlertsSource {
    override val id: Capability.Id = Capability.Id.chargingProfiles()
    /**
     * Property initializers run in declaration order, so the actions holder on the next property
     * receives this state once it has been built.
     */
    override val state: ChargingProfilesState = ChargingProfilesState(alertsConfiguration)

    override val actionsHolder: HintDataProvider.HintDataHolder<ChargingProfilesState> =
        HintDataProvider.HintDataHolder(id, state)

    override fun toString() = "ChargingProfiles(id=$id, vin=${vehicle.vin})"

    /**
     * Serialized under the fixed qualified name given, independent of this package; the property
     * reads the chargingProfilesStatus key and may be null.
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.chargingprofiles.ChargingProfiles.Data")
    data class Data(
        @SerialName("chargingProfilesStatus")
        val chargingProfiles: ValueNode<Profiles>?,
    )

    inner class ChargingProfilesState(
        alertsConfiguration: AlertsConfiguration,
    ) : ActionsProvider.ActionsHolderBase() {
        val profileType: ServiceType = ServiceType.CHARGING_PROFILES

        override fun getScope(): AlertsFlow = domainState.flow()

        /**
         * A Failure from the fetch is stored unchanged, while a Success reaches pollUntil only
         * when it carries charging-profiles data.
         */
        private val domainState: AlertsFlow.Holder =
            AlertsStateFactory.create(
                alertsConfiguration
            ) { holder ->
                when (
                    val vehicleResult =
                        fetchVehicleData(
                            api = this@ChargingProfiles,
                            service = ServiceType.CHARGING_PROFILES,
                        )
                ) {
                    is Success ->
                        vehicleResult.result.chargingProfilesData?.let {
                            holder.pollUntil(it)
                        } ?: run {
                            // Missing data or no polling result: report the capability as unavailable
                            holder.updateValue(createUnavailableFailure(this@ChargingProfiles))
                        }

                    is Failure -> holder.updateValue(vehicleResult.error)
                }
            }
    }

    companion object {
        /**
         * All three operations target profiles with mustExist null, so only the request method
         * (post, put or delete) tells create, update and delete apart.
         */
        val createOperation =
            VehicleActionItem.Operation(
                type = VehicleActionItem.Operation.Type.Companion.profiles(),
                method = RequestMethod.post(),
                mustExist = null,
            )

        val updateOperation =
            VehicleActionItem.Operation(
                type = VehicleActionItem.Operation.Type.Companion.profiles(),
                method = RequestMethod.put(),
                mustExist = null,
            )

        val deleteOperation =
            VehicleActionItem.Operation(
                type = VehicleActionItem.Operation.Type.Companion.profiles(),
                method = RequestMethod.delete(),
                mustExist = null,
            )
    }
}
