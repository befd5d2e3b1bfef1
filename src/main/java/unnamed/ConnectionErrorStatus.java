package unnamed;

/**
 * Why the car link failed, as the parking core sees it: an error, a connection the car rejected,
 * or a link that dropped. Written from its callers (GenXMappingsKt, RpaCommunicator).
 */
public abstract class ConnectionErrorStatus {
    private ConnectionErrorStatus() {}

    public static final class Error extends ConnectionErrorStatus {
        public static final Error INSTANCE = new Error();
    }

    public static final class Rejected extends ConnectionErrorStatus {
        public static final Rejected INSTANCE = new Rejected();
    }

    public static final class Disconnected extends ConnectionErrorStatus {
        public static final Disconnected INSTANCE = new Disconnected();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
