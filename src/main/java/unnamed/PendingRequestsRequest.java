/*
 * Fetches the pending requests for one vehicle. buildRequest issues an authorized GET on the
 * vehicle's pendingrequests path under the configured base URI, and parseResponse turns the reply
 * into a list of PendingRequest. OK and NoContent both count as expected statuses, but only OK has
 * a body that gets decoded.
 */
package unnamed;

import io.ktor.http.HttpMethod;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import java.util.Map;

public final class PendingRequestsRequest extends VehicleRequest<List> {
    public PendingRequestsRequest(MobileApi.ApiClientConfig connector, String vin) {
        super(connector, vin);
        Intrinsics.checkNotNullParameter(connector, "connector");
        Intrinsics.checkNotNullParameter(vin, "vin");
    }

    @Override
    public HttpStatus[] getExpectedStatuses() {
        return new HttpStatus[]{HttpStatus.Companion.OK(), HttpStatus.Companion.NoContent()};
    }

    @Override
    public String getOperationName() {
        return "getPendingRequests";
    }

    @Override
    public HttpRequest buildRequest(Map authorizationHeaders) {
        Intrinsics.checkNotNullParameter(authorizationHeaders, "authorizationHeaders");
        // The path is the VEHICLE endpoint value, then the V1 version value, then
        // /vehicles/{vin}/pendingrequests; for example, vin X gives
        // <VEHICLE>/<V1>/vehicles/X/pendingrequests.
        return new HttpRequest(HttpMethod.Companion.getGet(), getConnector().getBaseUri(), "" + VehicleEndpoints.VEHICLE.getValue() + "/" + ApiVersions.V1.getValue() + "/vehicles/" + getVin() + "/pendingrequests", null, null, authorizationHeaders, null, null, null, null, false, false, false, 8152, null);
    }

    @Override
    public List parseResponse(HttpResponse httpResponse) throws ResponseException {
        Intrinsics.checkNotNullParameter(httpResponse, "httpResponse");
        // An OK reply must carry a data element, which is decoded with the connector's Json as a
        // list of PendingRequest; if data is missing, a ResponseException is thrown.
        if (Intrinsics.areEqual(httpResponse.getStatus(), HttpStatus.Companion.OK())) {
            Json lv = getConnector().getJson();
            JsonElement t = (JsonElement) httpResponse.dataAsJsonObject(getConnector().getJson()).get("data");
            if (t != null) {
                lv.getSerializersModule();
                return (List) lv.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(PendingRequest.Companion.serializer()), t);
            }
            throw new ResponseException(httpResponse, "[data] not found in response");
        }
        // Any other status, such as NoContent, returns an empty list without reading the body.
        return kotlin.collections.CollectionsKt.emptyList();
    }
}
