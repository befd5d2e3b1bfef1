/*
 * Walks the app's screens with the AppScreens helpers: it opens settings from the dashboard,
 * checks that the back arrow returns there, then picks the dark theme in the HintPreference that
 * the clear button brings up. It then imitates a new start by resetting the night mode, closing
 * the vehicle manager and calling the application's onCreate again, and expects the stored choice
 * to be applied.
 */
package unnamed

import android.content.res.Configuration
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatDelegate
import com.vw.remote.R
import com.vw.remote.vehicledashboard.ShowSettingsAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Test
    fun choosingTheDarkThemeAppliesItAndKeepsItForTheNextStart() {
        val activity = AppScreens.startAtDashboard()
        // The settings' back arrow leads back to the dashboard.
        ShowSettingsAction()
        AppScreens.settle()
        AppScreens.shown(activity)!!.requireView().findViewById<android.view.View>(ViewIds.backButton).performClick()
        AppScreens.settle()
        assertTrue(AppScreens.shown(activity) is com.vw.remote.vehicledashboard.VehicleDashboardFragment)
        ShowSettingsAction()
        AppScreens.settle()
        assertTrue(AppScreens.shown(activity) is SettingsFragment)

        activity.requireViewById<Button>(R.id.clearButton).performClick()
        AppScreens.settle()
        val choice = AppScreens.shown(activity)!!
        assertTrue(choice is HintPreference)
        // The box is ticked before confirming, and this selection leads to the dark mode asserted
        // below.
        choice.requireView().findViewById<CheckBox>(R.id.checkBox).isChecked = true
        choice.requireView().findViewById<Button>(R.id.confirmButton).performClick()
        AppScreens.settle()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The next start applies the stored choice again (the process ends: its vehicle manager closes).
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val manager = org.koin.core.context.GlobalContext.get().get<technology.cariad.cat.genx.VehicleManager>()
        val closing = kotlin.concurrent.thread { manager.close() }
        // Alternates settling the main looper with 10 ms joins until close has finished, so
        // main-thread work posted during closing keeps running.
        while (closing.isAlive) { AppScreens.settle(); closing.join(10) }
        // onCreate runs again on the same application object; the reset just before it means the
        // assertion can only pass if the stored mode is read back.
        org.robolectric.RuntimeEnvironment.getApplication().onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
