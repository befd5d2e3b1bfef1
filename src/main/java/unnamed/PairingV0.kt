/*
 * Describes a stored vehicle pairing as a sealed, serializable type with an Online and an Offline
 * case. Each case holds a vin, optional credentials for the inner and outer antenna, and major and
 * minor numbers. Both cases turn their numbers into a Beacon under
 * VehicleManager.legacyBeaconUUID.
 */
package unnamed

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.genx.VehicleManager
import technology.cariad.cat.genx.crypto.RemoteCredentials

@Keep
@Serializable
@SerialName("technology.cariad.cat.car2phone.pairing.PairingV0")
sealed interface PairingV0 {
    val innerAntennaCredentials: RemoteCredentials?
    val outerAntennaCredentials: RemoteCredentials?

    @Keep
    @Serializable
    @SerialName("technology.cariad.cat.car2phone.pairing.Pairing.Online")
    data class Online(
        val vin: String,
        override val innerAntennaCredentials: RemoteCredentials?,
        override val outerAntennaCredentials: RemoteCredentials?,
        val major: UShort,
        val minor: UShort
    ) : PairingV0 {
        fun toBeacon(): Beacon = Beacon(
            VehicleManager.legacyBeaconUUID,
            major = major,
            minor = minor
        )

    }


    @Keep
    @Serializable
    @SerialName("technology.cariad.cat.car2phone.pairing.Pairing.Offline")
    data class Offline(
        val vin: String,
        override val innerAntennaCredentials: RemoteCredentials?,
        override val outerAntennaCredentials: RemoteCredentials?,
        val major: UShort,
        val minor: UShort
    ) : PairingV0 {
        fun toBeacon(): Beacon = Beacon(
            VehicleManager.legacyBeaconUUID,
            major = major,
            minor = minor
        )
    }
}
