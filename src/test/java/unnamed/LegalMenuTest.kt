/*
 * Checks that the "Legal" links on the add-vehicle screen and on the remove-vehicle screen both
 * open LegalFragment showing the terms of use. start marks the terms as accepted, builds
 * MainActivity and keeps its controller. assertTheTermsShow polls the WebView's loaded HTML for
 * the terms heading. After each test, close takes the activity through pause, stop and destroy,
 * closes the genx vehicle manager on a worker thread while pumping the main looper, and only then
 * stops Koin.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import com.vw.remote.MainActivity
import com.vw.remote.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import technology.cariad.cat.genx.VehicleManager
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** The legal links of the pairing and delete-vehicle screens open the legal menu (TermsFlow.buildMenu). */
@Config(qualifiers = "h1400dp")
@RunWith(RobolectricTestRunner::class)
class LegalMenuTest {
    /**
     * Stays null if a test fails before start, so close skips the lifecycle steps.
     */
    private var started: ActivityController<MainActivity>? = null

    private fun start(): MainActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("terms", 0).edit().putBoolean("terms_accepted", true).commit()
        // The controller is kept so close can take this activity through its end.
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get().also { AppScreens.settle() }
    }

    /** The legal screen in front, once it shows the terms of use. */
    private fun assertTheTermsShow(activity: MainActivity) {
        var html = ""
        repeat(400) {
            html = (AppScreens.shown(activity) as? LegalFragment)?.view?.findViewById<WebView>(R.id.webViewLegal)
                ?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } ?: ""
            if ("<h1>Terms of use</h1>" in html) return
            Thread.sleep(50)
            AppScreens.settle()
        }
        // After 400 tries of 50 ms each, the failure names the screen in front and the last HTML
        // read.
        throw AssertionError("the terms did not show: ${AppScreens.shown(activity)} $html")
    }

    /** The app's end: its screens, then the genx vehicle manager (its scanner stops through the main thread). */
    @After
    fun close() {
        // The activity ends before the manager is closed, and the safe calls do nothing when no
        // activity was started.
        started?.pause()?.stop()?.destroy()
        AppScreens.settle()
        val manager = GlobalContext.get().get<VehicleManager>()
        val closing = thread { manager.close() }
        // Each round idles the main looper for 10 ms so the scanner's stop on the main thread can
        // run while close waits on the worker thread.
        while (closing.isAlive) { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); closing.join(10) }
        stopKoin()
    }

    @Test
    fun thePairingScreensLegalLinkOpensTheLegalScreenOnTheTerms() {
        val activity = start()
        val button = activity.requireViewById<android.widget.Button>(R.id.materialButtonVehicleDashboard)
        // The lambda yields the button only once its text is the add-vehicle label, and null
        // before, so the click happens on the empty dashboard's button.
        AppScreens.await { button.takeIf { it.text == activity.getString(R.string.mainscreen_empty_button_add_vehicle) } }.performClick()
        AppScreens.settle()
        AppScreens.tap((AppScreens.shown(activity) as AddVehicleFragment).requireView(), "Legal")
        assertTheTermsShow(activity)
    }

    @Test
    fun theDeleteScreensLegalLinkOpensTheLegalScreenOnTheTerms() {
        val repository = GlobalContext.get().get<VehicleRepository>()
        runBlocking {
            // A single gen1 vehicle gives the dashboard a vehicle whose menu offers "Remove
            // vehicle".
            repository.saveVehicles(listOf(StoredVehicle.Gen1Session("VIN-Up", "Up", VehicleColor.BLACK, false, Gen1Data("VIN-Up", "dev-1", "UP-BT"))))
            withTimeout(10_000) { repository.getSelectedFlow().first { it != null } }
        }
        val activity = start()
        activity.requireViewById<View>(R.id.imageViewVehicleDashboard).performClick()
        AppScreens.settle()
        val sheet = activity.supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)!!.childFragmentManager
            .findFragmentByTag("VWBottomSheetFragment") as ComposeBottomSheetFragment
        (sheet.viewModel as BottomSheetType.BottomSheetTypeList).itemList.first { it.description == "Remove vehicle" }.onClick()
        AppScreens.settle()
        // The cast fails the test unless the remove-vehicle screen is in front before "Legal" is
        // tapped.
        AppScreens.tap((AppScreens.shown(activity) as RemoveLocalVehicleFragment).requireView(), "Legal")
        assertTheTermsShow(activity)
    }
}
