package technology.cariad.cat.gen1

import technology.cariad.cat.remoteparkassist.generated.GeneratedConnectionState

/**
 * Each state carries a fixed integer code, independent of declaration order.
 */
enum class ConnectionState(internal val value: Int) {
    Init(0), Connecting(1), Connected(2), Disconnected(3);

    /** The state as the native parking core takes it (RemoteVehicleConformingWrapper); before a connect the link is down. */
    fun toGenerated() = when (this) {
        Connecting -> GeneratedConnectionState.CONNECTING
        Connected -> GeneratedConnectionState.CONNECTED
        Init, Disconnected -> GeneratedConnectionState.DISCONNECTED
    }
}
