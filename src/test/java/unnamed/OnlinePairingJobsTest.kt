package unnamed

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.vw.remote.MainActivity
import com.vw.remote.R
import com.vw.remote.vehicledashboard.VehicleDashboardFragment
import gen1.AndroidKeyStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.start.ShadowSignInWebView

/** Online pairing of the account's vehicles from the pairing screen, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = [ShadowSignInWebView::class])
class OnlinePairingJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private var started: ActivityController<MainActivity>? = null

    @After
    fun close() {
        started?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    private fun <T> await(done: () -> T?): T {
        repeat(600) {
            done()?.let { return it }
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("Timed out")
    }

    /** Signed in through the pairing screen's online option, which the dashboard's add-vehicle button opens. */
    private fun signInOnThePairingScreen(): AddVehicleFragment {
        AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        app.getSharedPreferences("terms", 0).edit().putBoolean("terms_accepted", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get()
        AppScreens.settle()
        activity.requireViewById<View>(R.id.materialButtonVehicleDashboard).performClick()
        AppScreens.settle()
        val pairing = AppScreens.shown(activity) as AddVehicleFragment
        AppScreens.tap(pairing.requireView(), "Online pairing")
        AppScreens.tap(pairing.requireView(), "Start pairing")
        await { runBlocking { GlobalContext.get().get<LoginService>().authenticator.first().loginState.first() } as? Authenticator.LoginState.LoggedIn }
        // Frames come as the test moves the clock on, so that the progress spinner's endless
        // animation doesn't keep the main looper busy.
        ShadowChoreographer.setPaused(true)
        return pairing
    }

    /**
     * The pairing page of the account's vehicle as the pairing screen shows it once the vehicle list
     * (another part's, not built here) hands on its choice: PairingScreen's IdkPairing page, with the
     * screen's sheets and its way back to the dashboard.
     */
    private fun openPairingPage(pairing: AddVehicleFragment, vin: String, nickname: String): View =
        (pairing.requireView() as ComposeView).apply {
            setContent {
                var sheet by remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
                Box(Modifier.fillMaxSize()) {
                    VehiclePairingPage(Modifier.fillMaxSize(), vin, nickname, { sheet = it }, { sheet = null }, {}, {
                        (pairing.parentFragment as BaseFragment<*>).listener.popBackStack()
                    })
                    sheet?.invoke()
                }
            }
        }

    @Test
    fun pairingAnAccountVehicleStoresItWithTheKeysOfTheBackendAndShowsItOnTheDashboard() {
        val pairing = signInOnThePairingScreen()
        openPairingPage(pairing, "WVWZZZE1ZPP000001", "Blue ID.4")

        val activity = started!!.get()
        await { AppScreens.shown(activity) as? VehicleDashboardFragment }
        await { activity.findViewById<TextView>(R.id.textViewVehicleName)?.text?.toString()?.takeIf { it == "Blue ID.4" } }
        val stored = runBlocking { GlobalContext.get().get<VehicleRepository>().getSelectedFlow().first() } as SyncItem.SyncItemCallback
        assertEquals("WVWZZZE1ZPP000001", stored.id)
        assertArrayEquals(Base64.decode("3q2+7wABAgMEBQYHCAkKCwwNDg8QERITFBUWFxgZGhs=", 0), stored.genXData.publicKey)
        assertArrayEquals(Base64.decode("AAECAwQFBgcICQoLDA0ODw==", 0), stored.genXData.sharedTransceiverSecret)
        assertEquals(4660 to 1, stored.genXData.beaconMajor to stored.genXData.beaconMinor)
    }

    @Test
    fun aVehicleTheBackendRefusesEndsInTheFailureSheetAndNothingIsStored() {
        val pairing = signInOnThePairingScreen()
        val page = openPairingPage(pairing, "WVWZZZ00000000099", "Unknown")

        await { "The vehicle could not be paired with your account.".takeIf { it in AppScreens.texts(page) } }
        assertTrue(runBlocking { GlobalContext.get().get<VehicleRepository>().getVehicleFlow().first() }.isEmpty())
    }
}
