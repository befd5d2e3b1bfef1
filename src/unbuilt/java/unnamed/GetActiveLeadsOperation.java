/*
 * Requests a vehicle's active leads over HTTP and parses the reply into ActiveLeadsData.
 * buildRequest forms the path from the vehicle endpoint, the API version and the VIN, then merges
 * the caller's authorization headers with the configured auth token. parseResponse maps a
 * no-content status to an empty list and otherwise decodes the leads array, raising
 * MissingDataException when it is absent.
 */
package unnamed;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetActiveLeadsOperation extends HistoryRequestBase {
    public GetActiveLeadsOperation(VehicleConnection vehicle) {
        // Passes all capability identifiers and a fake operation id to the base request.
        super(vehicle, Capabilities.CapabilityMatcher.Companion.getAllIdentifiers(), new OperationId.Fake("getActiveLeadsFakeOperationId"), null);
    }

    @Override
    public HttpProtocol[] getRequestModes() {
        // Both OK and no-content statuses count as valid responses.
        return new HttpProtocol[]{HttpProtocol.Companion.ok(), HttpProtocol.Companion.noContent()};
    }

    @Override
    public HttpRequest buildRequest(Map authorizationHeaders) {
        RW0 method = RW0.b.c();
        Uri uri = getRequestConfig().getUri();
        String path = VehicleEndpoints.VEHICLE.getPath() + '/' + ApiVersions.V1.getVersion() + "/active-leads/" + getVin();
        Map headers = new LinkedHashMap<>();
        // Caller headers go in first, so the configured token put next replaces any value the
        // caller supplied under the same authorization key.
        headers.putAll(authorizationHeaders);
        headers.put(HeaderName.Companion.getAuthorization(), getRequestConfig().getAuthToken());
        Z92 unit = Z92.a;
        // 8152 marks the arguments left at their defaults
        return new HttpRequest(method, uri, path, null, null, headers, null, null, null, null, false, false, false, 8152, null);
    }

    @Override
    public PredictiveMaintenance.ActiveLeadsData parseResponse(ResponseImpl httpResponse) throws ResponseException {
        List list;
        if (Ps0.c(httpResponse.getStatus(), HttpProtocol.Companion.noContent())) {
            list = CollectionsUtil.emptyList();
        } else {
            aw0 jsonElement = (aw0) httpResponse.dataAsJsonObject(getRequestConfig().getJsonConverter()).get("leads");
            Mv0 jsonArray = jsonElement == null ? null : JsonValues.asJsonArray(jsonElement);
            // Raised both when there is no leads key and when its value is not a JSON array.
            if (jsonArray == null) {
                throw new MissingDataException("No [leads] found in response");
            }
            JsonConverter jsonConverter = getRequestConfig().getJsonConverter();
            jsonConverter.getModule();
            list = (List) jsonConverter.decode(new bb(Lead.Companion.serializer()), jsonArray);
            // A null decode result is treated the same as missing leads.
            if (list == null) {
                throw new MissingDataException("No [leads] found in response");
            }
        }
        return new PredictiveMaintenance.ActiveLeadsData(list);
    }
}
