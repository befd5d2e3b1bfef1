package unnamed

import java.util.concurrent.CopyOnWriteArrayList

// The screens of the starter's session, which the session engine (TrajectoryEngine) hands the
// parking screen (DataListener.onData, made into a screen's state by ViewModelStateFactory): the connection
// establishment while the car link connects (as ViewModelStateFactory's controller kinds and the holder
// that observes it take it), then the scenario selection, whose controller is
// ScenarioSelectionPresenter fed the states and values of the session's scenario selection machine
// (ScenarioSelectionState, fed the car's states); its user actions go to the machine and the car.

class SessionScreens(
    private val dependencies: RemoteParkAssistDependencies,
    private val appStatus: AppStatus,
    private val close: () -> Unit,
) {
    val connection = ConnectionScreen()
    /** The scenario selection's presenter: its user actions go to the machine and, as the app's, to the car; closing ends the session. */
    val scenarioSelection = ScenarioSelectionPresenter(dependencies).apply {
        setHandler { action ->
            if (action == ActionKind.STOP_AND_CLOSE_SCREEN) close() else {
                scenarioMachine.processInput(DataEvent(action as ActionKind))
                appStatus.setUserAction(action)
            }
        }
    }

    /** The session's scenario selection: the scenarios, the car's and the one asked for. */
    val scenarioMachine: StateMachine = ScenarioSelectionState(MebStateValues.DEFAULT).stateMachine

    /** The screen of the session's state: the connection until the car link is open, then the scenario selection. */
    fun screenFor(state: TrajectoryEngine.SessionState): ViewModelController? = when (state) {
        TrajectoryEngine.SessionState.CONNECTING -> connection
        TrajectoryEngine.SessionState.OPEN -> scenarioSelection
        else -> null
    }

    fun start() = scenarioMachine.start(dependencies, object : StateMachine.StateCallback {
        override fun onStateValuesChange(values: VehicleStatusErrorInterruptor) = scenarioSelection.applyValues(values)
        override fun onSideEffect(sideEffect: Any) {}
        override fun onStateChange(stateChangeInformation: StateChangeInformation) = scenarioSelection.updateState(stateChangeInformation.newState)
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
}

/** The scenario the car's maneuver info reports (as the phone's status packet asks for it). */
fun ParkingManeuverInfoMessage.scenario(): Maneuver = when {
    parkingScenarioStatus == Mode.PARALLEL && parkingSideStatus == Side.LEFT -> Maneuver.LEFT_PARALLEL
    parkingScenarioStatus == Mode.PARALLEL && parkingSideStatus == Side.RIGHT -> Maneuver.RIGHT_PARALLEL
    parkingScenarioStatus == Mode.PERPENDICULAR && parkingSideStatus == Side.STRAIGHT && parkingDirectionStatus == Phase.FORWARD -> Maneuver.FORWARDS
    parkingScenarioStatus == Mode.PERPENDICULAR && parkingSideStatus == Side.STRAIGHT && parkingDirectionStatus == Phase.BACKWARD -> Maneuver.BACKWARDS
    else -> Maneuver.INIT
}
