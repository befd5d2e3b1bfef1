/*
 * Drives the remove-vehicle screen, opened from the dashboard's bottom-sheet menu, for a QR-paired
 * vehicle and a Bluetooth-paired gen1 vehicle. Before the activity starts, the test stores both
 * vehicles, waits for a selected one and registers an offline pairing for the QR car.
 * openDeleteScreen opens the menu and returns the RemoveLocalVehicleFragment's view. until polls a
 * condition with real sleeps and settling. After each test, the genx vehicle manager is closed
 * while the main looper is pumped, and only then is Koin stopped.
 */
package unnamed

import android.widget.TextView
import com.vw.remote.R
import com.vw.remote.vehicledashboard.VehicleDashboardFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.genx.CarStandIn
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.VehicleManager
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.crypto.RemoteCredentials
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@Config(qualifiers = "h1400dp")
@RunWith(RobolectricTestRunner::class)
class DeleteVehicleScreenTest {
    /**
     * This is a getter, so every use reads the repository from the current Koin context instead of
     * keeping one instance.
     */
    private val repository get() = GlobalContext.get().get<VehicleRepository>()

    private fun openDeleteScreen(activity: com.vw.remote.MainActivity): android.view.View {
        activity.requireViewById<android.view.View>(R.id.imageViewVehicleDashboard).performClick()
        AppScreens.settle()
        // The sheet is looked up by tag in the child fragment manager of the fragment in the main
        // container. The cast or the !! fails the test if the menu did not open.
        val sheet = activity.supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)!!.childFragmentManager
            .findFragmentByTag("VWBottomSheetFragment") as ComposeBottomSheetFragment
        val menu = sheet.viewModel as BottomSheetType.BottomSheetTypeList
        // first throws if no menu item has exactly this description.
        menu.itemList.first { it.description == "Remove vehicle" }.onClick()
        AppScreens.settle()
        return (AppScreens.shown(activity) as RemoveLocalVehicleFragment).requireView()
    }

    private fun until(condition: () -> Boolean) {
        // Polls up to 400 times with 50 ms real sleeps, about 20 s plus settling time. The final
        // assertTrue reports a timeout as a failure.
        repeat(400) { if (condition()) return; Thread.sleep(50); AppScreens.settle() }
        assertTrue(condition())
    }

    /** Closes the genx vehicle manager, as the app's end does; its beacon scanner stops through the main thread. */
    private fun closeVehicleManager() {
        val manager = GlobalContext.get().get<VehicleManager>()
        val closing = thread { manager.close() }
        // Each round idles the main looper for 10 ms so the main-thread work that close waits on
        // can run. A plain join would leave that work unrun.
        while (closing.isAlive) { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); closing.join(10) }
    }

    @org.junit.After
    fun close() {
        // Closed while Koin still runs, because the manager is fetched from GlobalContext.
        // stopKoin therefore has to come second.
        closeVehicleManager()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun theStepsFollowThePairingTypeCancellingKeepsTheVehicleAndConfirmingRemovesIt() {
        runBlocking {
            repository.saveVehicles(listOf(
                StoredVehicle.QrPairedSession("VIN-Golf", "Golf", VehicleColor.BLACK, false),
                StoredVehicle.Gen1Session("VIN-Up", "Up", VehicleColor.BLACK, false, Gen1Data("VIN-Up", "dev-1", "UP-BT")),
            ))
            // Waits up to 10 s for a selected vehicle, so the dashboard starts with one shown.
            withTimeout(10_000) { repository.getSelectedFlow().first { it != null } }
        }
        // The QR-paired vehicle's pairing, as its key exchange kept it.
        val car = CarStandIn(vin = "VIN-Golf")
        val antenna = Vehicle.AntennaInformation(RemoteCredentials(EdDSASigning.PublicKey(car.publicKey)!!, car.advertisementSecret, car.lamSecret), car.major, car.minor)
        GlobalContext.get().get<PairingManager>().addOrUpdateLocalPairing(Pairing.Offline.withInner(car.vin, antenna))
        val activity = AppScreens.startAtDashboard()
        val name = activity.requireViewById<TextView>(R.id.textViewVehicleName)
        // The first stored vehicle, "Golf", is expected as the selected one.
        until { name.text.toString() == "Golf" }

        // The QR-paired vehicle: the QR steps; closing the screen keeps the vehicle.
        var view = openDeleteScreen(activity)
        assertTrue("Open the vehicle menu and choose remote parking." in AppScreens.texts(view))
        assertFalse("Open the settings menu." in AppScreens.texts(view))
        // Closing without confirming must return to the dashboard with the same vehicle still
        // named there.
        AppScreens.tap(view, "Close")
        until { AppScreens.shown(activity) is VehicleDashboardFragment }
        assertEquals("Golf", name.text.toString())

        // Next, then delete: the vehicle is gone and the other one is shown.
        view = openDeleteScreen(activity)
        AppScreens.tap(view, "Next")
        AppScreens.tap(view, "Delete vehicle")
        // After "Delete vehicle", the app returns to the dashboard, and the remaining vehicle "Up"
        // takes the name view.
        until { AppScreens.shown(activity) is VehicleDashboardFragment }
        val shownName = activity.requireViewById<TextView>(R.id.textViewVehicleName)
        until { shownName.text.toString() == "Up" }
        // The repository must now hold only VIN-Up.
        assertEquals(listOf("VIN-Up"), runBlocking { repository.getVehicleFlow().first().map { it.id } })
        // Its pairing is gone from the store that the next start reads (written in the background)
        // and from the vehicle manager.
        until { GlobalContext.get().get<PairingRepository>().restoreLocalPairings().isEmpty() && !GlobalContext.get().get<VehicleManager>().isAnyVehicleRegistered }

        // The Bluetooth-paired vehicle: its Bluetooth steps, then the phone's Bluetooth list with its name.
        view = openDeleteScreen(activity)
        // The gen1 vehicle's screen shows the settings-menu steps. After "Next" it shows a text
        // containing its Bluetooth name "UP-BT" from Gen1Data.
        assertTrue("Open the settings menu." in AppScreens.texts(view))
        AppScreens.tap(view, "Next")
        assertTrue(AppScreens.texts(view).any { "UP-BT" in it })
    }
}
