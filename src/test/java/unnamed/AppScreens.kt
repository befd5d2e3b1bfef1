package unnamed

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.vw.remote.MainActivity
import com.vw.remote.R
import gen1.AndroidKeyStoreProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app started as Android starts it, past the terms screen to the dashboard. */
object AppScreens {
    /** Waits (up to 30 s, running the main looper) until [done] gives a value. */
    fun <T> await(done: () -> T?): T {
        repeat(600) {
            done()?.let { return it }
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("Timed out")
    }

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun startAtDashboard(): MainActivity {
        val activity = start()
        settle()
        activity.requireViewById<CheckBox>(R.id.checkboxHipaa).isChecked = true
        activity.requireViewById<CheckBox>(R.id.checkboxEmail).isChecked = true
        activity.requireViewById<android.view.View>(R.id.materialButtonAcceptTermsAndConditions).performClick()
        // Accepting is stored off the main thread; the dashboard follows.
        repeat(400) {
            settle()
            if (shown(activity) is com.vw.remote.vehicledashboard.VehicleDashboardFragment) return activity
            Thread.sleep(50)
        }
        error("the dashboard did not show: ${shown(activity)}")
    }

    fun settle() = ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun root(view: View) = ((view as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode

    /** The texts that a Compose screen (a ComposeView) shows. */
    fun texts(view: View) = nodes(root(view)).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** A finger's tap on the middle of the text on a Compose screen. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun tap(view: View, text: String) {
        // The layout that the touch meets, before the bounds are read.
        ((view as ViewGroup).getChildAt(0) as RootForTest).measureAndLayoutForTest()
        val center = nodes(root(view)).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(time, time, action, center.x, center.y, 0))
            settle()
        }
    }

    /** Types [text] into the text field once it shows [current], as the keyboard's input does (the field's set-text action). */
    fun typeInto(view: View, current: String, text: String) {
        await { nodes(root(view)).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.EditableText)?.text == current } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    /** The texts of a Compose screen after the layout that a frame does (a list's rows are made in it). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun laidOutTexts(view: View): List<String> {
        ((view as ViewGroup).getChildAt(0) as RootForTest).measureAndLayoutForTest()
        return texts(view)
    }

    /** The app started with the terms accepted and what the pairing screen asks for given (Bluetooth, location, their permissions). */
    fun startReadyToPair(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        app.getSharedPreferences("terms", 0).edit().putBoolean("terms_accepted", true).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }
    }

    /** The dashboard's add-vehicle entry, then the pairing screen's online option: the sign-in while signed out, else the account's vehicles. */
    fun openOnlinePairing(activity: MainActivity): View {
        // The button takes its action once the dashboard has read the stored vehicles (off the main thread).
        val button = activity.requireViewById<android.widget.Button>(R.id.materialButtonVehicleDashboard)
        await { button.takeIf { it.text == activity.getString(R.string.mainscreen_empty_button_add_vehicle) } }.performClick()
        settle()
        val screen = (shown(activity) as AddVehicleFragment).requireView()
        tap(screen, "Online pairing")
        tap(screen, "Start pairing")
        return screen
    }

    /** The screen in front in the root fragment's main container. */
    fun shown(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)!!
            .childFragmentManager.findFragmentById(ViewIds.primaryContainer)
}
