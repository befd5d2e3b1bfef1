/*
 * Holds a vehicle's VIN along with its public key, shared transceiver secret, revision and beacon
 * major and minor numbers, built either directly or field by field from an image request's online
 * data. Equality and hashing are written by hand so that the two byte arrays compare by content,
 * not by reference.
 */
package unnamed

data class GenXOnlineVehicleData(
    val vin: String,
    val publicKey: ByteArray,
    val sharedTransceiverSecret: ByteArray,
    val revision: Int,
    val beaconMajor: Int,
    val beaconMinor: Int,
) {
    constructor(vin: String, onlineData: ImageRequestResult.Result.Vehicle.OnlineData) : this(
        vin = vin,
        publicKey = onlineData.publicKey,
        sharedTransceiverSecret = onlineData.sharedTransceiverSecret,
        revision = onlineData.revision,
        beaconMajor = onlineData.beaconMajor,
        beaconMinor = onlineData.beaconMinor,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as GenXOnlineVehicleData

        if (vin != other.vin) return false
        if (!publicKey.contentEquals(other.publicKey)) return false
        if (!sharedTransceiverSecret.contentEquals(other.sharedTransceiverSecret)) return false
        if (revision != other.revision) return false
        if (beaconMajor != other.beaconMajor) return false
        if (beaconMinor != other.beaconMinor) return false

        return true
    }

    /**
     * Folds in the same six fields that equals compares, using the multiplier 31 and content
     * hashes for the arrays, so equal objects always hash equally.
     */
    override fun hashCode(): Int {
        var result = vin.hashCode()
        result = 31 * result + publicKey.contentHashCode()
        result = 31 * result + sharedTransceiverSecret.contentHashCode()
        result = 31 * result + revision
        result = 31 * result + beaconMajor
        result = 31 * result + beaconMinor
        return result
    }
}
