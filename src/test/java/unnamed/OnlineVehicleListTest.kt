/*
 * Drives the online vehicle list through MainActivity using AppScreens helpers, with the sign-in
 * web view shadowed and BackendStandIn answering the requests. Each test first reaches the list
 * through the pairing screen's online option. It then checks how a vehicle already paired is
 * shown, the error page and notification when the backend is unreachable, and logging out with and
 * without online vehicles stored. Login state, stored credentials and vehicles are read from
 * Koin's global context. BackendStandIn.reachable and the activity are shared state that close
 * restores after every test.
 */
package unnamed

import unnamed.AppScreens.await
import android.net.ConnectivityManager
import android.view.View
import com.vw.remote.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import stubs.start.ShadowSignInWebView

/** The online vehicle list after the sign-in, from the dashboard's add-vehicle entry, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = [ShadowSignInWebView::class])
class OnlineVehicleListTest {
    /**
     * The Robolectric application, used for shared preferences and system services.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each access reads the global Koin context again instead of keeping one
     * instance.
     */
    private val koin get() = GlobalContext.get()
    private var started: ActivityController<MainActivity>? = null

    /**
     * Runs after every test, including a failed one, so the next test starts with a reachable
     * backend and no activity left over.
     */
    @After
    fun close() {
        BackendStandIn.reachable = true
        // The safe calls cover a test that failed before the activity was started.
        started?.pause()?.stop()?.destroy()
        // Lets work posted during teardown run on the main looper within one second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * Takes the first authenticator, then its first login state; true only for LoggedIn.
     */
    private fun signedIn() = runBlocking { koin.get<LoginService>().authenticator.first().loginState.first() } == Authenticator.LoginState.LoggedIn

    private fun texts(screen: View) = AppScreens.laidOutTexts(screen)

    /** A user who accepted the terms adds a vehicle online: the pairing screen's online option, the sign-in, the list. */
    private fun signInToTheVehicleList(): View {
        started = AppScreens.startReadyToPair()
        val screen = AppScreens.openOnlinePairing(started!!.get())
        // Returns once the account's Passat row has been laid out, which shows the list has
        // loaded.
        return await { screen.takeIf { "Grey Passat" in texts(it) } }
    }

    @Test
    fun theAccountsVehiclesShowThePairedOneMarkedAndNotToBeChosen() {
        val screen = signInToTheVehicleList()
        // A vehicle is saved under the same VIN as the listed Blue ID.4, which makes that row show
        // as Paired.
        runBlocking { koin.get<VehicleRepository>().saveAndSelectVehicle(StoredVehicle.QrPairedSession("WVWZZZE1ZPP000001", "ID.4", VehicleColor.BLACK, false)) }
        await { screen.takeIf { "Paired" in texts(it) } }
        val list = texts(screen)
        assertTrue(list.toString(), list.containsAll(listOf("Blue ID.4", "WVWZZZE1ZPP000001", "Grey Passat", "WVWZZZ3HZPE000002", "Ready to pair")))
        // The Paired label comes before the Passat row, and only one row, the Passat's, is still
        // "Ready to pair".
        assertTrue(list.toString(), list.indexOf("Paired") < list.indexOf("Grey Passat") && list.count { it == "Ready to pair" } == 1)

        // The paired vehicle can't be chosen (choosing another one: OnlinePairingJobsTest).
        AppScreens.tap(screen, "Blue ID.4")
        // Tapping the paired row leaves the list on screen.
        assertTrue("Grey Passat" in texts(screen))
    }

    @Test
    fun anUnreachableBackendShowsTheErrorPageAndTheErrorNotificationAndTryingAgainLoadsTheList() {
        // The account's error notifications, a developer setting (IdkSettingsService), are on.
        app.getSharedPreferences("idk_settings", 0).edit().putBoolean("error_notifications", true).commit()
        signInToTheVehicleList()
        // Back to the dashboard; the pairing screen opened again loads the list anew, the backend out of reach.
        BackendStandIn.reachable = false
        // Goes back twice, letting the UI settle after each step, to reach the dashboard.
        repeat(2) { started!!.get().onBackPressedDispatcher.onBackPressed(); AppScreens.settle() }
        val screen = AppScreens.openOnlinePairing(started!!.get())
        await { screen.takeIf { "The vehicles of your account could not be loaded." in texts(it) } }
        assertFalse("Grey Passat" in texts(screen))
        // Waits for a notification to appear; single() fails if more than one was posted.
        val notification = await { shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.takeIf { it.isNotEmpty() } }.single()
        assertEquals("Account error", notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        assertTrue(notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)!!.startsWith("The vehicle list could not be loaded: "))

        BackendStandIn.reachable = true
        // With the backend reachable again, "Try again" reloads the list.
        AppScreens.tap(screen, "Try again")
        await { screen.takeIf { "Grey Passat" in texts(it) } }
    }

    @Test
    fun theListsLogoutSignsOutAndReturnsToTheSignIn() {
        val screen = signInToTheVehicleList()
        // Offline, the sign-in page that follows stays on its error instead of signing in again at once.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Going offline is simulated in two ways: the active network info is cleared, and every
        // registered callback is told the network was lost.
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        AppScreens.tap(screen, "Log out")
        await { screen.takeIf { "No internet connection" in texts(it) } }
        assertFalse(signedIn())
        // Logging out also deletes the stored credentials.
        assertFalse(koin.get<IdentityKitConnector>().hasStoredCredentials())
    }

    @Test
    fun theListsLogoutWithOnlineVehiclesStoredAsksFirstThenRemovesThem() {
        val screen = signInToTheVehicleList()
        val vehicles = koin.get<VehicleRepository>()
        runBlocking { vehicles.saveAndSelectVehicle(StoredVehicle.GenXOnlineSession("WVWZZZ3HZPE000002", "Passat", VehicleColor.BLACK, false, GenXOnlineVehicleData("WVWZZZ3HZPE000002", ByteArray(32), ByteArray(32), 1, 1, 1))) }
        // Waits until the stored vehicle is visible in the filtered flow, so the logout finds
        // online vehicles and asks for confirmation first.
        await { runBlocking { vehicles.getFilteredFlow().first() }.takeIf { it.isNotEmpty() } }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        AppScreens.tap(screen, "Log out")
        // The confirmation (LogoutController) while the account's vehicles are stored; its logout removes them.
        val sheet = await {
            // The sheet is a child of the fragment in the main container, and it is found by its
            // tag.
            started!!.get().supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)!!.childFragmentManager
                .findFragmentByTag("VWBottomSheetFragment") as? ComposeBottomSheetFragment
        }
        // While the confirmation is open the user is still signed in.
        assertTrue(signedIn())
        // The message is read from resources and filtered out, so only the title and the two
        // buttons are compared, in order.
        assertEquals(listOf("Log out?", "Cancel", "Log out"), AppScreens.texts(sheet.requireView()).filter { it != sheet.requireContext().getString(com.vw.remote.R.string.pairing_logout_message) })
        AppScreens.tap(sheet.requireView(), "Log out")
        await { screen.takeIf { "No internet connection" in texts(it) } }
        assertFalse(signedIn())
        // Confirming the logout also removed the stored online vehicle.
        assertTrue(runBlocking { vehicles.getFilteredFlow().first() }.isEmpty())
    }
}
