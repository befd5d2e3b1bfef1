/*
 * Fetches remote diagnostics for one vehicle. It builds a GET request to the vehicle's diagnose
 * endpoint, carrying the caller's authorization headers plus the environment's own header, and
 * decodes the JSON response body into a Diagnose wrapped as RemoteDiagnostics.Data.
 */
package unnamed;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteDiagnosticsRequest extends HistoryRequestBase {
    public RemoteDiagnosticsRequest(VehicleConnection vehicle) {
        super(vehicle, Capability.Identifier.Companion.getRemoteDiagnostics(), new OperationId.Named("getRemoteDiagnosticsFakeOperationId"), null);
        Ps0.h(vehicle, "vehicle");
    }

    @Override
    public HttpRequest buildRequest(Map authorizationHeaders) {
        Ps0.h(authorizationHeaders, "authorizationHeaders");
        HttpMethod method = HttpMethod.HttpMethodConstants.get();
        Uri uri = getEnvironment().getBaseUri();
        // For example, a vehicle id of "abc" produces the endpoint path, then the version path,
        // then "/odis/abc/diagnose".
        String path = VehicleEndpoints.VEHICLE.getPath() + "/" + ApiVersions.V1.getPath() + "/odis/" + getVehicleId() + "/diagnose";
        // A fresh LinkedHashMap leaves the caller's map untouched and keeps insertion order.
        Map headers = new LinkedHashMap<>();
        headers.putAll(authorizationHeaders);
        // This is put after the authorization headers, so it replaces any authorization header
        // with the same name.
        headers.put(Header.Companion.getName(), getEnvironment().getHeaderValue());
        Z92 unit = Z92.a;
        return new HttpRequest(method, uri, path, null, null, headers, null, null, null, null, false, false, false, 8152, null);
    }

    @Override
    public RemoteDiagnostics.Data parseResponse(HttpResponse httpResponse) throws RequestException {
        Ps0.h(httpResponse, "httpResponse");
        Lv0 json = getEnvironment().getJson();
        Cw0 element = HttpResponse.bodyAsJson(httpResponse, null, 1, null);
        json.e();
        // Decodes the parsed JSON element with Diagnose's serializer, using the environment's Json
        // instance.
        Diagnose result = (Diagnose) json.a(Diagnose.Companion.serializer(), element);
        return new RemoteDiagnostics.Data(result);
    }
}
