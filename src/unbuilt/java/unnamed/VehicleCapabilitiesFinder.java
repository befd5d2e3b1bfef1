/*
 * Describes a GET request for one vehicle's capabilities, keyed by its VIN. A successful body is
 * decoded with the connector's JSON codec into VehicleCapabilities, while an error body or an HTTP
 * error becomes a RequestFailure. Several members simply defer to the interface defaults.
 */
package unnamed;

import java.util.Map;

public final class VehicleCapabilitiesFinder implements RequestOperation {

    public final RemoteApiClient connector;
    public final String vin;

    public VehicleCapabilitiesFinder(RemoteApiClient connector, String vin) {
        Ps0.h(connector, "connector");
        Ps0.h(vin, "vin");
        this.connector = connector;
        this.vin = vin;
    }

    @Override
    public boolean isSupported(HttpProtocol cm) {
        return RequestOperation.DefaultImpls.isSupported(this, cm);
    }

    @Override
    public HttpRequest prepareRequest(ByteInput byteInput) throws RequestException {
        return RequestOperation.DefaultImpls.prepareRequest(this, byteInput);
    }

    public RemoteApiClient.RequestFailure parseResponse(ErrorPayload errorPayload) {
        Ps0.h(errorPayload, "errorPayloadType");
        RemoteApiClient.RequestFailure.BffFailure requestFailure = null;
        try {
            // Only an "error" entry is decoded, as a BFFError. If it is absent, or any exception
            // occurs in lookup, cast or decoding, the result is null.
            aw0 errorElement = (aw0) errorPayload.getBody().get("error");
            if (errorElement != null) {
                Lv0 json = this.connector.getJson();
                json.e();
                BFFError bFFError = (BFFError) json.a(BFFError.Companion.serializer(), errorElement);
                requestFailure = new RemoteApiClient.RequestFailure.BffFailure(bFFError, buildHeaders());
            }
        } catch (Exception unused) {
        }
        return requestFailure;
    }

    @Override
    public final Class getResultClass() {
        return RemoteApiClient.RequestFailure.class;
    }

    @Override
    public final HttpProtocol[] getParameters() {
        return RequestOperation.DefaultImpls.getParameters(this);
    }

    @Override
    public final HttpRequest createRequest() throws RequestException {
        return RequestOperation.DefaultImpls.createRequest(this);
    }

    @Override
    public final String getOperationName() {
        return "CapabilitiesFinder.getCapabilities";
    }

    @Override
    public final ErrorEvent parseAnyResponse(Object errorPayload) {
        // The untyped payload is cast to ErrorPayload, so any other type throws before parsing.
        return this.parseResponse((ErrorPayload) errorPayload);
    }

    @Override
    public final ScopeContext buildHeaders() {
        ScopeContext scopeContext = RequestOperation.DefaultImpls.buildHeaders(this);
        // Adds the VIN to the default headers, so failures built from them identify the vehicle.
        scopeContext.put(ContextKeys.keyFor(ContextField.VIN), this.vin);
        return scopeContext;
    }

    @Override
    public final RequestAuthenticator getJsonCodec() {
        return this.connector.getAuthenticator();
    }


    @Override
    public final HttpRequest buildRequest(Map headers) {
        Ps0.h(headers, "headers");
        // With vin ABC123 the path is vehicle/v1/vehicles/ABC123/capabilities, resolved against
        // the connector's base URL and sent with the given headers.
        return new HttpRequest(HttpMethod.HttpMethodConstants.getGet(),
                this.connector.getBaseUrl(),
                "vehicle/v1/vehicles/" + this.vin + "/capabilities",
                null,
                null,
                headers,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                8152,
                null);
    }

    @Override
    public final RemoteApiClient.RequestFailure parseHttpError(HttpError httpError) {
        Ps0.h(httpError, "httpError");
        // Every HTTP error becomes a TokenFailure holding the error's context, without looking at
        // its status.
        return new RemoteApiClient.RequestFailure.TokenFailure(httpError.getContext());
    }

    @Override
    public final ErrorPayload wrapResponse(ResponseImpl httpResponse) {
        Ps0.h(httpResponse, "httpResponse");
        return new ErrorPayload(httpResponse);
    }

    @Override
    public final VehicleCapabilities deserializeBody(ResponseImpl httpResponse) throws DecodeException {
        Ps0.h(httpResponse, "httpResponse");
        Lv0 json = this.connector.getJson();
        // Reads the whole body as one JSON element and decodes it with the VehicleCapabilities
        // serializer through the connector's shared codec.
        aw0 json2 = ResponseImpl.bodyAsJson$default(httpResponse, null, 1, null);
        json.e();
        return (VehicleCapabilities) json.a(VehicleCapabilities.Companion.serializer(), json2);
    }
}
