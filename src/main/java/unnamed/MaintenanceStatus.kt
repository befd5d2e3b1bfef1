/*
 * Holds a vehicle maintenance snapshot for kotlinx serialization: mileage, inspection and oil
 * service due values in distance and in days, each nullable, and the car's capture time.
 */
package unnamed

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Distances use DistanceSerializer under _km keys and day counts use DaysMeasurementSerializer
 * under _days keys; carCapturedTimestamp defaults to null when absent.
 */
@Serializable
@SerialName("technology.cariad.cat.connectedvehicle.vehiclehealthinspection.MaintenanceStatus")
data class MaintenanceStatus(
    @SerialName("mileage_km")
    @Serializable(with = DistanceSerializer::class)
    val mileage: Distance?,
    @SerialName("inspectionDue_km")
    @Serializable(with = DistanceSerializer::class)
    val inspectionDueInDistance: Distance?,
    @SerialName("inspectionDue_days")
    @Serializable(with = DaysMeasurementSerializer::class)
    val inspectionDueInTime: TimeMeasurement?,
    @SerialName("oilServiceDue_km")
    @Serializable(with = DistanceSerializer::class)
    val oilServiceDueInDistance: Distance?,
    @SerialName("oilServiceDue_days")
    @Serializable(with = DaysMeasurementSerializer::class)
    val oilServiceDueInTime: TimeMeasurement?,
    @Serializable(with = OffsetDateTimeSerializer::class)
    override val carCapturedTimestamp: OffsetDateTime? = null
) : TimestampedStatus
