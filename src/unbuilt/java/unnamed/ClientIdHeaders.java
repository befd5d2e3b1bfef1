package unnamed;

public abstract class ClientIdHeaders {
    /**
     * Builds a new X-Client-ID header name on every call.
     */
    public static final HeaderName clientIdHeader(HeaderName.Companion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return new HeaderName("X-Client-ID");
    }
}
