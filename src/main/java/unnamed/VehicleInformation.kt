package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Vehicle information.
 *
 * @param vin Vehicle identification number.
 * @param nickname Name given to the vehicle.
 * @param dealerID Optional dealer ID.
 * @param allocatedDealerCountry Optional country of the allocated dealer.
 */
@Serializable
@SerialName("technology.cariad.cat.connectedvehicle.VehicleInformation")
data class VehicleInformation(
    val vin: String,
    val nickname: String,
    @SerialName("dealerId")
    val dealerID: String? = null,
    val allocatedDealerCountry: String? = null
)
