/*
 * Fills in a User-Agent header from the configured value when the outgoing request has none or a
 * blank one, passes the request on, then turns a status-override response header into the response
 * code and strips that header. A null or blank configured value leaves the request untouched.
 */
package unnamed;

public final class HeaderOverrideInterceptor implements okhttp3.Interceptor {

    public final String userAgent;

    public HeaderOverrideInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
        okhttp3.Request newRequest = chain.request();
        String configuredUserAgent = this.userAgent;
        // The default applies only when the configured value is non-null and not blank.
        CharSequence nonBlankUserAgent = configuredUserAgent != null && !kotlin.text.StringsKt.isBlank(configuredUserAgent) ? configuredUserAgent : null;
        if (nonBlankUserAgent != null) {
            okhttp3.Headers headers = newRequest.headers();
            String rawValue = Header.Companion.getUserAgent().getRawValue();
            String header = headers.get(rawValue);
            // An existing non-blank User-Agent wins; header() replaces rather than appends, so a
            // blank one is overwritten.
            if (header == null || kotlin.text.StringsKt.isBlank(header)) {
                newRequest = newRequest.newBuilder().header(Header.Companion.getUserAgent().getRawValue(), this.userAgent).build();
            }
        }
        okhttp3.Response response = chain.proceed(newRequest);
        // A status override header replaces the response code and is removed afterwards.
        String statusCodeString = response.header(RequestHeaders.statusOverride().getRawValue());
        if (statusCodeString == null) {
            return response;
        }
        // A non-numeric override value makes Integer.parseInt throw NumberFormatException out of
        // intercept.
        return response.newBuilder().code(Integer.parseInt(statusCodeString)).removeHeader(RequestHeaders.statusOverride().getRawValue()).build();
    }
}
