package unnamed

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.vw.remote.MainActivity
import com.vw.remote.R
import com.vw.remote.vehicledashboard.VehicleDashboardFragment
import gen1.AndroidKeyStoreProvider
import gen1.Car
import gen1.ShadowCarBluetoothDevice
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Job 2 of the gen1 pairing issue from the dashboard's add-vehicle entry: pairing a vehicle in range, and its failures. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = [ShadowCarBluetoothDevice::class])
class BluetoothPairingJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val cars = Gen1Cars(Car("AA:BB:CC:00:00:02", "DDA-0815", "WVWZZZ1KZ8W000002", true))
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private val activity: MainActivity get() = controller.get()

    @After
    fun stop() {
        // The pairing screen leaves, and its scan stops, before the next test's SDK starts.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        cars.stop()
    }

    /** The permissions granted and location on, Bluetooth as given: the pairing screen from the empty dashboard. */
    private fun openPairingScreen(bluetoothOn: Boolean): View {
        AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(adapter).setEnabled(bluetoothOn)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        app.getSharedPreferences("terms", 0).edit().putBoolean("terms_accepted", true).commit()
        controller.setup()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val button = activity.requireViewById<Button>(R.id.materialButtonVehicleDashboard)
        AppScreens.await { button.takeIf { it.text == activity.getString(R.string.mainscreen_empty_button_add_vehicle) } }.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return (AppScreens.shown(activity) as AddVehicleFragment).requireView()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun node(screen: View, text: String) = nodes(((screen as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) } }

    private fun await(screen: View, text: String) = cars.await { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); node(screen, text) != null }

    /** Runs the click of the clickable that holds the text once it shows, or touches it (the app's buttons take touches). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun tap(screen: View, text: String) {
        await(screen, text)
        val node = node(screen, text)!!
        val click = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
        if (click != null) {
            click.config[SemanticsActions.OnClick].action!!.invoke()
        } else {
            // Robolectric draws no frame, so a page that a tap showed is not laid out yet (its bounds are empty).
            ((screen as ViewGroup).getChildAt(0) as RootForTest).measureAndLayoutForTest()
            val center = node(screen, text)!!.boundsInRoot.center
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val time = SystemClock.uptimeMillis()
                (screen as ViewGroup).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(time, time, action, center.x, center.y, 0))
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            }
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

    /** The start page's Bluetooth option to the page of the vehicles in range, then the car's pairing key. */
    private fun pairTheVehicleInRange(screen: View) {
        tap(screen, "Bluetooth pairing")
        tap(screen, "Start pairing")
        tap(screen, "Next")
        tap(screen, "DDA-0815")
        await(screen, "Does the vehicle show the key")
    }

    @Test
    fun theVehicleInRangeConfirmedByItsKeyIsStoredAndShowsOnTheDashboard() {
        val screen = openPairingScreen(bluetoothOn = true)
        pairTheVehicleInRange(screen)
        tap(screen, "Yes")

        // Storing the pairing (database and selection) runs off the main thread; then the dashboard shows it.
        repeat(600) {
            if (AppScreens.shown(activity) is VehicleDashboardFragment && activity.findViewById<TextView>(R.id.textViewVehicleName)?.text.toString() == "DDA-0815") return
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("not on the dashboard: ${AppScreens.shown(activity)}")
    }

    /** Issue 13, job 4: removing the vehicle paired above from the dashboard's menu deletes its gen1 pairing. */
    @Test
    fun removingTheBluetoothPairedVehicleDeletesItsPairing() {
        theVehicleInRangeConfirmedByItsKeyIsStoredAndShowsOnTheDashboard()
        val manager = kotlinx.coroutines.runBlocking { org.koin.core.context.GlobalContext.get().get<DdaManagerProvider>().settingsState.first() }
        val deletions = cars.values(manager.observeDdaDeletions())
        activity.requireViewById<View>(R.id.imageViewVehicleDashboard).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val sheet = activity.supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)!!.childFragmentManager.findFragmentByTag("VWBottomSheetFragment")
        ((sheet as ComposeBottomSheetFragment).viewModel as BottomSheetType.BottomSheetTypeList).itemList.first { it.description == "Remove vehicle" }.onClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val screen = (AppScreens.shown(activity) as RemoveLocalVehicleFragment).requireView()
        // The steps in the vehicle, then on the phone (its Bluetooth list), then the removal.
        repeat(2) { tap(screen, "Next") }
        tap(screen, "Delete vehicle")
        cars.await { deletions.any { it?.successful == true && it.ddaIdentifier == "WVWZZZ1KZ8W000002" } }
        cars.await { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); activity.findViewById<TextView>(R.id.textViewTitleVehicleDashboard)?.text.toString() == "No vehicle yet" }
    }

    @Test
    fun aRejectedKeyShowsThePairingErrorWithARetry() {
        val screen = openPairingScreen(bluetoothOn = true)
        pairTheVehicleInRange(screen)
        tap(screen, "No")

        await(screen, "Pairing with DDA-0815 failed: The pairing key was rejected")
        assertTrue(node(screen, "Try again") != null)
    }

    @Test
    fun withBluetoothOffThePairingScreenAsksToSwitchItOn() {
        val screen = openPairingScreen(bluetoothOn = false)
        await(screen, "Switch on Bluetooth to pair.")
        assertEquals(null, node(screen, "Bluetooth pairing"))
    }
}
