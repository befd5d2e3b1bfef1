/*
 * Fetches the account's vehicle list. buildRequest makes a GET to the vehicle endpoint's v2
 * "/vehicles" path and passes the caller's authorization headers through. Both 200 and 204 count
 * as success. parseResponse decodes the "data" array of the JSON body into VehicleInformation
 * objects and falls back to an empty list whenever no usable array is present.
 */
package unnamed;

import io.ktor.http.HttpMethod;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

public final class VehiclesRequest extends VehicleRequest<List<VehicleInformation>> {
    public final String path;

    // A request about no single vehicle: the VIN is left empty.
    public VehiclesRequest(MobileApi.ApiClientConfig connector) {
        super(connector, "");
        Intrinsics.checkNotNullParameter(connector, "connector");
        // The path is used only as the operation name; buildRequest assembles the request URL on
        // its own and never reads it.
        this.path = "getVehicles";
    }

    @Override
    public HttpStatus[] getExpectedStatuses() {
        // 204 is accepted so that parseResponse can map a bodiless reply to an empty list instead
        // of failing.
        HttpStatus[] statuses = new HttpStatus[]{HttpStatus.OK, HttpStatus.NoContent};
        return statuses;
    }

    @Override
    public String getOperationName() {
        return this.path;
    }

    @Override
    public HttpRequest buildRequest(Map authorizationHeaders) {
        Intrinsics.checkNotNullParameter(authorizationHeaders, "authorizationHeaders");
        // The URL path is the vehicle endpoint value, then "/", then the V2 value, then
        // "/vehicles". Only the method, base URI, path and headers are given here; every other
        // argument is left null or false.
        return new HttpRequest(HttpMethod.Companion.getGet(), this.getConnector().getBaseUri(),
                VehicleEndpoints.VEHICLE.getValue() + "/" + ApiVersions.V2.getValue() + "/vehicles", null, null,
                authorizationHeaders, null, null, null,
                null, false, false, false, 8152, null);
    }

    @Override
    public List<VehicleInformation> parseResponse(HttpResponse httpResponse) throws ResponseException {
        Intrinsics.checkNotNullParameter(httpResponse, "httpResponse");
        List result;
        // On NoContent the body is never read, because there is no JSON to parse.
        if (Intrinsics.areEqual(httpResponse.getStatus(), HttpStatus.NoContent)) {
            result = Collections.emptyList();
        } else {
            JsonElement data = (JsonElement) httpResponse.dataAsJsonObject(this.getConnector().getJson()).get("data");
            if (data != null) {
                // A missing "data" key, a non-array element or a null decode result all end in the
                // empty list at the bottom instead of an exception.
                JsonArray content = data instanceof JsonArray ? (JsonArray) data : null;
                if (content != null) {
                    Json json = this.getConnector().getJson();
                    json.getSerializersModule();
                    result = (List) json.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(VehicleInformation.Companion.serializer()), content);
                    if (result != null) {
                        return result;
                    }
                }
            }

            result = Collections.emptyList();
        }

        return result;
    }
}
