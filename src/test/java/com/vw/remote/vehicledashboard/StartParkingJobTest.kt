package com.vw.remote.vehicledashboard

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.Button
import com.vw.remote.MainActivity
import com.vw.remote.R
import gen1.AndroidKeyStoreProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.genx.CarStandIn
import stubs.genx.ShadowCarGatt
import technology.cariad.cat.genx.Antenna
import technology.cariad.cat.genx.ConnectionState
import technology.cariad.cat.genx.Vehicle
import technology.cariad.cat.genx.crypto.EdDSASigning
import technology.cariad.cat.genx.crypto.RemoteCredentials
import technology.cariad.cat.utility.result.Success
import unnamed.ActionKind
import unnamed.ActionState
import unnamed.AppScreens
import unnamed.AlertCode
import unnamed.C2PHighPrioMessageExtendedMLB
import unnamed.ConnectionEvent
import unnamed.DiagnosisDurations
import unnamed.DriveStopReason
import unnamed.HandbrakeStatus
import unnamed.ParkingManeuverInfoMessage
import unnamed.PercentageValue
import unnamed.SessionScreenMachine
import unnamed.DdaManagerProvider
import unnamed.ControlPacket
import unnamed.DriveState2
import unnamed.DriveStateMachine
import unnamed.KeyStatus
import unnamed.Maneuver
import unnamed.ParkingPhase
import unnamed.Pairing
import unnamed.PairingRepository
import unnamed.ParkAssistFragment
import unnamed.PermissionChecker
import unnamed.RpaInstance
import unnamed.RpaInstanceHolder
import unnamed.RpaManager
import unnamed.RpaPluginProvider
import unnamed.RpaStarter
import unnamed.RpaStarterConfiguration
import unnamed.ScenarioSelectionState
import unnamed.ScenarioViewModel
import unnamed.StartHintFragment
import unnamed.LocalKeyPairProvider
import unnamed.StoredVehicle
import unnamed.TrajectoryEngine
import unnamed.VehicleColor
import unnamed.VehicleRepository
import unnamed.ViewIds

/** The dashboard's start parking, down to the car's session over the genx link (issue 8 job 3, issue 12 job 1). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCarGatt::class])
class StartParkingJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    /** The car's outer antenna, the one that remote parking talks to. */
    private val car = CarStandIn(vin = "WVWZZZPARKVIN0001", address = "CA:FE:00:00:00:02", antenna = Antenna.OUTER)

    private fun idle() = ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

    /** Waits for [done] while the car advertises, as a real one does. */
    private fun <T> awaitWhileAdvertising(done: () -> T?): T {
        repeat(400) {
            done()?.let { return it }
            car.advertise(adapter)
            Thread.sleep(100)
            idle()
        }
        throw AssertionError("Timed out")
    }

    private fun phone(bluetoothOn: Boolean) {
        AndroidKeyStoreProvider.install()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val checker = PermissionChecker(app)
        shadowOf(app).grantPermissions(*(checker.bluetoothPermissions() + checker.locationPermissions()).toTypedArray())
        shadowOf(adapter).setEnabled(bluetoothOn)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
    }

    /** The vehicle as the QR-code pairing leaves it: the car knows the phone's key, the phone keeps the car's antenna. */
    private fun store(paired: Boolean) = runBlocking {
        val koin = GlobalContext.get()
        if (paired) {
            val keyPair = (koin.get<LocalKeyPairProvider>().localKeyPair.first() as Success<*, *>).result as EdDSASigning.KeyPair
            car.pairedPhones.add(keyPair.publicKey.rawValue.joinToString("") { "%02x".format(it) })
            val antenna = Vehicle.AntennaInformation(
                RemoteCredentials(EdDSASigning.PublicKey(car.publicKey)!!, car.advertisementSecret, car.lamSecret), car.major, car.minor,
            )
            val pairings = koin.get<PairingRepository>()
            pairings.storeLocalPairings(setOf(Pairing.Offline.withOuter(car.vin, antenna)))
            // The repository writes in the background.
            withTimeout(10_000) { while (pairings.restoreLocalPairings().isEmpty()) kotlinx.coroutines.delay(50) }
        }
        val repository = koin.get<VehicleRepository>()
        repository.saveVehicles(listOf(StoredVehicle.QrPairedSession(car.vin, "Golf", VehicleColor.BLACK, false)))
        withTimeout(10_000) { repository.getSelectedFlow().first { it != null } }
    }

    private lateinit var controller: ActivityController<MainActivity>

    private fun start(): MainActivity {
        app.getSharedPreferences("terms", 0).edit().putBoolean("terms_accepted", true).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller.get().also { idle() }
    }

    private lateinit var activity: MainActivity

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)!!
        .childFragmentManager.findFragmentById(ViewIds.primaryContainer)

    private fun starterStatus(): RpaStarter.Status? = runBlocking {
        GlobalContext.get().get<DdaManagerProvider>().pluginState.first().starterFlowForVin(car.vin).first()?.getStatus()?.value
    }

    /** The dashboard's start parking of the paired vehicle in range, until its session is open. */
    private fun openSession(whileConnecting: (ParkAssistFragment) -> Unit = {}): RpaInstance {
        phone(bluetoothOn = true)
        store(paired = true)
        activity = start()
        val button = activity.requireViewById<Button>(R.id.materialButtonVehicleDashboard)

        // The car in range makes its starter ready: the dashboard offers to park.
        awaitWhileAdvertising { button.takeIf { it.text == app.getString(R.string.mainscreen_button_start_parking) } }
        button.performClick()
        idle()
        // The car is slow to answer: the session connects until it answers.
        val release = car.holdAnswers()
        // The start hint's confirm starts the session.
        AppScreens.tap((activity.shown() as StartHintFragment).requireView(), app.getString(R.string.mainscreen_button_start_parking))
        whileConnecting(activity.shown() as ParkAssistFragment)
        release()

        return awaitWhileAdvertising {
            RpaInstanceHolder.currentInstance.value?.takeIf { it.planner.engine.sessionState == TrajectoryEngine.SessionState.OPEN }
        }
    }

    @Test
    fun startParkingWithThePairedVehicleInRangeOpensItsSessionWithTheCar() {
        val session = openSession()
        assertEquals(car.vin, session.vin)
        assertEquals(ConnectionState.CONNECTED, session.rpaCommunicator.vehicle.connectionState.value)
        assertTrue(activity.shown() is ParkAssistFragment)

        // The car drops the link (out of range): the session ends.
        car.dropConnection()
        awaitWhileAdvertising { Unit.takeIf { RpaInstanceHolder.currentInstance.value == null } }
        assertEquals(TrajectoryEngine.SessionState.ENDED, session.planner.engine.sessionState)
        // The session's end closes its parking screen (the dashboard's onScenarioFinished pops it):
        // the dashboard shows again (the start hint went once confirmed).
        awaitWhileAdvertising { activity.shown()?.takeIf { it is VehicleDashboardFragment } }
    }

    @Test
    fun goingToTheBackgroundSendsTheCarAStopEndsTheSessionAndTheCarIsOfferedAgainInFront() {
        openSession()
        fun controlPackets() = synchronized(car.received) { car.received.filter { it.first == ControlPacket.messageKey }.map { ControlPacket.CODEC.decode(it.second) } }
        // What the app sent before (the cyclic message, once the car answered the session's start) is set aside.
        val before = controlPackets().size
        // The app goes to the background as Android takes it there: its window loses the focus, it
        // pauses and stops. The parking screen hands that to the session.
        controller.windowFocusChanged(false).pause().stop()
        assertEquals(listOf(DriveState2.STOP), awaitWhileAdvertising { controlPackets().drop(before).takeIf { it.isNotEmpty() } }.map { it?.driveState }.distinct())
        // The stopped dashboard no longer follows its starter, which closes and ends the session.
        awaitWhileAdvertising { Unit.takeIf { RpaInstanceHolder.currentInstance.value == null } }
        // Android collects garbage while the app is in the background.
        System.gc()
        // Back in front, the dashboard shows and follows the car again: nothing to start while the car
        // is in its pairing mode, start parking once it is ready.
        controller.restart().resume().windowFocusChanged(true)
        idle()
        assertTrue(activity.shown() is VehicleDashboardFragment)
        val button = activity.requireViewById<Button>(R.id.materialButtonVehicleDashboard)
        val startParking = app.getString(R.string.mainscreen_button_start_parking)
        car.pairingMode = true
        awaitWhileAdvertising { button.takeIf { it.text != startParking } }
        car.pairingMode = false
        awaitWhileAdvertising { button.takeIf { it.text == startParking } }
    }

    @Test
    fun theSessionsEndAfterTheActivityIsRecreatedLeavesTheNewDashboardShowing() {
        openSession()
        // Android recreates the activity (a configuration change): the parking screen goes with the
        // old one, which ends the session; its end goes to the dashboard that shows now.
        controller.recreate()
        idle()
        assertNull(RpaInstanceHolder.currentInstance.value)
        assertTrue(controller.get().shown() is VehicleDashboardFragment)
    }

    @Test
    fun theParkingScreenShowsTheConnectionWhileTheSessionConnects() = withSimulatedCar {
        val title = app.getString(R.string.connection_establishment_top_bar_title)
        val session = openSession { screen ->
            assertEquals(TrajectoryEngine.SessionState.CONNECTING, RpaInstanceHolder.currentInstance.value!!.planner.engine.sessionState)
            assertTrue(title in AppScreens.texts(screen.requireView()))
        }
        // Once the session is open and the car has started up, the scenario selection takes the connection's place.
        val screen = activity.shown() as ParkAssistFragment
        awaitWhileAdvertising { screen.getViewModelFlow().value as? ScenarioViewModel }
        assertTrue(title !in AppScreens.texts(screen.requireView()))
        session.planner.stop()
        idle()
    }

    /** The session with the car's parking side (the car stand-in hands it on to the first commit's simulated MLB car), ended after [block]. */
    private fun withSimulatedCar(block: () -> Unit) {
        try {
            return block()
        } finally {
            RpaManager().stopRpa()
            idle()
        }
    }

    @Test
    fun theCarsMessagesReachTheSessionsDriveMachine() = withSimulatedCar {
        val engine = openSession().planner.engine
        // The car answers the session's start: its function starts up, with the key in range.
        val state = awaitWhileAdvertising {
            (engine.driveMachine.currentState as? DriveStateMachine.InitialState)?.takeIf { it.functionStatus == ActionState.STARTING_UP }
        }
        assertEquals(KeyStatus.KEY_IN_RANGE, state.state.keyStatus)
    }

    /**
     * The simulated car's session once the car has answered its start; [end] has the car's state end it. Its
     * ending screen shows and stays, the session waiting for it; [close] checks the screen and closes it,
     * which ends the session, and its parking screen closes: the dashboard shows.
     */
    private fun sessionEndsWhen(end: (TrajectoryEngine, onRpaThread: (() -> Unit) -> Unit) -> Unit, close: (ParkAssistFragment) -> Unit) = withSimulatedCar {
        val engine = openSession().planner.engine
        val controller = engine.p2cController
        awaitWhileAdvertising { controller.takeIf { it.highPrioSending && it.controllerState.highPrioMessage.functionStatus == ActionState.STARTING_UP } }
        end(engine) { block -> controller.dispatcher.postToRpaThread(0) { block() } }
        close(activity.shown() as ParkAssistFragment)
        awaitWhileAdvertising { Unit.takeIf { RpaInstanceHolder.currentInstance.value == null } }
        assertEquals(TrajectoryEngine.SessionState.ENDED, engine.sessionState)
        awaitWhileAdvertising { Unit.takeIf { activity.shown() is VehicleDashboardFragment } }
    }

    /** Waits until the parking screen shows [text], and returns all it shows. */
    private fun ParkAssistFragment.shows(text: String) = awaitWhileAdvertising { AppScreens.texts(requireView()).takeIf { text in it } }

    @Test
    fun theCarsFinishedStateShowsTheParkedCarAndTheTimeoutWhenTheFinishedScreensTimeIsUp() = sessionEndsWhen({ engine, onRpaThread ->
        // The car is parked with its handbrake on, locked, the driver's front window open.
        val car = this.car.parking!!
        car.dispatcher.postToRpaThread(0) {
            car.state = C2PHighPrioMessageExtendedMLB.`copy$default`(car.state, null, null, null, false, null, HandbrakeStatus.APPLIED, null, null, null, 479, null)
            car.updateStatus(ParkingManeuverInfoMessage.copyWithDefaults(car.parkingStatus, null, null, null, null, null, null, 0, 0, null, null, PercentageValue.Value(30), null, null, true, false, false, false, false, false, false, false, 2087935, null))
        }
        // The driver finishes: the phone asks the car for the custom finish, and the car reports its function finished.
        onRpaThread { engine.appStatus.setUserAction(ActionKind.STOP_ENGINE) }
    }) { screen ->
        val shown = screen.shows("Windows open")
        assertTrue(shown.containsAll(listOf("Parking finished", "Please check your vehicle", "Handbrake on", "Doors closed and locked", "End")))
        // The finished screen's time is up: the link ends, the screen stays and tells the timeout.
        val engine = RpaInstanceHolder.currentInstance.value!!.planner.engine
        engine.p2cController.dispatcher.postToRpaThread(0) { engine.sessionMachine.processInput(ConnectionEvent(DiagnosisDurations.getTimeout(), null)) }
        screen.shows("Parking ended")
        assertEquals(TrajectoryEngine.SessionState.OPEN, engine.sessionState)
        AppScreens.tap(screen.requireView(), "End")
    }

    @Test
    fun theCarsFunctionAbortedWithNoResumingShowsTheFailedScreenWithItsReason() = sessionEndsWhen({ _, _ ->
        // The car aborts its function for traffic, with no resuming, and reports it with its next state.
        val car = this.car.parking!!
        car.dispatcher.postToRpaThread(0) { car.state = C2PHighPrioMessageExtendedMLB.`copy$default`(car.state, ActionState.ABORTED_RESUMING_NOT_POSSIBLE, null, null, false, DriveStopReason.TRAFFIC_DETECTED, null, null, null, null, 494, null) }
    }) { screen ->
        val shown = screen.shows("Traffic detected")
        assertTrue(shown.containsAll(listOf("Parking stopped", "Parking was stopped: traffic detected.")))
        // The link ends at once; the screen stays until it is closed. No retry for the car's own abort: the button closes.
        awaitWhileAdvertising { Unit.takeIf { RpaInstanceHolder.currentInstance.value!!.rpaCommunicator.vehicle.connectionState.value != ConnectionState.CONNECTED } }
        assertTrue("Try again" !in shown)
        AppScreens.tap(screen.requireView(), "Understood")
    }

    @Test
    fun theTouchDiagnosisTimeoutShowsTheFailedScreen() = sessionEndsWhen({ engine, onRpaThread ->
        // The touch diagnosis's time is up, as its machine raises it: the controller puts it in the car's state.
        onRpaThread { engine.appStatus.setSideEffect(AlertCode.INTERNAL_TOUCH_DIAGNOSIS_TIMEOUT) }
    }) { screen ->
        screen.shows("Touch diagnosis timeout")
        AppScreens.tap(screen.requireView(), "Close")
    }

    @Test
    fun theScenarioSelectionListsTheCarsScenariosAndAChoiceReachesTheCar() = withSimulatedCar {
        val engine = openSession().planner.engine
        val car = engine.p2cController
        val screen = activity.shown() as ParkAssistFragment
        // The selection offers the scenarios the car can be asked for; parking in, the car has none yet.
        val scenarios = setOf(Maneuver.FORWARDS, Maneuver.BACKWARDS, Maneuver.LEFT_PARALLEL, Maneuver.RIGHT_PARALLEL)
        val selection = awaitWhileAdvertising {
            (screen.getViewModelFlow().value as? ScenarioViewModel)?.takeIf { it.enabledScenariosFlow.value == scenarios }
        }
        assertEquals(scenarios, selection.supportedScenariosFlow.value)
        assertEquals(Maneuver.INIT, selection.scenarioFlow.value)
        // The car has started parking in (its maneuver info says so).
        awaitWhileAdvertising { Unit.takeIf { car.controllerState.normalPrioManeuverInfo.parkingManeuverStatus == ParkingPhase.PARKING } }
        assertEquals(Maneuver.INIT, selection.scenarioFlow.value)
        // A choice goes to the car, which takes it and reports it back as its scenario: the session's selection has it
        // (the screen then shows the touch diagnosis), all scenarios still to be chosen.
        selection.selectScenario(Maneuver.FORWARDS)
        val taken = awaitWhileAdvertising {
            (engine.screens.scenarioMachine.currentState as? ScenarioSelectionState.BaseState)?.takeIf { it.currentScenario == Maneuver.FORWARDS && it !is ScenarioSelectionState.TransitionState }
        }
        assertEquals(scenarios, taken.supportedScenarios)
    }

    @Test
    fun holdToDriveSendsTheCyclicMessageWhileHeldAndStopsWhenReleased() = withSimulatedCar {
        val controller = openSession().planner.engine.p2cController
        awaitWhileAdvertising { controller.highPrioSending.takeIf { it } }
        // A finger held on the parking screen's drive button, then lifted.
        val root = ((activity.shown() as ParkAssistFragment).requireView() as ViewGroup).getChildAt(0) as RootForTest
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        val drive = awaitWhileAdvertising {
            @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) root.measureAndLayoutForTest()
            nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(app.getString(R.string.drive_button)) }
        }.boundsInWindow.center
        fun touch(ended: Boolean) = activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(0, 0, if (ended) MotionEvent.ACTION_UP else MotionEvent.ACTION_DOWN, drive.x, drive.y, 0),
        )
        fun sentWhile(drive: DriveState2) = awaitWhileAdvertising { controller.lastAliveCounter.takeIf { controller.messageState.lastControlPacket.driveState == drive } }

        touch(ended = false)
        val held = sentWhile(DriveState2.DRIVE_1)
        // Sent again and again while held, each with the next alive counter.
        awaitWhileAdvertising { sentWhile(DriveState2.DRIVE_1).takeIf { it != held } }
        touch(ended = true)
        sentWhile(DriveState2.STOP)
    }

    @Test
    fun withBluetoothOffTheStarterReportsItAndAVehicleThatIsNotPairedGetsNoStarter() {
        phone(bluetoothOn = false)
        store(paired = true)
        val activity = start()
        val off = RpaStarter.Status.Disabled(RpaStarter.Status.Disabled.DisabledReason.BLUETOOTH_DISABLED)
        assertEquals(off, awaitWhileAdvertising { starterStatus() })
        assertEquals(app.getString(R.string.mainscreen_button_activate_bluetooth), activity.requireViewById<Button>(R.id.materialButtonVehicleDashboard).text)

        val plugin = GlobalContext.get().get<RpaPluginProvider>().pluginState.value!!
        assertNull(plugin.subscribe("WVWZZZNOTPAIRED01", RpaStarterConfiguration(null, true)))
    }

    @Test
    fun theCarsFunctionAbortedWithResumingPossibleShowsTheFailedScreenWithItsReasonWhileTheLinkStays() = sessionEndsWhen({ _, _ ->
        // The car aborts its function for traffic, with resuming possible.
        val car = this.car.parking!!
        car.dispatcher.postToRpaThread(0) { car.state = C2PHighPrioMessageExtendedMLB.`copy$default`(car.state, ActionState.ABORTED_RESUMING_POSSIBLE, null, null, false, DriveStopReason.TRAFFIC_DETECTED, null, null, null, null, 494, null) }
    }) { screen ->
        screen.shows("Traffic detected")
        // The car goes on, paused until the driver holds again (in progress, it would pause at the app's next
        // cyclic stop, before it told that state): the link stays, and so does the failed screen (its state is final), with no retry.
        val session = RpaInstanceHolder.currentInstance.value!!
        val controller = session.planner.engine.p2cController
        val car = this.car.parking!!
        car.dispatcher.postToRpaThread(0) { car.state = C2PHighPrioMessageExtendedMLB.`copy$default`(car.state, ActionState.PAUSED, null, null, false, null, null, null, null, null, 510, null) }
        awaitWhileAdvertising { Unit.takeIf { controller.controllerState.highPrioMessage.functionStatus == ActionState.PAUSED } }
        assertEquals(ConnectionState.CONNECTED, session.rpaCommunicator.vehicle.connectionState.value)
        val shown = screen.shows("Parking was stopped: traffic detected.")
        assertTrue("Try again" !in shown)
        AppScreens.tap(screen.requireView(), "Understood")
    }
}
