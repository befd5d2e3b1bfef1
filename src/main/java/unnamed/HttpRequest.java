/*
 * Describes one HTTP call through final fields: method, base URI, endpoint, parameters and their
 * encoding, headers, body, accepted content types and charset, and redirect handling. Callers use
 * either Builder, which starts from fixed defaults and is filled by chained setters before
 * build(), or the masked constructor, which substitutes defaults for arguments whose bit is set.
 * The full constructor stores each argument as given and gives every instance a fresh random UUID.
 * equals and hashCode cover every field except that UUID, so two requests built from the same
 * inputs compare equal while carrying different identifiers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.ktor.http.HttpMethod;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public class HttpRequest {
    /**
     * Defaults to a one-element set holding ContentType's default, both in Builder and in the
     * masked constructor.
     */
    public final Set acceptedContentTypes;
    public final CharsetLabel acceptedCharset;
    public final Uri baseUrl;
    public final RequestBody body;
    public final boolean containsSensitiveContent;
    public final String endpoint;
    public final RedirectPolicy followRedirects;
    public final Map headers;
    public final boolean keepAuthorizationHeaderOnRedirect;
    public final boolean keepPostMethodOnRedirect;
    public final HttpMethod method;
    public final BodyEncoding parameterEncoding;
    public final List parameters;
    /**
     * Drawn at random per instance and left out of equals and hashCode, so it tells apart requests
     * that otherwise compare equal.
     */
    public final UUID uuid;

    /**
     * Values sit in public mutable fields and each setter returns this so calls chain; build() may
     * be called repeatedly, and each call yields a new request with its own UUID.
     */
    public static class Builder {
        public Set acceptedContentTypes;
        public CharsetLabel acceptedCharset;
        public RequestBody body;
        public boolean containsSensitiveContent;
        public String endpoint;
        public RedirectPolicy followRedirects;
        public HttpMethod method;
        public boolean keepAuthorizationHeaderOnRedirect = false;
        public boolean keepPostMethodOnRedirect = false;
        /**
         * Starts at BodyEncoding.URL, the same default the masked constructor applies.
         */
        public BodyEncoding parameterEncoding = BodyEncoding.URL;
        public Map headers = new LinkedHashMap();
        /**
         * Null stands for no parameters; setParameters(null) restores it.
         */
        public List parameters = null;
        public Uri baseUrl = null;

        /**
         * method and baseUrl are checked for null here, while endpoint may be null. The other
         * fields take the masked constructor's defaults, except headers, which start as an empty
         * LinkedHashMap rather than Kotlin's read-only empty map.
         */
        public Builder(HttpMethod method, Uri baseUrl, String endpoint) {
            Intrinsics.checkNotNullParameter(method, "method");
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            this.method = method;
            this.baseUrl = baseUrl;
            this.endpoint = endpoint;
            this.containsSensitiveContent = false;
            this.acceptedContentTypes = kotlin.collections.SetsKt.setOf(ContentType.Companion.getDefault());
            this.acceptedCharset = CharsetLabel.Companion.getUtf8();
            this.followRedirects = RedirectPolicy.FOLLOW_REDIRECTION;
        }

        /**
         * Passes the builder's current headers map object itself, so requests built without a
         * setHeaders call in between hold the same map.
         */
        public HttpRequest build() {
            return new HttpRequest(this.method, this.baseUrl, this.endpoint, this.parameters, this.parameterEncoding, this.headers, this.body, this.acceptedContentTypes, this.acceptedCharset, this.followRedirects, this.containsSensitiveContent, this.keepAuthorizationHeaderOnRedirect, this.keepPostMethodOnRedirect);
        }

        /**
         * A null object clears any earlier body; otherwise the object is wrapped in a JsonBody.
         */
        public final Builder setBodyJson(JSONObject jSONObject) {
            this.body = jSONObject != null ? new JsonBody(jSONObject) : null;
            return this;
        }

        /**
         * toMutableMap creates a new map, so later changes to the caller's map do not reach the
         * builder.
         */
        public final Builder setHeaders(Map headers) {
            Intrinsics.checkNotNullParameter(headers, "headers");
            this.headers = kotlin.collections.MapsKt.toMutableMap(headers);
            return this;
        }

        public final Builder setParameterEncoding(BodyEncoding parameterEncoding) {
            Intrinsics.checkNotNullParameter(parameterEncoding, "parameterEncoding");
            this.parameterEncoding = parameterEncoding;
            return this;
        }

        /**
         * A null map clears the parameters; otherwise the map is converted once, here, by
         * QueryStringBuilder.toParameterList.
         */
        public final Builder setParameters(Map map) {
            this.parameters = map != null ? QueryStringBuilder.toParameterList(map) : null;
            return this;
        }
    }

    /**
     * Null checks cover every reference argument except endpoint, parameters and body, which may
     * be null. Each construction draws a new UUID, so even a field-for-field copy gets a different
     * identifier.
     */
    public HttpRequest(HttpMethod httpMethod, Uri uri, String str, List list, BodyEncoding bodyEncoding, Map map, RequestBody requestBody, Set set, CharsetLabel charset, RedirectPolicy redirectPolicy, boolean z, boolean z2, boolean z3) {
        Intrinsics.checkNotNullParameter(httpMethod, "method");
        Intrinsics.checkNotNullParameter(uri, "baseUrl");
        Intrinsics.checkNotNullParameter(bodyEncoding, "parameterEncoding");
        Intrinsics.checkNotNullParameter(map, "headers");
        Intrinsics.checkNotNullParameter(set, "acceptedContentTypes");
        Intrinsics.checkNotNullParameter(charset, "acceptedCharset");
        Intrinsics.checkNotNullParameter(redirectPolicy, "followRedirects");
        this.method = httpMethod;
        this.baseUrl = uri;
        this.endpoint = str;
        this.parameters = list;
        this.parameterEncoding = bodyEncoding;
        this.headers = map;
        this.body = requestBody;
        this.acceptedContentTypes = set;
        this.acceptedCharset = charset;
        this.followRedirects = redirectPolicy;
        this.containsSensitiveContent = z;
        this.keepAuthorizationHeaderOnRedirect = z2;
        this.keepPostMethodOnRedirect = z3;
        UUID uuidRandomUUID = UUID.randomUUID();
        Intrinsics.checkNotNullExpressionValue(uuidRandomUUID, "randomUUID(...)");
        this.uuid = uuidRandomUUID;
    }

    // Bits of i mark the arguments that take their default values.
    public HttpRequest(HttpMethod httpMethod, Uri uri, String str, List list, BodyEncoding bodyEncoding, Map map, RequestBody requestBody, Set set, CharsetLabel charset, RedirectPolicy redirectPolicy, boolean z, boolean z2, boolean z3, int i, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        // Bit values 4 through 4096 match, in order, endpoint through keepPostMethodOnRedirect;
        // method and baseUrl have no bit and are always taken as passed. For example, i = 68 (4 |
        // 64) replaces endpoint and body with null and keeps every other argument, while i = 32
        // replaces headers with a read-only empty map.
        this(httpMethod, uri, (i & 4) != 0 ? null : str, (i & 8) != 0 ? null : list, (i & 16) != 0 ? BodyEncoding.URL : bodyEncoding, (i & 32) != 0 ? kotlin.collections.MapsKt.emptyMap() : map, (i & 64) != 0 ? null : requestBody, (i & 128) != 0 ? kotlin.collections.SetsKt.setOf(ContentType.Companion.getDefault()) : set, (i & 256) != 0 ? CharsetLabel.Companion.getUtf8() : charset, (i & 512) != 0 ? RedirectPolicy.FOLLOW_REDIRECTION : redirectPolicy, (i & 1024) != 0 ? false : z, (i & 2048) != 0 ? false : z2, (i & 4096) != 0 ? false : z3);
    }

    public final CharsetLabel getAcceptedCharset() {
        return this.acceptedCharset;
    }

    public final Set getAcceptedContentTypes() {
        return this.acceptedContentTypes;
    }

    public final Uri getBaseUrl() {
        return this.baseUrl;
    }

    public final RequestBody getBody() {
        return this.body;
    }

    public final boolean isContainsSensitiveContent() {
        return this.containsSensitiveContent;
    }

    public final String getEndpoint() {
        return this.endpoint;
    }

    public final RedirectPolicy getFollowRedirects() {
        return this.followRedirects;
    }

    public final Map getHeaders() {
        return this.headers;
    }

    public final boolean isKeepAuthorizationHeaderOnRedirect() {
        return this.keepAuthorizationHeaderOnRedirect;
    }

    public final boolean isKeepPostMethodOnRedirect() {
        return this.keepPostMethodOnRedirect;
    }

    /**
     * Includes uuid, so two requests that compare equal still print differently.
     */
    public String toString() {
        return "HttpRequest(method=" + this.method + ", baseUrl=" + this.baseUrl + ", endpoint=" + this.endpoint + ", parameters=" + this.parameters + ", parameterEncoding=" + this.parameterEncoding + ", headers=" + this.headers + ", body=" + this.body + ", acceptedContentTypes=" + this.acceptedContentTypes + ", acceptedCharset=" + this.acceptedCharset + ", containsSensitiveContent=" + this.containsSensitiveContent + ", keepAuthorizationHeaderOnRedirect=" + this.keepAuthorizationHeaderOnRedirect + ", keepPostMethodOnRedirect=" + this.keepPostMethodOnRedirect + ", uuid=" + this.uuid + ", followRedirects=" + this.followRedirects + ")";
    }

    public final HttpMethod getMethod() {
        return this.method;
    }

    public final BodyEncoding getParameterEncoding() {
        return this.parameterEncoding;
    }

    public final List getParameters() {
        return this.parameters;
    }

    public final UUID getUuid() {
        return this.uuid;
    }

    /**
     * Folds the fields with multiplier 31 in the order equals checks them, using 0 for a null
     * endpoint, parameters or body; uuid is left out so the hash stays consistent with equals.
     */
    public int hashCode() {
        int iHashCode = ((this.method.hashCode() * 31) + this.baseUrl.hashCode()) * 31;
        String str = this.endpoint;
        int iHashCode2 = (iHashCode + (str != null ? str.hashCode() : 0)) * 31;
        List list = this.parameters;
        int iHashCode3 = (((((iHashCode2 + (list != null ? list.hashCode() : 0)) * 31) + this.parameterEncoding.hashCode()) * 31) + this.headers.hashCode()) * 31;
        RequestBody requestBody = this.body;
        return ((((((((((((iHashCode3 + (requestBody != null ? requestBody.hashCode() : 0)) * 31) + this.acceptedContentTypes.hashCode()) * 31) + this.acceptedCharset.hashCode()) * 31) + Boolean.hashCode(this.containsSensitiveContent)) * 31) + Boolean.hashCode(this.keepAuthorizationHeaderOnRedirect)) * 31) + Boolean.hashCode(this.keepPostMethodOnRedirect)) * 31) + this.followRedirects.hashCode();
    }

    /**
     * Compares fields in the same order as hashCode and stops at the first difference; uuid is
     * never compared.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HttpRequest)) {
            return false;
        }
        HttpRequest httpRequest = (HttpRequest) other;
        if (!Intrinsics.areEqual(this.method, httpRequest.method)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baseUrl, httpRequest.baseUrl)) {
            return false;
        }
        String str = this.endpoint;
        String str2 = httpRequest.endpoint;
        // Null on both sides counts as equal; null on only one side does not.
        if (str == null ? str2 != null : !Intrinsics.areEqual(str, str2)) {
            return false;
        }
        List list = this.parameters;
        List list2 = httpRequest.parameters;
        if (list == null ? list2 != null : !Intrinsics.areEqual(list, list2)) {
            return false;
        }
        // parameterEncoding here and followRedirects at the end are compared by reference with ==.
        if (this.parameterEncoding != httpRequest.parameterEncoding) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headers, httpRequest.headers)) {
            return false;
        }
        RequestBody requestBody = this.body;
        RequestBody requestBody2 = httpRequest.body;
        if (requestBody == null ? requestBody2 != null : !Intrinsics.areEqual(requestBody, requestBody2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acceptedContentTypes, httpRequest.acceptedContentTypes) || !Intrinsics.areEqual(this.acceptedCharset, httpRequest.acceptedCharset) || this.containsSensitiveContent != httpRequest.containsSensitiveContent || this.keepAuthorizationHeaderOnRedirect != httpRequest.keepAuthorizationHeaderOnRedirect || this.keepPostMethodOnRedirect != httpRequest.keepPostMethodOnRedirect) {
            return false;
        }
        return this.followRedirects == httpRequest.followRedirects;
    }
}
