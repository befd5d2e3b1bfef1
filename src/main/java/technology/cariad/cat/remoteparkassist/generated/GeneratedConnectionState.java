package technology.cariad.cat.remoteparkassist.generated;

/**
 * The link to the car, as the app hands it to the native core.
 */
public enum GeneratedConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED;
}
