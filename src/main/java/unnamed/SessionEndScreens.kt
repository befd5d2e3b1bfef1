package unnamed

import java.util.concurrent.CopyOnWriteArrayList

// The screens of the session's endings, which the session engine (TrajectoryEngine) hands the parking
// screen when its screen machine (SessionScreenMachine) ends the session, on the
// controllers of those screens (ParkingFinishedPresenter, ParkingFailedFeature): the parking
// finished screen with the parked car's state, and the
// parking failed screen with its reason (its controller is ParkingFailedFeature itself, fed the failed state's
// function states while it shows). They stay once the state has
// ended the car link (its side effect, ConnectionErrorState's at once, the finished state's when its
// time is up, shown as the timeout) or, for the car's resumable abort, while the link stays, until the
// user closes them, which ends the session.
//
// The holders keep the screens' values under other names than the screens read them (R8 renamed
// both); what each holder flow is, as these controllers set it and the screens read it:
// ViewStateHolder: statusFlow the maneuver, vehicleStatusFlow the doors and lock, dialogVisibleFlow
// the handbrake, selectedIdFlow the windows open, visibleFlow securely parked, enabledFlow closing
// the windows possible, busyFlow the windows closing, loadedFlow the module's own finish (none for
// this car), resultFlow the timeout, readyFlow the windows' info shown;
// stop closes the screen. ControllerStateHolder: readChannel the interruption,
// notifyChannel retry allowed, writeChannel the app's alert, enabled the retry shown;
// disconnect closes the screen.

class SessionEndScreens(
    private val dependencies: RemoteParkAssistDependencies,
    private val appStatus: AppStatus,
    private val close: () -> Unit,
) {
    val finished = FinishedScreen()

    /** The failed screen's presenter, fed its machine's states while it shows; its retry goes to the car, its close ends the session. */
    val failed = ParkingFailedFeature(dependencies).apply {
        setHandler { action: Any? -> if (action == ActionKind.STOP_AND_CLOSE_SCREEN) close() else appStatus.setUserAction(action as ActionKind) }
    }

    @Volatile
    private var shown: ViewModelController? = null

    /** Whether an ending screen shows, which the session waits for. */
    val isShown get() = shown != null

    /** The ending screen of the session machine's new state, or null while the session goes on. */
    fun screenFor(state: Transition2): ViewModelController? {
        if (shown === failed) failed.updateState(state)
        return when (state) {
            is SessionScreenMachine.FinishedScreen -> finished
            is ConnectionErrorState -> failed
            else -> null
        }?.also { shown = it }
    }

    /** The car's state (on the session's thread). */
    fun onCarState(state: MlbCarData) = finished.update(state)

    /** The state ended the car link: true while an ending screen shows (the finished one then tells its time is up). */
    fun onLinkEnded(): Boolean {
        if (shown === finished) finished.timedOut()
        return isShown
    }

    private fun userAction(action: ActionKind) = dependencies.actionDispatcher.postToRpaThread(0) { appStatus.setUserAction(action) }

    inner class FinishedScreen : ViewModelController.ViewController {
        private val hooks = CopyOnWriteArrayList<LifecycleHooks>()
        private var maneuver = ParkingManeuverStatus.INIT
        private var vehicleStatus = VehicleStatus.UNKNOWN
        private var handbrakeOn: Boolean? = null
        private var windowsOpen: Boolean? = null
        private var closing = false
        private var timeout: Interruptions.Expiration? = null

        override fun getName() = "ParkingFinished"

        override fun attach(hooks: LifecycleHooks, notify: Boolean) {
            this.hooks += hooks
            if (notify) notify(hooks)
        }

        override fun detach(hooks: LifecycleHooks) {
            this.hooks -= hooks
        }

        /** The parked car as its messages report it: the maneuver, doors and lock, handbrake, windows. */
        fun update(car: MlbCarData) {
            val info = car.normalPrioManeuverInfo
            maneuver = when (info.parkingManeuverStatus) {
                ParkingPhase.PARKING -> ParkingManeuverStatus.PARKING_IN
                ParkingPhase.PULLOUT -> ParkingManeuverStatus.PARKING_OUT
                else -> maneuver
            }
            vehicleStatus = finishedVehicleStatus(info)
            handbrakeOn = when (car.highPrioMessage.handbrakeStatus) {
                HandbrakeStatus.APPLIED -> true
                HandbrakeStatus.RELEASED -> false
                else -> null
            }
            windowsOpen = windowsOpen(info)
            if (windowsOpen != true) closing = false
            hooks.forEach(::notify)
        }

        /** The finished screen's time is up: the timeout shows. */
        fun timedOut() {
            timeout = Interruptions.Expiration.Timeout.INSTANCE
            hooks.forEach(::notify)
        }

        private fun notify(hooks: LifecycleHooks) {
            hooks.setStatus(maneuver)
            hooks.setVehicleStatus(vehicleStatus)
            hooks.setDialogVisible(handbrakeOn)
            hooks.setSelectedId(windowsOpen)
            // Parked securely, as ParkingFinishedPresenter.updateDoorLock tells it: closed and locked (the windows and the
            // handbrake are not part of it: the screen offers closing the windows only to a securely parked car).
            hooks.setVisible(vehicleStatus == VehicleStatus.CLOSED_AND_LOCKED)
            hooks.setEnabled(dependencies.isClosingWindowsSupported && windowsOpen == true)
            hooks.setBusy(closing)
            hooks.setLoaded(false)
            hooks.setResult(timeout)
        }

        override fun stop() {}

        /** Starts closing the windows, when the car can (ParkingFinishedPresenter.startCloseWindows). */
        override fun startCloseWindows() {
            if (!dependencies.isClosingWindowsSupported || windowsOpen != true) return
            closing = true
            userAction(ActionKind.FINISH_START_CLOSE_WINDOWS)
            hooks.forEach(::notify)
        }

        override fun stopCloseWindows() {
            closing = false
            userAction(ActionKind.FINISH_STOP_CLOSE_WINDOWS)
            hooks.forEach(::notify)
        }

        /** Closing the screen ends the session. */
        override fun start() = close()

        override fun dispose() {}
    }

    companion object {
        /** The doors and lock as the finished screen shows them: open doors or flaps first, then unlocked, then closed and locked. */
        @JvmStatic
        fun finishedVehicleStatus(info: ParkingManeuverInfoMessage) = when {
            info.isAnyDoorOpen -> VehicleStatus.OPEN_DOORS_OR_FLAPS
            !info.isCentralLockingActive -> VehicleStatus.CLOSED_BUT_UNLOCKED
            else -> VehicleStatus.CLOSED_AND_LOCKED
        }

        /** Whether a window is open; unknown while the car tells only a part of them. */
        @JvmStatic
        fun windowsOpen(info: ParkingManeuverInfoMessage): Boolean? {
            val windows = listOf(info.windowStatusDriverSideFront, info.windowStatusPassengerSideFront, info.windowStatusDriverSideRear, info.windowStatusPassengerSideRear)
            if (info.hasPartialWindowStatus() || windows.any { it !is PercentageValue.Value }) return null
            return windows.any { (it as PercentageValue.Value).percent > 0 }
        }
    }
}
