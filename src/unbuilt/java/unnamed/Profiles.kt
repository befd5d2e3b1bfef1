/*
 * Serializable snapshot of a vehicle's charging profiles. It holds the profile list, the ID of the
 * profile the vehicle is positioned in, a capture timestamp and the next active charging timer. A
 * missing profile list decodes to an empty list, and a missing timestamp or timer decodes to null.
 * The timestamp is converted by OffsetDateTimeSerializer.
 */
package unnamed

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("technology.cariad.cat.connectedvehicle.chargingprofiles.Profiles")
data class Profiles(
    val vehiclePositionedInProfileID: Long?,
    val profiles: List<ChargingProfile> = emptyList(),
    @Serializable(with = OffsetDateTimeSerializer::class)
    val carCapturedTimestamp: OffsetDateTime? = null,
    @SerialName("nextChargingTimer")
    val nextChargingTimerInternal: NextChargingTimer.NextChargingTimerActive? = null
) : VehicleStatusData {

    /**
     * Only the active variant is shown, and the nextChargingTimer property is typed to it directly
     * rather than to this sealed parent.
     */
    sealed class NextChargingTimer {
        @Serializable
        @SerialName("technology.cariad.cat.connectedvehicle.chargingprofiles.Profiles.NextChargingTimer.Active")
        data class NextChargingTimerActive(
            val id: Long,
            @SerialName("targetSOCreachable")
            val targetSOCReachable: TargetSOCReachable
        ) : NextChargingTimer() {
            /**
             * Printed as Active(...) so log output matches the serial name's last segment.
             */
            override fun toString(): String = "Active(id=$id, targetSOCReachable=$targetSOCReachable)"
        }

        /**
         * Wraps the raw string, so any value the vehicle sends decodes. Check it against the
         * companion constants instead of using an exhaustive enum match.
         */
        @JvmInline
        @Serializable
        @SerialName("technology.cariad.cat.connectedvehicle.chargingprofiles.Profiles.NextChargingTimer.TargetSOCReachable")
        value class TargetSOCReachable(
            public val rawValue: kotlin.String
        ) {
            companion object {

                val CALCULATING: TargetSOCReachable = TargetSOCReachable(rawValue = "calculating")

                val REACHABLE: TargetSOCReachable = TargetSOCReachable(rawValue = "reachable")

                val NOT_REACHABLE: TargetSOCReachable = TargetSOCReachable(rawValue = "notReachable")

                val INVALID: TargetSOCReachable = TargetSOCReachable(rawValue = "invalid")
            }
        }
    }
}
