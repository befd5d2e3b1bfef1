package technology.cariad.cat.genx

import java.io.Closeable
import technology.cariad.cat.genx.crypto.RemoteCredentials
import unnamed.Beacon
import unnamed.FoundBeacon

/**
 * Internal side of a Vehicle. It holds the beacons and credentials and takes the on* callbacks.
 * Being Closeable, it must be closed by its holder.
 */
internal interface InternalVehicle : Vehicle, Closeable {

    val beaconsToSearch: Set<Beacon>
    val remoteCredentials: RemoteCredentials

    /**
     * Updates the [remoteCredentials]. Returns `null` on success, or a [GenXError] if something went
     * wrong.
     */
    fun updateRemoteCredentials(remoteCredentials: RemoteCredentials): GenXError?

    /**
     * Updates the vehicle information. Returns `null` on success, or a [GenXError] if something
     * went wrong.
     */
    fun updateVehicleInformation(antennaInformation: Vehicle.AntennaInformation): GenXError?

    fun addOrUpdateFoundBeaconProximity(foundBeacon: FoundBeacon)

    fun removeFoundBeacon(beacon: Beacon)

    /**
     * nativeCar2PhoneMode is a raw integer, not yet mapped to a type.
     */
    fun onAdvertisementInfoReceived(nativeCar2PhoneMode: Int, bytesReserved: ByteArray)

    /**
     * nativeConnectionState is the raw native value, not a ConnectionState.
     */
    fun onConnectionChanged(nativeConnectionState: Int)

    fun onDataReceived(
        rawAddress: Long,
        rawPriority: Byte,
        requiresQueuing: Boolean,
        data: ByteArray
    )

    fun onDurationsReported(sendDurationsMillis: LongArray)

    fun onErrorEncountered(error: GenXError)

    fun onIncompatibleAntennaVersion()
    fun onIncompatibleAppVersion()

    fun onSendWindowStateChanged(isFull: Boolean)

    fun onServiceDiscoveryUpdated()
}
