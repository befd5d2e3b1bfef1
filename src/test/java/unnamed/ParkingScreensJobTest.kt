package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.graphics.PixelFormat
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.vw.remote.MainActivity
import com.vw.remote.R
import gen1.AndroidKeyStoreProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.genx.CarStandIn
import stubs.genx.ShadowCarGatt
import technology.cariad.cat.genx.Antenna
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.crypto.RemoteCredentials
import technology.cariad.cat.utility.result.Success

/** The parking session's screens with the car stand-in's parking side (the first commit's simulated MLB car), from the dashboard's start parking (issue 15): the scenario selection and drive screen (jobs 1, 3, with the car's interruption), the touch diagnosis and drive activation (job 2), the parking finished screen (job 4). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCarGatt::class])
class ParkingScreensJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val car = CarStandIn(vin = "WVWZZZPARKVIN0002", address = "CA:FE:00:00:00:03", antenna = Antenna.OUTER)
    private lateinit var activity: MainActivity

    private fun idle() = ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

    private fun <T> await(done: () -> T?): T {
        repeat(400) {
            done()?.let { return it }
            car.advertise(adapter)
            Thread.sleep(100)
            idle()
        }
        throw AssertionError("Timed out")
    }

    @After
    fun end() {
        RpaManager().stopRpa()
        idle()
    }

    /** The paired car in range, the dashboard's start parking confirmed, until the car's session is open ([whileConnecting] runs while its link connects). */
    private fun openSession(atHint: () -> Unit = {}, whileConnecting: () -> Unit = {}): TrajectoryEngine {
        AndroidKeyStoreProvider.install()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val checker = PermissionChecker(app)
        shadowOf(app).grantPermissions(*(checker.bluetoothPermissions() + checker.locationPermissions()).toTypedArray())
        shadowOf(adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        runBlocking {
            val koin = GlobalContext.get()
            val keyPair = (koin.get<LocalKeyPairProvider>().localKeyPair.first() as Success<*, *>).result as EdDSASigning.KeyPair
            car.pairedPhones.add(keyPair.publicKey.rawValue.joinToString("") { "%02x".format(it) })
            val antenna = Vehicle.AntennaInformation(RemoteCredentials(EdDSASigning.PublicKey(car.publicKey)!!, car.advertisementSecret, car.lamSecret), car.major, car.minor)
            val pairings = koin.get<PairingRepository>()
            pairings.storeLocalPairings(setOf(Pairing.Offline.withOuter(car.vin, antenna)))
            withTimeout(10_000) { while (pairings.restoreLocalPairings().isEmpty()) kotlinx.coroutines.delay(50) }
            val vehicles = koin.get<VehicleRepository>()
            vehicles.saveVehicles(listOf(StoredVehicle.QrPairedSession(car.vin, "Golf", VehicleColor.BLACK, false)))
            withTimeout(10_000) { vehicles.getSelectedFlow().first { it != null } }
        }
        app.getSharedPreferences("terms", 0).edit().putBoolean("terms_accepted", true).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val button = activity.requireViewById<Button>(R.id.materialButtonVehicleDashboard)
        await { button.takeIf { it.text == app.getString(R.string.mainscreen_button_start_parking) } }.performClick()
        idle()
        atHint()
        AppScreens.tap((shown() as StartHintFragment).requireView(), app.getString(R.string.mainscreen_button_start_parking))
        idle()
        whileConnecting()
        return await { RpaInstanceHolder.currentInstance.value?.planner?.engine?.takeIf { it.sessionState == TrajectoryEngine.SessionState.OPEN } }
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)!!.childFragmentManager.findFragmentById(ViewIds.primaryContainer)

    private fun root() = ((shown() as ParkAssistFragment).requireView() as ViewGroup).getChildAt(0)

    /** The screen's semantics nodes after the layout that a frame does (the scenario buttons are made in it). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes() = (root() as RootForTest).run { measureAndLayoutForTest(); all(semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun SemanticsNode.text(): String? = (listOf(this) + children).firstNotNullOfOrNull { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.firstOrNull()?.text }

    /** The screen's scenario buttons that take a tap (the ones without a word), top to bottom, left to right. */
    private fun scenarioButtons() = nodes().filter { SemanticsActions.OnClick in it.config && it.text() == null }
        .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))

    /** A finger put on (or lifted from) the middle of [node], as the window gets it. */
    private fun touch(node: SemanticsNode, action: Int) = touch(node.boundsInRoot.center, action)

    private fun touch(center: androidx.compose.ui.geometry.Offset, action: Int) {
        val origin = IntArray(2).also { root().getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, origin[0] + center.x, origin[1] + center.y, 0))
        idle()
    }

    @Test
    fun backOnTheStartHintReturnsToTheDashboardWhichTheParkingScreenCoversAndTakesNoTouchUnder() {
        openSession(atHint = {
            // Back on the start hint goes back to the dashboard, whose start parking shows the hint again.
            activity.onBackPressed()
            idle()
            assertFalse(activity.isFinishing)
            assertTrue(shown() is com.vw.remote.vehicledashboard.VehicleDashboardFragment)
            activity.requireViewById<Button>(R.id.materialButtonVehicleDashboard).performClick()
            idle()
        }) {
            val screen = shown() as ParkAssistFragment
            // A finger put on the middle of the dashboard, under the parking screen, reaches none of its views.
            val dashboard = activity.supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)!!.childFragmentManager.fragments
                .first { it is com.vw.remote.vehicledashboard.VehicleDashboardFragment }.requireView()
            var reached = false
            dashboard.setOnTouchListener { _, _ -> reached = true; false }
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL)) {
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, dashboard.width / 2f, dashboard.height / 2f, 0))
            }
            assertFalse(reached)
            // Nor do its views show through.
            assertEquals(PixelFormat.OPAQUE, screen.requireView().background?.opacity)
        }
    }

    @Test
    fun theScreenListsTheCarsScenariosAndATappedOneReachesTheCar() {
        val engine = openSession()
        await { Unit.takeIf { app.getString(R.string.scenario_selection_top_bar_title) in nodes().mapNotNull { it.text() } } }
        // The four directions the car can be asked for take taps: forwards on top, the parallel ones, backwards below.
        val buttons = await { scenarioButtons().takeIf { it.size == 4 } }
        assertEquals(Maneuver.INIT, engine.screens.scenarioMachine.currentState.let { (it as ScenarioSelectionState.BaseState).targetScenario })
        touch(buttons[0], MotionEvent.ACTION_DOWN)
        touch(buttons[0], MotionEvent.ACTION_UP)
        // The car takes the choice and reports it back: forwards is selected (the touch diagnosis then takes the screen's place).
        await { Unit.takeIf { (engine.screens.scenarioMachine.currentState as? ScenarioSelectionState.BaseState)?.currentScenario == Maneuver.FORWARDS } }
    }

    @Test
    fun aScenarioTappedAtOnceReachesTheCar() {
        val engine = openSession {
            // Watched closely: the scenarios are offered once the car has started up (its first maneuver info came before,
            // whose echo would take back a choice sent earlier).
            var offered: List<SemanticsNode>? = null
            repeat(3000) {
                if (offered == null) offered = scenarioButtons().takeIf { it.size == 4 } ?: null.also {
                    car.advertise(adapter)
                    Thread.sleep(10)
                    ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
                }
            }
            val session = RpaInstanceHolder.currentInstance.value!!
            val controller = session.planner.engine.p2cController
            // Which step of the start-up did not happen, should the scenarios not be offered: the link's, the car's or the phone's.
            val steps = "session ${session.planner.engine.sessionState}, link ${session.rpaCommunicator.vehicle.connectionState.value}, " +
                "car ${car.parking?.state?.functionStatus}, version ${controller.protocolVersion()}"
            assertEquals(steps, ActionState.STARTING_UP, controller.controllerState.highPrioMessage.functionStatus)
            // Forwards tapped at once.
            touch(offered!![0], MotionEvent.ACTION_DOWN)
            touch(offered!![0], MotionEvent.ACTION_UP)
        }
        // The car takes it, and keeps it.
        val car = this.car.parking!!
        await { Unit.takeIf { car.parkingStatus.scenario() == Maneuver.FORWARDS } }
        repeat(10) {
            Thread.sleep(100)
            assertEquals(Maneuver.FORWARDS, car.parkingStatus.scenario())
        }
    }

    @Test
    fun holdingTheDriveButtonDrivesAndReleasingItStops() {
        val controller = openSession().p2cController
        await { controller.highPrioSending.takeIf { it } }
        // The drive control's buttons, each named by its word: the drive button and the stop button.
        fun button(word: Int) = nodes().firstOrNull { it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null } == listOf(app.getString(word)) }
        val drive = await { button(R.string.drive_button) }
        val stop = button(R.string.drive_stop_button)!!
        fun sentWhile(state: DriveState2) = await { Unit.takeIf { controller.messageState.lastControlPacket.driveState == state } }
        touch(drive, MotionEvent.ACTION_DOWN)
        sentWhile(DriveState2.DRIVE_1)
        touch(drive, MotionEvent.ACTION_UP)
        sentWhile(DriveState2.STOP)
        // A tap on the stop button asks whether to stop driving.
        touch(stop, MotionEvent.ACTION_DOWN)
        touch(stop, MotionEvent.ACTION_UP)
        await { Unit.takeIf { app.getString(R.string.drive_stop_sheet_title) in nodes().mapNotNull { it.text() } } }
        // Confirmed, the scenario selection's presenter closes its screen: the session ends.
        val confirm = nodes().first { it.text() == app.getString(R.string.drive_stop_sheet_confirm) }
        touch(confirm, MotionEvent.ACTION_DOWN)
        touch(confirm, MotionEvent.ACTION_UP)
        await { Unit.takeIf { RpaInstanceHolder.currentInstance.value == null } }
    }

    @Test
    fun theLockScreensUnlockStartsTheCarAndHoldingTheActivationAsksItToStartTheEngineWithoutDriving() {
        // Animations off, as on a test device: the held unlock's endless spinner would keep the host's looper busy.
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val engine = openSession()
        val controller = engine.p2cController
        fun carFunction() = controller.controllerState.highPrioMessage.functionStatus
        fun shown(word: Int) = await { nodes().firstOrNull { it.text() == app.getString(word) } }
        // A scenario chosen while the car starts up: the touch diagnosis (the lock screen) shows.
        val forwards = await { scenarioButtons().takeIf { it.size == 4 } }[0]
        touch(forwards, MotionEvent.ACTION_DOWN)
        touch(forwards, MotionEvent.ACTION_UP)
        val unlock = shown(R.string.touch_diagnosis_button_normal_state)
        assertEquals(ActionState.STARTING_UP, carFunction())
        // An obstacle the car reports shows over the lock screen, until it is gone.
        val car = this.car.parking!!
        fun obstacle(status: ObstacleStatus) = car.dispatcher.postToRpaThread(0) {
            car.state = C2PHighPrioMessageExtendedMLB.`copy$default`(car.state, null, status, null, false, null, null, null, null, null, 509, null)
        }
        obstacle(ObstacleStatus.DETECTED)
        shown(R.string.interruption_obstacle_detected_title)
        obstacle(ObstacleStatus.NOT_DETECTED)
        await { Unit.takeIf { nodes().none { it.text() == app.getString(R.string.interruption_obstacle_detected_title) } } }
        // Pressed, the unlock starts and its spinner shows in place of the word; released where it was pressed, it finishes:
        // the car takes it as the function's start, its engine gets ready.
        val finger = unlock.boundsInRoot.center
        touch(finger, MotionEvent.ACTION_DOWN)
        await { Unit.takeIf { controller.messageState.lastControlPacket.actionResult == ActionResult.ACTION_STARTED } }
        await { Unit.takeIf { nodes().none { it.text() == app.getString(R.string.touch_diagnosis_button_normal_state) } } }
        touch(finger, MotionEvent.ACTION_UP)
        await { Unit.takeIf { carFunction() == ActionState.ENGINE_READY_TO_START } }
        // The drive activation shows, as the car parks in; its button held past the threshold asks the car to start the engine, which it does.
        shown(R.string.drive_activation_title_park_in)
        val hold = shown(R.string.drive_activation_park_in_button_text)
        touch(hold, MotionEvent.ACTION_DOWN)
        await { Unit.takeIf { controller.messageState.lastControlPacket.isEngineStartRequested } }
        await { Unit.takeIf { carFunction() == ActionState.READY_TO_START } }
        // The hold is no drive: the touch is not on the drive control, so the car is sent no drive command.
        assertEquals(DriveState2.STOP, controller.messageState.lastControlPacket.driveState)
        touch(hold, MotionEvent.ACTION_UP)
    }

    @Test
    fun closingTheLockScreenEndsTheSession() {
        val engine = openSession()
        val forwards = await { scenarioButtons().takeIf { it.size == 4 } }[0]
        touch(forwards, MotionEvent.ACTION_DOWN)
        touch(forwards, MotionEvent.ACTION_UP)
        await { nodes().firstOrNull { it.text() == app.getString(R.string.touch_diagnosis_button_normal_state) } }
        val close = nodes().first { it.text() == app.getString(R.string.top_bar_close) }
        touch(close, MotionEvent.ACTION_DOWN)
        touch(close, MotionEvent.ACTION_UP)
        await { Unit.takeIf { engine.sessionState == TrajectoryEngine.SessionState.ENDED && RpaInstanceHolder.currentInstance.value == null } }
    }

    @Test
    fun anObstacleTheCarReportsShowsAsItsInterruptionOnTheDriveScreen() {
        openSession()
        await { Unit.takeIf { app.getString(R.string.scenario_selection_top_bar_title) in nodes().mapNotNull { it.text() } } }
        val car = this.car.parking!!
        car.dispatcher.postToRpaThread(0) {
            car.state = C2PHighPrioMessageExtendedMLB.`copy$default`(car.state, null, ObstacleStatus.DETECTED, null, false, null, null, null, null, null, 509, null)
        }
        await { Unit.takeIf { app.getString(R.string.interruption_obstacle_detected_title) in nodes().mapNotNull { it.text() } } }
    }

    @Test
    fun aLockedCarFinishedWithAWindowOpenIsOfferedClosingTheWindowsOnlyWhereTheSessionSupportsIt() {
        val engine = openSession()
        val controller = engine.p2cController
        await { controller.takeIf { it.highPrioSending && it.controllerState.highPrioMessage.functionStatus == ActionState.STARTING_UP } }
        // The car is locked, its handbrake on, the driver's front window open; the driver finishes.
        val car = this.car.parking!!
        car.dispatcher.postToRpaThread(0) {
            car.state = C2PHighPrioMessageExtendedMLB.`copy$default`(car.state, null, null, null, false, null, HandbrakeStatus.APPLIED, null, null, null, 479, null)
            car.updateStatus(ParkingManeuverInfoMessage.copyWithDefaults(car.parkingStatus, null, null, null, null, null, null, 0, 0, null, null, PercentageValue.Value(30), null, null, true, false, false, false, false, false, false, false, 2087935, null))
        }
        controller.dispatcher.postToRpaThread(0) { engine.appStatus.setUserAction(ActionKind.STOP_ENGINE) }
        // The finished screen offers holding to close the windows of the securely parked (closed and locked) car.
        val fragment = AppScreens.shown(activity) as ParkAssistFragment
        val screen = fragment.requireView()
        assertTrue("Windows open" in await { AppScreens.texts(screen).takeIf { "Hold to close the windows" in it } })
        // The session's dependencies (RpaManager) don't support closing the windows: the button is off, and a press asks the car nothing.
        val finished = fragment.getViewModelFlow().value as ParkingViewModel
        assertFalse(finished.enabledFlow.value)
        AppScreens.tap(screen, "Hold to close the windows")
        assertFalse(finished.busyFlow.value)
        assertFalse(controller.messageState.statusPacket.closeWindows)
        AppScreens.tap(screen, "End")
        await { Unit.takeIf { RpaInstanceHolder.currentInstance.value == null } }
    }
}
