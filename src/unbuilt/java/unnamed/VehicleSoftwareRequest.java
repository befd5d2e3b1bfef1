/*
 * Builds a GET request for a vehicle's software versions and decodes the JSON reply into
 * SoftwareStatusData, taking the base URI, the header value and the Json instance from the
 * environment.
 */
package unnamed;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VehicleSoftwareRequest extends HistoryRequestBase {
    public VehicleSoftwareRequest(VehicleConnection vehicleConnection) {
        super(vehicleConnection, RequestBase.CapabilityMatcher.Companion.vehicleSoftware(), CollectionsKt.listOf(RequestBase.Operation.Identifier.Companion.versions()), null);
    }

    @Override
    public HttpRequest createRequest(Map authorizationHeaders) {
        Intrinsics.checkNotNullParameter(authorizationHeaders, "authorizationHeaders");
        HttpMethod method = HttpMethod.Companion.get();
        Uri uri = getEnvironment().getBaseUri();
        // With a vehicle id of 42, the path ends in "/vehiclesoftware/42/versions", after the
        // service path and API version path segments.
        String path = ApiServices.VEHICLE.getPath() + "/" + ApiVersions.V3.getPath() + "/vehiclesoftware/" + getVehicleId() + "/versions";
        Map headers = new LinkedHashMap<>();
        // The caller's authorization headers are copied first, so the environment header put next
        // replaces any entry with the same name.
        headers.putAll(authorizationHeaders);
        headers.put(HeaderName.Companion.getEnvironmentHeader(), getEnvironment().getHeaderValue());
        Unit unit = Unit.INSTANCE;
        return new HttpRequest(method, uri, path, null, null, headers, null, null, null, null, false, false, false, 8152, null);
    }

    @Override
    public SoftwareStatus.SoftwareStatusData parseResponse(HttpResponse httpResponse) throws IncompatibleApiException {
        Intrinsics.checkNotNullParameter(httpResponse, "httpResponse");
        Json json = getEnvironment().getJson();
        JsonElement element = HttpResponse.readJson$default(httpResponse, null, 1, null);
        json.getSerializersModule();
        // The whole response body is decoded as VehicleSoftware, and a body that does not match
        // its serializer fails in decodeFromJsonElement.
        VehicleSoftware vehicleSoftware = (VehicleSoftware) json.decodeFromJsonElement(VehicleSoftware.Companion.serializer(), element);
        return new SoftwareStatus.SoftwareStatusData(vehicleSoftware);
    }
}
