/*
 * Renders the parking finished screen in a ComposeView and reads back its texts to check which
 * states of the parked car it lists. A ViewStateHolder over the session-end screens' finished
 * state gets the parking-in status and the handbrake, doors and windows input.
 * ParkAssistScreenCreator then draws it, with each string id resolved through the app's resources.
 * Only texts in the fixed item set count as list entries, so headings and other copy do not change
 * the comparison.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The parking finished screen's list of the parked car's states (handbrake, doors and lock, windows), as the session's screen creator shows it. */
@RunWith(RobolectricTestRunner::class)
class ParkingFinishedScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every entry the list can show; a text outside this set, such as the securely-parked message,
     * is not treated as a list entry.
     */
    private val items = setOf("Handbrake on", "Handbrake off", "Doors closed and locked", "Doors or flaps open", "Doors closed but not locked", "Windows closed", "Windows open")

    /** What the finished screen shows for a car parked in with the handbrake, doors and windows given. */
    private fun shown(handbrakeOn: Boolean, doors: VehicleStatus, windowsOpen: Boolean): List<String> {
        val holder = ViewStateHolder(SessionEndScreens(RemoteParkAssistDependencies(null, null, false), AppStatus.Companion().createDefault()) {}.finished, 0)
        holder.setStatus(ParkingManeuverStatus.PARKING_IN)
        // The handbrake flag goes in through setDialogVisible and the windows flag through
        // setSelectedId.
        holder.setDialogVisible(handbrakeOn)
        holder.setVehicleStatus(doors)
        holder.setSelectedId(windowsOpen)
        // getIdentifier returns 0 when no string has that name; the id itself is then shown, so a
        // missing resource shows up as its raw name in the texts.
        val creator = ParkAssistScreenCreator(ContextResources(app)) { id -> app.resources.getIdentifier(id, "string", app.packageName).let { if (it == 0) id else app.getString(it) } }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val view = ComposeView(activity.get()).apply { setContent { creator.ParkingFinishedScreen(Modifier.fillMaxSize(), holder, currentComposer, 0) } }
        activity.get().setContentView(view)
        AppScreens.settle()
        // The texts are read after AppScreens.settle(), and the activity is destroyed once they
        // have been taken.
        return AppScreens.texts(view).also { activity.destroy() }
    }

    @Test
    fun theListShowsTheHandbrakeAndDoorsOfACarNotParkedSecurelyTheWindowsOnlyWhenOpenAndNothingForASecurelyParkedCar() {
        // Handbrake off, doors closed but unlocked, windows shut: exactly these two entries in
        // this order, with no windows entry.
        assertEquals(listOf("Handbrake off", "Doors closed but not locked"), shown(false, VehicleStatus.CLOSED_BUT_UNLOCKED, false).filter { it in items })
        // Handbrake on, locked and windows closed: the screen shows the securely-parked message
        // and none of the list entries.
        val secure = shown(true, VehicleStatus.CLOSED_AND_LOCKED, false)
        assertTrue("Your vehicle is parked securely" in secure)
        assertEquals(emptyList<String>(), secure.filter { it in items })
    }
}
