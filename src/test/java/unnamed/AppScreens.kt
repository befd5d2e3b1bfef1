package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.vw.remote.MainActivity
import com.vw.remote.R
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app started as Android starts it, past the terms screen to the dashboard. */
object AppScreens {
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

    /** The screen in front in the root fragment's main container. */
    fun shown(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)!!
            .childFragmentManager.findFragmentById(ViewIds.primaryContainer)
}
