/*
 * Serializable latitude and longitude pair, stored under the short JSON keys lat and lon.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("technology.cariad.cat.connectedvehicle.chargingprofiles.Position")
data class Position(@SerialName("lat") val latitude: Double, @SerialName("lon") val longitude: Double)
