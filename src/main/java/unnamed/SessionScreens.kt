package unnamed

import java.util.concurrent.CopyOnWriteArrayList

// The screens of the starter's session, which the session engine (TrajectoryEngine) hands the
// parking screen (DataListener.onData, made into a screen's state by NodeViewFactory) and no
// first-commit file holds for this session (the first commit's presenters stand on the PPE
// machines): the connection establishment while the car link connects, then the scenario selection,
// which mirrors the session's scenario selection machine (ScenarioSelectionState, fed the car's
// states) and sends the chosen scenario to the car. Written from NodeViewFactory's controller kinds
// and the holders that observe them; the car's interruption and the app's alert as the first commit's
// presenter of this screen (ScenarioSelectionPresenter) sets them from the same machine's states and values.

class SessionScreens(
    private val dependencies: RemoteParkAssistDependencies,
    private val appStatus: AppStatus,
    private val close: () -> Unit,
) {
    val connection = ConnectionScreen()
    val scenarioSelection = ScenarioSelectionScreen()

    /** The session's scenario selection: the scenarios, the car's and the one asked for. */
    val scenarioMachine: StateMachine = ScenarioSelectionState(MebStateValues.DEFAULT).stateMachine

    /** The screen of the session's state: the connection until the car link is open, then the scenario selection. */
    fun screenFor(state: TrajectoryEngine.SessionState): ViewModelController? = when (state) {
        TrajectoryEngine.SessionState.CONNECTING -> connection
        TrajectoryEngine.SessionState.OPEN -> scenarioSelection
        else -> null
    }

    fun start() = scenarioMachine.start(dependencies, object : StateMachine.StateCallback {
        override fun onStateValuesChange(values: VehicleStatusErrorInterruptor) = scenarioSelection.onValues(values)
        override fun onSideEffect(sideEffect: Any) {}
        override fun onStateChange(stateChangeInformation: StateChangeInformation) = scenarioSelection.onState(stateChangeInformation.newState)
        override fun onSafetyInstructionChanged(safetyInstructionStatus: AcceptanceStatus) {}
    })

    /** The car's state (on the session's thread). */
    fun onCarState(state: MlbCarData) {
        scenarioMachine.processInput(DriveStateChangedEvent(state))
    }

    inner class ConnectionScreen : ViewModelController.ListController {
        private val observers = CopyOnWriteArrayList<ConnectionObserver>()

        override fun getName() = "ConnectionEstablishment"

        override fun addObserver(observer: ConnectionObserver, notify: Boolean) {
            observers += observer
            if (notify) observer.setConnectionFault(false)
        }

        override fun removeObserver(observer: ConnectionObserver) {
            observers -= observer
        }

        override fun start() {}

        override fun stop() {}

        /** Closing the screen ends the session. */
        override fun closeRPAModule() = close()
    }

    inner class ScenarioSelectionScreen : ViewModelController.ScenarioSelectionController {
        private val listeners = CopyOnWriteArrayList<ScenarioSelectionListener>()

        /** The car's interruption (the presenter's selected trajectory) and the app's alert (its touch mode). */
        @Volatile
        private var interruption: Interruptions.Interruption? = null
        @Volatile
        private var touchMode = AppStatusAlert.NONE

        override fun getName() = "ScenarioSelection"

        override val connectionStatus = ParkingManeuverStatus.INIT

        override fun attach(listener: ScenarioSelectionListener, notify: Boolean) {
            listeners += listener
            if (notify) update(listener)
        }

        override fun detach(listener: ScenarioSelectionListener) {
            listeners -= listener
        }

        override fun update() = listeners.forEach(::update)

        /** The car's interruption and the app's alert; the machine's scenarios: the car's, while a change is asked for the one asked (the others then wait). */
        private fun update(listener: ScenarioSelectionListener) {
            listener.setBackground(interruption)
            listener.setStatus(touchMode)
            val state = scenarioMachine.currentState as? ScenarioSelectionState.BaseState ?: return
            listener.setSupportedScenarios(state.supportedScenarios)
            listener.setEnabledScenarios(if (state is ScenarioSelectionState.TransitionState) emptySet() else state.supportedScenarios)
            listener.setScenario(state.targetScenario)
            listener.setReady(state.currentScenario != Maneuver.INIT)
            listener.setVisible(true)
            // Choices can be made until the link is lost for good (the terminal state).
            listener.setEnabled(state !is ScenarioSelectionState.TerminalState)
            // A choice runs until the car verifies it (the screen's verification info).
            listener.setRunning(state is ScenarioSelectionState.TransitionState)
        }

        /**
         * A new state of the machine: the multi-touch alert in its touch state, else none; the interruption of the
         * state's values, where the car did not take a choice in time (the terminal state) as the scenario's selection failed.
         */
        fun onState(state: Transition2) {
            touchMode = if (state is StateMachineSpecBase.BaseTouchState) AppStatusAlert.MULTITOUCH_DETECTED else AppStatusAlert.NONE
            if (state is ScenarioSelectionState.BaseState) {
                interruption = state.values.toVehicleStatusErrorInterruption(false, if (state is ScenarioSelectionState.TerminalState) true else null, false)
            }
            update()
        }

        /** The car's new values as the machine keeps them (the presenter's key flag stays off for these values). */
        fun onValues(values: VehicleStatusErrorInterruptor) {
            interruption = values.toVehicleStatusErrorInterruption(false, null, false)
            update()
        }

        /** Stopping from the screen's sheet ends the session. */
        override fun closeRPAModule() = close()

        override fun release() {}

        override fun start() {}

        override fun reset() {}

        override fun resume() {}

        override fun pause() {}

        /** The choice goes to the machine and, as the app's user action, to the car. */
        override fun selectScenario(scenario: Maneuver) {
            val action = scenarioActions[scenario] ?: return
            dependencies.actionDispatcher.postToRpaThread(0) {
                scenarioMachine.processInput(DataEvent(action))
                appStatus.setUserAction(action)
            }
        }
    }

    companion object {
        /** The user action that asks the car for a scenario. */
        val scenarioActions = mapOf(
            Maneuver.FORWARDS to ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_FORWARDS,
            Maneuver.BACKWARDS to ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_BACKWARDS,
            Maneuver.LEFT_PARALLEL to ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_LEFT_PARALLEL,
            Maneuver.RIGHT_PARALLEL to ActionKind.SCENARIO_SELECTION_CHANGE_SCENARIO_RIGHT_PARALLEL,
        )
    }
}

/** The scenario the car's maneuver info reports (as the phone's status packet asks for it). */
fun ParkingManeuverInfoMessage.scenario(): Maneuver = when {
    parkingScenarioStatus == Mode.PARALLEL && parkingSideStatus == Side.LEFT -> Maneuver.LEFT_PARALLEL
    parkingScenarioStatus == Mode.PARALLEL && parkingSideStatus == Side.RIGHT -> Maneuver.RIGHT_PARALLEL
    parkingScenarioStatus == Mode.PERPENDICULAR && parkingSideStatus == Side.STRAIGHT && parkingDirectionStatus == Phase.FORWARD -> Maneuver.FORWARDS
    parkingScenarioStatus == Mode.PERPENDICULAR && parkingSideStatus == Side.STRAIGHT && parkingDirectionStatus == Phase.BACKWARD -> Maneuver.BACKWARDS
    else -> Maneuver.INIT
}
