/*
 * Drives the dashboard through the real MainActivity under Robolectric, using the app's Koin
 * graph, vehicle repository and shared preferences, and checks what the user sees and where each
 * tap leads. Each test sets up its state first (stored vehicles, granted permissions, fake update
 * flags) and then calls start(), which marks the terms as accepted and idles the main looper.
 * Helpers find the current screen inside the root fragment's primary container and the view model
 * of the shared bottom sheet. until() polls for values that are written on background threads.
 * noFakeUpdate resets the static update flags after every test.
 */
package com.vw.remote.vehicledashboard

import android.widget.Button
import android.widget.TextView
import com.vw.remote.MainActivity
import com.vw.remote.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import technology.cariad.cat.remoteparkassist.generated.GeneratedActionType
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopup
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupAction
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupType
import unnamed.AddVehicleFragment
import unnamed.AppScreens
import unnamed.RenameVehicleFragment
import unnamed.BottomSheetType
import unnamed.RemoveRemoteVehicleFragment
import unnamed.StartingConditionsFragment
import unnamed.ComposeBottomSheetFragment
import unnamed.InAppUpdateSettings
import unnamed.PermissionChecker
import unnamed.Popup
import unnamed.PopupShowHandler
import unnamed.GenXOnlineVehicleData
import unnamed.StoredVehicle
import unnamed.VehicleColor
import unnamed.VehicleRepository
import unnamed.ViewIds
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VehicleDashboardJobsTest {

    /** Starts the app as a user who accepted the terms on an earlier start. */
    private fun start(): MainActivity {
        // Written with commit(), not apply(), so the flag is already stored when the activity
        // built on the next line reads it at start.
        RuntimeEnvironment.getApplication().getSharedPreferences("terms", 0).edit().putBoolean("terms_accepted", true).commit()
        // setup() takes the activity through create, start and resume; idle() then runs what the
        // first frame posted to the main looper.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /**
     * Runs main-looper tasks due within the next 5 seconds of Robolectric's clock; work on
     * background threads is not covered, which is why until() exists.
     */
    private fun idle() = ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

    /** Idles the main looper until what the database and DataStore write in the background shows. */
    private fun <T> until(read: () -> T, expected: T) {
        // Returns as soon as the read matches. Otherwise it sleeps so background writers can
        // progress, then idles the looper so the UI updates they posted run; 400 rounds of 50 ms
        // bound the wait at about 20 s of real time.
        repeat(400) { if (read() == expected) return; Thread.sleep(50); idle() }
        // Reached only on timeout, so the failure message shows the last value actually read.
        assertEquals(expected, read())
    }

    /**
     * The activity's single top-level fragment; the !! fails the test at once if the container is
     * empty.
     */
    private fun MainActivity.root() = supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)!!

    /**
     * Screens open inside the root fragment's own child container, so navigation checks look there
     * and not at the activity's manager.
     */
    private fun MainActivity.shown() = root().childFragmentManager.findFragmentById(ViewIds.primaryContainer)

    /**
     * Null when no fragment has the tag or the tagged one is no longer added, so a dismissed sheet
     * can be asserted as null.
     */
    private fun MainActivity.sheet() =
        (root().childFragmentManager.findFragmentByTag("VWBottomSheetFragment") as ComposeBottomSheetFragment?)
            ?.takeIf { it.isAdded }?.viewModel

    private fun store(vararg vehicles: StoredVehicle) = runBlocking {
        val repository = GlobalContext.get().get<VehicleRepository>()
        // Stores the vehicles as pairing does, in one transaction.
        repository.saveVehicles(vehicles.toList())
        // Blocks until the selected-vehicle flow yields a non-null entry, so the app started
        // afterwards finds a selection; after 10 s withTimeout throws instead.
        withTimeout(10_000) { repository.getSelectedFlow().first { it != null } }
    }

    @After
    fun noFakeUpdate() {
        InAppUpdateSettings.fake = false
        InAppUpdateSettings.forced = false
    }

    @Test
    fun withoutVehicleTheDashboardOffersToAddOneAndOpensThePairingScreen() {
        val activity = start()
        val button = activity.requireViewById<Button>(R.id.materialButtonVehicleDashboard)
        // The label is set only after the repository reports no vehicles, which happens off the
        // main thread.
        until({ button.text }, "Add vehicle")
        assertEquals("No vehicle yet", activity.requireViewById<TextView>(R.id.textViewTitleVehicleDashboard).text.toString())

        button.performClick()
        idle()
        assertTrue(activity.shown() is AddVehicleFragment)
    }

    @Test
    fun storedVehiclesShowTheSelectedOneSwitchFromTheGarageAndOpenTheVehicleMenu() {
        val online = GenXOnlineVehicleData("VIN-Polo", ByteArray(32), ByteArray(32), 1, 1, 1)
        // The first stored vehicle ends up selected, which is why "Golf" is shown right after
        // start.
        store(
            StoredVehicle.QrPairedSession("VIN-Golf", "Golf", VehicleColor.BLACK, false),
            StoredVehicle.GenXOnlineSession("VIN-Polo", "Polo", VehicleColor.BLACK, false, online),
        )
        val activity = start()
        val name = activity.requireViewById<TextView>(R.id.textViewVehicleName)
        assertEquals("Golf", name.text.toString())
        // Nothing granted the phone's permissions yet: the status says so.
        assertEquals("Nearby devices permission needed", activity.requireViewById<TextView>(R.id.textViewTitleVehicleDashboard).text.toString())

        activity.requireViewById<android.view.View>(R.id.buttonGarage).performClick()
        idle()
        val garage = activity.sheet() as BottomSheetType.BottomSheetTypeVehicleList
        // Three entries for two vehicles: the stored ones in order, then a last entry that has no
        // label.
        assertEquals(listOf("Golf", "Polo", null), garage.vehicleList.map { it.vehicleLabel })
        // Selecting the second entry changes the selection in storage; the name on the dashboard
        // follows asynchronously.
        garage.vehicleList[1].onClick()
        until({ name.text.toString() }, "Polo")
        // The account's vehicle has no picture address without the picture service: the fallback shows.
        val picture = activity.requireViewById<android.widget.ImageView>(R.id.imageViewVehicleDashboard)
        // createdFromResId tells which resource the drawable was built from; the picture is set
        // asynchronously.
        until({ shadowOf(picture.drawable).createdFromResId }, R.drawable.img_fallback_vehicle)
        // Choosing a vehicle also closes the garage sheet.
        assertNull(activity.sheet())

        activity.requireViewById<android.view.View>(R.id.imageViewVehicleDashboard).performClick()
        idle()
        val menu = activity.sheet() as BottomSheetType.BottomSheetTypeList
        // The colour can be changed only for vehicles paired on this phone.
        assertEquals(listOf("Rename vehicle", "Remove vehicle"), menu.itemList.map { it.description })
        // Tapping a menu item closes the sheet and navigates to that item's screen.
        menu.itemList.first { it.description == "Remove vehicle" }.onClick()
        idle()
        assertTrue(activity.shown() is RemoveRemoteVehicleFragment)
    }

    @Test
    fun theUpdateCheckAtStartShowsTheUpdateSheetOnlyWhenTheStoreOffersOne() {
        // Without the fake flags, the update check at start yields no sheet.
        assertNull(start().sheet())

        // Both flags are set before the second start(), so the check runs again in a new activity.
        InAppUpdateSettings.fake = true
        InAppUpdateSettings.forced = true
        val sheet = start().sheet() as BottomSheetType.BottomSheetTypeInfo
        assertEquals("Update available", sheet.title.text)
    }

    @Test
    fun aPopupWithButtonsShowsAsABottomSheetAndEachButtonRunsItsAction() {
        val activity = start()
        val actions = arrayListOf(
            GeneratedPopupAction("Stop", GeneratedActionType.CANCEL, "stop"),
            GeneratedPopupAction("Go on", GeneratedActionType.CONTINUE, "go-on"),
        )
        val popup = Popup(GeneratedPopup("Traffic", "Someone crosses", GeneratedPopupType.TRAFFIC_DETECTED, actions))
        val clicked = mutableListOf<String>()
        // The same popup is shown twice, once for each button, so that both paths are checked for
        // dismissing the sheet and reporting their action.
        for (button in listOf("go-on", "stop")) {
            // The callback records the popup type and the identifier of the action that ran.
            PopupShowHandler().onResult(popup) { type, action -> clicked += "$type ${action.generated.identifier}" }
            idle()
            val sheet = activity.sheet() as BottomSheetType.BottomSheetTypeInfo
            // Although Stop comes first in the action list, Go on (CONTINUE) becomes the positive
            // button and Stop (CANCEL) the negative one.
            assertEquals(listOf("Traffic", "Someone crosses", "Go on", "Stop"),
                listOf(sheet.title.text, sheet.description, sheet.positiveButtonTitle, sheet.negativeButtonTitle))
            // The click actions run inside runBlocking; the looper is then idled so the dismissal
            // is committed.
            runBlocking { if (button == "go-on") sheet.onPositiveButtonClickAction() else sheet.onNegativeButtonClickAction() }
            idle()
            assertNull(activity.sheet())
        }
        // The records follow the loop order: go-on first, then stop.
        assertEquals(listOf("TRAFFIC_DETECTED go-on", "TRAFFIC_DETECTED stop"), clicked)
    }

    @Test
    fun withThePermissionsGrantedTheStartOfAVehicleOutOfRangeOpensTheStartingConditions() {
        store(StoredVehicle.QrPairedSession("VIN-Golf", "Golf", VehicleColor.BLACK, false))
        val app = RuntimeEnvironment.getApplication()
        val checker = PermissionChecker(app)
        // Grants exactly the permissions the app's own checker asks for, so the status no longer
        // reports a missing permission.
        shadowOf(app).grantPermissions(*(checker.bluetoothPermissions() + checker.locationPermissions()).toTypedArray())
        // Bluetooth and location are switched on too, so that only range is left as a starting
        // condition.
        shadowOf((app.getSystemService(android.content.Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager).adapter).setEnabled(true)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        val activity = start()
        val button = activity.requireViewById<Button>(R.id.materialButtonVehicleDashboard)
        // Range comes from the parking core's starter: until it lands, no vehicle is ready.
        assertEquals(listOf("Not ready to park", "Show starting conditions"),
            listOf(activity.requireViewById<TextView>(R.id.textViewTitleVehicleDashboard).text.toString(), button.text))
        // While no vehicle is in range, the main button opens the starting conditions screen.
        button.performClick()
        idle()
        val conditions = (activity.shown() as StartingConditionsFragment).requireView()
        val texts = AppScreens.texts(conditions)
        // Only requires some text to contain the resource string, so surrounding text on the same
        // view does not fail the check.
        assertTrue(texts.contains("Starting conditions") && texts.any { app.getString(R.string.help_remote_start_prereq_item4) in it })
    }

    @Test
    fun renamingTheVehicleFromTheDashboardsMenuShowsTheNewNameOnTheDashboard() {
        store(StoredVehicle.QrPairedSession("VIN-Golf", "Golf", VehicleColor.BLACK, false))
        val activity = start()
        val dashboard = activity.shown() as VehicleDashboardFragment
        // subtitleState holds the vehicle name shown on the dashboard; the test waits until
        // storage has loaded it.
        until({ dashboard.subtitleState.get() }, "Golf")
        activity.requireViewById<android.view.View>(R.id.imageViewVehicleDashboard).performClick()
        idle()
        (activity.sheet() as BottomSheetType.BottomSheetTypeList).itemList.first { it.description == "Rename vehicle" }.onClick()
        idle()
        val screen = (activity.shown() as RenameVehicleFragment).requireView()
        // Replaces the text of the field that shows the old name.
        AppScreens.typeInto(screen, "Golf", "Family car")
        AppScreens.tap(screen, "Save")
        // Saving returns to the dashboard; the fragment is looked up again below instead of
        // reusing the earlier reference.
        until({ activity.shown() is VehicleDashboardFragment }, true)
        until({ (activity.shown() as VehicleDashboardFragment).subtitleState.get() }, "Family car")
    }
}
