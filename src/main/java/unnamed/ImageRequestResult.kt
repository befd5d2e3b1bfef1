package unnamed

/** The vehicle list's answer: of a vehicle, the online key material that GenXOnlineVehicleData copies. */
class ImageRequestResult {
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
