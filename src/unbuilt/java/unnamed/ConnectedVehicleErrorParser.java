/*
 * Base error parser for connector calls: it turns an HTTP response into an ErrorPayload and that
 * payload into an API error. toErrorEvent hands the payload to parseError, which decodes the
 * body's "error" JSON element into a BFFError with the connector's serializer. It wraps that error
 * with an error context built from the metadata and the remaining-calls response header. HTTP
 * errors go through createError instead, and subclasses supply buildResult, used by buildRequest,
 * and vehicleKey, used in the tag.
 */
package unnamed;

import java.util.Map;

public abstract class ConnectedVehicleErrorParser implements ErrorParser {
    public final String logTag;
    public final Connector.ApiClientConfig connector;

    public ConnectedVehicleErrorParser(Connector.ApiClientConfig connector) {
        Intrinsics.checkNotNullParameter(connector, "connector");
        this.connector = connector;
        // The tag names this base class, not the subclass, because it is built from
        // ConnectedVehicleErrorParser.class.
        this.logTag = "connectedvehicle: " + TypeFactory.getClassInfo(ConnectedVehicleErrorParser.class).getSimpleName();
    }

    public static final String parseFailureMessage() {
        return "Failed to parse the connector error";
    }

    public abstract HttpRequest buildResult(Map headers);

    public final Connector.ApiClientConfig getConnector() {
        return this.connector;
    }

    @Override
    public final HttpRequest buildRequest(Map headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return buildResult(headers);
    }

    @Override
    public HttpRequest decode(ByteInput ic) throws DecodeException {
        return DefaultImpls.decode(this, ic);
    }

    @Override
    public HttpRequest createRequest() throws DecodeException {
        return DefaultImpls.createRequest(this);
    }

    @Override
    public ErrorEvent toErrorEvent(Object o) {
        ErrorPayload payload = (ErrorPayload) o;
        return parseError(payload);
    }

    public Connector.ApiError parseError(ErrorPayload errorPayload) {
        Intrinsics.checkNotNullParameter(errorPayload, "errorPayloadType");
        // Stays null when the body has no "error" element or when decoding throws, so callers get
        // null in both cases.
        Connector.ApiError.Backend.BffErrorWrapper apiError = null;
        try {
            JsonElement errorElement = (JsonElement) errorPayload.getBody().get("error");
            if (errorElement != null) {
                JsonSerializer json = this.connector.getJson();
                json.getSerializersModule();
                BFFError bffError = (BFFError) json.decodeFromJsonElement(BFFError.Companion.serializer(), errorElement);
                var metadata = this.getMetadata();
                // The remaining-calls header may be absent, and then null is passed on to
                // toErrorContext.
                var remainingCallsStr = (String) errorPayload.getHeaders().get(TraceContext.getRemainingCallsLowerKey());
                apiError = new Connector.ApiError.Backend.BffErrorWrapper(bffError, BffErrorContextKt.toErrorContext(metadata, remainingCallsStr));
            }
        } catch (Exception exception) {
            final String str = this.logTag;
            Logger4.Companion.log$default(
                    ErrorLevel.ERROR,
                    str,
                    exception,
                    false,
                    () -> parseFailureMessage(),
                    4,
                    (Object) null
            );
        }
        return apiError;
    }

    @Override
    public Connector.ApiError createError(HttpError httpError) {
        Intrinsics.checkNotNullParameter(httpError, "httpError");
        // HTTP errors become a ContextError built only from the metadata and the HTTP error.
        return new Connector.ApiError.ContextError(ContextUtilsKt.toErrorContext(this.getMetadata(), httpError));
    }

    @Override
    public ErrorContext getMetadata() {
        return DefaultImpls.getMetadata(this);
    }

    @Override
    public AuthInterceptor getInterceptor() {
        return this.connector.getAuthInterceptor();
    }

    @Override
    public boolean handlesStatus(HttpStatus cm) {
        return DefaultImpls.handlesStatus(this, cm);
    }

    @Override
    public HttpStatus[] getStatusCodes() {
        return DefaultImpls.getStatusCodes(this);
    }

    @Override
    public ErrorPayload toErrorPayload(HttpResponse httpResponse) {
        Intrinsics.checkNotNullParameter(httpResponse, "httpResponse");
        return new ErrorPayload(httpResponse);
    }

    @Override
    public Class getErrorType() {
        return Connector.ApiError.class;
    }

    @Override
    public final String getTag() {
        // Example: a subclass whose vehicleKey returns "EU" gets the tag "ConnectedVehicle.EU".
        return "ConnectedVehicle." + this.vehicleKey();
    }

    public abstract String vehicleKey();
}
