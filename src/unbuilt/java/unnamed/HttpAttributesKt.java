/*
 * Defines named attribute keys for HTTP request and response data and stores or reads those values
 * in a ScopeContext. The two setters write the request UUID, or the response URL, headers and
 * status, and then return the same context so calls can be chained. getHttpResponse reads back the
 * status stored by setResponseAttributes.
 */
package unnamed;

public abstract class HttpAttributesKt {
    /**
     * The stored value is returned only when it is a ResponseStatusCode. A missing value or a
     * value of any other type gives null.
     */
    public static final ResponseStatusCode getHttpResponse(ScopeContext context) {
        Ps0.h(context, "<this>");
        Object statusCode = context.get(HttpAttributesKt.responseStatusCodeAttributeKey(ContextAttributeKey.Companion));
        ResponseStatusCode result = statusCode instanceof ResponseStatusCode ? ((ResponseStatusCode)statusCode) : null;
        return result;
    }

    /**
     * Each key function builds a new ContextAttributeKey on every call. Keys with the same name
     * are created from the same string.
     */
    public static final ContextAttributeKey requestUuidAttributeKey(ContextAttributeKey.Companion companion) {
        Ps0.h(companion, "<this>");
        return new ContextAttributeKey("httpRequestUUID");
    }

    public static final ContextAttributeKey responseHeadersAttributeKey(ContextAttributeKey.Companion companion) {
        Ps0.h(companion, "<this>");
        return new ContextAttributeKey("httpResponseHeaders");
    }

    public static final ContextAttributeKey responseStatusCodeAttributeKey(ContextAttributeKey.Companion companion) {
        Ps0.h(companion, "<this>");
        return new ContextAttributeKey("httpResponseStatusCode");
    }

    public static final ContextAttributeKey responseUrlAttributeKey(ContextAttributeKey.Companion companion) {
        Ps0.h(companion, "<this>");
        return new ContextAttributeKey("httpResponseURL");
    }

    public static final ScopeContext setRequestAttributes(ScopeContext context, HttpRequest request) {
        Ps0.h(context, "<this>");
        Ps0.h(request, "request");
        context.set(HttpAttributesKt.requestUuidAttributeKey(ContextAttributeKey.Companion), request.getUuid());
        return context;
    }

    /**
     * Three attributes are written in order, URL, headers and status, each under its own fixed key
     * name. An existing value under the same key is passed to context.set again.
     */
    public static final ScopeContext setResponseAttributes(ScopeContext context, ResponseImpl response) {
        Ps0.h(context, "<this>");
        Ps0.h(response, "response");
        ContextAttributeKey.Companion companion = ContextAttributeKey.Companion;
        context.set(HttpAttributesKt.responseUrlAttributeKey(companion), response.getUrl());
        context.set(HttpAttributesKt.responseHeadersAttributeKey(companion), response.getHeaders());
        context.set(HttpAttributesKt.responseStatusCodeAttributeKey(companion), response.getStatus());
        return context;
    }

    public static final ContextAttributeKey uniqueRequestIdentifierAttributeKey(ContextAttributeKey.Companion companion) {
        Ps0.h(companion, "<this>");
        return new ContextAttributeKey("httpUniqueRequestIdentifier");
    }
}
