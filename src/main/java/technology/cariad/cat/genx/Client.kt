package technology.cariad.cat.genx

/**
 * A device that the [ClientManager] found: an antenna of a vehicle, reached over one transport.
 * The CoreGenX core drives it and hears back through its [delegate].
 */
interface Client {
    val dispatcher: Dispatcher
    val antenna: Antenna
    val identifier: String
    var delegate: ClientDelegate?

    fun connect()
    fun disconnect()
    fun discoverChannel(channel: Channel)
    fun maximumATTPayloadSize(): Int

    /**
     * Returns null once the data was handed to the transport, else the error.
     */
    fun send(data: ByteArray, channel: Channel): GenXError?

    companion object {
        /**
         * The largest payload of one write: the 512 bytes that an attribute can hold.
         */
        const val maximumMTUInBytes = 512
    }
}

/**
 * What a [Client] reports to the CoreGenX core.
 */
interface ClientDelegate : java.io.Closeable {
    fun onClientConnected()
    fun onClientDisconnected()
    fun onClientReceivedDataOnChannel(data: ByteArray, channel: Channel)
    fun onClientDiscoveredChannel(channel: Channel, success: Boolean, message: String)
    fun onClientUpdated(advertisement: ByteArray)
    fun shouldClientBeRemovedAfterAdvertisementStopped(): Boolean
}

/**
 * Finds the [Client]s of one transport.
 */
interface ClientManager : java.io.Closeable {
    val dispatcher: Dispatcher
    var delegate: ClientManagerDelegate?
    val isEnabled: Boolean

    fun removeClient(identifier: String)
    fun startScanningForClients(): GenXError?
    fun stopScanningForClients(): GenXError?
}

/**
 * What a [ClientManager] reports to the CoreGenX core.
 */
interface ClientManagerDelegate : java.io.Closeable {
    /**
     * Returns whether the core knows the client and keeps it.
     */
    fun onClientManagerDiscovered(client: Client, advertisement: ByteArray): Boolean
    fun onClientManagerBecameUnreachable(client: Client)
    fun onClientManagerUpdatedState(isEnabled: Boolean)
    fun onClientManagerEncounteredError(error: GenXError)
}

/**
 * An object that holds a handle of the CoreGenX core and releases it on close.
 */
interface Referencing : java.io.Closeable {
    fun getReference(): Long
    fun finalize() {}
}
