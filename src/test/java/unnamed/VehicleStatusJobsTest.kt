/*
 * Runs the app's own classes for vehicle status, actions and pictures against the backend. signIn
 * goes through the login flow with the app's HTTP client and IdentityKitConnector, then registers
 * that connector in Koin for later lookups. store saves online vehicles and waits until the
 * repository lists them. startDashboard grants permissions, turns on Bluetooth and location, marks
 * the terms accepted and launches MainActivity. until polls a condition while pumping the main
 * looper, and sheet reads the view model of the bottom sheet currently shown.
 */
package unnamed

import android.bluetooth.BluetoothManager
import android.location.LocationManager
import android.net.Uri
import com.vw.remote.MainActivity
import gen1.AndroidKeyStoreProvider
import io.ktor.http.HttpMethod
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import technology.cariad.cat.utility.result.Success

/** The connected-vehicle jobs through the app's classes against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class VehicleStatusJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val electric = "WVWZZZE1ZPP000001"
    private val diesel = "WVWZZZ3HZPE000002"
    /**
     * This is a getter rather than a stored value, so each use looks the repository up in Koin
     * again.
     */
    private val repository get() = GlobalContext.get().get<VehicleStatusRepository>()

    /** Signs the test account in as the login screen does and hands the session to the app. */
    private fun signIn() = runBlocking {
        AndroidKeyStoreProvider.install()
        val servers = GlobalContext.get().get<ServerConfigurationProvider>().sandboxFlow.first()
        val http = HttpClient(OkHttpClientFactory.instance.buildClient(app, 30, TimeUnit.SECONDS, 30, TimeUnit.SECONDS, 30,
            TimeUnit.SECONDS, true, false, "http", 1, null, null, null, false, RedirectInterceptor()))
        val connector = IdentityKitConnector(app, http, servers.openIdConfigurationUri, servers.baseUri, ConnectorConfiguration(),
            servers.clientId, servers.redirectUri, "idk.refreshToken", emptyMap(), "en")
        val pkce = connector.generatePkce(true, ByteArray(32) { it.toByte() })
        val (url, state) = connector.buildAuthorizationUrl((connector.connect() as Success).result.authorizationEndpoint,
            listOf("profile"), null, null, true, null, pkce.codeChallenge)
        // Redirects are not followed, so the answer's Location header holds the redirect URI with
        // the code. That URI goes to handleRedirectUri with the state and the PKCE verifier.
        val redirect = http.send(HttpRequest(HttpMethod.Get, url, null, null, BodyEncoding.URL, emptyMap<Header, String>(), null,
            setOf(ContentType.default), CharsetLabel.utf8(), RedirectPolicy.NO_REDIRECTION, false, false, false)).headers[Header.Location]
        handleRedirectUri(connector, Uri.parse(redirect as String), state, true, pkce.codeVerifier)
        // After this, Koin lookups of IdentityKitConnector return this signed-in connector.
        loadKoinModules(module { single { connector } })
    }

    private fun store(vararg vins: String) = runBlocking {
        GlobalContext.get().get<VehicleRepository>().saveVehicles(vins.map {
            StoredVehicle.GenXOnlineSession(it, "Car $it", VehicleColor.BLACK, false, GenXOnlineVehicleData(it, ByteArray(32), ByteArray(32), 1, 1, 1))
        })
        // remoteVehicles may emit before the save lands, so this waits for a list holding as many
        // vehicles as were stored.
        withTimeout(10_000) { GlobalContext.get().get<VehicleRepository>().remoteVehicles().first { it.size == vins.size } }
    }

    private fun remoteVins() = runBlocking { GlobalContext.get().get<VehicleRepository>().remoteVehicles().first().map { it.id } }

    private fun startDashboard(): MainActivity {
        // commit writes synchronously, unlike apply, so MainActivity already sees the accepted
        // terms when it starts.
        app.getSharedPreferences("terms", 0).edit().putBoolean("terms_accepted", true).commit()
        val checker = PermissionChecker(app)
        shadowOf(app).grantPermissions(*(checker.bluetoothPermissions() + checker.locationPermissions()).toTypedArray())
        shadowOf((app.getSystemService(BluetoothManager::class.java)).adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Null when no bottom sheet fragment is found or it is no longer added, so a dismissed sheet
     * reads as none.
     */
    private fun MainActivity.sheet() = (supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)!!.childFragmentManager
        .findFragmentByTag("VWBottomSheetFragment") as ComposeBottomSheetFragment?)?.takeIf { it.isAdded }?.viewModel

    private fun until(condition: () -> Boolean) {
        // Runs up to 1200 rounds of a 25 ms sleep and a looper idle. The sleep lets background
        // threads progress, and the idle runs what they post to the main thread. The final assert
        // reports the failure once the rounds run out.
        repeat(1200) { if (condition()) return; Thread.sleep(25); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        assertTrue(condition())
    }

    @Test
    fun theDashboardKeepsTheVehiclesTheBackendKnowsWithTheirStatusAndRemovesAnUnknownOne() {
        val unknown = "WVWZZZ00000000000"
        // The backend answers 404 for the unknown VIN, so only the electric one should survive a
        // signed-in start.
        store(electric, unknown)
        // Without a session the backend can't be asked: the dashboard keeps every vehicle.
        val before = startDashboard()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(before.sheet())
        assertEquals(setOf(electric, unknown), remoteVins().toSet())
        before.finish()

        signIn()
        val activity = startDashboard()
        // Once signed in, the dashboard asks the backend, drops the unknown vehicle and shows an
        // info sheet titled Vehicle removed.
        until { remoteVins() == listOf(electric) }
        until { (activity.sheet() as? BottomSheetType.BottomSheetTypeInfo)?.title?.text == "Vehicle removed" }
        val status = repository.statuses.value.getValue(electric)
        // Each section holds an Either; casting to Either.Value asserts that the section loaded
        // rather than carrying an error.
        val access = (status.accessData!!.node as Either.Value).value
        assertEquals(listOf("unlocked", "open"), access.doors.single { it.name == "rearRight" }.status)
        assertEquals(18342.0, (status.measurementsData!!.odometerMeasurement as Either.Value).value.odometer!!.valueIn(DistanceUnits.KILOMETER), 0.0)
        assertEquals(76, (status.chargingData!!.node as Either.Value).value.currentStateOfCharge)
        assertEquals(listOf("off", "off"), (status.lightsData!!.lightsStatus as Either.Value).value.lights.map { it.status })
        // Loaded values carry the operation that fetched them as their context.
        assertEquals("getSelectiveVehicleStatus", (status.lightsData!!.lightsStatus as Either.Value).context.operation)
    }

    @Test
    fun aRequestedActionGoesPendingAndPollingConfirmsIt() = runBlocking {
        signIn()
        // This is the status repository's connector, so the polling below uses its base URI and
        // capabilities.
        val connector = repository.connector()
        // The action as the app's parking-position request asks for it (that request stays out with VehicleConnection).
        val token = (GlobalContext.get().get<IdentityKitConnector>().accessToken() as Success).result.value
        // A raw OkHttp post with the signed-in token queues the parking-position action for the
        // diesel.
        OkHttpClient.Builder().addNetworkInterceptor(RedirectInterceptor()).build().newCall(Request.Builder()
            .url("${connector.baseUri}/vehicle/v1/vehicles/$diesel/parkingposition").post(ByteArray(0).toRequestBody())
            .header("Authorization", "Bearer $token").build()).execute().use { assertEquals(204, it.code) }

        val actions = ActionsFlow(Capability.Identifier.parkingPosition)
        val seen = mutableListOf<List<VehicleAction.Status?>>()
        // One poll: on success it loads the pending requests into actions, records their statuses
        // and answers null; on failure it answers the error for RefreshController to judge.
        suspend fun reload() = when (val answer = connector.executeRequest(PendingRequestsRequest(connector, diesel))) {
            is Success -> null.also { @Suppress("UNCHECKED_CAST") actions.update(answer.result as List<PendingRequest>); seen += actions.actions().map { it.status } }
            else -> (answer as technology.cariad.cat.utility.result.Failure).error
        }
        // A first reload before the controller starts records the in-progress state.
        reload()
        RefreshController(listOf(actions), connector.capabilities, refreshDelayMs = 100, reloadActionStatus = ::reload)
        withTimeout(10_000) { while (seen.size < 2) delay(20) }
        delay(500)
        // There are exactly two snapshots, in progress and then successful, even after the extra
        // half-second wait.
        assertEquals(listOf(listOf(VehicleAction.Status.IN_PROGRESS), listOf(VehicleAction.Status.SUCCESSFUL)), seen)
        assertFalse(hasProgressActions(actions.actions()))
    }

    @Test
    fun aSectionWhoseValueCannotBeReadBecomesItsError() {
        // The backend sends the access status without a value: the section reads as an error instead of failing the answer.
        val access = Json { ignoreUnknownKeys = true }.decodeFromString(AccessData.serializer(), """{"accessStatus":{"value":null}}""")
        // The null value becomes an Either.Error.JSON in this section while AccessData itself
        // still decodes.
        assertTrue(access.node is Either.Error.JSON)
    }

    @Test
    fun everyLoadedValueTakesTheAnswersContext() {
        val status = Json.decodeFromString(SelectiveVehicleStatus.serializer(), """{"departureTimers":{"chargingTimersStatus":{"value":{}},
            "climatisationTimersStatus":{"value":{}}},"measurements":{"odometerStatus":null,"fuelLevelStatus":{"value":{"currentFuelLevel_pct":40,
            "currentCngLevel_pct":null,"currentSOC_pct":null,"primaryEngineType":null,"secondaryEngineType":null,"carType":null}}}}""")
        // apply hands the answer's metadata to the loaded sections; both timer lists and the fuel
        // level are checked, and the null odometer status is left out.
        status.apply(Metadata("getSelectiveVehicleStatus", "trace"))
        val departure = status.departureTimersData!!
        for (value in listOf(departure.chargingTimers, departure.climatisationTimers, status.measurementsData!!.fuelLevelStatus))
            assertEquals("trace", (value as Either.Value).context.traceId)
    }

    @Test
    fun maintenanceAndOilLevelAreReadFromTheBackend() = runBlocking {
        store(diesel)
        signIn()
        // vehicleStatuses emits null until a load finishes; the first non-null result lists the
        // vehicles it loaded.
        assertEquals(Result.success(listOf(diesel)), repository.vehicleStatuses().first { it != null })
        val status = repository.statuses.value.getValue(diesel)
        val maintenance = (status.vehicleHealthInspectionData!!.maintenanceStatus as Either.Value).value
        assertEquals(21.0, maintenance.inspectionDueInTime!!.valueIn(TimeMeasurementUnit.DAY), 0.0)
        assertEquals(12.0, maintenance.oilServiceDueInTime!!.valueIn(TimeMeasurementUnit.DAY), 0.0)
        assertEquals(true, (status.oilLevelData!!.oilLevelStatus as Either.Value).value.isOilLevelOK)
        // Charging was not in this vehicle's answer, so its section stays null.
        assertNull(status.chargingData)
    }

    @Test
    fun theDashboardShowsTheSelectedVehiclesPictureFromThePictureServiceAndCachesItsAddress() {
        store(electric)
        signIn()
        val images = GlobalContext.get().get<ImageStore>()
        val picture = startDashboard().requireViewById<android.widget.ImageView>(com.vw.remote.R.id.imageViewVehicleDashboard)
        // The cached picture address is kept per vehicle and size option; until waits for it to
        // end with this vehicle's image path.
        until { runBlocking { images.readCachedUrl(electric, ImageOptions.THREE_X) }?.endsWith("/media/v2/vehicle-images/$electric/car_34view.png") == true }
        // The stand-in's picture of the vehicle: 320 x 180 in its colour, loaded over HTTP and decoded.
        until { (picture.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { it.width to it.height } == 320 to 180 }
        // A second store in the process reads the same cache.
        val second = GlobalContext.get().let { VehicleImageStore(app, it.get(), it.get(), it.get()) }
        assertEquals(runBlocking { images.readCachedUrl(electric, ImageOptions.THREE_X) }, runBlocking { second.readCachedUrl(electric, ImageOptions.THREE_X) })
    }
}
