package technology.cariad.cat.remoteparkassist.generated;

/**
 * The link to the car, as the app hands it to the native core.
 * Written from its callers.
 */
public enum GeneratedConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED;
}
