// The sections of SelectiveVehicleStatus, one per job, each value as the backend wraps it (Either).
// They hold the fields of the capability sources' Data classes (Lights.Data, Measurements.Data,
// VehicleHealthInspection.Data, OilLevel.Data, Climatisation.Data, ...). A status type without
// such a class is kept as the backend's JSON object.
package unnamed

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** The jobs of a selective status request, by the backend's names. */
enum class ServiceType(val value: String) {
    ACCESS("access"),
    AUXILIARY_HEATING("auxiliaryHeating"),
    BATTERY_CHARGING_CARE("batteryChargingCare"),
    CHARGING("charging"),
    CHARGING_PROFILES("chargingProfiles"),
    CHARGING_TIMERS("chargingTimers"),
    CLIMATISATION("climatisation"),
    CLIMATISATION_TIMERS("climatisationTimers"),
    DEPARTURE_TIMERS("departureTimers"),
    LIGHTS("vehicleLights"),
    MEASUREMENTS("measurements"),
    OIL_LEVEL("oilLevelStatus"),
    VEHICLE_HEALTH_INSPECTION("vehicleHealthInspection"),
    VEHICLE_HEALTH_WARNINGS("vehicleHealthWarnings"),
}

/** The doors and whether the vehicle is locked and closed. */
@Serializable
data class AccessStatus(
    val overallStatus: String?,
    val doors: List<Door> = emptyList(),
    @Serializable(with = OffsetDateTimeSerializer::class)
    override val carCapturedTimestamp: OffsetDateTime? = null,
) : TimestampedStatus {
    /** A door's states, such as "locked" and "open". */
    @Serializable
    data class Door(val name: String, val status: List<String>)
}

/** The state of each of the vehicle's lights. */
@Serializable
data class LightsStatus(
    val lights: List<Light> = emptyList(),
    @Serializable(with = OffsetDateTimeSerializer::class)
    override val carCapturedTimestamp: OffsetDateTime? = null,
) : TimestampedStatus {
    @Serializable
    data class Light(val name: String, val status: String)
}

@Serializable
data class AccessData(@SerialName("accessStatus") val node: Either<AccessStatus>?)

@Serializable
data class BatteryChargingCareData(@SerialName("chargingCareSettings") val node: Either<JsonObject>?)

@Serializable
data class ClimatisationTimersData(
    @SerialName("climatisationTimersStatus") val climatisationTimers: Either<JsonObject>?,
    @SerialName("auxiliaryHeatingTimersStatus") val auxiliaryHeatingTimers: Either<JsonObject>?,
)

@Serializable
data class ChargingData(
    @SerialName("batteryStatus") val node: Either<BatteryStatus>?,
    @SerialName("chargingStatus") val node2: Either<JsonObject>? = null,
    @SerialName("chargingSettings") val node3: Either<JsonObject>? = null,
    @SerialName("plugStatus") val node4: Either<JsonObject>? = null,
    @SerialName("chargeMode") val node5: Either<JsonObject>? = null,
)

@Serializable
data class ChargingTimersData(@SerialName("chargingTimersStatus") val timers: Either<JsonObject>?)

@Serializable
data class ChargingProfilesData(@SerialName("chargingProfilesStatus") val chargingProfiles: Either<JsonObject>?)

@Serializable
data class ClimatisationData(
    val auxiliaryHeatingStatus: Either<JsonObject>? = null,
    val climatisationSettings: Either<JsonObject>? = null,
    val climatisationStatus: Either<JsonObject>? = null,
    val windowHeatingStatus: Either<JsonObject>? = null,
)

@Serializable
data class DepartureTimersData(
    @SerialName("chargingTimersStatus") val chargingTimers: Either<JsonObject>? = null,
    @SerialName("climatisationTimersStatus") val climatisationTimers: Either<JsonObject>? = null,
)

@Serializable
data class LightsData(val lightsStatus: Either<LightsStatus>?)

@Serializable
data class VehicleHealthInspectionData(val maintenanceStatus: Either<MaintenanceStatus>?)

@Serializable
data class MeasurementsData(
    @SerialName("odometerStatus") val odometerMeasurement: Either<OdometerMeasurement>?,
    @SerialName("rangeStatus") val rangeMeasurements: Either<JsonObject>? = null,
    val fuelLevelStatus: Either<FuelLevelStatus>?,
)

@Serializable
data class VehicleHealthWarningsData(@SerialName("warningLights") val healthWarnings: Either<JsonObject>?)

@Serializable
data class OilLevelData(val oilLevelStatus: Either<OilLevelStatus>?)

/** The climatisation section's heating status and settings, as SelectiveVehicleStatus hands them on. */
class ClimatisationDetails(val auxiliaryHeatingStatus: Either<JsonObject>?, val climatisationSettings: Either<JsonObject>?)

class ClimatisationTimersStatus(val node: Either<JsonObject>)
