/*
 * Serializable oil-level reading: the JSON field "value" maps to isOilLevelOK, and the optional
 * capture timestamp goes through OffsetDateTimeSerializer.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("technology.cariad.cat.connectedvehicle.oilLevelStatus.OilLevelStatus")
public data class OilLevelStatus(
    @SerialName("value") public val isOilLevelOK: kotlin.Boolean?,
    @Serializable(with = OffsetDateTimeSerializer::class)
    public override val carCapturedTimestamp: java.time.OffsetDateTime? = null,
) : TimestampedStatus
