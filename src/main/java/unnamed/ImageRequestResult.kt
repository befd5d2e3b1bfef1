package unnamed

/** The vehicle list's answer: of a vehicle, the online key material that GenXOnlineVehicleData copies. */
class ImageRequestResult {
    /**
     * A vehicle of the account's list (VehiclesRequest) for online pairing: its name and VIN. The
     * list holds the vehicles that are online and can be paired.
     */
    class Online(val name: String, val vehicleId: String) {
        val isOnline: Boolean get() = true
        val isPairing: Boolean get() = true
        val pairingId: String get() = vehicleId
        val pairingCode: String get() = name

        fun vin() = vehicleId
    }

    class Result {
        class Vehicle {
            class OnlineData(
                val publicKey: ByteArray,
                val sharedTransceiverSecret: ByteArray,
                val revision: Int,
                val beaconMajor: Int,
                val beaconMinor: Int,
            )
        }
    }
}
