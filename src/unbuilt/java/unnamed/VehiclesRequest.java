package unnamed;

import java.util.List;
import java.util.Map;

public final class VehiclesRequest extends ConnectedVehicleErrorParser {
    public final String path;

    public VehiclesRequest(ApiClient.ApiClientConfig connector) {
        Intrinsics.checkNotNullParameter(connector, "connector");
        super(connector);
        this.path = "getVehicles";
    }

    public HttpStatus[] getSecurityRequirements() {
        // Both 200 and 204 are accepted.
        HttpStatus[] statuses = new HttpStatus[]{HttpStatus.Companion.ok(), HttpStatus.Companion.noContent()};
        return statuses;
    }

    public String vehicleKey() {
        return this.path;
    }

    public HttpRequest buildResult(Map authorizationHeaders) {
        Intrinsics.checkNotNullParameter(authorizationHeaders, "authorizationHeaders");
        // GET to the base URL with a path built from the VEHICLE and V2 values plus "/vehicles".
        return new HttpRequest(HttpMethod.HttpMethodConstants.getGet(), this.getConnector().getBaseURL(),
                VehicleEndpoints.VEHICLE.getValue() + "/" + ApiVersions.V2.getValue() + "/vehicles", null, null,
                authorizationHeaders, null, null, null,
                null, false, false, false, 8152, null);
    }

    public List parseResponse(HttpResponse httpResponse) throws ResponseParseException {
        Intrinsics.checkNotNullParameter(httpResponse, "httpResponse");
        List result;
        // A 204 response gives an empty list without reading the body.
        if (Intrinsics.areEqual(httpResponse.getStatus(), HttpStatus.Companion.noContent())) {
            result = EmptyLists.emptyList();
        } else {
            JsonValue data = (JsonValue) httpResponse.dataAsJsonObject(this.getConnector().getJson()).get("data");
            // A missing "data" field, data that is not content, or a null decode all give an empty
            // list, while decode errors propagate.
            if (data != null) {
                JsonContent content = JsonValues.toJsonContent(data);
                if (content != null) {
                    JsonSerializer json = this.getConnector().getJson();
                    // The JSON instance is initialized before it decodes.
                    json.ensureInitialized();
                    result = (List) json.decodeFromElement(new ListSerializer(VehicleInformation.Companion.serializer()), content);
                    if (result != null) {
                        return result;
                    }
                }
            }

            result = EmptyLists.emptyList();
        }

        return result;
    }
}
