package unnamed

import java.util.concurrent.CopyOnWriteArrayList

// The screens of the starter's session before the drive, which the session engine (TrajectoryEngine) hands the
// parking screen while the session's screen machine (SessionScreenMachine) is in their states: the touch
// diagnosis (the lock screen, whose unlock the car takes as the function's start) and the drive activation
// (whose hold asks the car to start the engine). Written from the first commit's presenters of these screens,
// TouchDiagnosisPresenter and DriveActivationPresenter, which stand on ScreenController and the PPE and MLB
// machines (out): the same values from the same states of the built TouchDiagnosisMachine and DriveStateMachine,
// the same user actions, given to the session's machine and, as the app's user action, to the car.

class SessionActivationScreens(
    private val dependencies: RemoteParkAssistDependencies,
    private val appStatus: AppStatus,
    private val sessionMachine: StateMachine,
    private val close: () -> Unit,
) {
    val activation = ActivationScreen()
    val touchDiagnosis = TouchDiagnosisScreen()

    /** The screen of the session machine's state and the car's function, or null where the session's other screens show. */
    fun screenFor(car: VehicleStateData?): ViewModelController? = when (sessionMachine.currentState) {
        is TouchDiagnosisMachine -> touchDiagnosis
        is DriveStateMachine -> activation.takeIf {
            car?.functionStatus == ActionState.ENGINE_READY_TO_START || car?.functionStatus == ActionState.ENGINE_START_REQUESTED
        }
        else -> null
    }

    /** A new state of the session's machine or of its screen's. */
    fun onStateChange(state: Transition2) {
        activation.onState(state)
        touchDiagnosis.onState(state)
    }

    /** The car's values as the screen's machine keeps them. */
    fun onValues(values: VehicleStatusErrorInterruptor) {
        activation.onValues(values)
        touchDiagnosis.onValues(values)
    }

    private fun perform(action: ActionKind) = dependencies.actionDispatcher.postToRpaThread(0) {
        sessionMachine.processInput(DataEvent(action))
        appStatus.setUserAction(action)
    }

    private fun warn(message: String) = dependencies.logger.warn(message)

    private fun maneuver(values: VehicleStatusErrorInterruptor) =
        (values as? MebStateValues)?.let { ParkingManeuverStatus.valueOf(it.parkingManeuverActiveStatus.name) }

    /** The drive activation's controller (DriveActivationPresenter's values: allowed, successful, state, block reason, maneuver, threshold, the car's interruption). */
    inner class ActivationScreen : ViewModelController.ActivationController {
        private val observers = CopyOnWriteArrayList<DriveActivationObserver>()
        var activationAllowed = false
            private set
        private var successful = false
        private var activationState = ActivationProgress.NOT_STARTED
        private var blockReason = AppStatusAlert.NONE
        private var paused = false
        private var driveMode = ParkingManeuverStatus.INIT
        private var thresholdMillis = 0L
        private var lastPosition: Interruptions.Interruption? = null

        override fun getName() = "DriveActivation"

        override fun addObserver(observer: DriveActivationObserver, notify: Boolean) {
            observers += observer
            if (notify) tell(observer)
        }

        override fun removeObserver(observer: DriveActivationObserver) {
            observers -= observer
        }

        override fun start() {}

        override fun stop() {}

        override fun refresh() = observers.forEach(::tell)

        /** The hold starts the activation, only while it is allowed. */
        override fun requestActivation() {
            if (activationAllowed) perform(ActionKind.DRIVE_ACTIVATION_START) else warn("startActivationIfAllowed() was called, but is currently not allowed!")
        }

        override fun cancelActivation() {
            perform(ActionKind.DRIVE_ACTIVATION_STOP)
        }

        override fun closeRPAModule() = close()

        fun onState(state: Transition2) {
            fun set(allowed: Boolean, success: Boolean, activation: ActivationProgress, block: AppStatusAlert) {
                activationAllowed = allowed
                successful = success
                activationState = activation
                blockReason = block
                refresh()
            }
            when (state) {
                is DriveStateMachine.InitialState -> set(false, false, ActivationProgress.NOT_STARTED, AppStatusAlert.NONE)
                is DriveStateMachine.ActiveState -> set(true, false, ActivationProgress.NOT_STARTED, AppStatusAlert.NONE)
                is DriveStateMachine.DetectingState -> set(true, false, ActivationProgress.IN_PROGRESS, AppStatusAlert.NONE)
                is DriveStateMachine.StartWaitState -> set(true, false, ActivationProgress.STOPPED_BUT_THRESHOLD_NOT_REACHED, AppStatusAlert.NONE)
                is DriveStateMachine.ParkingWaitState -> set(true, true, ActivationProgress.SUCCESSFULLY_REQUESTED, AppStatusAlert.NONE)
                is DriveStateMachine.ParkedState -> set(true, false, ActivationProgress.SUCCESSFULLY_REQUESTED, AppStatusAlert.NONE)
                is StateMachineSpecBase.BaseTouchState -> set(false, false, ActivationProgress.NOT_STARTED, AppStatusAlert.MULTITOUCH_DETECTED)
            }
        }

        /** The maneuver sizes the threshold, as the activation machine measures it (DiagnosisDurations). */
        fun onValues(values: VehicleStatusErrorInterruptor) {
            val mode = maneuver(values) ?: return
            paused = (values as MebStateValues).isElectricalVehicle
            driveMode = mode
            thresholdMillis = (if (mode == ParkingManeuverStatus.PARKING_IN) DiagnosisDurations.parkingInDuration() else DiagnosisDurations.drivingDuration()) / 1_000_000
            lastPosition = values.toVehicleStatusErrorInterruption(false, null, false)
            refresh()
        }

        private fun tell(observer: DriveActivationObserver) {
            observer.setConnected(activationAllowed)
            observer.setVisible(successful)
            observer.setRefreshing(paused)
            observer.setStatus(activationState)
            observer.setPlaybackState(blockReason)
            observer.setPhase(driveMode)
            observer.setDuration(thresholdMillis)
            observer.setPendingError(lastPosition)
        }
    }

    /** The touch diagnosis's controller (TouchDiagnosisPresenter's values: finger down, unlock allowed, the gesture's alert, the maneuver, the car's interruption). */
    inner class TouchDiagnosisScreen : ViewModelController.PanelController {
        private val observers = CopyOnWriteArrayList<TouchDiagnosisObserver>()
        var unlockAllowed = false
            private set
        private var fingerDown = false
        private var gestureState = AppStatusAlert.NONE
        private var diagnosisState = ParkingManeuverStatus.INIT
        private var selectedTarget: Interruptions.Interruption? = null

        override fun getName() = "TouchDiagnosis"

        override fun addObserver(observer: TouchDiagnosisObserver, notify: Boolean) {
            observers += observer
            if (notify) tell(observer)
        }

        override fun removeObserver(observer: TouchDiagnosisObserver) {
            observers -= observer
        }

        /** The car is told the touch diagnosis shows (its action result then waits for the unlock). */
        override fun start() {
            dependencies.actionDispatcher.postToRpaThread(0) { appStatus.setScreen(ScreenType.TOUCH_DIAGNOSIS) }
        }

        override fun stop() {}

        override fun startUnlock() {
            if (unlockAllowed) perform(ActionKind.TOUCH_DIAGNOSIS_START_UNLOCK) else warn("startUnlock() was called, but is currently not allowed!")
        }

        override fun finishUnlock() {
            if (unlockAllowed) perform(ActionKind.TOUCH_DIAGNOSIS_FINISH_UNLOCK) else warn("finishUnlock() was called, but is currently not allowed!")
        }

        override fun cancelUnlock() {
            perform(ActionKind.TOUCH_DIAGNOSIS_CANCEL_UNLOCK)
        }

        override fun closeRPAModule() = close()

        fun onState(state: Transition2) {
            fun set(down: Boolean, allowed: Boolean, gesture: AppStatusAlert) {
                fingerDown = down
                unlockAllowed = allowed
                gestureState = gesture
                observers.forEach(::tell)
            }
            when (state) {
                is TouchDiagnosisMachine.TouchedState, is TouchDiagnosisMachine.ReleasedState -> set(false, true, AppStatusAlert.NONE)
                is TouchDiagnosisMachine.UnlockingState -> set(true, true, AppStatusAlert.NONE)
                is TouchDiagnosisMachine.FinishedState, is TouchDiagnosisMachine.WaitState -> set(true, false, AppStatusAlert.NONE)
                is StateMachineSpecBase.BaseTouchState -> set(false, false, AppStatusAlert.MULTITOUCH_DETECTED)
            }
        }

        fun onValues(values: VehicleStatusErrorInterruptor) {
            selectedTarget = values.toVehicleStatusErrorInterruption(false, null, false)
            maneuver(values)?.let { diagnosisState = it }
            observers.forEach(::tell)
        }

        private fun tell(observer: TouchDiagnosisObserver) {
            observer.onFingerDownChanged(fingerDown)
            observer.onUnlockAllowedChanged(unlockAllowed)
            observer.onSelectedTargetChanged(selectedTarget)
            observer.onDiagnosisStateChanged(diagnosisState)
            observer.onGestureStateChanged(gestureState)
        }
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
