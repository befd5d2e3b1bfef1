/*
 * Builds and parses a GET request that fetches data for one client and one vehicle. createRequest
 * joins the client ID and the stored vin into a path under the connector's base URL, and accepts
 * either any content type or one versioned XML type. parseResponse reads the response body as JSON
 * and turns its ddaData entry into a BeaconData through the static lambda helper.
 */
package unnamed;

import io.ktor.http.HttpMethod;
import java.util.Map;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class LoadDdaDataRequest extends BaseRequest {
   public final String vin;

   public LoadDdaDataRequest(DdaKeyPairRepository connector, String vin) {
      super(connector);
      // Java requires the super call first, so connector reaches BaseRequest before its null check
      // runs here.
      Intrinsics.checkNotNullParameter(connector, "connector");
      Intrinsics.checkNotNullParameter(vin, "vin");
      this.vin = vin;
   }

   @Override
   public String getName() {
      return "BLEIdent.LoadDDADataRequest";
   }

   @Override
   public String getVin() {
      return this.vin;
   }

   @Override
   public HttpRequest createRequest(Map headers, String clientID) {
      Intrinsics.checkNotNullParameter(headers, "headers");
      Intrinsics.checkNotNullParameter(clientID, "clientID");
      return new HttpRequest(HttpMethod.Companion.getGet(), this.getConnector().getBaseUrl(), "cs/bleident/v1/devices/" + clientID + "/vehicles/" + this.getVin() + "/ddadata", null, null, headers, null, SetsKt.setOf(new ContentType[]{ContentType.Companion.getAny(), new ContentType("application/vnd.vwg.mbb.bleidentDdaData_v2_0_0+xml")}), null, null, false, false, false, 8024, null);
   }

   @Override
   public BeaconData parseResponse(HttpResponse httpResponse) throws org.json.JSONException {
      Intrinsics.checkNotNullParameter(httpResponse, "httpResponse");
      // JsonUtils.getInstanceWith gets the key ddaData and a lambda that wraps a JSONObject in a
      // new BeaconData, and its result is cast back to BeaconData.
      return (BeaconData)JsonUtils.getInstanceWith(httpResponse.asJsonObject(), "ddaData", new String[0], json -> parseResponse$lambda$0((JSONObject)json));
   }

   public static final BeaconData parseResponse$lambda$0(JSONObject it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return new BeaconData(it);
   }
}
