package unnamed

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A measurement for odometer.
 *
 * @property odometer The data of odometer measurement.
 * @property carCapturedTimestamp The time when captured by car.
 */
@Serializable
@SerialName("technology.cariad.cat.connectedvehicle.measurements.OdometerMeasurement")
data class OdometerMeasurement(
    val odometer: Distance?,
    @Serializable(with = OffsetDateTimeSerializer::class)
    override val carCapturedTimestamp: OffsetDateTime? = null
) : TimestampedStatus
