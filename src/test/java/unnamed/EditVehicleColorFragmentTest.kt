/*
 * Picks a colour on the edit-colour screen, reached from the dashboard's menu, and checks that the
 * dashboard's car picture follows, also in a newly built activity. start marks the terms as
 * accepted and builds MainActivity. Helpers find the Compose root in the view tree, flatten its
 * semantics tree, and tap a node by its text with real touch events. picture reads which drawable
 * resource the dashboard image was created from, so colours are compared as resource ids.
 */
package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.vw.remote.MainActivity
import com.vw.remote.R
import com.vw.remote.vehicledashboard.VehicleDashboardFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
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

/** Job 3 of the gen1 pairing issue: the vehicle's colour, from the dashboard's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class EditVehicleColorFragmentTest {

    private fun start(): MainActivity {
        // commit writes synchronously, so the flag is stored before the activity is built and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("terms", 0).edit().putBoolean("terms_accepted", true).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /**
     * Runs main-looper tasks due within the next 3 s of Robolectric's clock.
     */
    private fun idle() = ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

    /**
     * Up to 400 reads with 50 ms real sleeps and idling in between. On timeout, assertEquals shows
     * the expected value against the last read.
     */
    private fun <T> until(read: () -> T, expected: T) {
        repeat(400) { if (read() == expected) return; Thread.sleep(50); idle() }
        assertEquals(expected, read())
    }

    /**
     * Depth-first search in child order. It returns the first RootForTest found, or null when the
     * tree has no Compose content.
     */
    private fun composeRoot(view: View): View? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order list: the node itself, then all its descendants, recursively.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun tap(root: View, text: String) {
        val node = nodes((root as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // The centre of the node's bounds in root coordinates, the frame that dispatchTouchEvent
        // on the root view expects.
        val center = node.boundsInRoot.center
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val time = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, center.x, center.y, 0))
            // Idling 50 ms after each event lets the press be handled before the release arrives.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        idle()
    }

    private fun MainActivity.shown() = AppScreens.shown(this)

    private fun MainActivity.picture() = shadowOf(requireViewById<ImageView>(R.id.imageViewVehicleDashboard).drawable).createdFromResId

    @Test
    fun aColourPickedFromTheDashboardsMenuShowsOnTheDashboardAndAfterARestart() {
        runBlocking {
            val repository = GlobalContext.get().get<VehicleRepository>()
            repository.saveVehicles(listOf(StoredVehicle.QrPairedSession("WVWZZZ1KZ8W000002", "Golf", VehicleColor.PURE_WHITE, false)))
            withTimeout(10_000) { repository.getSelectedFlow().first { it != null } }
        }
        val activity = start()
        until({ activity.picture() }, R.drawable.img_vehicle_pure_white)

        activity.requireViewById<View>(R.id.imageViewVehicleDashboard).performClick()
        idle()
        // The bottom sheet is found by tag in the child fragment manager of the main container's
        // fragment.
        val sheet = activity.supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)!!.childFragmentManager
            .findFragmentByTag("VWBottomSheetFragment") as ComposeBottomSheetFragment
        (sheet.viewModel as BottomSheetType.BottomSheetTypeList).itemList.first { it.description == "Change vehicle colour" }.onClick()
        idle()
        val screen = activity.shown() as EditVehicleColorFragment
        // The !! fails the test if the colour screen's view holds no Compose root.
        val root = composeRoot(screen.requireView())!!
        tap(root, "Malbec Red")
        tap(root, "Continue")
        until({ activity.shown() is VehicleDashboardFragment }, true)
        until({ activity.picture() }, R.drawable.img_vehicle_malbec_red)

        // A second activity built in the same process must also show Malbec Red. The colour
        // therefore has to come from stored state, not from the first activity's views.
        val again = start()
        until({ again.picture() }, R.drawable.img_vehicle_malbec_red)
    }
}
