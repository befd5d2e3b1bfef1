/*
 * Request for a vehicle's parking position. It POSTs to the vehicle's parkingposition path and
 * decodes the "data" object of the reply into a CapturedPosition. Both ok and noContent are
 * accepted statuses, and noContent yields null.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ParkingPositionRequest extends HistoryRequestBase {
    public ParkingPositionRequest(VehicleConnection vehicleConnection) {
        Checks.requireParameter(vehicleConnection, "vehicle");
        super(vehicleConnection, Capability.Identifier.Companion.getParkingPosition(), CollectionFactory.listOf(Capability.Operation.OperationIdentifier.Companion.getParkingPosition()), null);
    }

    @Override
    public HttpRequest createRequest(Map authorizationHeaders) {
        Checks.requireParameter(authorizationHeaders, "authorizationHeaders");
        HttpMethod httpPost = HttpMethod.HttpMethodConstants.post();
        Uri baseUri = getConfig().getBaseUri();
        // For vin X the path is the VEHICLE endpoint value, a slash, the V1 value, then
        // "/vehicles/X/parkingposition".
        String path = VehicleEndpoints.VEHICLE.getValue() + "/" + ApiVersions.V1.getValue() + "/vehicles/" + getVin() + "/parkingposition";
        BodyEncoding encoding = BodyEncoding.URL;
        return new HttpRequest(httpPost, baseUri, path, null, encoding, authorizationHeaders, null, null, null, null, false, false, false, 8136, null);
    }

    @Override
    public CapturedPosition parseResponse(HttpResponse httpResponse) throws ResponseException {
        CapturedPosition capturedPosition;
        Checks.requireParameter(httpResponse, "httpResponse");
        if (Checks.areEqual(httpResponse.getStatus(), HttpStatus.Companion.noContent())) {
            capturedPosition = null;
        } else {
            // A reply without a "data" entry throws MalformedResponseException rather than
            // returning null.
            Map json = HttpResponse.jsonBody(httpResponse, null, 1, null);
            PolymorphicBase jsonElement = (PolymorphicBase) json.get("data");
            if (jsonElement == null) {
                throw new MalformedResponseException("No [data] found in response");
            }
            capturedPosition = (CapturedPosition) getConfig().getJson().decodeFromJsonElement(CapturedPosition.Companion.serializer(), jsonElement);
        }
        return capturedPosition;
    }

    @Override
    public HttpStatus[] getStatuses() {
        return new HttpStatus[]{HttpStatus.Companion.ok(), HttpStatus.Companion.noContent()};
    }
}
