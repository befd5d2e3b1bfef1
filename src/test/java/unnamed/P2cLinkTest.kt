/*
 * Joins P2CMessageController to a simulated ParkingController through a P2cCommunicating link,
 * with all work running on the ThreadDispatcher's RPA thread. Messages from the controller go
 * through the link, which records each decoded ControlPacket before passing it on to the car. The
 * car reports back to the controller, which forwards states to the listener and errors to the
 * feedback listener. Tests post user actions to AppStatus on the RPA thread, then advance that
 * thread's looper clock with runFor. The order matters: connect, wait, set the observer, then act.
 */
package unnamed

import android.view.MotionEvent
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The MLB car link: P2CMessageController against the first commit's simulated MLB car
 * (ParkingController), joined as ParkAssistCommunicationController joins them (the car reports to
 * the controller as its channel), on the parking core's RPA thread.
 */
@RunWith(RobolectricTestRunner::class)
class P2cLinkTest {
    /**
     * Owns the RPA thread; it is closed after every test.
     */
    private val dispatcher = ThreadDispatcher()
    private val config = DebugConfig(ParkingLocation.MLB_PARKING_IN, timeout = 50, highPrioIntervalMillis = 20)
    /**
     * Copy-on-write lists, because they are filled on the RPA thread and read on the test thread.
     */
    private val sent = CopyOnWriteArrayList<ControlPacket>()
    private val states = CopyOnWriteArrayList<MlbCarData>()
    private val feedback = CopyOnWriteArrayList<L2PErrorKind>()
    /**
     * Assigned in the controller's also block; the link forwards to it and must not be used before
     * that.
     */
    private lateinit var car: ParkingController
    private val link = object : P2cCommunicating {
        override fun connect() = car.connect()

        override fun onMessage(payload: ByteArray, messageKey: Long, priority: Byte) {
            // Only control packets are decoded and recorded, and every message is passed on to the
            // car.
            if (messageKey == ControlPacket.messageKey) sent += ControlPacket.CODEC.decode(payload)!!
            car.onMessage(payload, messageKey, priority)
        }

        override fun disconnect() = car.disconnect()
    }
    private val controller = P2CMessageController(
        ServiceCommunicationData.Companion.create(null), link, setOf(VehiclePlatforms.MLB), config,
        dispatcher, ParkingCoreLogger.Default, {},
    ).also {
        // The car is given the controller as its channel, so its reports go straight back to the
        // controller.
        car = ParkingController(it, dispatcher, ParkingCoreLogger.Default, config)
        it.listener = P2cStateListener { state -> states += state }
        it.feedbackListener = { kind -> feedback += kind }
    }
    private val app = AppStatus.Companion().createDefault()

    @After
    fun close() = dispatcher.close()

    /**
     * Advances the RPA looper's clock by the given milliseconds and runs every task that falls
     * due.
     */
    private fun runFor(millis: Long) = shadowOf(dispatcher.rpaThread.looper).idleFor(Duration.ofMillis(millis))

    private fun carState() = states.last().highPrioMessage.functionStatus

    /**
     * User actions are applied on the RPA thread, just like the controller's own work.
     */
    private fun act(action: ActionKind) = dispatcher.postToRpaThread(0) { app.setUserAction(action) }

    /**
     * The observer is set only after two seconds of connecting, so user actions reach a connected
     * controller.
     */
    private fun connect() {
        controller.connect()
        runFor(2_000)
        dispatcher.postToRpaThread(0) { app.setObserver(controller) }
    }

    /**
     * Unlocking uses the touch diagnosis, a start and a finish 200 ms apart. It then switches to
     * the drive screen and reports that the drive activation threshold was reached.
     */
    private fun connectAndUnlock() {
        connect()
        dispatcher.postToRpaThread(0) { app.setScreen(ScreenType.TOUCH_DIAGNOSIS) }
        act(ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK)
        runFor(200)
        act(ActionKind.TOUCH_DIAGNOSIS_FINISH_UNLOCK)
        runFor(1_500)
        dispatcher.postToRpaThread(0) {
            app.setScreen(ScreenType.DRIVE)
            app.setSideEffect(AlertCode.INTERNAL_DRIVE_ACTIVATION_THRESHOLD_REACHED)
        }
        // The car answers each engine-ready packet of the first 2 s with READY_TO_START, 2 s later.
        runFor(4_500)
    }

    @Test
    fun theCarsStatesReachTheListenerAndHoldToDriveDrivesUntilReleased() {
        connectAndUnlock()
        val first = states.first { it.highPrioMessage.functionStatus == ActionState.STARTING_UP }
        assertEquals(ProtocolVersions.Mlb.V3, first.piloPaVersion)
        assertTrue(first.highPrioMessage.touchDiagnosisRequest)
        assertEquals(ParkingPhase.PARKING, states.last().normalPrioManeuverInfo.parkingManeuverStatus)
        assertEquals(ActionState.READY_TO_START, carState())

        act(ActionKind.DRIVE_START_PARKING)
        runFor(500)
        assertEquals(ActionState.IN_PROGRESS, carState())
        // The trailing run of DRIVE_1 packets, sent while the drive is held.
        val held = sent.takeLastWhile { it.driveState == DriveState2.DRIVE_1 }
        assertTrue("cyclic while held: ${held.size}", held.size >= 10)
        // Each alive counter is the previous one plus 1, modulo 16, so for example 15 is followed
        // by 0.
        assertEquals(held.map { (it.aliveCounter + 1) % 16 }.dropLast(1), held.map { it.aliveCounter }.drop(1))

        act(ActionKind.DRIVE_STOP_PARKING)
        runFor(500)
        assertEquals(ActionState.PAUSED, carState())
        // After release, the last packet sent asks the car to STOP.
        assertEquals(DriveState2.STOP, sent.last().driveState)

        act(ActionKind.STOP_ENGINE)
        runFor(1_500)
        assertEquals(ActionState.FINISHED, carState())
    }

    @Test
    fun eachScenarioTheScenarioSelectionAsksForComesBackFromTheCarAsThatScenario() {
        connect()
        // Each scenario is selected in turn and checked after 100 ms in the car's latest maneuver
        // info.
        for ((scenario, action) in mapOf(
            Maneuver.FORWARDS to ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS,
            Maneuver.BACKWARDS to ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS,
            Maneuver.LEFT_PARALLEL to ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL,
            Maneuver.RIGHT_PARALLEL to ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL,
        )) {
            act(action)
            runFor(100)
            assertEquals(scenario, states.last().normalPrioManeuverInfo.scenario())
        }
    }

    @Test
    fun aTouchIsHitTestedAgainstTheCellsAndSentInTheControlPacket() {
        connect()
        // A single cell with id 7, spanning from (100, 200) to (300, 400).
        TouchSession.instance.touchSender = TouchSender(listOf(TouchCell(7, Point2(100f, 200f), Point2(300f, 400f))), app, dispatcher)
        val forwarder = TouchEventForwarder()
        fun touch(action: Int, x: Float, y: Float): Pair<Int, Int> {
            forwarder.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
            runFor(100)
            return sent.last().let { it.touchX to it.touchY }
        }
        // (150, 250) lies inside the cell and sends 200 to 300. (350, 250) lies outside and sends
        // 0 to 0. The corner (300, 400) still counts as a hit. Lifting the finger sends 0 to 0.
        assertEquals(200 to 300, touch(MotionEvent.ACTION_DOWN, 150f, 250f))
        assertEquals(0 to 0, touch(MotionEvent.ACTION_MOVE, 350f, 250f))
        assertEquals(200 to 300, touch(MotionEvent.ACTION_MOVE, 300f, 400f))
        assertEquals(0 to 0, touch(MotionEvent.ACTION_UP, 300f, 400f))
        // The touch sender is a shared singleton, so it is cleared again for the other tests.
        TouchSession.instance.touchSender = null
    }

    @Test
    fun theCarsStopReasonTrajectoryAndTheTimeoutsReachTheListener() {
        // Feeds payloads to the controller on the RPA thread, as if the car had sent them.
        fun receive(payload: ByteArray, key: Long) = dispatcher.postToRpaThread(0) { controller.sendPayload(payload, key, 0) }
        fun receive(message: EncodableMessage) = receive(message.encode(), message.codec.messageKey)
        receive(StaticInfoResponse(3, 0, 0, RunState.RUNNING))
        receive(C2PHighPrioMessageExtendedMLB(ActionState.PAUSED, null, null, false, DriveStopReason.TRAFFIC_DETECTED, null, null, null, null, 494, null))
        receive(C2PNormalPrioTrajectoryInfoMLB(3, LatestMove.LAST_MOVE, DrivingDirection.FORWARD, 4000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0))
        // A three-byte payload under the trajectory key is too short; the final count shows it
        // added no state.
        receive(ByteArray(3), C2PNormalPrioTrajectoryInfoMLB.CODEC.messageKey)
        dispatcher.postToRpaThread(0) {
            app.setObserver(controller)
            // Sets the observer and raises the motor start timeout.
            app.setSideEffect(AlertCode.INTERNAL_MOTOR_TIMEOUT)
        }
        runFor(100)
        val state = states.last()
        assertEquals(DriveStopReason.TRAFFIC_DETECTED, state.highPrioMessage.stoppingReasonStatusExtended)
        assertEquals(4000, state.trajectoryInfo.vehiclePosX)
        assertEquals(Detail.InternalMotorStartDidTimeout, state.internalTimeout)
        // Version, high-priority message, trajectory, timeout: the short payload changed nothing.
        assertEquals(4, states.size)
    }

    @Test
    fun aLostLinkStopsTheCyclicMessageAndIsReported() {
        connectAndUnlock()
        // The controller disconnects after the unlock.
        controller.disconnect()
        runFor(1_500)
        val count = sent.size
        // After 1.5 s no further control packets are sent during the next 500 ms, and
        // ConnectionLost is reported exactly once.
        runFor(500)
        assertEquals(count, sent.size)
        assertEquals(listOf(L2PErrorKind.ConnectionLost), feedback)
    }
}
