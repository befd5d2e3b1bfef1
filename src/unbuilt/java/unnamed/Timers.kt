/*
 * Models a serializable snapshot of a vehicle's charging timers, plus an optional time when the
 * car captured them, and fulfils ChargingTimersContract through that timestamp. Each nested
 * ChargingTimer must carry exactly one schedule, recurring or single, and construction rejects any
 * other combination. Both classes write their own equals, hashCode and toString over all their
 * fields, so instances compare by value the way data classes would.
 */
package unnamed

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("technology.cariad.cat.connectedvehicle.chargingtimers.Timers")
class Timers(
    val timers: List<ChargingTimer> = emptyList(),
    @Serializable(with = OffsetDateTimeSerializer::class)
    override val carCapturedTimestamp: OffsetDateTime? = null
) : ChargingTimersContract {

    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.chargingtimers.Timers.ChargingTimer")
    class ChargingTimer(
        val id: Long,
        val enabled: Boolean,
        val climatisation: Boolean,
        val profileID: Long?,
        val recurringTimer: TimerFrequency.Recurring?,
        val singleTimer: TimerFrequency.Single?,
        val preferredChargingTimes: List<PreferredChargingTime> = emptyList()
    ) {
        init {
            // The xor is true only when exactly one side is null: a recurring timer with no single
            // timer passes, while both null or both set throws IllegalArgumentException.
            require((recurringTimer == null).xor(singleTimer == null)) { "Expected one and only one of [singleTimer] or [recurringTimer]" }
        }

        /**
         * The checks run in field order and stop at the first mismatch, and the identity check
         * skips the field comparisons when both references are the same object.
         */
        override fun equals(other: Any?) = when (other is ChargingTimer) {
            true -> when (this === other) {
                true -> true
                else -> when (id == other.id) {
                    true -> when (enabled == other.enabled) {
                        true -> when (climatisation == other.climatisation) {
                            true -> when (profileID == other.profileID) {
                                true -> when (recurringTimer == other.recurringTimer) {
                                    true -> when (singleTimer == other.singleTimer) {
                                        true -> when (preferredChargingTimes == other.preferredChargingTimes) {
                                            true -> true
                                            else -> false
                                        }
                                        else -> false
                                    }
                                    else -> false
                                }
                                else -> false
                            }
                            else -> false
                        }
                        else -> false
                    }
                    else -> false
                }
            }
            else -> false
        }

        /**
         * Uses the 31-multiplier scheme, and null fields add 0; any field added to equals must
         * also be added here, or equal timers could hash differently.
         */
        override fun hashCode() = run {
            var result: Int = id.hashCode()
            result =
                31 * result + enabled.hashCode()
            result =
                31 * result + climatisation.hashCode()
            result =
                31 * result + (profileID?.hashCode() ?: 0)
            result =
                31 * result + (recurringTimer?.hashCode() ?: 0)
            result =
                31 * result + (singleTimer?.hashCode() ?: 0)
            result =
                31 * result + preferredChargingTimes.hashCode()
            result
        }

        override fun toString() =
            "ChargingTimer(id=$id, enabled=$enabled, climatisation=$climatisation, profileID=$profileID, " +
                    "recurringTimer=$recurringTimer, singleTimer=$singleTimer, " +
                    "preferredChargingTimes=$preferredChargingTimes)"
    }

    override fun equals(other: Any?) = when (other is Timers) {
        true -> when (this === other) {
            true -> true
            else -> when (timers == other.timers) {
                // OffsetDateTime equality also compares the offset, so the same instant recorded
                // with different offsets makes two snapshots unequal.
                true -> carCapturedTimestamp == other.carCapturedTimestamp
                else -> false
            }
        }
        else -> false
    }

    /**
     * With a null timestamp, the result is just timers.hashCode() * 31.
     */
    override fun hashCode() =
        timers.hashCode() * 31 + (carCapturedTimestamp?.hashCode() ?: 0)

    override fun toString() = "Timers(timers=$timers, carCapturedTimestamp=$carCapturedTimestamp)"
}
