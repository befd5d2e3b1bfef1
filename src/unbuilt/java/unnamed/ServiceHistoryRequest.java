/*
 * Builds an authorized GET request for a vehicle's service history under the current prediction
 * id, accepting OK or No Content as responses. The response's data array is decoded into
 * ServiceHistoryServiceDTO objects, and each one is mapped into the list held by
 * ServiceHistoryData.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ServiceHistoryRequest extends HistoryRequestBase {
    public ServiceHistoryRequest(VehicleConnection vehicle) {
        super(vehicle, OperationKinds.CapabilityMatcher.Companion.getDefault(), new OperationIds.OperationName("getServiceHistoryFakeOperationId"), null);
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
    }

    @Override
    public HttpProtocol[] getExpectedStatuses() {
        // No Content is accepted because parseResponse turns it into an empty history.
        HttpProtocol[] httpProtocolArr = {HttpProtocol.Companion.ok(), HttpProtocol.Companion.noContent()};
        return httpProtocolArr;
    }

    @Override
    public HttpRequest buildRequest(Map authorizationHeaders) {
        Intrinsics.checkNotNullParameter(authorizationHeaders, "authorizationHeaders");
        HttpMethod httpMethodGet = HttpMethod.Companion.getGet();
        Uri uri = getConfig().getUri();
        StringBuilder sb = new StringBuilder();
        // The resulting path is vehicle path, "/", V1 path, "/predictions/", the prediction id,
        // and "/history".
        sb.append(VehicleEndpoints.VEHICLE.getPath());
        sb.append("/");
        sb.append(ApiVersions.V1.getPath());
        sb.append("/predictions/");
        sb.append(getPredictionId());
        sb.append("/history");
        String string = sb.toString();
        // Caller headers are copied first and Authorization is put last, so the config's
        // authorization value replaces any entry stored under that same key.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.putAll(authorizationHeaders);
        linkedHashMap.put(HeaderName.Companion.getAuthorization(), getConfig().getAuthorizationValue());
        Unit unit = Unit.INSTANCE;
        return new HttpRequest(httpMethodGet, uri, string, null, null, linkedHashMap, null, null, null, null, false, false, false, 8152, null);
    }

    @Override
    public PredictiveMaintenance.ServiceHistoryData parseResponse(ResponseImpl httpResponse) throws ResponseParseException {
        Intrinsics.checkNotNullParameter(httpResponse, "httpResponse");
        Iterable entries;
        // A 204 response skips reading the body entirely and yields an empty list.
        if (Intrinsics.areEqual(httpResponse.getStatus(), HttpProtocol.Companion.noContent())) {
            entries = CollectionsUtil.emptyList();
        } else {
            entries = null;
            // Either the data key is absent or asJsonArray returns null. In both cases entries
            // stays null and parsing fails with MissingDataException.
            JsonElement jsonElement = (JsonElement) httpResponse.dataAsJsonObject(getConfig().getJsonConverter()).get("data");
            if (jsonElement != null) {
                JsonArray jsonArray = JsonValues.asJsonArray(jsonElement);
                if (jsonArray != null) {
                    JsonConverter jsonConverter = getConfig().getJsonConverter();
                    jsonConverter.ensureInitialized();
                    entries = (List) jsonConverter.fromJson(new ListSerializerWrapper(ServiceHistoryServiceDTO.Companion.serializer()), jsonArray);
                }
            }
            if (entries == null) {
                throw new MissingDataException("No [data] found in response");
            }
        }
        Iterable<ServiceHistoryServiceDTO> iterable = entries;
        // The initial capacity comes from sizeOrDefault, with 10 as the fallback value.
        ArrayList arrayList = new ArrayList(CollectionMapper.sizeOrDefault(iterable, 10));
        for (ServiceHistoryServiceDTO serviceHistoryServiceDTO : iterable) {
            // Entries are mapped one by one in response order, so the result keeps the server's
            // ordering.
            arrayList.add(ServiceHistoryMapper.map(serviceHistoryServiceDTO));
        }
        return new PredictiveMaintenance.ServiceHistoryData((List) arrayList);
    }
}
