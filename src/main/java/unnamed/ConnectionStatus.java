package unnamed;

/**
 * The car link's state as the parking core sees it (GenXMappingsKt maps it).
 */
public enum ConnectionStatus {
    CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED
}
