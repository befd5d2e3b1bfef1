/*
 * Models a vehicle pairing as a sealed interface with two serializable data-class variants,
 * Offline and Online, each holding a VIN and optional inner and outer antenna information. The
 * SerialName values are the type names kotlinx.serialization uses to tell the variants apart when
 * encoding them, so renaming them stops data encoded under the old names from being read back.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import technology.cariad.cat.genx.Vehicle

@Serializable
@SerialName("technology.cariad.cat.car2phone.pairing.Pairing")
sealed interface Pairing {
    /**
     * Either antenna field may be null, and each Offline factory fills exactly one of them.
     */
    val innerAntennaInformation: Vehicle.AntennaInformation?
    val vin: String
    val outerAntennaInformation: Vehicle.AntennaInformation?

    @Serializable
    @SerialName("PairingV1.Offline")
    data class Offline(override val vin: String, override val innerAntennaInformation: Vehicle.AntennaInformation?, override val outerAntennaInformation: Vehicle.AntennaInformation?) : Pairing {
        companion object {
            /**
             * Sets only the inner antenna and leaves the outer one null; withOuter does the
             * reverse.
             */
            fun withInner(vin: String, antennaInformation: Vehicle.AntennaInformation) =
                Offline(vin, innerAntennaInformation = antennaInformation, null)
            fun withOuter(vin: String, antennaInformation: Vehicle.AntennaInformation) =
                Offline(vin, null, outerAntennaInformation = antennaInformation)
        }
    }

    @Serializable
    @SerialName("PairingV1.Online")
    data class Online(override val vin: String, override val innerAntennaInformation: Vehicle.AntennaInformation?, override val outerAntennaInformation: Vehicle.AntennaInformation?) : Pairing {
        companion object {
            fun withInner(vin: String, antennaInformation: Vehicle.AntennaInformation) =
                Online(vin, innerAntennaInformation = null, outerAntennaInformation = antennaInformation)
        }
    }
}
