package unnamed

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import stubs.camera.CameraStandIn
import stubs.genx.CarStandIn
import stubs.genx.ShadowCarGatt
import gen1.AndroidKeyStoreProvider
import gen1.Car
import android.content.pm.PackageManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread
import technology.cariad.cat.genx.Antenna
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.crypto.RemoteCredentials
import technology.cariad.cat.utility.result.Success
import org.koin.core.context.stopKoin
import technology.cariad.cat.genx.VehicleManager
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import org.junit.After
import android.widget.TextView
import com.vw.remote.MainActivity
import com.vw.remote.R
import com.vw.remote.vehicledashboard.VehicleDashboardFragment

/** The pairing screen as the dashboard's add-vehicle entry opens it (AddVehicleFragment). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = [ShadowCarGatt::class])
class PairingScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    private var started: ActivityController<MainActivity>? = null
    private var manager: VehicleManager? = null

    /** The app started by a user who accepted the terms earlier; the dashboard's add-vehicle button opens the pairing screen. */
    private fun openPairingScreen(): View {
        app.getSharedPreferences("terms", 0).edit().putBoolean("terms_accepted", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get()
        AppScreens.settle()
        // The dashboard offers to add a vehicle once it has read that none is paired.
        val button = activity.requireViewById<android.widget.Button>(R.id.materialButtonVehicleDashboard)
        AppScreens.await { button.takeIf { it.text == app.getString(R.string.mainscreen_empty_button_add_vehicle) } }.performClick()
        AppScreens.settle()
        return (AppScreens.shown(activity) as AddVehicleFragment).requireView()
    }

    /** Closes the vehicle manager, as the app's end does; its beacon scanner stops through the main thread. */
    private fun close(manager: VehicleManager) {
        val closing = thread { manager.close() }
        while (closing.isAlive) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            closing.join(10)
        }
    }

    /** The test's screens and the SDK's threads end with it, as the app's process would. */
    @After
    fun close() {
        started?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        manager?.let(::close)
        stopKoin()
        CameraStandIn.pointAway()
        ShadowChoreographer.setPaused(false)
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun textNodes(screen: View) = nodes(((screen as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node } }

    private fun texts(screen: View) = textNodes(screen).map { it.first }

    private fun tap(screen: View, text: String) {
        val center = textNodes(screen).first { it.first == text }.second.boundsInRoot.center
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val time = SystemClock.uptimeMillis()
            (screen as ViewGroup).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(time, time, action, center.x, center.y, 0))
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        // The next frame lays out what the tap changed.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    private fun grantAndEnable() {
        AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.CAMERA,
        )
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(adapter).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
    }

    /** Waits for [done] while the car, if any, keeps advertising, as a real one does. */
    private fun <T> await(car: CarStandIn?, seconds: Int = 15, done: () -> T?): T {
        repeat(seconds * 10) {
            done()?.let { return it }
            car?.advertise(adapter)
            Thread.sleep(100)
            // The clock moves on too, so the screen's frames come.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("Timed out")
    }

    @Test
    fun withThePermissionsGrantedTheVehicleTypeChosenStartsItsPairing() {
        grantAndEnable()
        val screen = openPairingScreen()
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Bluetooth pairing", "QR-code pairing", "Online pairing", "Start pairing")))

        tap(screen, "QR-code pairing")
        tap(screen, "Start pairing")
        assertTrue(texts(screen).toString(), "Pair with the QR code" in texts(screen))
    }

    @Test
    fun aRefusedPermissionShowsWhyPairingCantStart() {
        val screen = openPairingScreen()
        assertTrue(texts(screen).toString(), "Allow the location permission to pair." in texts(screen))
    }

    @Test
    fun withoutTheCameraPermissionTheQrCodePageOpensTheAppsSystemSettings() {
        grantAndEnable()
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val screen = openPairingScreen()
        tap(screen, "QR-code pairing")
        listOf("Start pairing", "Next", "Agree").forEach { button -> repeat(2) { if (button in texts(screen)) { agreementShown = agreementShown || button == "Agree"; tap(screen, button) } } }
        await(null) { "Open settings".takeIf { it in texts(screen) } }
        // (As above, the first touch on the page may be lost.)
        val opened = (1..2).flatMap { tap(screen, "Open settings"); generateSequence { shadowOf(started!!.get()).nextStartedActivity }.toList() }
        assertEquals(opened.toString(), android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.last().action)
        assertEquals("package:" + app.packageName, opened.last().dataString)
    }

    @Test
    fun theRequirementsLinkOpensTheHelpOnItsPreconditions() {
        grantAndEnable()
        val screen = openPairingScreen()
        tap(screen, "Requirements")
        val help = AppScreens.shown(started!!.get()) as HelpFragment
        assertEquals(HelpViewModel.State.PRECONDITIONS, help.viewModel.state)
    }

    private var agreementShown = false

    /** From the QR-code option past the camera privacy agreement (kept) to the scanner. */
    private fun openTheScanner(): View {
        agreementShown = false
        val screen = openPairingScreen()
        // Under Robolectric the first touch on a page that a button's tap showed is lost: the buttons
        // that lead on are tapped until their page has gone.
        tap(screen, "QR-code pairing")
        listOf("Start pairing", "Next", "Agree").forEach { button -> repeat(2) { if (button in texts(screen)) { agreementShown = agreementShown || button == "Agree"; tap(screen, button) } } }
        await(null) { runBlocking { GlobalContext.get().get<PrivacyStorage>().agreementFlow.first() }.takeIf { it } }
        await(null) { texts(screen).firstOrNull { it.startsWith("Scan the vehicle's QR code") } }
        manager = GlobalContext.get().get()
        // Frames come as the test moves the clock on, so that the progress spinner's endless
        // animation doesn't keep the main looper busy.
        ShadowChoreographer.setPaused(true)
        return screen
    }

    @Test
    fun scanningTheCarsQrCodeExchangesKeysStoresThePairingAndSelectsTheVehicleOnTheDashboard() {
        grantAndEnable()
        val car = CarStandIn(vin = "WVWZZZTESTVIN0001").apply { pairingMode = true }
        val screen = openTheScanner()

        CameraStandIn.pointAtQrCode(car.pairingQrCode())
        await(null) { "Pairing with the vehicle…".takeIf { it in texts(screen) } }
        val activity = started!!.get()
        await(car) { AppScreens.shown(activity) as? VehicleDashboardFragment }
        AppScreens.settle()
        assertEquals(car.vin, activity.requireViewById<TextView>(R.id.textViewVehicleName).text.toString())
        val koin = GlobalContext.get()
        assertEquals(car.vin, runBlocking { koin.get<VehicleRepository>().getSelectedFlow().first()?.id })
        // The pairing is written in the background.
        await(null) { koin.get<PairingRepository>().restoreLocalPairings().map { it.vin }.takeIf { it == listOf(car.vin) } }
        assertEquals(1, car.pairedPhones.size)
    }

    @Test
    fun aVehiclePairedByQrCodeIsOfferedParkingWithoutARestart() {
        grantAndEnable()
        // The car in pairing mode, its outer antenna (the one that parking talks to) advertising beside the phone.
        val car = CarStandIn(vin = "WVWZZZTESTVIN0004", address = "CA:FE:00:00:00:04", antenna = Antenna.OUTER).apply { pairingMode = true }
        openTheScanner()
        CameraStandIn.pointAtQrCode(car.pairingQrCode())
        val activity = started!!.get()
        await(car) { AppScreens.shown(activity) as? VehicleDashboardFragment }
        // The car in range beside the phone: the dashboard offers to park it.
        val button = activity.requireViewById<android.widget.Button>(R.id.materialButtonVehicleDashboard)
        await(car, seconds = 30) { button.takeIf { it.text == app.getString(R.string.mainscreen_button_start_parking) } }
    }

    @Test
    fun aForeignCodeAndACarOutOfPairingModeEndOnTheFailurePage() {
        grantAndEnable()
        val car = CarStandIn(vin = "WVWZZZTESTVIN0002")
        val impostor = CarStandIn(vin = car.vin)
        // Out of pairing mode it refuses; its signature doesn't match a code made with another key
        // pair.
        for ((code, pairingMode) in listOf(
            car.pairingQrCode() to false,
            car.pairingQrCode(signingKey = impostor.privateKey, publicKey = impostor.publicKey) to true,
        )) {
            car.pairingMode = pairingMode
            val screen = openTheScanner()
            // The camera privacy agreement shows in the first round only (the one out of pairing mode).
            assertEquals(!pairingMode, agreementShown)
            CameraStandIn.pointAtQrCode(code)
            await(car) { "Pairing failed".takeIf { it in texts(screen) } }
            // The failure page's FAQ opens the help on removing a pairing.
            if (!pairingMode) {
                repeat(2) { if (AppScreens.shown(started!!.get()) !is HelpFragment) tap(screen, "FAQ") }
                assertEquals(HelpViewModel.State.REMOVE_PAIRING, (AppScreens.shown(started!!.get()) as HelpFragment).viewModel.state)
            }
            started!!.pause().stop().destroy()
            started = null
            CameraStandIn.pointAway()
            ShadowChoreographer.setPaused(false)
        }
        // Only the impostor's code reached a car that paired; nothing was kept.
        assertEquals(1, car.pairedPhones.size)
        assertEquals(emptySet<Pairing>(), GlobalContext.get().get<PairingRepository>().restoreLocalPairings())
    }

    @Test
    fun withNoAnswerFromTheCarThePairingIsCancelledAfterItsTimeoutOnTheFailurePage() {
        grantAndEnable()
        // In pairing mode but out of range: the key exchange starts and no answer comes.
        val car = CarStandIn(vin = "WVWZZZTESTVIN0004").apply { pairingMode = true }
        val screen = openTheScanner()
        CameraStandIn.pointAtQrCode(car.pairingQrCode())
        await(null) { "Pairing with the vehicle…".takeIf { it in texts(screen) } }
        // The screen's 60 s timeout runs on real time (kotlinx's default executor), not on the looper's clock.
        await(null, seconds = 150) { "Pairing failed".takeIf { it in texts(screen) } }
        // The key exchange was cancelled: the car, in range now, isn't paired.
        repeat(30) { car.advertise(adapter); Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals(emptySet<String>(), car.pairedPhones)
    }

    @Test
    fun aRestartKeepsThePairingAndTheKeyPair() {
        grantAndEnable()
        val car = CarStandIn(vin = "WVWZZZTESTVIN0003")
        val antenna = Vehicle.AntennaInformation(RemoteCredentials(EdDSASigning.PublicKey(car.publicKey)!!, car.advertisementSecret, car.lamSecret), car.major, car.minor)
        val keyPair = { runBlocking { (GlobalContext.get().get<LocalKeyPairProvider>().localKeyPair.first() as Success<*, *>).result } }
        val made = keyPair()
        // What a QR-code pairing keeps: the pairing, and the vehicle saved and selected.
        GlobalContext.get().get<PairingManager>().addOrUpdateLocalPairing(Pairing.Offline.withInner(car.vin, antenna))
        runBlocking { GlobalContext.get().get<VehicleRepository>().saveAndSelectVehicle(StoredVehicle.QrPairedSession(car.vin, car.vin, VehicleColor.PURE_WHITE, false)) }

        await(null) { GlobalContext.get().get<PairingRepository>().restoreLocalPairings().takeIf { it.isNotEmpty() } }

        // The process ends; Android creates the application again, and the app starts.
        close(GlobalContext.get().get<VehicleManager>())
        app.onCreate()
        app.getSharedPreferences("terms", 0).edit().putBoolean("terms_accepted", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get()
        await(null) { activity.findViewById<TextView>(R.id.textViewVehicleName)?.text?.toString()?.takeIf { it == car.vin } }
        assertEquals(made, keyPair())
        assertEquals(setOf(car.vin), GlobalContext.get().get<PairingManager>().localPairings.map { it.vin }.toSet())
        manager = GlobalContext.get().get()
    }

    @Test
    fun theBluetoothOptionListsTheVehiclesInRangeInPairingMode() {
        grantAndEnable()
        val cars = Gen1Cars(Car("AA:BB:CC:00:00:02", "DDA-0815", "WVWZZZ1KZ8W000002", true))
        val screen = openPairingScreen()
        tap(screen, "Bluetooth pairing")
        listOf("Start pairing", "Next").forEach { button -> repeat(2) { if (button in texts(screen)) tap(screen, button) } }
        assertTrue(texts(screen).toString(), "Vehicles in range" in texts(screen))

        cars.await { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); "DDA-0815" in texts(screen) }
        // The page leaves, and its scan stops, before the next test's SDK starts.
        (screen.context as FragmentActivity).supportFragmentManager.run { beginTransaction().remove(fragments.single()).commitNow() }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        cars.stop()
    }
}
