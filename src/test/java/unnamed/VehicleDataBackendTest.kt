/*
 * Calls the backend's vehicle endpoints with plain OkHttp and decodes the answers with the app's
 * serializable types. The lazy bearer token takes three steps: read the OpenID configuration,
 * request authorization and take the code from the redirect's Location header, then exchange the
 * code for a token. Every get sends that token under the app's authorization header. The first
 * test covers the vehicle list, capabilities, a multi-job status and a 404 error. The second posts
 * an action and follows it through the pending requests.
 */
package unnamed

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's vehicle data types read what the backend stand-in answers for the test account. */
@RunWith(RobolectricTestRunner::class)
class VehicleDataBackendTest {
    private val client = OkHttpClient.Builder().addNetworkInterceptor(RedirectInterceptor()).build()
    /**
     * ignoreUnknownKeys lets the app's types decode answers that carry more fields than they
     * declare.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val api = "https://api.example/vehicle/v1/vehicles"
    private val electric = "WVWZZZE1ZPP000001"
    private val diesel = "WVWZZZ3HZPE000002"

    /**
     * Because of by lazy, the sign-in requests run on the first get of a test, and every later
     * request in that test reuses the token.
     */
    private val bearer: String by lazy {
        val configuration = OpenIdConfiguration(JSONObject(call(Request.Builder().url("https://api.example/auth/v1/idk/oidc/openid-configuration")).second), 0L)
        // The code is everything after code= in the Location header; a response without that
        // header throws here.
        val code = client.newCall(Request.Builder().url("${configuration.authorizationEndpoint}?client_id=app&redirect_uri=pap://authenticated&response_type=code").build())
            .execute().use { it.header("Location")!!.substringAfter("code=") }
        val form = FormBody.Builder().add("grant_type", "authorization_code").add("code", code).add("redirect_uri", "pap://authenticated").build()
        "Bearer " + TokenResponse(JSONObject(call(Request.Builder().url(configuration.tokenEndpoint.toString()).post(form)).second)).accessToken.value
    }

    /**
     * Returns the status code and body text as a pair. use closes the response, and a null body
     * throws.
     */
    private fun call(request: Request.Builder) = client.newCall(request.build()).execute().use { it.code to it.body!!.string() }

    private fun get(path: String) = call(Request.Builder().url("$api/$path").header(RequestHeaders.getOriginalAuthorization().rawValue, bearer))

    /**
     * Walks from job to field to its value; getValue throws when any level is absent, which fails
     * the test.
     */
    private fun section(status: String, job: String, value: String) = json.parseToJsonElement(status).jsonObject.getValue(job).jsonObject.getValue(value).jsonObject.getValue("value")

    @Test
    fun statusAndCapabilitiesOfTheSelectedVehicle() {
        val known = json.decodeFromJsonElement(ListSerializer(VehicleInformation.serializer()),
            json.parseToJsonElement(get("../../v2/vehicles").second).jsonObject.getValue("data"))
        assertEquals(listOf(electric to "Blue ID.4", diesel to "Grey Passat"), known.map { it.vin to it.nickname })
        val offered = json.decodeFromString(VehicleCapabilities.serializer(), get("$electric/capabilities").second)
        assertTrue(offered.capabilities.getValue(Capability.Identifier.remoteParkAssist).isEnabled)
        assertFalse(Capability.Identifier.remoteParkAssist in json.decodeFromString(VehicleCapabilities.serializer(), get("$diesel/capabilities").second).capabilities)

        // A 207 marks a status put together from several jobs. Charging is requested but must not
        // appear in the diesel's answer.
        val (code, status) = get("$diesel/selectivestatus?jobs=measurements,vehicleHealthInspection,oilLevelStatus,charging")
        assertEquals(207, code)
        val odometer = json.decodeFromJsonElement(OdometerMeasurement.serializer(), section(status, "measurements", "odometerStatus"))
        assertEquals(64021.0, odometer.odometer!!.valueIn(DistanceUnits.KILOMETER), 0.0)
        val fuel = json.decodeFromJsonElement(FuelLevelStatus.serializer(), section(status, "measurements", "fuelLevelStatus"))
        assertEquals(38 to FuelLevelStatus.EngineType.DIESEL, fuel.currentFuelLevel to fuel.primaryEngine)
        val maintenance = json.decodeFromJsonElement(MaintenanceStatus.serializer(), section(status, "vehicleHealthInspection", "maintenanceStatus"))
        assertEquals(21.0, maintenance.inspectionDueInTime!!.valueIn(TimeMeasurementUnit.DAY), 0.0)
        assertEquals(true, json.decodeFromJsonElement(OilLevelStatus.serializer(), section(status, "oilLevel", "oilLevelStatus")).isOilLevelOK)
        assertFalse("charging" in json.parseToJsonElement(status).jsonObject)

        // An unknown VIN answers 404 with an error object, whose code is checked after decoding
        // through BFFError.
        val (unknown, error) = get("WVWZZZ00000000000/capabilities")
        assertEquals(404, unknown)
        assertEquals(4004, json.decodeFromJsonElement(BFFError.serializer(), json.parseToJsonElement(error).jsonObject.getValue("error")).code?.rawValue)
    }

    @Test
    fun aRequestedActionIsPendingUntilTheCarConfirmsIt() {
        val post = Request.Builder().url("$api/$electric/parkingposition").post(ByteArray(0).toRequestBody())
            .header(RequestHeaders.getOriginalAuthorization().rawValue, bearer)
        fun pending() = json.decodeFromJsonElement(ListSerializer(PendingRequest.serializer()),
            json.parseToJsonElement(get("$electric/pendingrequests").second).jsonObject.getValue("data"))

        // The first post only queues the action (204). Three reads of the pending requests then
        // give in-progress, the same entry's capability, and an empty list, so the entry is gone
        // by the third read.
        assertEquals(204, call(post).first)
        assertEquals(listOf(VehicleAction.Status.IN_PROGRESS), pending().map { it.status })
        assertEquals(Capability.Identifier.parkingPosition, pending().single().capability)
        assertTrue(pending().isEmpty())
        // Posting again once nothing is pending answers 200, with the position in its data.
        val (code, position) = call(post)
        assertEquals(200, code)
        assertEquals(52.4227, json.decodeFromJsonElement(Position.serializer(), json.parseToJsonElement(position).jsonObject.getValue("data")).latitude, 0.0)
    }
}
