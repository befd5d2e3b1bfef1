/*
 * Drives the session's scenario machine with inputs by hand and watches ScenarioViewModel's dialog
 * and drive status. A scenario change the car does not take becomes the ScenarioSelectionFailed
 * interruption once a connection event reports that enough time has passed. The dispatcher runs
 * main-thread posts at once and never runs the others, so the whole flow is synchronous.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The session's scenario selection screen's rules (SessionScreens' ScenarioSelectionPresenter, fed the session's scenario machine). */
class SessionScreensTest {
    @Test
    fun aChoiceTheCarDoesNotTakeInTimeShowsAsTheScenarioSelectionFailed() {
        // The machine's own ticks are left out: the test hands it the time spent in its state.
        val noTicks = object : RpaTaskDispatcher {
            override fun postToRpaThread(delayMs: Long, function: () -> Unit) = CancelHandle {}
            override fun postToIoThread(delayMs: Long, function: () -> Unit) = CancelHandle {}
            // Main-thread posts run immediately, so view-model updates are visible as soon as
            // processInput returns.
            override fun postToMainThread(delayMs: Long, function: () -> Unit) = CancelHandle {}.also { function() }
            override fun shutdown() {}
        }
        val screens = SessionScreens(RemoteParkAssistDependencies(noTicks, ParkingCoreLogger.Default, false), AppStatus.Companion().createDefault()) {}
        screens.start()
        val screen = ScenarioViewModel(screens.scenarioSelection)
        // The car first reports that it is ready to start in the forwards scenario, the state from
        // which the backwards change is requested.
        screens.scenarioMachine.processInput(DriveStateChangedEvent(VehicleStateData(ActionState.READY_TO_START, scenario = Maneuver.FORWARDS)))
        screens.scenarioMachine.processInput(DataEvent(ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS))
        // Right after the request, no dialog is shown yet.
        assertNull(screen.dialogState.value)
        // The first argument is the time spent in the state, set large enough here that the
        // pending change counts as not taken in time.
        screens.scenarioMachine.processInput(ConnectionEvent(10_000_000_000, null))
        assertEquals(Interruptions.Interruption.ScenarioSelectionFailed.INSTANCE, screen.dialogState.value)
        // The failure shows only as a dialog; the drive status keeps no alert.
        assertEquals(AppStatusAlert.NONE, screen.driveStatus.value)
    }
}
