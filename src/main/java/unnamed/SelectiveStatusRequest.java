/*
 * Describes a GET call for one vehicle's selective status. buildRequest joins the requested
 * ServiceType jobs into a single comma-separated jobs parameter sent with URL body encoding, along
 * with the caller's authorization headers and the connector's environment header. parseResponse
 * decodes the body with the connector's Json into a SelectiveVehicleStatus. It then tags the
 * result with this operation's name and the response trace id. The connector and the vin come from
 * the VehicleRequest base.
 */
package unnamed;

import android.net.Uri;
import io.ktor.http.HttpMethod;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SelectiveStatusRequest extends VehicleRequest<SelectiveVehicleStatus> {
   public final List jobs;

   public SelectiveStatusRequest(MobileApi.ApiClientConfig connector, String vin, List jobs) {
      super(connector, vin);
      Intrinsics.checkNotNullParameter(connector, "connector");
      Intrinsics.checkNotNullParameter(vin, "vin");
      Intrinsics.checkNotNullParameter(jobs, "jobs");
      this.jobs = jobs;
   }

   public static final CharSequence buildRequest$lambda$0(ServiceType it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return (CharSequence)it.getValue();
   }

   @Override
   public HttpStatus[] getExpectedStatuses() {
      return new HttpStatus[]{ConfigExtensionsKt.defaultConfig(HttpStatus.Companion)};
   }

   @Override
   public String getOperationName() {
      return "getSelectiveVehicleStatus";
   }

   @Override
   public HttpRequest buildRequest(Map authorizationHeaders) {
      Intrinsics.checkNotNullParameter(authorizationHeaders, "authorizationHeaders");
      HttpMethod method = HttpMethod.Companion.getGet();
      Uri baseUri = this.getConnector().getBaseUri();
      String path = VehicleEndpoints.VEHICLE.getValue() + "/" + ApiVersions.V1.getValue() + "/vehicles/" + this.getVin() + "/selectivestatus";
      Map headers = (Map)(new LinkedHashMap());
      headers.putAll(authorizationHeaders);
      // This is put after the authorization headers are copied, so a same-named entry among them
      // is replaced by the environment value; the LinkedHashMap keeps insertion order.
      headers.put(MobileApi.environmentHeader, this.getConnector().getHeaderValue());
      BodyEncoding bodyType = BodyEncoding.URL;
      // A limit of -1 means joinToString never truncates, so the "..." marker is not used. Each
      // job contributes getValue(): two jobs with values a and b give jobs=a,b, and an empty list
      // gives an empty value.
      List parameters = kotlin.collections.CollectionsKt.listOf(new FormPair("jobs", kotlin.collections.CollectionsKt.joinToString(this.jobs, ",", "", "", -1, "...", job -> buildRequest$lambda$0((ServiceType)job))));
      return new HttpRequest(method, baseUri, path, parameters, bodyType, headers, null, null, null, null, false, false, false, 8128, null);
   }

   @Override
   public SelectiveVehicleStatus parseResponse(HttpResponse httpResponse) throws ResponseException {
      Intrinsics.checkNotNullParameter(httpResponse, "httpResponse");
      Json serializer = this.getConnector().getJson();
      JsonElement json = httpResponse.dataAsJsonObject(this.getConnector().getJson());
      serializer.getSerializersModule();
      SelectiveVehicleStatus status = (SelectiveVehicleStatus)serializer.decodeFromJsonElement(SelectiveVehicleStatus.Companion.serializer(), json);
      // The metadata is applied to the decoded object in place before it is returned, using the
      // same name that getOperationName reports.
      status.apply(ResponseMetadata.of(this.getOperationName(), TraceContext.getTraceId(httpResponse)));
      return status;
   }
}
