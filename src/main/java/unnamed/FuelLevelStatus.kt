/*
 * Holds a car's fuel, CNG and battery-charge percentages together with its engine and car types,
 * decoded from JSON keys ending in "_pct" plus an optional capture timestamp read by
 * OffsetDateTimeSerializer. Engine and car types are string wrappers, so values outside the
 * companion constants still decode.
 */
package unnamed

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FuelLevelStatus(
    @Serializable(with = OffsetDateTimeSerializer::class)
    override val carCapturedTimestamp: OffsetDateTime? = null,
    @SerialName("currentFuelLevel_pct") val currentFuelLevel: Int?,
    @SerialName("currentCngLevel_pct") val currentCngLevel: Int?,
    @SerialName("currentSOC_pct") val currentStateOfCharge: Int?,
    @SerialName("primaryEngineType") val primaryEngine: EngineType?,
    @SerialName("secondaryEngineType") val secondaryEngine: EngineType?,
    val carType: CarType?
) : TimestampedStatus {
    /**
     * As an inline value class over a String it serializes as the bare string, such as "diesel",
     * and equality with a constant compares that string.
     */
    @Serializable
    @JvmInline
    value class EngineType(val engine: String) {
        companion object {
            val CNG = EngineType("cng")
            val ELECTRIC = EngineType("electric")
            val LPG = EngineType("lpg")
            val GASOLINE = EngineType("gasoline")
            val DIESEL = EngineType("diesel")
        }
    }

    @Serializable
    @JvmInline
    value class CarType(val type: String) {
        companion object {
            val HYBRID = CarType("hybrid")
            val CNG = CarType("cng")
            val ELECTRIC = CarType("electric")
            val LPG = CarType("lpg")
            val GASOLINE = CarType("gasoline")
            val DIESEL = CarType("diesel")
        }
    }
}
