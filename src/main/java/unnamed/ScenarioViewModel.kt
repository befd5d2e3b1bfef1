/*
 * Holds a screen's state as read-only StateFlows, each backed by a private MutableStateFlow, and
 * binds to one controller at a time, either a drive controller or a scenario-selection controller.
 * Controllers push state in through the setter overrides. UI commands such as startParking or
 * selectScenario go out to whichever controller is attached. Attaching always closes first: that
 * releases and detaches any earlier controller and restores every flow except mode to its initial
 * value. It then stores the new controller, attaches this object to it, asks it to update and
 * finally sets the mode.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ScenarioViewModel(initialMode: ScreenMode) : ViewModel(), SizedCloseable,
    ScenarioSelectionViewModel, ScenarioSelectionListener, ParkAssistScene {
	private val mode = MutableStateFlow(initialMode)
	override val modeFlow = mode.asStateFlow()

	/**
	 * No reference to this MutableStateFlow is kept, so isBusy stays false for the object's whole
	 * life.
	 */
	override val isBusy: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

	/**
	 * Each state flow below is paired with an initial constant, and resetState writes these
	 * constants back, so a flow's starting value and its reset value always match.
	 */
	private val initialIsReady = false
	private val isReady = MutableStateFlow(initialIsReady)
	override val readyFlow = isReady.asStateFlow()

	private val initialHighlighted = false
	private val isHighlighted = MutableStateFlow(initialHighlighted)
	override val highlightedFlow = isHighlighted.asStateFlow()

	private val initialVisible = false
	private val isVisible = MutableStateFlow(initialVisible)
	override val visibleFlow = isVisible.asStateFlow()

	private val initialEnabled = false
	private val isEnabled = MutableStateFlow(initialEnabled)
	override val enabledFlow = isEnabled.asStateFlow()

	private val initialPendingEvent: Interruptions.Interruption? = null
	private val pendingEvent = MutableStateFlow(initialPendingEvent)
	override val pendingEventFlow = pendingEvent.asStateFlow()

	private val initialStatus = AppStatusAlert.NONE
	private val status = MutableStateFlow(initialStatus)
	override val statusFlow = status.asStateFlow()

	private val initialDriveStatus = ParkingState.NONE
	/**
	 * Besides resetState, only setScene writes this, and it derives isParking from the same value.
	 */
	private val sceneStatus = MutableStateFlow(initialDriveStatus)
	override val driveStatusFlowProperty = sceneStatus.asStateFlow()

	private val initialParking = false
	private val isParking = MutableStateFlow(initialParking)
	override val parkingFlow = isParking.asStateFlow()

	private val initialScenario = Maneuver.INIT
	private val scenario = MutableStateFlow(initialScenario)
	override val scenarioFlow = scenario.asStateFlow()

	private val initialAutoPilot = false
	private val isPaused = MutableStateFlow(initialAutoPilot)
	override val autoPilotFlow = isPaused.asStateFlow()

	private val initialRunning = false
	private val isRunning = MutableStateFlow(initialRunning)
	override val runningFlow = isRunning.asStateFlow()

	private val initialEmergency = false
	private val isEmergency = MutableStateFlow(initialEmergency)
	private val emergencyFlow = isEmergency.asStateFlow()

	private val initialSupportedScenarios = emptySet<Maneuver>()
	private val supportedScenarios = MutableStateFlow(initialSupportedScenarios)
	override val supportedScenariosFlow = supportedScenarios.asStateFlow()

	private val initialEnabledScenarios = emptySet<Maneuver>()
	private val enabledScenarios = MutableStateFlow(initialEnabledScenarios)
	override val enabledScenariosFlow = enabledScenarios.asStateFlow()

	private val initialConnectionStatus = ParkingManeuverStatus.INIT
	private val connectionStatus = MutableStateFlow(initialConnectionStatus)
	override val connectionStatusFlow = connectionStatus.asStateFlow()

	private val initialError: TrajectorySnapshot? = null
	private val sessionResult = MutableStateFlow(initialError)
	override val sessionResultFlow = sessionResult.asStateFlow()

	/**
	 * After either attach method returns, exactly one of these is non-null, and close sets both to
	 * null.
	 */
	private var driveController: ViewModelController.DriveController? = null
	private var scenarioController: ViewModelController.ScenarioSelectionController? = null

	override fun getSize(): Int = currentController()?.hashCode() ?: 0

	/**
	 * The primary constructor has already set the mode. The attach call then runs close with no
	 * controller, which only resets state, before binding the given controller.
	 */
	constructor(viewModelController: ViewModelController.ScenarioSelectionController) :
			this(ScreenMode.SCENARIO_SELECTION) {
		RemoteParkAssistLog.logDebug(this) {
			initScenarioLogMessage(viewModelController)
		}

		attachScenarioController(viewModelController)
	}

	constructor(viewModelController: ViewModelController.DriveController) : this(ScreenMode.DRIVE) {
		RemoteParkAssistLog.logDebug(this) {
			initDriveLogMessage(viewModelController)
		}

		attachDriveController(viewModelController)
	}

	companion object {
		fun initScenarioLogMessage(viewModelController: ViewModelController.ScenarioSelectionController): String {
			return "init() viewModelController = $viewModelController"
		}

		fun initDriveLogMessage(viewModelController: ViewModelController.DriveController): String {
			return "init() viewModelController = $viewModelController"
		}

		fun updateScenarioLogMessage(viewModelController: ViewModelController.ScenarioSelectionController): String {
			return "update() viewModelController = $viewModelController"
		}

		fun updateDriveLogMessage(viewModelController: ViewModelController.DriveController): String {
			return "update() viewModelController = $viewModelController"
		}

		/**
		 * This is an extension so it can read the private controller fields. Close logs it before
		 * clearing them, so it names the controllers about to be released.
		 */
		fun ScenarioViewModel.closeLogMessage(): String {
			val driveViewModelController = this.driveController
			val scenarioSelectionViewModelController = this.scenarioController
			return "close() driveViewModelController = $driveViewModelController" +
					", scenarioSelectionViewModelController = $scenarioSelectionViewModelController"
		}
	}

	/**
	 * Restores every state flow except mode, which the attach methods set after their own close
	 * call.
	 */
	fun resetState() {
		isReady.value = initialIsReady
		isHighlighted.value = initialHighlighted
		isVisible.value = initialVisible
		isEnabled.value = initialEnabled
		pendingEvent.value = initialPendingEvent
		status.value = initialStatus
		sceneStatus.value = initialDriveStatus
		isParking.value = initialParking
		scenario.value = initialScenario
		isPaused.value = initialAutoPilot
		isRunning.value = initialRunning
		isEmergency.value = initialEmergency
		supportedScenarios.value = initialSupportedScenarios
		enabledScenarios.value = initialEnabledScenarios
		connectionStatus.value = initialConnectionStatus
		sessionResult.value = initialError
	}

	/**
	 * Prefers the scenario controller. With only a drive controller attached it returns that one,
	 * and with neither it returns null.
	 */
	private fun currentController(): ViewModelController? {
		return scenarioController ?: driveController
	}

	fun attachDriveController(viewModelController: ViewModelController.DriveController) {
		RemoteParkAssistLog.logDebug(this) {
			updateDriveLogMessage(viewModelController)
		}

		// Closing first releases and detaches any previous controller and resets all state, so
		// values pushed by the new controller are not mixed with stale ones.
		close()
		driveController = viewModelController
		// The controller is told about this object before update is called, and the mode changes
		// only after both.
		viewModelController.attach(this, true)
		viewModelController.update()
		mode.value = ScreenMode.DRIVE
	}

	fun attachScenarioController(viewModelController: ViewModelController.ScenarioSelectionController) {
		RemoteParkAssistLog.logDebug(this) {
			updateScenarioLogMessage(viewModelController)
		}

		close()
		scenarioController = viewModelController
		viewModelController.attach(this, true)
		// The resetState in close has just set this to INIT, and copying the controller's current
		// status here makes the flow show it before update runs.
		connectionStatus.value = viewModelController.connectionStatus
		viewModelController.update()
		mode.value = ScreenMode.SCENARIO_SELECTION
	}

	override fun setScenario(scenarioSelection: Maneuver) {
		this.scenario.value = scenarioSelection
	}

	override fun setFullscreen(fullscreen: Boolean) {
		this.isHighlighted.value = fullscreen
	}

	override fun setEnabled(enabled: Boolean) {
		this.isEnabled.value = enabled
	}

	override fun setStatus(newStatus: AppStatusAlert) {
		this.status.value = newStatus
	}

	/** The drive presenter's stop reason is the screen's alert. */
	override fun setStopReason(stopReason: AppStatusAlert) = setStatus(stopReason)

	override fun setAnimated(animated: Boolean) {
		this.isReady.value = animated
	}

	override fun setReady(ready: Boolean) {
		this.isReady.value = ready
	}

	override fun setVisible(visible: Boolean) {
		this.isVisible.value = visible
	}

	override fun setSoundEnabled(soundEnabled: Boolean) {
		this.isVisible.value = soundEnabled
	}

	override fun setPaused(paused: Boolean) {
		this.isPaused.value = !paused
	}

	/**
	 * Retries compareAndSet until the swap succeeds, so the flow always ends holding the snapshot
	 * built from this call, whatever value another thread wrote meanwhile.
	 */
	fun recordSession(session: TrajectoryData?) {
		val snapshot = TrajectorySnapshot.from(session)
		var oldValue: TrajectorySnapshot?
		do {
			oldValue = sessionResult.value
		} while (!sessionResult.compareAndSet(oldValue, snapshot))
	}

	override fun setOverlayState(trajectory: TrajectoryData?) {
		// The write runs in a coroutine of viewModelScope, so it can finish after this method
		// returns and does not happen if that scope is cancelled before it runs.
		viewModelScope.launch {
			recordSession(trajectory)
		}
	}

	/**
	 * This is the same retry loop as recordSession, so the connection status always ends as
	 * newStatus.
	 */
	override fun setPreviewState(newStatus: ParkingManeuverStatus) {
		var oldValue: ParkingManeuverStatus
		do {
			oldValue = connectionStatus.value
		} while (!connectionStatus.compareAndSet(oldValue, newStatus))
	}

	override fun setEmergency(emergency: Boolean) {
		this.isEmergency.value = emergency
	}

	/**
	 * For example, UNDOING sets the scene to UNDOING and parking to true, while NONE sets parking
	 * to false.
	 */
	override fun setScene(newStatus: ParkingState) {
		this.sceneStatus.value = newStatus
		this.isParking.value =
			(newStatus == ParkingState.PARKING) || (newStatus == ParkingState.UNDOING)
	}

	override fun setRunning(running: Boolean) {
		this.isRunning.value = running
	}

	override fun setSupportedScenarios(newSupportedScenarios: Set<Maneuver>) {
		this.supportedScenarios.value = newSupportedScenarios
	}

	override fun setBackground(interruption: Interruptions.Interruption?) {
		this.pendingEvent.value = interruption
	}

	override fun setEnabledScenarios(newEnabledScenarios: Set<Maneuver>) {
		this.enabledScenarios.value = newEnabledScenarios
	}

	/**
	 * Each controller is released, then detached, then cleared, and a missing one is skipped, so
	 * calling close with none attached only logs and resets state.
	 */
	override fun close() {
		RemoteParkAssistLog.logDebug(this) {
			closeLogMessage()
		}

		driveController?.release()
		driveController?.detach(this)
		driveController = null

		scenarioController?.release()
		scenarioController?.detach(this)
		scenarioController = null

		resetState()
	}

	/**
	 * These commands go to whichever controller is attached and do nothing when neither is.
	 */
	override fun startControllers() {
		driveController?.start()
		scenarioController?.start()
	}

	override fun stopEngine() {
		driveController?.stopEngine()
		scenarioController?.stopEngine()
	}

	override fun startParking() {
		driveController?.startParking()
		scenarioController?.startParking()
	}

	override fun stopParking() {
		driveController?.stopParking()
		scenarioController?.stopParking()
	}

	/**
	 * Undo commands reach only a drive controller, so they have no effect while the
	 * scenario-selection controller is the one attached.
	 */
	override fun startUndoing() {
		driveController?.startUndoing()
	}

	override fun stopUndoing() {
		driveController?.stopUndoing()
	}

	/**
	 * Only a scenario-selection controller receives this, and with a drive controller attached the
	 * selection is ignored.
	 */
	override fun selectScenario(newScenario: Maneuver) {
		scenarioController?.selectScenario(newScenario)
	}

	override fun navigateHome() {
		// The screen's start is its close (STOP_AND_CLOSE_SCREEN).
		scenarioController?.start()
	}
}
