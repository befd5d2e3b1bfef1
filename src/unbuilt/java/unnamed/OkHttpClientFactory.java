package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSession;

import technology.cariad.cat.utility.result.Result;
import technology.cariad.cat.utility.result.Success;

/**
 * Builds OkHttp clients and requests from HttpRequest, and turns responses into Result values.
 */
public final class OkHttpClientFactory {

    public static final OkHttpClientFactory instance = new OkHttpClientFactory();

    public final String formatContentType(MediaType contentType, Charset2 charset) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        // With no charset, only the media type value is returned. With a charset whose raw value
        // is "UTF-8", "application/json" becomes "application/json; charset=UTF-8".
        return charset != null ? contentType.getValue() + "; charset=" + charset.getRawValue() : contentType.getValue();
    }

    public final Result buildResult(HttpRequest httpRequest, HttpResponse response, byte[] responseContent, RequestTag tag) {
        Intrinsics.checkNotNullParameter(httpRequest, "httpRequest");
        Intrinsics.checkNotNullParameter(response, "response");
        // The protocol is derived from the status code alone, not from the negotiated connection.
        HttpProtocol protocol = HttpProtocol.Companion.fromStatusCode(response.getStatusCode());
        Map headers = new LinkedHashMap();
        Map multimap = response.getHeaders().toMultimap();
        Iterator iterator = multimap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry element = (Map.Entry) iterator.next();
            HeaderName key = HeaderName.Companion.parse((String) element.getKey());
            // Only the first value of each header is kept.
            String value = (String) ByteArrayUtils.firstOrNull((List) element.getValue());
            // A header with no values is stored as the literal string "null", not as a Java null.
            headers.put(key, value == null ? "null" : value);
        }
        Uri uri = Uri.parse(response.getRequest().url().toString());
        Intrinsics.checkNotNull(uri);
        return new Success<>(new ResponseImpl(uri, protocol, MapUtils.toUnmodifiable(headers), responseContent));
    }

    public static OkHttpClient buildClientWithDefaults$default(OkHttpClientFactory factory, Context context, long readTimeout, TimeUnit readTimeoutUnit, long writeTimeout, TimeUnit writeTimeoutUnit, long connectTimeout, TimeUnit connectTimeoutUnit, boolean isFollowRedirects, boolean isCachingEnabled, String cacheName, long cacheSize, String overrideUserAgent, List optionsList, HttpCallOptions.OptionsBuilder optionsBuilder, boolean isRestrictDomainsEnabled, NetworkInterceptor networkInterceptor, int mask, Object marker) {
        // Each set mask bit replaces its argument with a default. Timeouts default to 30 seconds
        // and redirects are followed. Caching is off; its name defaults as shown, and 10485760
        // bytes is 10 MiB. Bit 1 (context) has no default.
        return factory.buildClient(context, (mask & 2) != 0 ? (long)30 : readTimeout, (mask & 4) != 0 ? TimeUnit.SECONDS : readTimeoutUnit, (mask & 8) != 0 ? (long)30 : writeTimeout, (mask & 16) != 0 ? TimeUnit.SECONDS : writeTimeoutUnit, (mask & 32) != 0 ? (long)30 : connectTimeout, (mask & 64) != 0 ? TimeUnit.SECONDS : connectTimeoutUnit, (mask & 128) != 0 ? true : isFollowRedirects, (mask & 256) != 0 ? false : isCachingEnabled, (mask & 512) != 0 ? "technology.cariad.cat.httpclient.HttpClient-okHttp" : cacheName, (mask & 1024) != 0 ? 10485760L : cacheSize, (mask & 2048) != 0 ? null : overrideUserAgent, (mask & 4096) != 0 ? null : optionsList, (mask & 8192) != 0 ? null : optionsBuilder, (mask & 16384) != 0 ? false : isRestrictDomainsEnabled, (mask & 32768) != 0 ? null : networkInterceptor);
    }

    public final OkHttpClient buildClient(Context context, long readTimeout, TimeUnit readTimeoutUnit, long writeTimeout, TimeUnit writeTimeoutUnit, long connectTimeout, TimeUnit connectTimeoutUnit, boolean isFollowRedirects, boolean isCachingEnabled, String cacheName, long cacheSize, String overrideUserAgent, List optionsList, HttpCallOptions.OptionsBuilder optionsBuilder, boolean isRestrictDomainsEnabled, NetworkInterceptor networkInterceptor) {
        Cache cache;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(readTimeoutUnit, "readTimeoutUnit");
        Intrinsics.checkNotNullParameter(writeTimeoutUnit, "writeTimeoutUnit");
        Intrinsics.checkNotNullParameter(connectTimeoutUnit, "connectTimeoutUnit");
        Intrinsics.checkNotNullParameter(cacheName, "cacheName");
        // The name and size are validated only when caching is enabled. A disabled cache ignores
        // both.
        if (isCachingEnabled) {
            if (StringUtils.isBlank(cacheName)) {
                throw new IllegalArgumentException("Cache name may not be blank.");
            }
            if (cacheSize <= 0) {
                throw new IllegalArgumentException("Cache size must be larger then 0.");
            }
            // The cache directory lives under the app's cache directory, so the system may clear
            // it.
            File file = new File(context.getCacheDir().getAbsolutePath(), cacheName);
            cache = new Cache(file, cacheSize);
        } else {
            cache = null;
        }
        // HTTPS redirects are always followed, and failed connections are always retried. The
        // header override interceptor is an application interceptor, so it runs once per call,
        // before any network interceptor.
        OkHttpClient.ClientBuilder builder = new OkHttpClient.ClientBuilder().readTimeout(readTimeout, readTimeoutUnit).writeTimeout(writeTimeout, writeTimeoutUnit).connectTimeout(connectTimeout, connectTimeoutUnit).retryOnConnectionFailure(true).followSslRedirects(true).followRedirects(isFollowRedirects).cache(cache).addInterceptor(new HeaderOverrideInterceptor(overrideUserAgent)).addListener(new NoOpListener());
        if (networkInterceptor != null) {
            builder.addNetworkInterceptor(networkInterceptor);
        }
        if (optionsList != null && !optionsList.isEmpty()) {
            PinConfig.Builder pinConfigBuilder = new PinConfig.Builder();
            Set allowedDomains = new LinkedHashSet();
            Iterator iterator = optionsList.iterator();
            if (iterator.hasNext()) {
                ElementCheck.check(iterator.next());
                throw null;
            }
            builder.pinConfig(pinConfigBuilder.build());
            if (isRestrictDomainsEnabled) {
                // Only hosts collected from the options pass verification.
                builder.hostnameVerifier((domain, session) -> hostnameVerifier$lambda$2(allowedDomains, domain, session));
            }
        }
        return builder.build();
    }

    public final Request buildRequest(HttpRequest httpRequest) {
        Intrinsics.checkNotNullParameter(httpRequest, "httpRequest");
        Request.RequestBuilder builder = new Request.RequestBuilder();
        // The Accept header carries the joined values of the accepted content types.
        builder.addHeader(HeaderName.Companion.getAccept().getRawValue(), joinCookieHeader(httpRequest));
        // The Authorization value is copied to a separate header, and only when it is non-blank.
        if (httpRequest.isKeepAuthorizationHeaderOnRedirect()) {
            String authorization = (String) httpRequest.getHeaders().get(HeaderName.Companion.getAuthorization());
            if (authorization != null) {
                String nonBlankAuthorization = !StringUtils.isBlank(authorization) ? authorization : null;
                if (nonBlankAuthorization != null) {
                    builder.addHeader(RequestHeaders.authorizationOverride().getRawValue(), nonBlankAuthorization);
                }
            }
        }
        if (httpRequest.isKeepPostMethodOnRedirect() && Intrinsics.areEqual(httpRequest.getMethod(), HttpMethod.HttpMethodConstants.post())) {
            builder.addHeader(RequestHeaders.keepPostMethod().getRawValue(), "KEEP-ME");
        }
        builder.addHeader(RequestHeaders.method().getRawValue(), httpRequest.getFollowRedirects().name());
        builder.addHeader(RequestHeaders.uuid().getRawValue(), httpRequest.getUuid().toString());
        builder.addHeader(HeaderName.Companion.getAcceptCharset().getRawValue(), httpRequest.getAcceptedCharset().getRawValue());
        String normalizedEndpoint = httpRequest.getEndpoint();
        if (normalizedEndpoint != null && StringExtensions.startsWith$default(normalizedEndpoint, "/", false, 2, null)) {
            normalizedEndpoint = normalizedEndpoint.substring(1);
        }
        Uri uriWithEndpoint = (normalizedEndpoint == null || StringUtils.isBlank(normalizedEndpoint)) ? httpRequest.getBaseUrl() : Uri.withAppendedPath(httpRequest.getBaseUrl(), normalizedEndpoint);
        String url = uriWithEndpoint.toString();
        Intrinsics.checkNotNull(url);
        // This adds the Content-Type header when a body exists and always returns a non-null body,
        // possibly empty.
        RequestBodyImpl requestBody = applyBody(builder, httpRequest.getBody(), httpRequest);
        List parameters = httpRequest.getParameters();
        RequestBodyType encoding = httpRequest.getParameterEncoding();
        if (parameters == null || parameters.isEmpty()) {
            builder.url(url);
        } else {
            // Form parameters become the body and replace whatever applyBody returned. A null
            // value is sent as an empty string.
            if (encoding == RequestBodyType.URL_FORM) {
                builder.addHeader(HeaderName.Companion.getContentType().getRawValue(), formatContentType(MediaType.Companion.formUrlEncoded(), Charset2.Companion.getUtf8()));
                FormBody.FormBodyBuilder formBodyBuilder = new FormBody.FormBodyBuilder(null, 1, null);
                for (FormPair pair : (List<FormPair>) parameters) {
                    String name = pair.getName();
                    String value = pair.getValue();
                    if (value == null) {
                        value = "";
                    }
                    formBodyBuilder.add(name, value);
                }
                requestBody = formBodyBuilder.build();
                builder.url(url);
            } else if (encoding == RequestBodyType.URL) {
                // For URL encoding, the query string is appended to the URL and the body is left
                // as is.
                builder.url(url + QueryStringBuilder.buildQuery(httpRequest));
            }
        }
        HttpMethod method = httpRequest.getMethod();
        HttpMethod.Companion httpMethodConstants = HttpMethod.HttpMethodConstants;
        // Body-carrying methods also send Content-Length taken from the body. An empty body gives
        // "0".
        if (Intrinsics.areEqual(method, httpMethodConstants.post())) {
            builder.post(requestBody);
            builder.addHeader(HeaderName.Companion.getContentLength().getRawValue(), String.valueOf(requestBody.contentLength()));
        } else if (Intrinsics.areEqual(method, httpMethodConstants.put())) {
            builder.put(requestBody);
            builder.addHeader(HeaderName.Companion.getContentLength().getRawValue(), String.valueOf(requestBody.contentLength()));
        } else if (Intrinsics.areEqual(method, httpMethodConstants.patch())) {
            builder.patch(requestBody);
            builder.addHeader(HeaderName.Companion.getContentLength().getRawValue(), String.valueOf(requestBody.contentLength()));
        } else if (Intrinsics.areEqual(method, httpMethodConstants.delete())) {
            builder.delete(requestBody);
            builder.addHeader(HeaderName.Companion.getContentLength().getRawValue(), String.valueOf(requestBody.contentLength()));
        } else if (Intrinsics.areEqual(method, httpMethodConstants.trace())) {
            // TRACE, OPTIONS and CONNECT are sent without a body.
            builder.method(httpMethodConstants.trace().getName(), null);
        } else if (Intrinsics.areEqual(method, httpMethodConstants.options())) {
            builder.method(httpMethodConstants.options().getName(), null);
        } else if (Intrinsics.areEqual(method, httpMethodConstants.connect())) {
            builder.method(httpMethodConstants.connect().getName(), null);
        } else if (Intrinsics.areEqual(method, httpMethodConstants.get())) {
            builder.get();
        } else if (Intrinsics.areEqual(method, httpMethodConstants.head())) {
            builder.head();
        } else {
            // Any other method leaves the builder's default method in place.
            Unit unit = Unit.INSTANCE;
        }
        // Explicit request headers replace any header set above.
        Iterable headerEntries = httpRequest.getHeaders().entrySet();
        for (Object entry : headerEntries) {
            Map.Entry header = (Map.Entry) entry;
            // Removing before adding leaves exactly one value for each explicitly set header name.
            builder.removeHeader(((HeaderName) header.getKey()).getRawValue());
            builder.addHeader(((HeaderName) header.getKey()).getRawValue(), (String) header.getValue());
        }
        return builder.build();
    }

    public final RequestBodyImpl applyBody(Request.RequestBuilder builder, RequestBody body, HttpRequest httpRequest) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(httpRequest, "httpRequest");
        RequestBodyImpl pRequestBody;
        if (body != null) {
            String explicitContentType = (String) httpRequest.getHeaders().get(HeaderName.Companion.getContentType());
            // An explicit Content-Type header takes precedence over the type and charset carried
            // by the body.
            String formattedContentType = explicitContentType == null ? instance.formatContentType(body.contentType(), body.charset()) : explicitContentType;
            builder.addHeader(HeaderName.Companion.getContentType().getRawValue(), formattedContentType);
            // Mask 6 leaves the two int arguments at their defaults.
            pRequestBody = RequestBodyImpl.Companion.create$default(RequestBodyImpl.Companion, body.content(), ContentType.Companion.get(formattedContentType), 0, 0, 6, null);
            if (pRequestBody != null) {
                return pRequestBody;
            }
        }
        // Reached when there is no body. An empty byte array keeps POST, PUT, PATCH and DELETE
        // supplied with a body.
        pRequestBody = RequestBodyImpl.Companion.create$default(RequestBodyImpl.Companion, new byte[0], null, 0, 0, 6, null);
        return pRequestBody;
    }

    public final String joinCookieHeader(HttpRequest httpRequest) {
        Intrinsics.checkNotNullParameter(httpRequest, "httpRequest");
        return ByteArrayUtils.joinToString$default((Iterable) httpRequest.getAcceptedContentTypes(), (CharSequence) null, (CharSequence) null, (CharSequence) null, 0, (CharSequence) null, item -> joinCookieHeader$lambda$3((MediaType) item), 31, (Object) null);
    }

    public static final boolean hostnameVerifier$lambda$2(Set allowedDomains, String domain, SSLSession session) {
        // This is an exact string match with no wildcard handling; the SSL session is not
        // inspected.
        return allowedDomains.contains(domain);
    }

    public static final CharSequence joinCookieHeader$lambda$3(MediaType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getValue();
    }
}
