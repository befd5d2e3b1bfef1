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
import org.robolectric.shadows.ShadowLooper

/** The pairing screen as the dashboard's add-vehicle entry opens it (AddVehicleFragment). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PairingScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun openPairingScreen(): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = AddVehicleFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return screen.requireView()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun textNodes(screen: View) = nodes(((screen as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node } }

    private fun texts(screen: View) = textNodes(screen).map { it.first }

    private fun tap(screen: View, text: String) {
        val center = textNodes(screen).first { it.first == text }.second.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            (screen as ViewGroup).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(time, time, action, center.x, center.y, 0))
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun withThePermissionsGrantedTheVehicleTypeChosenStartsItsPairing() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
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
}
