/*
 * Holds a battery snapshot (state of charge in percent, electric cruising range in km, navigation
 * target charge and capture time) decoded by kotlinx.serialization from the keys named in each
 * @SerialName.
 */
package unnamed

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("technology.cariad.cat.connectedvehicle.charging.BatteryStatus")
data class BatteryStatus (
    @SerialName("currentSOC_pct")
    val currentStateOfCharge: Int?,
    @SerialName("cruisingRangeElectric_km")
    val cruisingRangeElectric: Distance?,
    @Serializable(with = OffsetDateTimeSerializer::class)
    override val carCapturedTimestamp: OffsetDateTime? = null,
    @SerialName("navigationTargetSOC_pct")
    val navigationTargetStateOfCharge: Int?
): TimestampedStatus
