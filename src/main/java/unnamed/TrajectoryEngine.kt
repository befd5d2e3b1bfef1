package unnamed

// The parking session's engine that PlannerFacade wraps (port, trajectory port and handler in
// one), written from its callers (PlannerFacade, RpaManager, RpaCommunicator): it opens the car
// link when the session starts, keeps the link's state, and ends the session once when it is
// stopped, the app terminates or the link is lost.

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

    fun start(navigationDelegate: DataListener, onFinish: () -> Unit) {
        this.navigationDelegate = navigationDelegate
        this.onFinish = onFinish
        sessionState = SessionState.CONNECTING
        log("start(): connecting, platforms = $enabledVehiclePlatforms, $trajectoryConfig")
        communicator.connect()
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
        dependencies.dispatcher.postToMainThread(0) {
            finished?.invoke()
            dependencies.dispatcher.shutdown()
        }
    }

    override fun onConnectionState(connectionState: ConnectionStatus) {
        log("onConnectionState(): $connectionState in $sessionState")
        when {
            connectionState == ConnectionStatus.CONNECTED && sessionState == SessionState.CONNECTING -> sessionState = SessionState.OPEN
            // The link of an open session is lost.
            connectionState == ConnectionStatus.DISCONNECTED && sessionState == SessionState.OPEN -> finish()
        }
    }

    override fun onConnectionError(connectionErrorStatus: ConnectionErrorStatus, connectionErrorDescription: String) {
        log("onConnectionError(): $connectionErrorStatus, $connectionErrorDescription")
        if (sessionState != SessionState.IDLE) finish()
    }

    override fun onMessageReceived(bytes: ByteArray, address: Long, rpaQoS: Byte) {
        log("onMessageReceived(): ${bytes.size} bytes at $address")
    }

    override fun onSendWindowState(sendWindowStatus: WindowState) {}

    override fun onCar2PhoneMode(car2PhoneMode: Int) {
        this.car2PhoneMode = car2PhoneMode
    }

    override fun onConnectAllowed(isConnectAllowed: Boolean) {
        connectAllowed = isConnectAllowed
    }

    override fun updateTouchPosition(xPositionPx: Float, yPositionPx: Float, xRadius: Float, yRadius: Float, pointerId: Short, touchEnded: Boolean) {}

    override fun onLifecycleChanged(lifecycle: LifecycleState) {
        if (lifecycle == LifecycleState.TERMINATED) stop()
    }

    private fun log(message: String) = Logger4.infoWithDefaultTag(dependencies.logger, message, null, 2, null)
}
