package unnamed

// The screens of the starter's session before the drive, which the session engine (TrajectoryEngine) hands the
// parking screen while the session's screen machine (SessionScreenMachine) is in their states: the touch
// diagnosis (the lock screen, whose unlock the car takes as the function's start) and the drive activation
// (whose hold asks the car to start the engine). Their controllers are the presenters
// TouchDiagnosisPresenter and DriveActivationPresenter, fed the states and the car's values of the session's
// machines; their user actions go to the session's machine and, as the app's user action, to the car.

class SessionActivationScreens(
    private val dependencies: RemoteParkAssistDependencies,
    private val appStatus: AppStatus,
    private val sessionMachine: StateMachine,
    private val close: () -> Unit,
) {
    /** The activation's hold thresholds are those the activation's machine measures (DiagnosisDurations). */
    val activation = DriveActivationPresenter(
        dependencies, ActivationConfig(DiagnosisDurations.parkingInDuration() / 1_000_000, DiagnosisDurations.drivingDuration() / 1_000_000),
    )
    val touchDiagnosis = TouchDiagnosisPresenter(dependencies)

    init {
        activation.setHandler { action: Any? -> perform(action as ActionKind) }
        touchDiagnosis.setHandler { action: Any? -> perform(action as ActionKind) }
    }

    /** The screen of the session machine's state and the car's function, or null where the session's other screens show. */
    fun screenFor(car: VehicleStateData?): ViewModelController? = when (sessionMachine.currentState) {
        is TouchDiagnosisMachine -> touchDiagnosis
        is DriveStateMachine -> activation.takeIf {
            car?.functionStatus == ActionState.ENGINE_READY_TO_START || car?.functionStatus == ActionState.ENGINE_START_REQUESTED
        }
        else -> null
    }

    /** The car is told the touch diagnosis shows (its action result then waits for the unlock). */
    fun onShown(screen: ViewModelController) {
        if (screen === touchDiagnosis) dependencies.actionDispatcher.postToRpaThread(0) { appStatus.setScreen(touchDiagnosis.state) }
    }

    /** A new state of the session's machine or of its screen's. */
    fun onStateChange(state: Transition2) {
        activation.updateState(state)
        touchDiagnosis.updateState(state)
    }

    /** The car's values as the screen's machine keeps them. */
    fun onValues(values: VehicleStatusErrorInterruptor) {
        activation.applyValues(values)
        touchDiagnosis.applyValues(values)
    }

    /** A screen's user action (on the RPA thread): the close ends the session. */
    private fun perform(action: ActionKind) {
        if (action == ActionKind.STOP_AND_CLOSE_SCREEN) return close()
        sessionMachine.processInput(DataEvent(action))
        appStatus.setUserAction(action)
    }
}

/** What the touch diagnosis controller tells its screen (TouchDiagnosisPresenter's observer). */
interface TouchDiagnosisObserver {
    fun onFingerDownChanged(fingerDown: Boolean)
    fun onUnlockAllowedChanged(unlockAllowed: Boolean)
    fun onSelectedTargetChanged(selectedTarget: Interruptions.Interruption?)
    fun onDiagnosisStateChanged(diagnosisState: ParkingManeuverStatus)
    fun onGestureStateChanged(gestureState: AppStatusAlert)
}
