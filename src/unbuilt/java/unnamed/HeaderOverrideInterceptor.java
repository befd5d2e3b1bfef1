package unnamed;

/**
 * Adds a default User-Agent and applies a response status code override.
 */
public final class HeaderOverrideInterceptor implements Interceptor {

    public final String userAgent;

    public HeaderOverrideInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final HttpResponse intercept(Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request newRequest = chain.request();
        String configuredUserAgent = this.userAgent;
        // A null or blank configured agent disables the override.
        CharSequence nonBlankUserAgent = configuredUserAgent != null && !StringUtils.isBlank(configuredUserAgent) ? configuredUserAgent : null;
        if (nonBlankUserAgent != null) {
            HeadersView headers = newRequest.headers();
            String rawValue = HeaderName.Companion.getUserAgent().getRawValue();
            String header = headers.get(rawValue);
            // A non-blank User-Agent already on the request is kept.
            if (header == null || StringUtils.isBlank(header)) {
                newRequest = newRequest.newBuilder().addHeader(HeaderName.Companion.getUserAgent().getRawValue(), this.userAgent).build();
            }
        }
        HttpResponse response = chain.proceed(newRequest);
        // A status override header replaces the response code and is removed afterwards.
        String statusCodeString = HttpResponse.header$default(response, RequestHeaders.statusOverride().getRawValue(), null, 2, null);
        if (statusCodeString == null) {
            return response;
        }
        // The header value must be a decimal integer; otherwise Integer.parseInt throws
        // NumberFormatException.
        return response.newBuilder().code(Integer.parseInt(statusCodeString)).removeHeader(RequestHeaders.statusOverride().getRawValue()).build();
    }
}
