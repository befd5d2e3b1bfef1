/*
 * Drives the parking-assist state machines through scripted inputs and checks where they end up.
 * Each test starts a machine with the shared recording callback and feeds it car state events,
 * user action events and elapsed-time events. It then asserts the current state, the reported
 * values and the side effects. The callback appends to two lists that the tests read in order;
 * JUnit builds a new class instance for every test method, so both lists start empty each time.
 * Machines are started before any processInput call, and the tests treat its Boolean result as
 * whether the input was taken.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TestTimeSource

class StateMachinesTest {
    /**
     * Side effects and safety-instruction statuses, in arrival order. Tests compare the whole
     * list, so one extra effect fails them. Some tests clear it first so that only the next
     * phase's effects are checked.
     */
    private val effects = mutableListOf<Any>()
    /**
     * Every values snapshot passed to onStateValuesChange. Tests read last() for the newest one,
     * or single() to require that exactly one report was made.
     */
    private val reported = mutableListOf<VehicleStatusErrorInterruptor>()
    private val callback = object : StateMachine.StateCallback {
        override fun onStateValuesChange(values: VehicleStatusErrorInterruptor) { reported += values }
        override fun onSideEffect(sideEffect: Any) { effects += sideEffect }
        // State changes are dropped; no test asserts on them.
        override fun onStateChange(stateChangeInformation: StateChangeInformation) {}
        // Safety-instruction statuses share the effects list, which is why the touch diagnosis
        // test finds AcceptanceStatus.ACCEPTED among the side effects.
        override fun onSafetyInstructionChanged(safetyInstructionStatus: AcceptanceStatus) { effects += safetyInstructionStatus }
    }

    /**
     * The copy overrides functionStatus with the given status, so callers can pass data built for
     * another status and only borrow its other fields. For example,
     * car(ABORTED_RESUMING_NOT_POSSIBLE, VehicleStateData(INIT, stoppingReason =
     * TRAFFIC_DETECTED)) sends the aborted status with the traffic reason.
     */
    private fun car(status: ActionState, data: VehicleStateData = VehicleStateData(status)) =
        DriveStateChangedEvent(data.copy(functionStatus = status))

    /**
     * Turns seconds into nanoseconds, truncating toward zero: 0.5 gives 500_000_000 and 1.0 gives
     * 1_000_000_000. The error slot is null. Tests send growing totals rather than steps: 0.5 and
     * then 1.0 crosses a one-second hold.
     */
    private fun seconds(s: Double) = ConnectionEvent((s * 1e9).toLong(), null)

    /** A machine that runs one state, as the screens' machines run theirs. */
    private fun machineOf(state: Transition2, vararg inputs: Any) = object : RpaSubStateMachine() {
        // The state is passed as its own class and as the instance, and the vararg input classes
        // collapse into a set. Tests expect processInput to refuse an input whose class is missing
        // here, such as the ConnectionEvent sent in the ignoring test.
        val machineSpec = MachineSpec(setOf(state::class), inputs.toSet(), null, state, emptySet())
        // Returns the one spec built at construction, so repeated calls see the same object.
        override fun getSpec() = machineSpec
    }

    @Test
    fun `drive activation is held, detected and waited for`() {
        // The screen is itself a state (it is handed to machineOf in another test) and owns the
        // inner machine that this test drives directly.
        val screen = DriveStateMachine(MebStateValues.DEFAULT)
        val machine = screen.stateMachine
        // With null dependencies there is no dispatcher or clock, so time here comes from the
        // ConnectionEvents the test sends.
        machine.start(null, callback)
        assertTrue(machine.currentState is DriveStateMachine.InitialState)
        // Before the car reports READY_TO_START, the initial state refuses the activation start.
        assertFalse(machine.processInput(DataEvent(ActionKind.DRIVE_ACTIVATION_START)))
        assertTrue(machine.processInput(car(ActionState.READY_TO_START)))
        assertTrue(machine.currentState is DriveStateMachine.ActiveState)
        machine.processInput(DataEvent(ActionKind.DRIVE_ACTIVATION_START))
        assertTrue(machine.currentState is DriveStateMachine.DetectingState)
        // A multi-touch during detection drops back to the active state.
        machine.processInput(DataEvent(ActionKind.INTERNAL_MULTI_TOUCH_DETECTED))
        assertTrue(machine.currentState is DriveStateMachine.ActiveState)
        machine.processInput(DataEvent(ActionKind.DRIVE_ACTIVATION_START))
        // A start followed by a stop reaches the start wait; the next start begins the hold that
        // the time events measure.
        machine.processInput(DataEvent(ActionKind.DRIVE_ACTIVATION_STOP))
        assertTrue(machine.currentState is DriveStateMachine.StartWaitState)
        machine.processInput(DataEvent(ActionKind.DRIVE_ACTIVATION_START))
        // held under the driving threshold: stays; at it: the car is asked and waited for
        assertFalse(machine.processInput(seconds(0.5)))
        // The 1.0 s total reaches the threshold: the input is taken and the machine moves to the
        // parking wait.
        assertTrue(machine.processInput(seconds(1.0)))
        assertTrue(machine.currentState is DriveStateMachine.ParkingWaitState)
        // The threshold alert is the only effect, so none of the earlier transitions emitted
        // anything.
        assertEquals(listOf<Any>(AlertCode.INTERNAL_DRIVE_ACTIVATION_THRESHOLD_REACHED), effects)
        // the car starting the engine parks the activation, whatever the state
        machine.processInput(car(ActionState.ENGINE_START_REQUESTED))
        // Engine start requested while waiting parks the activation and emits the waiting alert.
        assertTrue(machine.currentState is DriveStateMachine.ParkedState)
        assertEquals(AlertCode.DRIVE_ACTIVATION_STARTED_WAITING, effects.last())
        machine.processInput(car(ActionState.IN_PROGRESS))
        // Once the car reports the function in progress, the parked state returns to active.
        assertTrue(machine.currentState is DriveStateMachine.ActiveState)
    }

    @Test
    fun `the waiting activation times out, unless the engine start was asked`() {
        val machine = DriveStateMachine(MebStateValues.DEFAULT).stateMachine
        machine.start(null, callback)
        machine.processInput(car(ActionState.ENGINE_START_REQUESTED))
        machine.processInput(car(ActionState.STARTING_UP))
        // STARTING_UP after the engine start request keeps the parked state.
        assertTrue(machine.currentState is DriveStateMachine.ParkedState)
        machine.processInput(car(ActionState.READY_TO_START))
        machine.processInput(DataEvent(ActionKind.DRIVE_ACTIVATION_START))
        // The car becomes ready, the user starts, and the 1.0 s hold brings the machine into the
        // parking wait, as in the previous test.
        machine.processInput(seconds(1.0))
        machine.processInput(car(ActionState.STARTING_UP))
        // During the wait, 4.9 s is refused and 5.0 s is taken, sending the machine back to its
        // initial state; so the timeout is reached at exactly 5 s.
        assertFalse(machine.processInput(seconds(4.9)))
        assertTrue(machine.processInput(seconds(5.0)))
        assertTrue(machine.currentState is DriveStateMachine.InitialState)
    }

    @Test
    fun `a state that ignores its inputs hands them to the machine it runs`() {
        // Fourteen shared instances. Each is cast unchecked to Function1, so one that is not a
        // function fails the test with ClassCastException.
        val ignoring = listOf(EmptyHandler.INSTANCE, IgnoreInputMapper.INSTANCE, NoOpFactory.INSTANCE, NoOpFunction.INSTANCE,
            NoOpHandler.INSTANCE, NoOpTransition.INSTANCE, NoOpTransitionFactory.INSTANCE, NullActionTransform.INSTANCE,
            NullHandler.INSTANCE, NullInputHandler.INSTANCE, NullInputMapper.INSTANCE, NullResultFunction.INSTANCE,
            NullStateTransform.INSTANCE, NullTransitionFunction.INSTANCE)
        val input = car(ActionState.READY_TO_START)
        // A null result from each instance is what the test counts as ignoring the input.
        ignoring.forEach { assertNull((it as Function1<Any?, Any?>).invoke(input)) }
        val screen = DriveStateMachine(MebStateValues.DEFAULT)
        // The top machine accepts only car events and data events.
        val top = machineOf(screen, DriveStateChangedEvent::class, DataEvent::class)
        top.start(null, callback)
        assertTrue(screen.stateMachine.currentState is DriveStateMachine.InitialState)
        // Starting the top machine starts the screen's inner machine, which reports the default
        // values exactly once.
        assertEquals(MebStateValues.DEFAULT, reported.single())
        assertTrue(top.processInput(input))
        // The top machine stays in the screen state, which hands the input to its inner machine.
        assertTrue(top.currentState === screen)
        assertTrue(screen.stateMachine.currentState is DriveStateMachine.ActiveState)
        // an input no machine takes changes nothing
        assertFalse(top.processInput(seconds(10.0)))
        top.reset()
        // Resetting the top machine leaves the inner machine in IdleTransition.
        assertTrue(screen.stateMachine.currentState is IdleTransition)
    }

    @Test
    fun `a reset machine's state exits once`() {
        var exits = 0
        val state = object : Transition2() {
            // Returns null for every input, so this state never moves on its own.
            override val reaction: Function1<Any?, Any?> = { null }
            override fun onExit() { exits++ }
        }
        val machine = machineOf(state)
        machine.start(null, callback)
        machine.reset()
        // A start followed by one reset triggers onExit exactly once.
        assertEquals(1, exits)
    }

    @Test
    fun `a connection error's retry and fail actions equal only their own kind with the same error, and a connection event's action carries its error`() {
        val error = ConnectionErrorStatus.Disconnected
        // Actions are equal when they have the same kind and the same error, and a retry never
        // equals a fail built on the same error.
        assertEquals(ConnectionErrorSpec.ConnectionErrorRetryAction(error), ConnectionErrorSpec.ConnectionErrorRetryAction(error))
        assertNotEquals(ConnectionErrorSpec.ConnectionErrorRetryAction(error), ConnectionErrorSpec.ConnectionErrorFailAction(error))
        // an event that carries no error: no error, not the action's old one
        assertEquals(ConnectionErrorSpec.ConnectionErrorFailAction(ConnectionErrorStatus.NoError),
            ConnectionErrorSpec.ConnectionErrorRetryAction(error).reaction(seconds(1.0)))
    }

    @Test
    fun `the stopping and failed states follow the car's reasons and end the link`() {
        val stopping = StoppingState(DriveStopReason.TRAFFIC_DETECTED, null, false, DisconnectMode.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP)
        val top = machineOf(stopping, DriveStateChangedEvent::class)
        top.start(null, callback)
        // Starting the stopping state emits an alert matching its disconnect mode, and nothing
        // else.
        assertEquals(listOf<Any>(AlertCode.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP), effects)
        val snapshots = stopping.stateHolder
        assertEquals(StoppingState.StoppingStateSnapshot(DriveStopReason.TRAFFIC_DETECTED, null, false), snapshots.currentState)
        val traffic = VehicleStateData(ActionState.PAUSED, stoppingReason = DriveStopReason.TRAFFIC_DETECTED)
        // The same PAUSED status with the same reason is not taken.
        assertFalse(top.processInput(DriveStateChangedEvent(traffic)))
        // The same reason with requested flipped is taken, so the comparison covers more than the
        // reason.
        assertTrue(top.processInput(DriveStateChangedEvent(traffic.copy(requested = true))))
        assertTrue(top.processInput(DriveStateChangedEvent(traffic.copy(stoppingReason = DriveStopReason.DOORS_AND_FLAPS, internalTimeout = Detail.InternalMotorStartDidTimeout))))
        val now = snapshots.currentState as StoppingState.StoppingStateSnapshot
        assertEquals(DriveStopReason.DOORS_AND_FLAPS, now.stoppingReason)
        // A new reason together with an internal timeout updates the snapshot's reason and its
        // cause.
        assertEquals(Detail.InternalMotorStartDidTimeout, now.cause)
        // a stopping state ends the link only when asked to
        effects.clear()
        machineOf(StoppingState(DriveStopReason.NO_REASON, null, false, null)).start(null, callback)
        // With a null disconnect mode, starting emits no effect.
        assertTrue(effects.isEmpty())
        // a failed session's state ends the link and follows the car's reason the same way
        val failed = ConnectionErrorState(DriveStopReason.TRAFFIC_DETECTED, null, DisconnectMode.DISCONNECT)
        val failedMachine = machineOf(failed, DriveStateChangedEvent::class)
        failedMachine.start(null, callback)
        // Only DISCONNECT is listed, because the list was cleared before the null-mode start added
        // nothing.
        assertEquals(listOf<Any>(AlertCode.DISCONNECT), effects)
        assertTrue(failedMachine.processInput(DriveStateChangedEvent(traffic.copy(stoppingReason = DriveStopReason.DOORS_AND_FLAPS))))
        // The car's new reason reaches the failed state's inner machine as its errorState.
        assertEquals(DriveStopReason.DOORS_AND_FLAPS, (failed.stateMachine.currentState as ConnectionErrorState.ErrorStateInput).errorState)
    }

    @Test
    fun `the car's finished, failed and timeout states end the session's screens`() {
        // Each call builds a fresh session around a new drive machine, while all sessions share
        // the effects list.
        fun session() = SessionScreenMachine(DriveStateMachine(MebStateValues.DEFAULT)).also { it.start(null, callback) }
        // while the car drives or pauses, the drive screen stays
        val failed = session()
        listOf(ActionState.IN_PROGRESS, ActionState.PAUSED).forEach { failed.processInput(car(it)) }
        // IN_PROGRESS and PAUSED both leave the drive screen in place.
        assertTrue(failed.currentState is DriveStateMachine)
        // aborted with no resuming: the failed state with the car's reason, which stops the function and ends the link, for good
        failed.processInput(car(ActionState.ABORTED_RESUMING_NOT_POSSIBLE, VehicleStateData(ActionState.INIT, stoppingReason = DriveStopReason.TRAFFIC_DETECTED)))
        // The expected state is built with a null mode, yet the alert that stops the function
        // still arrives; the next assertion checks for it.
        assertEquals(ConnectionErrorState(DriveStopReason.TRAFFIC_DETECTED, null, null), failed.currentState)
        assertEquals(AlertCode.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP, effects.last())
        failed.processInput(car(ActionState.FINISHED))
        // A later FINISHED does not leave the failed state.
        assertTrue(failed.currentState is ConnectionErrorState)
        // the touch diagnosis timed out: the failed state with that cause, which ends the link
        val timedOut = session()
        timedOut.processInput(car(ActionState.STARTING_UP, VehicleStateData(ActionState.INIT, internalTimeout = Detail.InternalTouchDiagnosisDidTimeout)))
        // With no stopping reason, the timeout becomes the cause and the reason stays NO_REASON.
        assertEquals(ConnectionErrorState(DriveStopReason.NO_REASON, Detail.InternalTouchDiagnosisDidTimeout, null), timedOut.currentState)
        assertEquals(AlertCode.DISCONNECT, effects.last())
        // finished: the finished screen, which ends the link once, when its time is up
        val finished = session()
        finished.processInput(car(ActionState.FINISHED))
        // FINISHED opens the finished screen instead of a failed state.
        assertTrue(finished.currentState is SessionScreenMachine.FinishedScreen)
        effects.clear()
        finished.processInput(seconds(29.9))
        // At 29.9 s the finished screen emits nothing.
        assertTrue(effects.isEmpty())
        finished.processInput(seconds(30.0))
        finished.processInput(seconds(30.1))
        // Both 30.0 s and 30.1 s were sent, yet exactly one DISCONNECT arrives, so the link ends
        // once, when 30 s is first reached.
        assertEquals(listOf<Any>(AlertCode.DISCONNECT), effects)
    }

    @Test
    fun `the session shows the touch diagnosis while the car starts up with a scenario, then the activation on the car's state that routes it`() {
        val session = SessionScreenMachine(DriveStateMachine(MebStateValues.DEFAULT)).also { it.start(null, callback) }
        // starting up with no scenario chosen, the scenario selection's state stays
        session.processInput(car(ActionState.STARTING_UP))
        // STARTING_UP without a scenario keeps the drive machine as the session's state.
        assertTrue(session.currentState is DriveStateMachine)
        // a scenario chosen: the touch diagnosis; the car's next state keeps it, unlocking
        val chosen = VehicleStateData(ActionState.STARTING_UP, scenario = Maneuver.FORWARDS)
        session.processInput(DriveStateChangedEvent(chosen))
        // The same status with a scenario chosen switches to the touch diagnosis; the cast fails
        // the test if it does not.
        val diagnosis = session.currentState as TouchDiagnosisMachine
        session.processInput(DataEvent(ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK))
        session.processInput(DriveStateChangedEvent(chosen.copy(keyStatus = KeyStatus.KEY_IN_RANGE)))
        // The identity check shows that the car's next event keeps the same diagnosis instance,
        // whose inner machine is now unlocking.
        assertTrue(session.currentState === diagnosis && diagnosis.stateMachine.currentState is TouchDiagnosisMachine.UnlockingState)
        // the engine ready to start: the drive activation, taking its hold at once
        session.processInput(car(ActionState.ENGINE_READY_TO_START, chosen))
        // The engine being ready to start, with the chosen scenario carried over, lands directly
        // in the activation's active state.
        assertTrue((session.currentState as DriveStateMachine).stateMachine.currentState is DriveStateMachine.ActiveState)
    }

    @Test
    fun `the car's high-priority message reaches the drive machine and its interruption`() {
        val sent = C2PHighPrioMessageExtendedMLB(ActionState.READY_TO_START, ObstacleStatus.DETECTED, KeyRange.KEY_IN_RANGE, false,
            DriveStopReason.KAB_VOKO_VKM_ON, HandbrakeStatus.APPLIED, EngineStatus.RUNNING, GearStatus.REVERSE, DdaStatus.ACTIVE)
        // Round-trips the message through encode and decode; !! fails the test if decoding returns
        // null.
        val received = C2PHighPrioMessageExtendedMLB.COMPANION.decode(sent.encode())!!
        val machine = DriveStateMachine(MebStateValues.DEFAULT).stateMachine
        machine.start(null, callback)
        machine.processInput(DriveStateChangedEvent(VehicleStateData.of(received)))
        assertTrue(machine.currentState is DriveStateMachine.ActiveState)
        // The stopping reason in the message produces the stop alert even though the machine moves
        // to active.
        assertEquals(listOf<Any>(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION), effects)
        val values = (machine.currentState as DriveStateMachine.ActiveState).state
        // The active state's values are the same ones last reported through the callback.
        assertEquals(values, reported.last())
        // With the reason set, the interruption is KabVokoVkmOn, even though an obstacle is also
        // detected.
        assertEquals(Interruptions.Interruption.KabVokoVkmOn(AlertSeverity.USER_ACTION_REQUIRED), values.toVehicleStatusErrorInterruption(false, null, false))
        val noReason = VehicleStateData.of(received.copy(ActionState.READY_TO_START, ObstacleStatus.DETECTED, KeyRange.KEY_IN_RANGE, false,
            DriveStopReason.NO_REASON, HandbrakeStatus.APPLIED, EngineStatus.RUNNING, GearStatus.REVERSE, DdaStatus.ACTIVE))
        machine.processInput(DriveStateChangedEvent(noReason))
        // With the reason cleared, the detected obstacle becomes the interruption.
        assertEquals(Interruptions.Interruption.ObstacleDetected(AlertSeverity.USER_ACTION_REQUIRED, ObstaclePosition.IN_FRONT_OF_THE_CAR_AND_BEHIND),
            (reported.last() as MebStateValues).toVehicleStatusErrorInterruption(false, null, false))
    }

    @Test
    fun `touch diagnosis follows the car's touch, unlocks and times out`() {
        val screen = TouchDiagnosisMachine(true, MebStateValues.DEFAULT)
        val machine = screen.stateMachine
        machine.start(null, callback)
        // With the first argument true, the diagnosis starts in the released state.
        assertTrue(machine.currentState is TouchDiagnosisMachine.ReleasedState)
        machine.processInput(DriveStateChangedEvent(VehicleStateData(ActionState.STARTING_UP, isTouched = false)))
        assertTrue(machine.currentState is TouchDiagnosisMachine.TouchedState)
        machine.processInput(DataEvent(ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK))
        machine.processInput(DataEvent(ActionKind.INTERNAL_MULTI_TOUCH_DETECTED))
        // A multi-touch during the unlock returns the machine to touched.
        assertTrue(machine.currentState is TouchDiagnosisMachine.TouchedState)
        machine.processInput(DataEvent(ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK))
        machine.processInput(DataEvent(ActionKind.TOUCH_DIAGNOSIS_FINISH_UNLOCK))
        assertTrue(machine.currentState is TouchDiagnosisMachine.WaitState)
        // A finished unlock accepts the safety instruction and waits; the acceptance is the only
        // effect so far.
        assertEquals(listOf<Any>(AcceptanceStatus.ACCEPTED), effects)
        machine.processInput(DriveStateChangedEvent(VehicleStateData(ActionState.STARTING_UP, keyStatus = KeyStatus.KEY_OUT_OF_RANGE, isTouched = true)))
        assertTrue(machine.currentState is TouchDiagnosisMachine.ReleasedState)
        // The key going out of range releases the touch, reports the new key status and emits the
        // stop alert.
        assertEquals(KeyStatus.KEY_OUT_OF_RANGE, (reported.last() as MebStateValues).keyStatus)
        assertEquals(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION, effects.last())
        assertFalse(machine.processInput(seconds(29.0)))
        machine.processInput(seconds(30.0))
        // In the released state, 29.0 s is refused and 30.0 s emits the timeout alert.
        assertEquals(AlertCode.INTERNAL_TOUCH_DIAGNOSIS_TIMEOUT, effects.last())
    }

    @Test
    fun `the maneuver follows the commands and the car's progress`() {
        val machine = MebDriveStateMachine(MebStateValues.DEFAULT).stateMachine
        machine.start(null, callback)
        // Sends a car event with the given status and activation flag.
        val car = { status: ActionState, activated: Boolean -> machine.processInput(DriveStateChangedEvent(VehicleStateData(status, isActivated = activated))) }
        // Each step is an action paired with the exact class expected after it.
        val steps = listOf<Pair<() -> Any, Class<*>>>(
            { machine.processInput(DataEvent(ActionKind.DRIVE_START_PARKING)) } to MebDriveStateMachine.ResumingState::class.java,
            { car(ActionState.IN_PROGRESS, true) } to MebDriveStateMachine.StartingState::class.java,
            { machine.processInput(DataEvent(ActionKind.INTERNAL_MULTI_TOUCH_DETECTED)) } to MebDriveStateMachine.PausedState::class.java,
            { machine.processInput(DataEvent(ActionKind.DRIVE_START_UNDOING)) } to MebDriveStateMachine.UndoingState::class.java,
            { car(ActionState.IN_PROGRESS, true) } to MebDriveStateMachine.PausedDriveState::class.java,
            { car(ActionState.PAUSED, true) } to MebDriveStateMachine.PausedState::class.java,
            // an eligible pause leads to a new parking start once the car's activation ends
            { car(ActionState.PAUSED, false) } to MebDriveStateMachine.ParkingStartState::class.java,
            { car(ActionState.PAUSED, false) } to MebDriveStateMachine.ParkingStartState::class.java,
            { car(ActionState.CUSTOM_DRIVE, false) } to MebDriveStateMachine.UndoStartState::class.java,
        )
        // javaClass requires the exact class, so a subclass of the expected state would fail. A
        // failure names the classes but not the step.
        steps.forEach { (step, state) -> step(); assertEquals(state, machine.currentState.javaClass) }
        // Exactly two stop alerts arise across the nine steps; which steps emit them is not
        // checked here.
        assertEquals(listOf<Any>(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION, AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION), effects)
        // the car driving on its own: stopped
        machine.processInput(DataEvent(ActionKind.DRIVE_START_UNDOING))
        machine.processInput(DataEvent(ActionKind.DRIVE_STOP_UNDOING))
        car(ActionState.IN_PROGRESS, true)
        // The undo start, the undo stop and the car driving on its own add exactly one effect; its
        // value is not checked.
        assertEquals(3, effects.size)
        assertEquals(MebDriveStateMachine.StartingState::class.java, machine.currentState.javaClass)
    }

    @Test
    fun `scenario selection follows the user's choice and the car's`() {
        val machine = ScenarioSelectionState(MebStateValues.DEFAULT).stateMachine
        machine.start(null, callback)
        val car = { scenario: Maneuver -> machine.processInput(DriveStateChangedEvent(VehicleStateData(ActionState.READY_TO_START, scenario = scenario))) }
        val choose = { kind: ActionKind -> machine.processInput(DataEvent(kind)) }
        // Casts to BaseState, so a state outside that hierarchy fails the test with
        // ClassCastException.
        val now = { machine.currentState as ScenarioSelectionState.BaseState }
        car(Maneuver.FORWARDS)
        assertEquals(ScenarioSelectionState.ScenarioState::class.java, now().javaClass)
        choose(ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL)
        assertEquals(ScenarioSelectionState.TransitionState::class.java, now().javaClass)
        // The user's choice moves into a transition that holds the chosen scenario as its target.
        assertEquals(Maneuver.LEFT_PARALLEL, now().targetScenario)
        car(Maneuver.LEFT_PARALLEL)
        assertEquals(ScenarioSelectionState.ScenarioState::class.java, now().javaClass)
        // Once the car reports the target, the choice becomes the current scenario.
        assertEquals(Maneuver.LEFT_PARALLEL, now().currentScenario)
        // the car does not follow the choice in time: the scenario stays
        choose(ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS)
        // At 9 s the pending choice has not yet timed out.
        assertFalse(machine.processInput(seconds(9.0)))
        machine.processInput(seconds(10.0))
        assertEquals(ScenarioSelectionState.TerminalState::class.java, now().javaClass)
        // At 10 s the machine reaches the terminal state and keeps the last scenario the car
        // confirmed.
        assertEquals(Maneuver.LEFT_PARALLEL, now().currentScenario)
        car(Maneuver.RIGHT_PARALLEL)
        assertEquals(ScenarioSelectionState.ActiveState::class.java, now().javaClass)
        // A scenario the car reports on its own moves to active without any effect.
        assertTrue(effects.isEmpty())
        machine.processInput(DriveStateChangedEvent(VehicleStateData(ActionState.READY_TO_START, obstacleStatus = ObstacleStatus.DETECTED, scenario = Maneuver.RIGHT_PARALLEL)))
        // An obstacle detected while active emits the stop alert.
        assertEquals(listOf<Any>(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION), effects)
    }

    @Test
    fun `a machine's own tick hands its state the time spent in it`() {
        val clock = TestTimeSource()
        // A real single-thread executor carries the work for all three threads.
        val rpaThread = Executors.newSingleThreadScheduledExecutor()
        val dispatcher = object : RpaTaskDispatcher {
            override fun postToRpaThread(delayMs: Long, function: () -> Unit) =
                rpaThread.schedule(function, delayMs, TimeUnit.MILLISECONDS).let { CancelHandle { it.cancel(false) } }
            override fun postToIoThread(delayMs: Long, function: () -> Unit) = postToRpaThread(delayMs, function)
            override fun postToMainThread(delayMs: Long, function: () -> Unit) = postToRpaThread(delayMs, function)
            override fun shutdown() = rpaThread.shutdown()
        }
        val deps = object : ParkAssistDependencies {
            override fun getDispatcher() = dispatcher
            override fun getLogger(): TaggedLogger? = null
            // The machine reads time from this test clock, so only clock += moves it.
            override fun getTimeSource() = clock
        }
        val machine = DriveStateMachine(MebStateValues.DEFAULT).stateMachine
        try {
            machine.start(deps, callback)
            machine.processInput(car(ActionState.READY_TO_START))
            machine.processInput(DataEvent(ActionKind.DRIVE_ACTIVATION_START))
            // Gives the posted work time to run; the clock has not moved, so the machine stays
            // detecting.
            Thread.sleep(200)
            assertTrue(machine.currentState is DriveStateMachine.DetectingState)
            clock += 1.seconds
            val end = System.currentTimeMillis() + 30_000
            // Polls every 10 ms, for up to 30 s of wall time, until a tick has handed the state
            // the second it has spent there.
            while (machine.currentState !is DriveStateMachine.ParkingWaitState && System.currentTimeMillis() < end) Thread.sleep(10)
            assertTrue(machine.currentState is DriveStateMachine.ParkingWaitState)
        } finally {
            // Resets the machine before the executor is shut down, and does so even when an
            // assertion has failed.
            machine.reset()
            dispatcher.shutdown()
        }
    }

    @Test
    fun `the MLB car parking in holds the activation for parking in's threshold, and while it asks for the touch diagnosis the unlock is the final one`() {
        // The car's status and whether it asks for the touch diagnosis go into the high-priority
        // message; the other fields are fixed, with the maneuver info in the PARKING phase.
        fun mlb(status: ActionState, asks: Boolean) = DriveStateChangedEvent(MlbCarData(
            C2PHighPrioMessageExtendedMLB(status, null, null, asks, null, null, null, null, null, 502, null), null,
            ParkingManeuverInfoMessage(null, null, ParkingPhase.PARKING, null, null, null, 0, 0, null, null, null, null, null, false, false, false, false, false, false, false, false, 2097147, null),
            null, null, null, 58, null))
        val activation = DriveStateMachine(MebStateValues.DEFAULT).stateMachine
        activation.start(null, callback)
        activation.processInput(mlb(ActionState.READY_TO_START, false))
        activation.processInput(DataEvent(ActionKind.DRIVE_ACTIVATION_START))
        assertFalse(activation.processInput(seconds(1.0)))
        // 1.0 s is refused and 2.0 s is taken, so parking in's hold is longer than one second and
        // no more than two.
        assertTrue(activation.processInput(seconds(2.0)))
        val diagnosis = TouchDiagnosisMachine(true, MebStateValues.DEFAULT).stateMachine
        diagnosis.start(null, callback)
        diagnosis.processInput(mlb(ActionState.STARTING_UP, true))
        diagnosis.processInput(DataEvent(ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK))
        diagnosis.processInput(DataEvent(ActionKind.TOUCH_DIAGNOSIS_FINISH_UNLOCK))
        // While the car asks for it, the finished unlock leads to the final state rather than a
        // wait.
        assertTrue(diagnosis.currentState is TouchDiagnosisMachine.FinishedState)
    }

    // The MLB machines' rules: what the car's state and the user's actions move them to.
    private fun mlbCar(status: ActionState, key: KeyStatus = KeyStatus.KEY_IN_RANGE, touch: Boolean = false) =
        car(status, VehicleStateData(status, keyStatus = key, isTouched = touch))

    /**
     * Values built from an INIT event with the key in range and no touch; each test's MLB machine
     * starts from them.
     */
    private val mlbInitial = DriveStateValues.fromState(mlbCar(ActionState.INIT))

    @Test
    fun `the touch diagnosis the car asks for is unlocked by the user and released when the car stops asking`() {
        val machine = MlbTouchDiagnosisMachine(mlbInitial, false).stateMachine
        machine.start(null, callback)
        // The machine starts idle with the touch flag false.
        assertTrue(machine.currentState is MlbTouchDiagnosisMachine.TouchIdleState)
        machine.processInput(mlbCar(ActionState.READY_TO_START, touch = true))
        assertTrue(machine.currentState is MlbTouchDiagnosisMachine.TouchStartState)
        machine.processInput(DataEvent(ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK))
        assertTrue(machine.currentState is MlbTouchDiagnosisMachine.TouchUnlockState)
        machine.processInput(DataEvent(ActionKind.TOUCH_DIAGNOSIS_FINISH_UNLOCK))
        // A finished unlock waits for the car to stop reporting the touch.
        assertTrue(machine.currentState is MlbTouchDiagnosisMachine.TouchPendingState)
        machine.processInput(mlbCar(ActionState.READY_TO_START))
        assertTrue(machine.currentState is MlbTouchDiagnosisMachine.TouchReleasedState)
        // Values built from an equal event compare equal to the last report, so the report is
        // compared by content.
        assertEquals(DriveStateValues.fromState(mlbCar(ActionState.READY_TO_START)), reported.last())
    }

    @Test
    fun `the car driving on after the user let go is stopped, and the key leaving the car's range is the drive's fault`() {
        val machine = MlbDriveStateMachine(mlbInitial).stateMachine
        machine.start(null, callback)
        machine.processInput(DataEvent(ActionKind.DRIVE_START_PARKING))
        // The user's parking start moves the machine to StoppingParkingState.
        assertTrue(machine.currentState is MlbDriveStateMachine.StoppingParkingState)
        machine.processInput(mlbCar(ActionState.IN_PROGRESS))
        assertTrue(machine.currentState is MlbDriveStateMachine.PausingState)
        // The car driving while the machine is pausing emits no effect.
        assertEquals(emptyList<Any>(), effects)
        machine.processInput(DataEvent(ActionKind.DRIVE_STOP_PARKING))
        assertTrue(machine.currentState is MlbDriveStateMachine.ConditionalParkingState)
        machine.processInput(mlbCar(ActionState.IN_PROGRESS))
        // The car driving on after the user's stop emits the stop alert.
        assertEquals(listOf<Any>(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION), effects)
        machine.processInput(mlbCar(ActionState.PAUSED, KeyStatus.KEY_LEAVING_RANGE))
        assertTrue(machine.currentState is MlbDriveStateMachine.FaultHandlingState)
        // The key leaving range moves to fault handling and adds a second effect.
        assertEquals(2, effects.size)
    }

    @Test
    fun `a scenario the user picks is driven to until the car reports it selected`() {
        val machine = ScenarioSelectionMachine(mlbInitial).stateMachine
        machine.start(null, callback)
        // The machine starts in the driving state before the car has reported any scenario.
        assertTrue(machine.currentState is ScenarioSelectionMachine.DrivingScenarioState)
        machine.processInput(scenario(Maneuver.FORWARDS))
        assertTrue(machine.currentState is ScenarioSelectionMachine.ForwardsScenarioState)
        machine.processInput(DataEvent(ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS_LEFT_PERPENDICULAR))
        val driving = machine.currentState as ScenarioSelectionMachine.DrivingScenarioState
        // The user's choice keeps the car's scenario as current and records the choice as the
        // target.
        assertEquals(Maneuver.FORWARDS to Maneuver.FORWARDS_LEFT_PERPENDICULAR, driving.currentScenario to driving.targetScenario)
        machine.processInput(scenario(Maneuver.FORWARDS))
        // The car still reporting the old scenario leaves the drive toward the target running.
        assertTrue(machine.currentState is ScenarioSelectionMachine.DrivingScenarioState)
        machine.processInput(scenario(Maneuver.FORWARDS_LEFT_PERPENDICULAR))
        val selected = machine.currentState as ScenarioSelectionMachine.ForwardsScenarioState
        assertEquals(Maneuver.FORWARDS_LEFT_PERPENDICULAR, selected.currentScenario)
    }

    /**
     * Sends a PAUSED status with the key in range and the given scenario.
     */
    private fun scenario(selected: Maneuver) = DriveStateChangedEvent(VehicleStateData(ActionState.PAUSED, keyStatus = KeyStatus.KEY_IN_RANGE, scenario = selected))

    // The PPE drive machine (ActivationState's function states and TransitionHandler's rule over them); nothing in the app starts it yet.
    @Test
    fun `the PPE drive pauses on the driver's stop, and a stopping reason of the car stops the drive and its activation`() {
        val machine = ActivationState(MachineValues.getDefault()).getStateHolder()
        machine.start(null, callback)
        // The machine starts in StartingDriveState.
        assertTrue(machine.currentState is ActivationState.StartingDriveState)
        machine.processInput(car(ActionState.IN_PROGRESS))
        assertTrue(machine.currentState is ActivationState.ActiveState)
        machine.processInput(DataEvent(ActionKind.DRIVE_STOP_PARKING))
        // The user's stop while active pauses the drive.
        assertTrue(machine.currentState is ActivationState.PausedState)
        machine.processInput(car(ActionState.PAUSED, VehicleStateData(ActionState.PAUSED, stoppingReason = DriveStopReason.DOORS_AND_FLAPS)))
        assertTrue(machine.currentState is ActivationState.ReasonState)
        assertEquals(listOf<Any>(AlertCode.STOP_DRIVE_AND_DRIVE_ACTIVATION), effects)
        // The car's stopping reason moves to the reason state, emits the stop alert and is
        // reported in the values.
        assertEquals(DriveStopReason.DOORS_AND_FLAPS, (reported.last() as MachineValues).stoppingReasonStatus)
    }

    @Test
    fun `an undoing the user starts from the activation ends on the user's stop`() {
        val machine = ValuesHolder(MachineValues.getDefault()).getStateHolder()
        machine.start(null, callback)
        machine.processInput(car(ActionState.READY_TO_START))
        // The car being ready to start puts the machine in its activation state.
        assertTrue(machine.currentState is ValuesHolder.ActivationState)
        machine.processInput(DataEvent(ActionKind.DRIVE_START_UNDOING))
        assertTrue(machine.currentState is ValuesHolder.InProgressState)
        machine.processInput(DataEvent(ActionKind.DRIVE_STOP_UNDOING))
        // The user's undo stop ends the undoing in the result state.
        assertTrue(machine.currentState is ValuesHolder.ResultState)
    }
}
