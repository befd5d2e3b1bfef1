/*
 * A serializable valet alert that holds an id and a position, with a speed limit stored under
 * allowedSpeedLimit_kmph and encoded through DistanceMeasurementSerializer.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("technology.cariad.cat.connectedvehicle.alerts.valetalert.ValetAlertDefinition")
data class ValetAlertDefinition(
    val id: Long,
    @SerialName("allowedSpeedLimit_kmph")
    @Serializable(with = DistanceMeasurementSerializer::class)
    val allowedSpeedLimit: Speed,
    val position: Position
)
