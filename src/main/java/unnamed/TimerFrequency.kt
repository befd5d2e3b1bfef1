package unnamed

import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.OffsetTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the Frequency mode of a Timer.
 */
sealed class TimerFrequency {

    /**
     * Represents a Timer that only gets executed once at a designated point in time.
     *
     * @property targetDateTimeUTC the point in time at which the Timer should be triggered, expressed in [OffsetDateTime]
     * @property targetDateTimeLocal the point in time at which the Timer should be triggered, expressed in [LocalDateTime]
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.common.TimerFrequency.Single")
    data class Single(
        @SerialName("targetDateTime")
        @Serializable(with = OffsetDateTimeSerializer::class)
        val targetDateTimeUTC: OffsetDateTime?,
        @Serializable(with = LocalDateTimeSerializer::class)
        val targetDateTimeLocal: LocalDateTime?
    ) : TimerFrequency() {
        init {
            // Exactly one of the two targets must be set. Both null or both non-null throws
            // IllegalArgumentException when the object is constructed.
            require((targetDateTimeUTC == null) != (targetDateTimeLocal == null)) {
                "Expected one and only one of [targetDateTime] or [targetDateTimeLocal]"
            }
        }
    }

    /**
     * Represents a Timer that gets executed at a designated point in time within configurable repetition days
     *
     * @property targetTimeUTC the point in time at which the Timer should be triggered, expressed in [OffsetTime]
     * @property targetTimeLocal the point in time at which the Timer should be triggered, expressed in [LocalTime]
     * @property repetitionDays an optional [Set] of [DayOfWeek] the Timer should be executed on.
     */
    @Serializable
    @SerialName("technology.cariad.cat.connectedvehicle.common.TimerFrequency.Recurring")
    data class Recurring(
        @SerialName("targetTime")
        @Serializable(with = OffsetTimeSerializer::class)
        val targetTimeUTC: OffsetTime?,
        @Serializable(with = LocalTimeSerializer::class)
        val targetTimeLocal: LocalTime?,
        @Serializable(with = RepetitionDaysSerializer::class)
        val repetitionDays: Set<DayOfWeek> = emptySet()
    ) : TimerFrequency() {
        init {
            // Same rule as Single: exactly one of the two times must be non-null. repetitionDays
            // falls back to an empty set when it is not given.
            require((targetTimeLocal == null) != (targetTimeUTC == null)) {
                "Expected one and only one of [targetTime] or [targetTimeLocal]"
            }
        }
    }
}
