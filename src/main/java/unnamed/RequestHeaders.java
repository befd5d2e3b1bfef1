package unnamed;

/**
 * The app's own request headers between OkHttpClientFactory and the interceptors of its HTTP
 * client: they carry a request's redirect policy, label and authorization through OkHttp's redirect
 * handling, and are taken off again before a request leaves the app.
 */
public final class RequestHeaders {
    private static final AppLogger.ModuleName LOG_MODULE = new AppLogger.ModuleName("HTTP");
    private static final Header ORIGINAL_AUTHORIZATION = new Header("X-Original-Authorization");
    private static final Header REDIRECT_FLAG = new Header("X-Keep-Post-Method");
    private static final Header REDIRECTION_POLICY = new Header("X-Redirection-Policy");
    private static final Header REQUEST_LABEL = new Header("X-Request-Label");
    private static final Header ORIGINAL_RESPONSE_CODE = new Header("X-Original-Response-Code");
    private static final Header STATUS_OVERRIDE = new Header("X-Status-Code-Override");

    private RequestHeaders() {
    }

    public static AppLogger.ModuleName getLogModule() {
        return LOG_MODULE;
    }

    public static Header getOriginalAuthorization() {
        return ORIGINAL_AUTHORIZATION;
    }

    public static Header getRedirectFlag() {
        return REDIRECT_FLAG;
    }

    public static Header getRedirectionPolicy() {
        return REDIRECTION_POLICY;
    }

    public static Header getRequestLabel() {
        return REQUEST_LABEL;
    }

    public static Header getOriginalResponseCode() {
        return ORIGINAL_RESPONSE_CODE;
    }

    public static Header statusOverride() {
        return STATUS_OVERRIDE;
    }
}
