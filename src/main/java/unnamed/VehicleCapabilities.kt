/*
 * Serializable record pairing a vin string with its capabilities, each keyed by that capability's
 * identifier.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("technology.cariad.cat.rccutility.VehicleCapabilities")
data class VehicleCapabilities (
    val vin: String,
    val capabilities: Map<Capability.Identifier, Capability>
)
