/*
 * Signs in through the real pairing screens. tap finds a Compose text node in the screen's
 * semantics tree and sends a touch to its centre, and await polls until its block gives a value.
 * Each test opens the add-vehicle screen with the permissions, Bluetooth and location it needs.
 * The tests cover a successful sign-in, a refresh of an expired access token followed by sign-out
 * when a refresh is refused, and the login page reloading once connectivity returns.
 */
package unnamed

import unnamed.AppScreens.await
import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import gen1.AndroidKeyStoreProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import stubs.backend.BackendStandIn
import stubs.start.ShadowSignInWebView
import technology.cariad.cat.utility.result.Failure

/** The sign-in jobs through the screens that open them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = [ShadowSignInWebView::class])
class SignInJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each access reads the current Koin container.
     */
    private val koin get() = GlobalContext.get()

    /**
     * Flattens the semantics tree depth first, each parent before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /**
     * The screen's first child is taken as the Compose root, and the unmerged tree keeps each text
     * on its own node. Each text is paired with its node so that tap can read the node's bounds.
     */
    private fun textNodes(screen: View) = nodes(((screen as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node } }

    private fun texts(screen: View) = textNodes(screen).map { it.first }

    private fun tap(screen: View, text: String) {
        // The first node whose text matches exactly is used; first throws if none does.
        val center = textNodes(screen).first { it.first == text }.second.boundsInRoot.center
        // Down and up are each stamped with the time of their own dispatch, with 50 ms of looper
        // time between press and release.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val time = SystemClock.uptimeMillis()
            (screen as ViewGroup).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(time, time, action, center.x, center.y, 0))
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        // A further 100 ms lets the click's effects settle before the next step.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** The pairing screen as the dashboard's add-vehicle entry opens it, with what pairing needs granted. */
    private fun openPairingScreen(): View {
        AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = AddVehicleFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Three seconds of looper time let the screen load before it is returned.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return screen.requireView()
    }

    /**
     * Blocks to read the current login state of the first authenticator that LoginService emits.
     */
    private fun signedIn() = runBlocking { koin.get<LoginService>().authenticator.first().loginState.first() } == Authenticator.LoginState.LoggedIn

    private fun signIn(): View {
        val screen = openPairingScreen()
        tap(screen, "Online pairing")
        tap(screen, "Start pairing")
        // takeIf turns false into null, so the wait lasts until the login state is LoggedIn.
        await { signedIn().takeIf { it } }
        return screen
    }

    @Test
    fun theOnlineOptionSignsInThroughTheLoginPageKeepingTheSessionInTheKeychain() {
        signIn()
        assertTrue(koin.get<IdentityKitConnector>().hasStoredCredentials())
        assertEquals("alex.tester@mail.example", runBlocking { koin.get<UserSession>().sessionFlow().first() })
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallRepeatedARefusedRefreshSignsOut() = runBlocking {
        signIn()
        val connector = koin.get<IdentityKitConnector>()
        // With the access token expired, reading the session still gives the user, because the
        // call is repeated after a refresh.
        BackendStandIn.expireAccessTokens()
        assertEquals("alex.tester@mail.example", koin.get<UserSession>().sessionFlow().first())

        BackendStandIn.endSessions()
        BackendStandIn.expireAccessTokens()
        connector.cancelProxies()
        // With sessions ended the refresh is refused: reading user info fails, the app signs out
        // and the stored credentials are removed.
        assertTrue(connector.userInfoFlow.awaitValue() is Failure)
        assertFalse(signedIn())
        assertFalse(connector.hasStoredCredentials())
    }

    @Test
    fun theLoginPageThatFailedOfflineIsReloadedWhenTheInternetComesBack() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The network and its info are saved before going offline so that the same ones can be
        // restored.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetwork!!
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // A null active network info is the offline state the login page meets.
        connectivity.setActiveNetworkInfo(null)
        val screen = openPairingScreen()
        tap(screen, "Online pairing")
        tap(screen, "Start pairing")
        // The wait ends once the offline message appears among the screen's texts.
        await { texts(screen).takeIf { "No internet connection" in it } }
        assertFalse(signedIn())

        connectivity.setActiveNetworkInfo(online)
        // Besides restoring the network info, every registered callback is told that the network
        // is available, which leads to the login page reloading.
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        await { signedIn().takeIf { it } }
    }
}
