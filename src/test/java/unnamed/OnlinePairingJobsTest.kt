package unnamed

import unnamed.AppScreens.await
import android.util.Base64
import android.view.View
import android.widget.TextView
import com.vw.remote.MainActivity
import com.vw.remote.R
import com.vw.remote.vehicledashboard.VehicleDashboardFragment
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
import org.robolectric.RobolectricTestRunner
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
    private var started: ActivityController<MainActivity>? = null

    @After
    fun close() {
        started?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    /** Signed in through the pairing screen's online option, the vehicle chosen in the account's list: its pairing page. */
    private fun chooseInTheVehicleList(nickname: String): View {
        started = AppScreens.startReadyToPair()
        val screen = AppScreens.openOnlinePairing(started!!.get())
        await { screen.takeIf { nickname in AppScreens.laidOutTexts(it) } }
        // Frames come as the test moves the clock on, so that the progress spinner's endless
        // animation doesn't keep the main looper busy.
        ShadowChoreographer.setPaused(true)
        AppScreens.tap(screen, nickname)
        return screen
    }

    @Test
    fun pairingAnAccountVehicleStoresItWithTheKeysOfTheBackendAndShowsItOnTheDashboard() {
        chooseInTheVehicleList("Blue ID.4")

        val activity = started!!.get()
        await { AppScreens.shown(activity) as? VehicleDashboardFragment }
        await { activity.findViewById<TextView>(R.id.textViewVehicleName)?.text?.toString()?.takeIf { it == "Blue ID.4" } }
        val stored = runBlocking { GlobalContext.get().get<VehicleRepository>().getSelectedFlow().first() } as StoredVehicle.GenXOnlineSession
        assertEquals("WVWZZZE1ZPP000001", stored.id)
        assertArrayEquals(Base64.decode("3q2+7wABAgMEBQYHCAkKCwwNDg8QERITFBUWFxgZGhs=", 0), stored.genXData.publicKey)
        assertArrayEquals(Base64.decode("AAECAwQFBgcICQoLDA0ODw==", 0), stored.genXData.sharedTransceiverSecret)
        assertEquals(4660 to 1, stored.genXData.beaconMajor to stored.genXData.beaconMinor)
    }

    @Test
    fun aVehicleTheBackendRefusesEndsInTheFailureSheetAndNothingIsStored() {
        // The BLE-ident service knows no identification data of the account's Passat.
        val page = chooseInTheVehicleList("Grey Passat")

        await { "The vehicle could not be paired with your account.".takeIf { it in AppScreens.texts(page) } }
        assertTrue(runBlocking { GlobalContext.get().get<VehicleRepository>().getVehicleFlow().first() }.isEmpty())
    }
}
