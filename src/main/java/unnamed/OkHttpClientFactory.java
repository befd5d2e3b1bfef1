/*
 * Bridges the library's HttpRequest and HttpResponse types to OkHttp. buildClient, or its defaults
 * wrapper that fills unset arguments from a bitmask, sets timeouts, redirects, an optional disk
 * cache under the app cache directory, the HeaderOverrideInterceptor and optional certificate
 * pinning. buildRequest turns an HttpRequest into an okhttp3.Request by adding control headers,
 * then the URL and body, then the method, and finally the caller's own headers. buildResult wraps
 * an OkHttp response as a Success holding its status, the first value of each header, the final
 * URL and the body bytes. The shared instance holds no fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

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

public final class OkHttpClientFactory {

    /**
     * Single shared instance; applyBody reaches formatContentType through it.
     */
    public static final OkHttpClientFactory instance = new OkHttpClientFactory();

    /**
     * With raw values T and C the result is "T; charset=C"; a null charset gives just T.
     */
    public final String formatContentType(ContentType contentType, CharsetLabel charset) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        return charset != null ? contentType.getRawValue() + "; charset=" + charset.getRawValue() : contentType.getRawValue();
    }

    public final Result buildResult(HttpRequest httpRequest, okhttp3.Response response, byte[] responseContent, Object tag) {
        Intrinsics.checkNotNullParameter(httpRequest, "httpRequest");
        Intrinsics.checkNotNullParameter(response, "response");
        // Only the numeric code is mapped; the reason phrase is not carried over.
        HttpStatus protocol = HttpStatus.Companion.fromStatusCode(response.code());
        Map headers = new LinkedHashMap();
        // toMultimap groups repeated headers under one name, each name mapping to its list of
        // values.
        Map multimap = response.headers().toMultimap();
        Iterator iterator = multimap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry element = (Map.Entry) iterator.next();
            // Names that parse to equal Header keys overwrite one another in the map, the later
            // entry winning.
            Header key = Header.Companion.parse((String) element.getKey());
            // Only the first value of each header is kept.
            String value = (String) kotlin.collections.CollectionsKt.firstOrNull((List) element.getValue());
            // An empty value list is stored as the four-letter string "null", not as a Java null.
            headers.put(key, value == null ? "null" : value);
        }
        // response.request() is the request OkHttp finally sent, so after redirects the URL is
        // that of the last hop, not httpRequest's base URL.
        Uri uri = Uri.parse(response.request().url().toString());
        Intrinsics.checkNotNull(uri);
        return new Success<>(new HttpResponse(uri, protocol, java.util.Collections.unmodifiableMap(headers), responseContent));
    }

    /**
     * Each set bit in mask swaps the matching argument for its default, starting at bit value 2
     * for readTimeout. The defaults are 30 for each timeout, SECONDS for each unit, redirects
     * followed, caching off, a fixed cache name, a 10485760-byte (10 MiB) cache, and null or false
     * for the rest. Example: mask 6 defaults only the read timeout, to 30 seconds.
     */
    public static okhttp3.OkHttpClient buildClientWithDefaults$default(OkHttpClientFactory factory, Context context, long readTimeout, TimeUnit readTimeoutUnit, long writeTimeout, TimeUnit writeTimeoutUnit, long connectTimeout, TimeUnit connectTimeoutUnit, boolean isFollowRedirects, boolean isCachingEnabled, String cacheName, long cacheSize, String overrideUserAgent, List optionsList, Object optionsBuilder, boolean isRestrictDomainsEnabled, okhttp3.Interceptor networkInterceptor, int mask, Object marker) {
        return factory.buildClient(context, (mask & 2) != 0 ? (long)30 : readTimeout, (mask & 4) != 0 ? TimeUnit.SECONDS : readTimeoutUnit, (mask & 8) != 0 ? (long)30 : writeTimeout, (mask & 16) != 0 ? TimeUnit.SECONDS : writeTimeoutUnit, (mask & 32) != 0 ? (long)30 : connectTimeout, (mask & 64) != 0 ? TimeUnit.SECONDS : connectTimeoutUnit, (mask & 128) != 0 ? true : isFollowRedirects, (mask & 256) != 0 ? false : isCachingEnabled, (mask & 512) != 0 ? "technology.cariad.cat.httpclient.HttpClient-okHttp" : cacheName, (mask & 1024) != 0 ? 10485760L : cacheSize, (mask & 2048) != 0 ? null : overrideUserAgent, (mask & 4096) != 0 ? null : optionsList, (mask & 8192) != 0 ? null : optionsBuilder, (mask & 16384) != 0 ? false : isRestrictDomainsEnabled, (mask & 32768) != 0 ? null : networkInterceptor);
    }

    /**
     * Connection retries and redirects between HTTP and HTTPS are always on, and the event
     * listener is OkHttp's no-op one.
     */
    public final okhttp3.OkHttpClient buildClient(Context context, long readTimeout, TimeUnit readTimeoutUnit, long writeTimeout, TimeUnit writeTimeoutUnit, long connectTimeout, TimeUnit connectTimeoutUnit, boolean isFollowRedirects, boolean isCachingEnabled, String cacheName, long cacheSize, String overrideUserAgent, List optionsList, Object optionsBuilder, boolean isRestrictDomainsEnabled, okhttp3.Interceptor networkInterceptor) {
        okhttp3.Cache cache;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(readTimeoutUnit, "readTimeoutUnit");
        Intrinsics.checkNotNullParameter(writeTimeoutUnit, "writeTimeoutUnit");
        Intrinsics.checkNotNullParameter(connectTimeoutUnit, "connectTimeoutUnit");
        Intrinsics.checkNotNullParameter(cacheName, "cacheName");
        // The cache name and size are checked only when caching is on; a blank name or a size of 0
        // or less throws IllegalArgumentException before the builder is created.
        if (isCachingEnabled) {
            if (kotlin.text.StringsKt.isBlank(cacheName)) {
                throw new IllegalArgumentException("Cache name may not be blank.");
            }
            if (cacheSize <= 0) {
                throw new IllegalArgumentException("Cache size must be larger then 0.");
            }
            // The cache lives in a subdirectory named cacheName under the context's cache dir, so
            // clients built with the same name resolve to the same directory.
            File file = new File(context.getCacheDir().getAbsolutePath(), cacheName);
            cache = new okhttp3.Cache(file, cacheSize);
        } else {
            cache = null;
        }
        // As an application interceptor, HeaderOverrideInterceptor runs once per call around any
        // redirects, so its status override applies to the final response.
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder().readTimeout(readTimeout, readTimeoutUnit).writeTimeout(writeTimeout, writeTimeoutUnit).connectTimeout(connectTimeout, connectTimeoutUnit).retryOnConnectionFailure(true).followSslRedirects(true).followRedirects(isFollowRedirects).cache(cache).addInterceptor(new HeaderOverrideInterceptor(overrideUserAgent)).eventListener(okhttp3.EventListener.NONE);
        if (networkInterceptor != null) {
            // A network interceptor, by contrast, runs for each network hop, including each
            // redirect.
            builder.addNetworkInterceptor(networkInterceptor);
        }
        // Pinning and hostname restriction are set up only for a non-empty options list; null or
        // empty skips both, and isRestrictDomainsEnabled then has no effect.
        if (optionsList != null && !optionsList.isEmpty()) {
            okhttp3.CertificatePinner.Builder pinConfigBuilder = new okhttp3.CertificatePinner.Builder();
            Set allowedDomains = new LinkedHashSet();
            Iterator iterator = optionsList.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                throw null;
            }
            builder.certificatePinner(pinConfigBuilder.build());
            if (isRestrictDomainsEnabled) {
                // Only hosts collected from the options pass verification.
                builder.hostnameVerifier((domain, session) -> hostnameVerifier$lambda$2(allowedDomains, domain, session));
            }
        }
        return builder.build();
    }

    /**
     * Headers added early can be replaced by the caller's headers at the end, because those are
     * applied last with remove-then-add.
     */
    public final okhttp3.Request buildRequest(HttpRequest httpRequest) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(httpRequest, "httpRequest");
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        // Accept is the comma-joined list of accepted content types; e.g. two types with raw
        // values A and B give "A, B".
        builder.addHeader(Header.Companion.getAccept().getRawValue(), joinCookieHeader(httpRequest));
        // A non-blank Authorization value is also copied under the header named by
        // RequestHeaders.getOriginalAuthorization(); a null or blank value is not copied.
        if (httpRequest.isKeepAuthorizationHeaderOnRedirect()) {
            String authorization = (String) httpRequest.getHeaders().get(Header.Companion.getAuthorization());
            if (authorization != null) {
                String nonBlankAuthorization = !kotlin.text.StringsKt.isBlank(authorization) ? authorization : null;
                if (nonBlankAuthorization != null) {
                    builder.addHeader(RequestHeaders.getOriginalAuthorization().getRawValue(), nonBlankAuthorization);
                }
            }
        }
        // The redirect marker is added only for POST requests that ask to keep their method.
        if (httpRequest.isKeepPostMethodOnRedirect() && Intrinsics.areEqual(httpRequest.getMethod(), io.ktor.http.HttpMethod.Companion.getPost())) {
            builder.addHeader(RequestHeaders.getRedirectFlag().getRawValue(), "KEEP-ME");
        }
        // The redirect policy is sent as its enum constant's name, and the request UUID in its
        // string form.
        builder.addHeader(RequestHeaders.getRedirectionPolicy().getRawValue(), httpRequest.getFollowRedirects().name());
        builder.addHeader(RequestHeaders.getRequestLabel().getRawValue(), httpRequest.getUuid().toString());
        builder.addHeader(Header.Companion.getAcceptCharset().getRawValue(), httpRequest.getAcceptedCharset().getRawValue());
        String normalizedEndpoint = httpRequest.getEndpoint();
        // Only one leading slash is removed: "/users" becomes "users", while "//users" keeps one
        // slash. A null or blank endpoint uses the base URL unchanged.
        if (normalizedEndpoint != null && normalizedEndpoint.startsWith("/")) {
            normalizedEndpoint = normalizedEndpoint.substring(1);
        }
        Uri uriWithEndpoint = (normalizedEndpoint == null || kotlin.text.StringsKt.isBlank(normalizedEndpoint)) ? httpRequest.getBaseUrl() : Uri.withAppendedPath(httpRequest.getBaseUrl(), normalizedEndpoint);
        String url = uriWithEndpoint.toString();
        Intrinsics.checkNotNull(url);
        // applyBody runs before the parameters are handled, so URL_FORM parameters replace the
        // body it returns.
        okhttp3.RequestBody requestBody = applyBody(builder, httpRequest.getBody(), httpRequest);
        List parameters = httpRequest.getParameters();
        BodyEncoding encoding = httpRequest.getParameterEncoding();
        // With parameters present, only URL_FORM and URL encodings set a URL; any other encoding
        // leaves it unset, and build() then throws IllegalStateException.
        if (parameters == null || parameters.isEmpty()) {
            builder.url(url);
        } else {
            if (encoding == BodyEncoding.URL_FORM) {
                builder.addHeader(Header.Companion.getContentType().getRawValue(), formatContentType(ContentType.Companion.formUrlEncoded(), CharsetLabel.Companion.getUtf8()));
                okhttp3.FormBody.Builder formBodyBuilder = new okhttp3.FormBody.Builder();
                for (FormPair pair : (List<FormPair>) parameters) {
                    String name = pair.getName();
                    String value = pair.getValue();
                    // Null form values are sent as empty strings; FormBody percent-encodes both
                    // names and values.
                    if (value == null) {
                        value = "";
                    }
                    formBodyBuilder.add(name, value);
                }
                requestBody = formBodyBuilder.build();
                builder.url(url);
            } else if (encoding == BodyEncoding.URL) {
                builder.url(url + QueryStringBuilder.buildQuery(httpRequest));
            }
        }
        io.ktor.http.HttpMethod method = httpRequest.getMethod();
        io.ktor.http.HttpMethod.Companion httpMethodConstants = io.ktor.http.HttpMethod.Companion;
        // Body-carrying methods send requestBody with an explicit Content-Length from its
        // contentLength(); the empty fallback body gives "0".
        if (Intrinsics.areEqual(method, httpMethodConstants.getPost())) {
            builder.post(requestBody);
            builder.addHeader(Header.Companion.getContentLength().getRawValue(), String.valueOf(requestBody.contentLength()));
        } else if (Intrinsics.areEqual(method, httpMethodConstants.getPut())) {
            builder.put(requestBody);
            builder.addHeader(Header.Companion.getContentLength().getRawValue(), String.valueOf(requestBody.contentLength()));
        } else if (Intrinsics.areEqual(method, httpMethodConstants.getPatch())) {
            builder.patch(requestBody);
            builder.addHeader(Header.Companion.getContentLength().getRawValue(), String.valueOf(requestBody.contentLength()));
        } else if (Intrinsics.areEqual(method, httpMethodConstants.getDelete())) {
            builder.delete(requestBody);
            builder.addHeader(Header.Companion.getContentLength().getRawValue(), String.valueOf(requestBody.contentLength()));
        } else if (Intrinsics.areEqual(method, new io.ktor.http.HttpMethod("TRACE"))) {
            builder.method("TRACE", null);
        } else if (Intrinsics.areEqual(method, httpMethodConstants.getOptions())) {
            builder.method(httpMethodConstants.getOptions().getValue(), null);
        } else if (Intrinsics.areEqual(method, new io.ktor.http.HttpMethod("CONNECT"))) {
            builder.method("CONNECT", null);
        } else if (Intrinsics.areEqual(method, httpMethodConstants.getGet())) {
            builder.get();
        } else if (Intrinsics.areEqual(method, httpMethodConstants.getHead())) {
            builder.head();
        } else {
        }
        // Explicit request headers replace any header set above.
        Iterable headerEntries = httpRequest.getHeaders().entrySet();
        for (Object entry : headerEntries) {
            Map.Entry header = (Map.Entry) entry;
            // Removing before adding turns the append into a replace, so a caller's header
            // overrides a default such as Accept or the Content-Type set by applyBody.
            builder.removeHeader(((Header) header.getKey()).getRawValue());
            builder.addHeader(((Header) header.getKey()).getRawValue(), (String) header.getValue());
        }
        return builder.build();
    }

    /**
     * With a body, Content-Type is the caller's explicit header if present, otherwise it is built
     * from the body's type and charset. The same string is added as a header and parsed by
     * MediaType.get, which throws IllegalArgumentException on a malformed value. Without a body,
     * an empty body with no media type is returned.
     */
    public final okhttp3.RequestBody applyBody(okhttp3.Request.Builder builder, RequestBody body, HttpRequest httpRequest) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(httpRequest, "httpRequest");
        okhttp3.RequestBody pRequestBody;
        if (body != null) {
            String explicitContentType = (String) httpRequest.getHeaders().get(Header.Companion.getContentType());
            String formattedContentType = explicitContentType == null ? instance.formatContentType(body.getContentType(), body.getCharset()) : explicitContentType;
            builder.addHeader(Header.Companion.getContentType().getRawValue(), formattedContentType);
            pRequestBody = okhttp3.RequestBody.create(body.getBytes(), okhttp3.MediaType.get(formattedContentType));
            if (pRequestBody != null) {
                return pRequestBody;
            }
        }
        pRequestBody = okhttp3.RequestBody.create(new byte[0], null);
        return pRequestBody;
    }

    /**
     * Joins the raw values of the accepted content types with ", ", no prefix or suffix and no
     * limit (-1); an empty list gives an empty string.
     */
    public final String joinCookieHeader(HttpRequest httpRequest) {
        Intrinsics.checkNotNullParameter(httpRequest, "httpRequest");
        return kotlin.collections.CollectionsKt.joinToString((Iterable) httpRequest.getAcceptedContentTypes(), ", ", "", "", -1, "...", item -> joinCookieHeader$lambda$3((ContentType) item));
    }

    /**
     * A host passes only on an exact string match in the collected set; the SSL session is not
     * consulted.
     */
    public static final boolean hostnameVerifier$lambda$2(Set allowedDomains, String domain, SSLSession session) {
        return allowedDomains.contains(domain);
    }

    public static final CharSequence joinCookieHeader$lambda$3(ContentType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getRawValue();
    }
}
