package unnamed;

/**
 * The car link's state as the parking core sees it. Written from its callers (GenXMappingsKt).
 */
public enum ConnectionStatus {
    CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED
}
