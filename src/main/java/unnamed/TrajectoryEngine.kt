package unnamed

// The parking session's engine that PlannerFacade wraps (port, trajectory port and handler in
// one), used by PlannerFacade, RpaManager and RpaCommunicator: it opens the car
// link when the session starts, keeps the link's state, and ends the session once when it is
// stopped, the app terminates, the link is lost or the ending screen that the car's state shows
// (SessionScreenMachine, SessionEndScreens) is closed.
// The car's messages and the link's state go on to the MLB controller (P2CMessageController,
// created here as ParkAssistCommunicationController creates it), whose car states feed the
// session's screen machine and its drive machine; the touches and the app's lifecycle go to
// the app's status, which the controller sends to the car (its cyclic message; a STOP at once when
// the app goes inactive). The parking screen is handed the screen of the session's state: the touch diagnosis or the
// drive activation while the session's screen machine is in their states (SessionActivationScreens), else the
// connection or the scenario selection (SessionScreens), and an ending's screen once one shows (SessionEndScreens).

/** Where the parking screen's touches go. */
interface TrajectoryPort {
    fun updateTouchPosition(xPositionPx: Float, yPositionPx: Float, xRadius: Float, yRadius: Float, pointerId: Short, touchEnded: Boolean)
}

/** Where the app's lifecycle goes. */
interface PlannerHandler {
    fun onLifecycleChanged(lifecycle: LifecycleState)
}

/** The touch diagnosis's result code of a control packet (31: no valid touch). */
data class ResultCode(val code: Int)

object ResultCodes {
    @JvmStatic
    fun fromCode(code: Int) = ResultCode(code)
}

class TrajectoryEngine(
    private val communicator: P2cCommunicating,
    private val dependencies: RemoteParkAssistDependencies,
    private val trajectoryConfig: TrajectoryConfig,
    private val enabledVehiclePlatforms: Set<*>,
    private val debugConfig: DebugConfig,
) : C2pChannel, TrajectoryPort, PlannerHandler {

    /** The session's link: not started, connecting, connected (the session is open), or ended. */
    enum class SessionState { IDLE, CONNECTING, OPEN, ENDED }

    @Volatile
    var sessionState = SessionState.IDLE
        private set

    @Volatile
    var connectAllowed = false
        private set

    @Volatile
    var car2PhoneMode = Int.MAX_VALUE
        private set

    private var navigationDelegate: DataListener? = null
    private var onFinish: (() -> Unit)? = null

    /** The app's status (screen, user action, side effect, touch) that the controller sends to the car. */
    val appStatus: AppStatus = AppStatus.Companion().createDefault()

    /** The car's end the controller sends to: the simulated MLB car when the debug settings select it, else the car link. */
    var carEnd: P2cCommunicating = communicator
        private set

    val p2cController = P2CMessageController(
        ServiceCommunicationData.Companion.create(null),
        object : P2cCommunicating {
            override fun send(bytes: ByteArray, address: Long, rpaQoS: Byte) = carEnd.send(bytes, address, rpaQoS)
            override fun connect() = carEnd.connect()
            override fun disconnect() = carEnd.disconnect()
        },
        enabledVehiclePlatforms.filterIsInstance<VehiclePlatforms>().toSet(), debugConfig, dependencies.actionDispatcher, dependencies.logger, communicator::connect,
    )

    /** The drive machine of the session's first screen state (the activation's are new ones, SessionScreenMachine), fed the car's states; what it asks of the link goes to the app's status. */
    private val driveScreen = DriveStateMachine(MebStateValues.DEFAULT)
    val driveMachine: StateMachine = driveScreen.stateMachine

    /** The session's screen machine: the drive screen, until the car's state ends the session. */
    val sessionMachine: StateMachine = SessionScreenMachine(driveScreen)

    /** The session's screens, which the parking screen is handed (SessionScreens). */
    val screens = SessionScreens(dependencies, appStatus, ::stop)

    /** The screens of the session's endings, shown when its screen machine ends it (SessionEndScreens). */
    val endings = SessionEndScreens(dependencies, appStatus, ::stop)

    /** The touch diagnosis and drive activation screens, shown while the session's screen machine is in their states. */
    val activationScreens = SessionActivationScreens(dependencies, appStatus, sessionMachine, ::stop)

    /** The car's last state, as the screens' choice reads it. */
    @Volatile
    private var carState: VehicleStateData? = null

    private val driveCallback = object : StateMachine.StateCallback {
        override fun onStateValuesChange(values: VehicleStatusErrorInterruptor) = activationScreens.onValues(values)
        override fun onSideEffect(sideEffect: Any) { if (sideEffect is AlertCode) appStatus.setSideEffect(sideEffect) }
        override fun onStateChange(stateChangeInformation: StateChangeInformation) {
            activationScreens.onStateChange(stateChangeInformation.newState)
            showScreen(endings.screenFor(stateChangeInformation.newState) ?: if (endings.isShown) null else sessionScreen())
        }
        override fun onSafetyInstructionChanged(safetyInstructionStatus: AcceptanceStatus) = appStatus.setSafetyInstructionStatus(safetyInstructionStatus)
    }

    init {
        if (debugConfig.parkingLocation == ParkingLocation.MLB_PARKING_IN || debugConfig.parkingLocation == ParkingLocation.MLB_PARKING_OUT) {
            carEnd = ParkingController(p2cController, dependencies.actionDispatcher, dependencies.logger, debugConfig)
        }
        p2cController.listener = P2cStateListener { sessionMachine.processInput(DriveStateChangedEvent(it)) }
        // The link's end that the session's states ask for (the controller's feedback) ends the link; the session ends when its ending screen is closed.
        p2cController.feedbackListener = { if (it == L2PErrorKind.Disconnect) { if (endings.onLinkEnded()) communicator.close() else finish() } }
        appStatus.setObserver(p2cController)
        joinScreens()
    }

    fun start(navigationDelegate: DataListener, onFinish: () -> Unit) {
        this.navigationDelegate = navigationDelegate
        this.onFinish = onFinish
        sessionState = SessionState.CONNECTING
        sessionMachine.start(dependencies, driveCallback)
        screens.start()
        log("start(): connecting, platforms = $enabledVehiclePlatforms, $trajectoryConfig")
        communicator.connect()
        showScreen()
    }

    fun stop() {
        log("stop()")
        finish()
    }

    /** Ends the session once: the link closes and the finish callback runs on the main thread. */
    private fun finish() {
        synchronized(this) {
            if (sessionState == SessionState.ENDED) return
            sessionState = SessionState.ENDED
        }
        communicator.close()
        val finished = onFinish
        onFinish = null
        navigationDelegate = null
        dependencies.actionDispatcher.postToMainThread(0) {
            finished?.invoke()
            dependencies.actionDispatcher.shutdown()
        }
    }

    override fun onConnectionState(connectionState: ConnectionStatus) {
        log("onConnectionState(): $connectionState in $sessionState")
        p2cController.setConnectionStatus(connectionState)
        when {
            connectionState == ConnectionStatus.CONNECTED && sessionState == SessionState.CONNECTING -> {
                sessionState = SessionState.OPEN
                showScreen()
            }
            // The link of an open session is lost (while no ending screen waits to be closed).
            connectionState == ConnectionStatus.DISCONNECTED && sessionState == SessionState.OPEN && !endings.isShown -> finish()
        }
    }

    override fun onConnectionError(connectionErrorStatus: ConnectionErrorStatus, connectionErrorDescription: String) {
        log("onConnectionError(): $connectionErrorStatus, $connectionErrorDescription")
        if (sessionState != SessionState.IDLE) finish()
    }

    override fun onMessageReceived(bytes: ByteArray, address: Long, rpaQoS: Byte) {
        log("onMessageReceived(): ${bytes.size} bytes at $address")
        p2cController.onMessageReceived(bytes, address, rpaQoS)
    }

    override fun onSendWindowState(sendWindowStatus: WindowState) {}

    override fun onCar2PhoneMode(car2PhoneMode: Int) {
        this.car2PhoneMode = car2PhoneMode
    }

    override fun onConnectAllowed(isConnectAllowed: Boolean) {
        connectAllowed = isConnectAllowed
    }

    /**
     * Hold-to-drive on the drive control: the touch is hit-tested against the screen's cells (TouchHitTesting); the
     * drive goes on while it is held in the drive control's cell, and stops when it ends or is elsewhere.
     */
    override fun updateTouchPosition(xPositionPx: Float, yPositionPx: Float, xRadius: Float, yRadius: Float, pointerId: Short, touchEnded: Boolean) {
        val onDriveControl = TouchHitTesting.findTouchedItem(TouchSession.instance.cells, Point2(xPositionPx, yPositionPx)) !== TouchCell.empty()
        dependencies.actionDispatcher.postToRpaThread(0) {
            appStatus.setUserAction(if (touchEnded || !onDriveControl) ActionKind.DRIVE_STOP_PARKING else ActionKind.DRIVE_START_PARKING)
        }
    }

    /** The app's lifecycle goes to the app's status (on the RPA thread, as its touches), whose controller stops the car when the app is inactive. */
    override fun onLifecycleChanged(lifecycle: LifecycleState) {
        dependencies.actionDispatcher.postToRpaThread(0) { appStatus.setLifecycle(lifecycle) }
        if (lifecycle == LifecycleState.TERMINATED) stop()
    }

    /** The car's states go to the session's screens too. */
    private fun joinScreens() {
        val driveListener = p2cController.listener
        p2cController.listener = P2cStateListener {
            carState = DriveStateReader.statusValues(DriveStateChangedEvent(it))
            // The scenario selection takes the car's state before the session's machine may leave it for the touch diagnosis.
            screens.onCarState(it); driveListener?.onStateChanged(it); endings.onCarState(it)
            showScreen()
        }
    }

    /**
     * The screen of the session before its ending: the touch diagnosis or the activation in their states, else the
     * connection, or the scenario selection once the car has started up (its function out of INIT): a choice sent
     * before the car's first maneuver info would be taken back by the phone's echo of that info.
     */
    private fun sessionScreen(): ViewModelController? = activationScreens.screenFor(carState)
        // The scenario selection stays until the car has taken the choice (its machine leaves the change).
        ?.takeUnless { it === activationScreens.touchDiagnosis && screens.scenarioMachine.currentState is ScenarioSelectionState.TransitionState }
        ?: screens.screenFor(if (sessionState == SessionState.OPEN && (carState?.functionStatus ?: ActionState.INIT) == ActionState.INIT) SessionState.CONNECTING else sessionState)

    /** The screen last handed to the parking screen. */
    private var shown: ViewModelController? = null

    /** The parking screen is handed the screen of the session's state when it changes, on the main thread; an ending's screen stays. */
    private fun showScreen(screen: ViewModelController? = if (endings.isShown) null else sessionScreen()) {
        screen ?: return
        synchronized(this) {
            if (screen === shown) return
            shown = screen
        }
        activationScreens.onShown(screen)
        dependencies.actionDispatcher.postToMainThread(0) { navigationDelegate?.onData(screen) }
    }

    private fun log(message: String) = ParkingCoreLogger.infoWithDefaultTag(dependencies.logger, message, null, 2, null)
}
