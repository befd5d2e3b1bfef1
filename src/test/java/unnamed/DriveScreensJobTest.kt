package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.widget.Button
import com.vw.remote.MainActivity
import com.vw.remote.R
import gen1.AndroidKeyStoreProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.genx.CarStandIn
import stubs.genx.ShadowCarGatt
import technology.cariad.cat.genx.Antenna
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.crypto.RemoteCredentials
import technology.cariad.cat.utility.result.Success

/** The parking session's drive-part screens from the dashboard's start parking, with the first commit's simulated MLB car (issue 15 jobs 3, 4). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCarGatt::class])
class DriveScreensJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val car = CarStandIn(vin = "WVWZZZPARKVIN0003", address = "CA:FE:00:00:00:03", antenna = Antenna.OUTER)
    private lateinit var activity: MainActivity

    private fun idle() = ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

    /** Waits for [done] while the car advertises, as a real one does. */
    private fun <T> awaitWhileAdvertising(done: () -> T?): T {
        repeat(150) {
            done()?.let { return it }
            car.advertise(adapter)
            Thread.sleep(100)
            idle()
        }
        throw AssertionError("Timed out")
    }

    /** The phone ready, the car paired (QR pairing's result), the app started and the simulated car's session open from the dashboard. */
    private fun openSession(): TrajectoryEngine {
        AndroidKeyStoreProvider.install()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val checker = PermissionChecker(app)
        shadowOf(app).grantPermissions(*(checker.bluetoothPermissions() + checker.locationPermissions()).toTypedArray())
        shadowOf(adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        runBlocking {
            val koin = GlobalContext.get()
            val keyPair = (koin.get<StyleProvider>().style.first() as Success<*, *>).result as EdDSASigning.KeyPair
            car.pairedPhones.add(keyPair.publicKey.rawValue.joinToString("") { "%02x".format(it) })
            val antenna = Vehicle.AntennaInformation(RemoteCredentials(EdDSASigning.PublicKey(car.publicKey)!!, car.advertisementSecret, car.lamSecret), car.major, car.minor)
            val pairings = koin.get<PairingRepository>()
            pairings.storeLocalPairings(setOf(Pairing.Offline.withOuter(car.vin, antenna)))
            withTimeout(10_000) { while (pairings.restoreLocalPairings().isEmpty()) kotlinx.coroutines.delay(50) }
            val repository = koin.get<VehicleRepository>()
            repository.deleteVehicles(listOf(SyncItem.QrPairedSession(car.vin, "Golf", VehicleRecord.BLACK, false)))
            withTimeout(10_000) { repository.getSelectedFlow().first { it != null } }
        }
        app.getSharedPreferences("terms", 0).edit().putBoolean("terms_accepted", true).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        val button = activity.requireViewById<Button>(R.id.materialButtonVehicleDashboard)
        awaitWhileAdvertising { button.takeIf { it.text == app.getString(R.string.mainscreen_button_start_parking) } }
        button.performClick()
        idle()
        (AppScreens.shown(activity) as StartHintFragment).listener!!.onHintConfirmed()
        return awaitWhileAdvertising {
            RpaInstanceHolder.currentInstance.value?.planner?.engine?.takeIf { it.sessionState == TrajectoryEngine.SessionState.OPEN }
        }
    }

    private fun withSimulatedCar(block: () -> Unit) {
        DebugConfig.simulatedParkingLocation = ParkingLocation.MLB_PARKING_IN
        try {
            block()
        } finally {
            DebugConfig.simulatedParkingLocation = ParkingLocation.INACTIVE
            RpaManager().stopRpa()
            idle()
        }
    }

    @Test
    fun aLockedCarFinishedWithAWindowOpenIsOfferedClosingTheWindowsOnlyWhereTheSessionSupportsIt() = withSimulatedCar {
        val engine = openSession()
        val controller = engine.p2cController
        awaitWhileAdvertising { controller.takeIf { it.highPrioSending && it.controllerState.highPrioMessage.functionStatus == ActionState.STARTING_UP } }
        // The car is locked, its handbrake on, the driver's front window open; the driver finishes.
        val car = engine.carEnd as ParkingController
        controller.dispatcher.postToRpaThread(0) {
            car.state = C2PHighPrioMessageExtendedMLB.`copy$default`(car.state, null, null, null, false, null, HandbrakeStatus.APPLIED, null, null, null, 479, null)
            car.updateStatus(ParkingManeuverInfoMessage.copyWithDefaults(car.parkingStatus, null, null, null, null, null, null, 0, 0, null, null, PercentageValue.Value(30), null, null, true, false, false, false, false, false, false, false, 2087935, null))
            engine.appStatus.setUserAction(ActionKind.STOP_ENGINE)
        }
        // The finished screen offers holding to close the windows of the securely parked (closed and locked) car.
        val fragment = AppScreens.shown(activity) as ParkAssistFragment
        val screen = fragment.requireView()
        assertTrue("Windows open" in awaitWhileAdvertising { AppScreens.texts(screen).takeIf { "Hold to close the windows" in it } })
        // The session's dependencies (RpaManager) don't support closing the windows: the button is off, and a press asks the car nothing.
        val finished = fragment.getViewModelFlow().value as ParkingViewModel
        assertFalse(finished.enabledFlow.value)
        AppScreens.tap(screen, "Hold to close the windows")
        assertFalse(finished.busyFlow.value)
        assertFalse(controller.messageState.statusPacket.closeWindows)
        AppScreens.tap(screen, "End")
        awaitWhileAdvertising { Unit.takeIf { RpaInstanceHolder.currentInstance.value == null } }
    }
}
