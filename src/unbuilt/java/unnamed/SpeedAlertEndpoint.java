/*
 * Defines the speed-alerts read for one vehicle. The constructor ties the request to the
 * speed-alerts capability and operation and lists ok and notFound as the statuses it handles.
 * buildRequest forms the URL from the configured host and the vehicle's vin with the given
 * authorization headers, and parseResponse turns the reply into SpeedAlertData, with a null
 * configuration when the status is notFound.
 */
package unnamed;

import java.util.Map;

public final class SpeedAlertEndpoint extends HistoryRequestBase {
    public final HttpStatus[] scopes;

    public SpeedAlertEndpoint(VehicleConnection vehicle) {
        super(vehicle, Capability.Identifier.Companion.speedAlerts(), OperationSets.of(Capability.Operation.OperationIdentifier.Companion.getSpeedAlerts()), null);
        HttpStatus.Companion companion = HttpStatus.Companion;
        this.scopes = new HttpStatus[]{companion.ok(), companion.notFound()};
    }

    @Override
    public HttpStatus[] getScopes() {
        return this.scopes;
    }

    @Override
    public HttpRequest buildRequest(Map authorizationHeaders) {
        Intrinsics.h(authorizationHeaders, "authorizationHeaders");
        HttpMethod httpMethod = HttpMethod.HttpMethodConstants.get();
        String host = getConfig().getHost();
        StringBuilder sb = new StringBuilder();
        // The path comes out as the vehicle path, then "/", the V1 version value, "/alerts/", the
        // vin and "/speedalerts".
        sb.append(VehicleEndpoints.VEHICLE.getPath());
        sb.append("/");
        sb.append(ApiVersions.V1.getValue());
        sb.append("/alerts/");
        sb.append(getVin());
        sb.append("/speedalerts");
        return new HttpRequest(httpMethod, host, sb.toString(), null, null, authorizationHeaders, null, null, null, null, false, false, false, 8152, null);
    }

    @Override
    public SpeedAlert.SpeedAlertData parseResponse(HttpResponse httpResponse) throws RequestException {
        SpeedAlertsConfiguration speedAlertsConfiguration;
        Intrinsics.h(httpResponse, "httpResponse");
        if (Intrinsics.c(httpResponse.getStatus(), HttpStatus.Companion.notFound())) {
            speedAlertsConfiguration = null;
        } else {
            JsonSerializer json = getConfig().getJson();
            PolymorphicBase polymorphicBase = (PolymorphicBase) httpResponse.dataAsJsonObject(getConfig().getJson()).get("data");
            // A reply that is not notFound must carry a "data" entry; without it
            // InvalidResponseException is thrown instead of returning empty data.
            if (polymorphicBase == null) {
                throw new InvalidResponseException("[data] not found in response");
            }
            json.getModule();
            speedAlertsConfiguration = (SpeedAlertsConfiguration) json.decode(SpeedAlertsConfiguration.Companion.serializer(), polymorphicBase);
        }
        return new SpeedAlert.SpeedAlertData(speedAlertsConfiguration);
    }
}
