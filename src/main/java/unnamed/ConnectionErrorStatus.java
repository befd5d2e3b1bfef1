package unnamed;

/**
 * Why the car link failed, as the parking core sees it: an error, a connection the car rejected,
 * or a link that dropped, or none. Written from its callers (GenXMappingsKt, RpaCommunicator,
 * ServiceCommunicationData).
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

    /** No error (ServiceCommunicationData's start). */
    public static final class NoError extends ConnectionErrorStatus {
        public static final NoError INSTANCE = new NoError();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
