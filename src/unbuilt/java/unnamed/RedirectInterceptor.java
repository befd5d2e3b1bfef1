package unnamed;

import java.util.List;

/**
 * Removes internal control headers before sending and restores the original authorization.
 * Redirects that must not be followed come back as 200, with the real code in a header.
 */
public final class RedirectInterceptor implements js0 {
    public final bG0 redirectCodes$delegate = pH0.a(() -> createRedirectCodes());

    public static final Object buildDowngradeMessage(String requestLabel) {
        return "Prevented HTTPS downgrade to HTTP for " + requestLabel;
    }

    public static final Object buildRedirectMessage(String requestLabel, cA1 request, UA1 response, boolean followingRedirect) {
        String lineSeparator = System.lineSeparator();
        String method = request.h();
        mm0 url = request.j();
        String urlSeparator = System.lineSeparator();
        int statusCode = response.j();
        String statusSeparator = System.lineSeparator();
        String redirectSeparator = System.lineSeparator();
        Header.Companion headers = Header.Companion;
        String authorization = request.d(headers.getAuthorization().getRawValue());
        // False when the Authorization header is missing.
        boolean reusingAuthorization = true ^ (authorization == null || UV1.i0(authorization));
        String locationHeader = headers.getLocation().getRawValue();
        String location = UA1.v(response, locationHeader, null, 2, null);
        String proposedUrl = "No proposed URL available";
        if (location != null && !UV1.i0(location)) {
            proposedUrl = location;
        }

        return "Server proposed a redirect for " + requestLabel + lineSeparator + "Request Url: " + method + ' ' + url + urlSeparator + "Redirect Response: " + statusCode + statusSeparator + "Following Redirect: " + followingRedirect + redirectSeparator + "Reusing Authorization Headers: " + reusingAuthorization + lineSeparator + "Proposed URL: " + proposedUrl;
    }

    @Override
    public UA1 a(js0.a chain) {
        Ps0.h(chain, "chain");
        cA1 request = chain.g();
        String originalAuthorization = request.d(RequestHeaders.getOriginalAuthorization().getRawValue());
        boolean httpsDowngrade = false;
        // Read before removal below, because the removal drops the header from the request sent
        // on.
        int hasRedirectFlag = request.d(RequestHeaders.getRedirectFlag().getRawValue()) != null ? 1 : 0;
        String redirectionPolicy = request.d(RequestHeaders.getRedirectionPolicy().getRawValue());
        String requestLabel = request.d(RequestHeaders.getRequestLabel().getRawValue());
        // A missing policy allows redirects; only the exact value NO_REDIRECTION blocks them.
        // Protocol downgrades are allowed only for FOLLOW_PROTOCOL_REDIRECTION.
        boolean allowRedirect = !Ps0.c(redirectionPolicy, "NO_REDIRECTION");
        boolean allowProtocolRedirection = Ps0.c(redirectionPolicy, "FOLLOW_PROTOCOL_REDIRECTION");
        cA1.a requestBuilder = request.i();
        // An existing non-blank Authorization header wins. The original value fills it only when
        // it is absent or blank.
        if (originalAuthorization != null && !UV1.i0(originalAuthorization)) {
            requestBuilder.l(RequestHeaders.getOriginalAuthorization().getRawValue());

            Header.Companion authHeaders = Header.Companion;
            String authorizationHeader = request.d(authHeaders.getAuthorization().getRawValue());
            if (authorizationHeader == null || UV1.i0(authorizationHeader)) {
                requestBuilder.a(authHeaders.getAuthorization().getRawValue(), originalAuthorization);
            }
        }

        if (hasRedirectFlag != 0) {
            requestBuilder.l(RequestHeaders.getRedirectFlag().getRawValue());
        }

        if (redirectionPolicy != null) {
            requestBuilder.l(RequestHeaders.getRedirectionPolicy().getRawValue());
        }

        if (requestLabel != null) {
            requestBuilder.l(RequestHeaders.getRequestLabel().getRawValue());
        }

        cA1 initialRequest = chain.call().g();
        // The flag is checked on the call's initial request. A non-GET request becomes a GET using
        // the initial request's body, and its content length and type are copied over.
        if (initialRequest.d(RequestHeaders.getRedirectFlag().getRawValue()) != null && !Ps0.c(request.h(), HttpMethod.Companion.getGet().getValue())) {
            requestBuilder.h(HttpMethod.Companion.getGet().getValue(), initialRequest.a());

            Header.Companion contentHeaders = Header.Companion;
            String contentLength = initialRequest.d(contentHeaders.getContentLength().getRawValue());
            if (contentLength != null) {
                requestBuilder.a(contentHeaders.getContentLength().getRawValue(), contentLength);
            }

            String contentType = initialRequest.d(contentHeaders.getContentType().getRawValue());
            if (contentType != null) {
                requestBuilder.a(contentHeaders.getContentType().getRawValue(), contentType);
            }
        }

        cA1 modifiedRequest = requestBuilder.b();
        UA1 response = chain.a(modifiedRequest);
        if (this.getRedirectCodes().contains(response.j())) {
            // Captured in final locals because response is reassigned below and the log lambdas
            // need fixed values.
            String requestLabelOrUnknown = requestLabel == null ? "Unknown Request" : requestLabel;
            UA1 redirectResponse = response;

            Logger2.verboseModule(RequestHeaders.getLogModule(), () -> buildRedirectMessage(requestLabelOrUnknown, modifiedRequest, redirectResponse, allowRedirect));
            String locationHeader = Header.Companion.getLocation().getRawValue();

            // A redirect from an https URL to an http URL counts as a downgrade
            String location = UA1.v(response, locationHeader, null, 2, null);
            Boolean isDowngrade = null;
            // A missing or unresolvable location leaves httpsDowngrade false, so only the policy
            // decides.
            if (location != null) {
                mm0 resolvedUrl = response.J().j().o(location);
                if (resolvedUrl != null) {
                    isDowngrade = !TV1.B(resolvedUrl.p(), "http", true) || !TV1.B(response.J().j().p(), "https", true) ? false : true;
                }

                if (isDowngrade != null) {
                    httpsDowngrade = isDowngrade == true;
                }
            }

            // With no policy, an https-to-http redirect is blocked while other redirects pass
            // through. FOLLOW_PROTOCOL_REDIRECTION lets the downgrade through. NO_REDIRECTION
            // blocks every redirect code.
            if (!allowRedirect || httpsDowngrade && !allowProtocolRedirection) {
                if (httpsDowngrade) {
                    Logger2.warnModule(RequestHeaders.getLogModule(), () -> buildDowngradeMessage(requestLabelOrUnknown));
                }

                // The redirect is not followed: keep the original status in a header and answer with 200
                response = response.B().j(RequestHeaders.getOriginalResponseCode().getRawValue(), String.valueOf(response.j())).g(200).c();
            }
        }

        return response;
    }

    public final List getRedirectCodes() {
        return (List) this.redirectCodes$delegate.getValue();
    }

    /**
     * Only these six statuses count as redirects; the order does not matter for contains.
     */
    public static final List createRedirectCodes() {
        Integer[] codes = new Integer[6];
        HttpStatus.Companion statuses = HttpStatus.Companion;
        codes[0] = statuses.permanentRedirect().getStatusCode();
        codes[1] = statuses.temporaryRedirect().getStatusCode();
        codes[2] = statuses.multipleChoices().getStatusCode();
        codes[3] = statuses.movedPermanently().getStatusCode();
        codes[4] = statuses.found().getStatusCode();
        codes[5] = statuses.seeOther().getStatusCode();
        return CB.n(codes);
    }
}
