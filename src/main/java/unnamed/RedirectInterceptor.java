/*
 * OkHttp interceptor that reads per-request control headers: original authorization, redirect
 * flag, redirection policy and label. It strips the three non-authorization control headers before
 * sending, and strips original authorization when it holds a non-blank value. It restores the
 * Authorization header when missing, and turns a flagged non-GET follow-up into a bodiless GET.
 * When the response code is one of six redirect codes, it logs the redirect. If the policy forbids
 * following, or the redirect drops from https to http without protocol redirection allowed, it
 * rewrites the response to 200 and keeps the real code in a header.
 */
package unnamed;

import java.util.List;

public final class RedirectInterceptor implements okhttp3.Interceptor {
    /**
     * Built on the first getRedirectCodes call and reused by every intercept on this instance.
     */
    public final kotlin.Lazy redirectCodes$delegate = kotlin.LazyKt.lazy(() -> createRedirectCodes());

    public static final Object buildDowngradeMessage(String requestLabel) {
        return "Prevented HTTPS downgrade to HTTP for " + requestLabel;
    }

    /**
     * Builds the multi-line verbose log text. It reports the method and URL, the status, whether
     * following is allowed, whether a non-blank Authorization header is present, and the Location
     * value.
     */
    public static final Object buildRedirectMessage(String requestLabel, okhttp3.Request request, okhttp3.Response response, boolean followingRedirect) {
        String lineSeparator = System.lineSeparator();
        String method = request.method();
        okhttp3.HttpUrl url = request.url();
        String urlSeparator = System.lineSeparator();
        int statusCode = response.code();
        String statusSeparator = System.lineSeparator();
        String redirectSeparator = System.lineSeparator();
        Header.Companion headers = Header.Companion;
        String authorization = request.header(headers.getAuthorization().getRawValue());
        // Negates the missing-or-blank test with XOR against true, so a header holding only spaces
        // counts as not reusing.
        boolean reusingAuthorization = true ^ (authorization == null || kotlin.text.StringsKt.isBlank(authorization));
        String locationHeader = headers.getLocation().getRawValue();
        String location = response.header(locationHeader);
        String proposedUrl = "No proposed URL available";
        if (location != null && !kotlin.text.StringsKt.isBlank(location)) {
            proposedUrl = location;
        }

        return "Server proposed a redirect for " + requestLabel + lineSeparator + "Request Url: " + method + ' ' + url + urlSeparator + "Redirect Response: " + statusCode + statusSeparator + "Following Redirect: " + followingRedirect + redirectSeparator + "Reusing Authorization Headers: " + reusingAuthorization + lineSeparator + "Proposed URL: " + proposedUrl;
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
        okhttp3.Request request = chain.request();
        String originalAuthorization = request.header(RequestHeaders.getOriginalAuthorization().getRawValue());
        boolean httpsDowngrade = false;
        int hasRedirectFlag = request.header(RequestHeaders.getRedirectFlag().getRawValue()) != null ? 1 : 0;
        String redirectionPolicy = request.header(RequestHeaders.getRedirectionPolicy().getRawValue());
        String requestLabel = request.header(RequestHeaders.getRequestLabel().getRawValue());
        // A null or unknown policy still allows redirects. Only the exact string "NO_REDIRECTION"
        // forbids them, and only "FOLLOW_PROTOCOL_REDIRECTION" permits https-to-http hops.
        boolean allowRedirect = !kotlin.jvm.internal.Intrinsics.areEqual(redirectionPolicy, "NO_REDIRECTION");
        boolean allowProtocolRedirection = kotlin.jvm.internal.Intrinsics.areEqual(redirectionPolicy, "FOLLOW_PROTOCOL_REDIRECTION");
        okhttp3.Request.Builder requestBuilder = request.newBuilder();
        // The original-authorization header is removed only when it holds a non-blank value. Its
        // value becomes the Authorization header only if the request has no non-blank one, so an
        // existing Authorization header wins.
        if (originalAuthorization != null && !kotlin.text.StringsKt.isBlank(originalAuthorization)) {
            requestBuilder.removeHeader(RequestHeaders.getOriginalAuthorization().getRawValue());

            Header.Companion authHeaders = Header.Companion;
            String authorizationHeader = request.header(authHeaders.getAuthorization().getRawValue());
            if (authorizationHeader == null || kotlin.text.StringsKt.isBlank(authorizationHeader)) {
                requestBuilder.addHeader(authHeaders.getAuthorization().getRawValue(), originalAuthorization);
            }
        }

        // These three control headers were read above and are removed here, so the request passed
        // to proceed carries none of them.
        if (hasRedirectFlag != 0) {
            requestBuilder.removeHeader(RequestHeaders.getRedirectFlag().getRawValue());
        }

        if (redirectionPolicy != null) {
            requestBuilder.removeHeader(RequestHeaders.getRedirectionPolicy().getRawValue());
        }

        if (requestLabel != null) {
            requestBuilder.removeHeader(RequestHeaders.getRequestLabel().getRawValue());
        }

        okhttp3.Request initialRequest = chain.call().request();
        // The flag is checked on the call's initial request. A non-GET request becomes a GET
        // without a body, and the initial request's content length and type are copied over.
        if (initialRequest.header(RequestHeaders.getRedirectFlag().getRawValue()) != null && !kotlin.jvm.internal.Intrinsics.areEqual(request.method(), io.ktor.http.HttpMethod.Companion.getGet().getValue())) {
            // A null body is what allows the method change to GET. Content length and type are
            // taken from the initial request, not from the current one.
            requestBuilder.method(io.ktor.http.HttpMethod.Companion.getGet().getValue(), null);

            Header.Companion contentHeaders = Header.Companion;
            String contentLength = initialRequest.header(contentHeaders.getContentLength().getRawValue());
            if (contentLength != null) {
                requestBuilder.addHeader(contentHeaders.getContentLength().getRawValue(), contentLength);
            }

            String contentType = initialRequest.header(contentHeaders.getContentType().getRawValue());
            if (contentType != null) {
                requestBuilder.addHeader(contentHeaders.getContentType().getRawValue(), contentType);
            }
        }

        okhttp3.Request modifiedRequest = requestBuilder.build();
        okhttp3.Response response = chain.proceed(modifiedRequest);
        // Any status outside the six listed codes, including other 3xx codes, is returned
        // untouched.
        if (this.getRedirectCodes().contains(response.code())) {
            String requestLabelOrUnknown = requestLabel == null ? "Unknown Request" : requestLabel;
            okhttp3.Response redirectResponse = response;

            // The message is passed as a lambda and built only when the logger calls it. It
            // captures copies of the label and response because the local response may be
            // reassigned below.
            AppLogger.verboseModule(RequestHeaders.getLogModule(), () -> buildRedirectMessage(requestLabelOrUnknown, modifiedRequest, redirectResponse, allowRedirect));
            String locationHeader = Header.Companion.getLocation().getRawValue();

            // A redirect from an https URL to an http URL counts as a downgrade
            String location = response.header(locationHeader);
            Boolean isDowngrade = null;
            if (location != null) {
                // A relative Location is resolved against the URL of the request that produced the
                // response. An unresolvable value gives null and leaves httpsDowngrade false.
                okhttp3.HttpUrl resolvedUrl = response.request().url().resolve(location);
                if (resolvedUrl != null) {
                    isDowngrade = !kotlin.text.StringsKt.equals(resolvedUrl.scheme(), "http", true) || !kotlin.text.StringsKt.equals(response.request().url().scheme(), "https", true) ? false : true;
                }

                if (isDowngrade != null) {
                    httpsDowngrade = isDowngrade == true;
                }
            }

            // && binds tighter than ||. With a null policy an https-to-http redirect is rewritten,
            // while with FOLLOW_PROTOCOL_REDIRECTION it passes through unchanged.
            if (!allowRedirect || httpsDowngrade && !allowProtocolRedirection) {
                // The warning covers only the downgrade case. A NO_REDIRECTION rewrite of a
                // same-scheme redirect is not logged at warn level.
                if (httpsDowngrade) {
                    AppLogger.warnModule(RequestHeaders.getLogModule(), () -> buildDowngradeMessage(requestLabelOrUnknown));
                }

                // The redirect is not followed: keep the original status in a header and answer with 200
                response = response.newBuilder().header(RequestHeaders.getOriginalResponseCode().getRawValue(), String.valueOf(response.code())).code(200).build();
            }
        }

        return response;
    }

    public final List getRedirectCodes() {
        return (List) this.redirectCodes$delegate.getValue();
    }

    /**
     * Six codes in a fixed order. contains in intercept relies on boxed Integer equality with the
     * response code.
     */
    public static final List createRedirectCodes() {
        Integer[] codes = new Integer[6];
        HttpStatus.Companion statuses = HttpStatus.Companion;
        codes[0] = statuses.PermanentRedirect().getStatusCode();
        codes[1] = statuses.TemporaryRedirect().getStatusCode();
        codes[2] = statuses.MultipleChoices().getStatusCode();
        codes[3] = statuses.MovedPermanently().getStatusCode();
        codes[4] = statuses.Found().getStatusCode();
        codes[5] = statuses.SeeOther().getStatusCode();
        return kotlin.collections.CollectionsKt.listOf(codes);
    }
}
