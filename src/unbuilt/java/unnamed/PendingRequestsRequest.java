package unnamed;

import java.util.List;
import java.util.Map;

public final class PendingRequestsRequest extends VehicleRequest {
    public PendingRequestsRequest(ApiConfig2.ApiClientConfig connector, String vin) {
        Intrinsics.checkNotNullParameter(connector, "connector");
        Intrinsics.checkNotNullParameter(vin, "vin");
        super(connector, vin);
    }

    /**
     * Both 200 OK and 204 No Content count as success for this call.
     */
    @Override
    public HttpStatus[] getRequiredScopes() {
        return new HttpStatus[]{HttpStatus.Companion.getOk(), HttpStatus.Companion.getNoContent()};
    }

    @Override
    public String getOperationName() {
        return "getPendingRequests";
    }

    @Override
    public HttpRequest createRequest(Map authorizationHeaders) {
        Intrinsics.checkNotNullParameter(authorizationHeaders, "authorizationHeaders");
        // The path is built as VEHICLE path + "/" + V1 + "/vehicles/" + vin + "/pendingrequests".
        // Only GET and the authorization headers are supplied.
        return new HttpRequest(HttpMethodConstants.Companion.getGet(), getConnector().getBaseUrl(), "" + VehicleEndpoints.VEHICLE.getPath() + "/" + ApiVersions.V1.getValue() + "/vehicles/" + getVin() + "/pendingrequests", null, null, authorizationHeaders, null, null, null, null, false, false, false, 8152, null);
    }

    @Override
    public List parseResponse(HttpResponse httpResponse) throws ApiException {
        Intrinsics.checkNotNullParameter(httpResponse, "httpResponse");
        // Any accepted status other than OK, such as 204, yields an empty list without reading a
        // body.
        if (Intrinsics.areEqual(httpResponse.getStatus(), HttpStatus.Companion.getOk())) {
            JsonConverter lv = getConnector().getJson();
            PolymorphicBase t = (PolymorphicBase) httpResponse.dataAsJsonObject(getConnector().getJson()).get("data");
            if (t != null) {
                lv.getSerializersModule();
                return (List) lv.decodeFromJsonElement(new ArrayListSerializer(VehicleActionSpec.Companion.serializer()), t);
            }
            // An OK response lacking a "data" element is treated as a parse failure.
            throw new ResponseParseException("[data] not found in response");
        }
        return CollectionUtilsKt.emptyList();
    }
}
