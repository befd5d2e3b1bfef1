package unnamed

import technology.cariad.cat.genx.GenXError

/**
 * Why the car link failed, as the parking core sees it: an error, a connection the car rejected,
 * a link that dropped, or a software stack too old on either side. Written from its callers
 * (GenXMappingsKt, RpaCommunicator,
 * ServiceCommunicationData).
 */
sealed class ConnectionErrorStatus {
    object Error : ConnectionErrorStatus()

    object Rejected : ConnectionErrorStatus()

    object Disconnected : ConnectionErrorStatus()

    object AntennaVersion : ConnectionErrorStatus()

    object ApplicationVersion : ConnectionErrorStatus()

    /** No error (ServiceCommunicationData's start). */
    object NoError : ConnectionErrorStatus()

    override fun toString(): String = javaClass.simpleName
}

/** A link error with its description, as RpaCommunicator hands it to its listener. */
class ConnectionErrorResult(val status: ConnectionErrorStatus, val description: String)

/** The error's status and description (GenXMappingsKt.toErrorResult), null for errors the link ignores. */
fun GenXError.asConnectionError(): ConnectionErrorResult? =
    GenXMappingsKt.toErrorResult(this)?.let { ConnectionErrorResult(it.first as ConnectionErrorStatus, it.second as String) }

/** The phone's end of the car link, as the parking session uses it (RpaCommunicator). */
interface P2cCommunicating {
    fun send(bytes: ByteArray, address: Long, rpaQoS: Byte)

    fun connect()

    fun disconnect()

    fun close()
}

/** What the car link tells the parking session (RpaCommunicator's listener). */
interface C2pChannel {
    fun onConnectionError(connectionErrorStatus: ConnectionErrorStatus, connectionErrorDescription: String)

    fun onMessageReceived(bytes: ByteArray, address: Long, rpaQoS: Byte)

    fun onConnectionState(connectionState: ConnectionStatus)

    fun onSendWindowState(sendWindowStatus: WindowState)

    fun onCar2PhoneMode(car2PhoneMode: Int)

    fun onConnectAllowed(isConnectAllowed: Boolean)
}
