package unnamed

/**
 * What the car's end of the link tells the parking core (TrajectoryEngine, the P2C services): its
 * messages, the link's state and errors. The real link (RpaCommunicator)
 * and the simulated car (ParkingController) name the message and state calls differently
 * (onMessageReceived/sendPayload, onConnectionState/setConnectionStatus), so each name hands on to
 * the other and an implementer writes one of them.
 */
interface C2pChannel {
    fun onConnectionError(connectionErrorStatus: ConnectionErrorStatus, connectionErrorDescription: String)

    fun onMessageReceived(bytes: ByteArray, address: Long, rpaQoS: Byte): Unit = sendPayload(bytes, address, rpaQoS)

    fun sendPayload(payload: ByteArray, targetId: Long, payloadType: Byte): Unit = onMessageReceived(payload, targetId, payloadType)

    fun onConnectionState(connectionState: ConnectionStatus): Unit = setConnectionStatus(connectionState)

    fun setConnectionStatus(connectionStatus: ConnectionStatus): Unit = onConnectionState(connectionStatus)

    fun onSendWindowState(sendWindowStatus: WindowState)

    fun onCar2PhoneMode(car2PhoneMode: Int)

    fun onConnectAllowed(isConnectAllowed: Boolean)
}
