package unnamed

import android.widget.CheckBox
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
        repeat(50) {
            settle()
            if (shown(activity) is com.vw.remote.vehicledashboard.VehicleDashboardFragment) return activity
            Thread.sleep(50)
        }
        error("the dashboard did not show: ${shown(activity)}")
    }

    fun settle() = ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

    /** The screen in front in the root fragment's main container. */
    fun shown(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)!!
            .childFragmentManager.findFragmentById(ViewIds.primaryContainer)
}
