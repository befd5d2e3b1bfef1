package unnamed

import java.time.Duration
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import stubs.rpa.RpaCoreStandIn
import stubs.rpa.RpaScreensStandIn
import technology.cariad.cat.remoteparkassist.generated.GeneratedActionType
import technology.cariad.cat.remoteparkassist.generated.GeneratedAppModule
import technology.cariad.cat.remoteparkassist.generated.GeneratedConnectionState
import technology.cariad.cat.remoteparkassist.generated.GeneratedDriveControlViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedDrivingDirection
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupAction
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupType
import technology.cariad.cat.remoteparkassist.generated.GeneratedRemoteVehicleConforming
import technology.cariad.cat.remoteparkassist.generated.GeneratedRemoteVehicleDelegate
import technology.cariad.cat.remoteparkassist.generated.GeneratedScreen
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusConfiguration
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusLevel
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusType

/** The parking screens' presenters against the native core stand-in, with a car link that connects at once. */
@RunWith(RobolectricTestRunner::class)
class ParkingPresentersTest {
    /**
     * The module must set the delegate before connect or disconnect is called, or the lateinit
     * read throws; both report the new state to it at once, and sent data is dropped.
     */
    private class CarLink : GeneratedRemoteVehicleConforming {
        private lateinit var link: GeneratedRemoteVehicleDelegate
        override fun setDelegate(delegate: GeneratedRemoteVehicleDelegate) { link = delegate }
        override fun sendData(address: Long, priority: Byte, payload: ArrayList<Byte>) {}
        override fun connect() = link.vehicleChangedConnectionState(GeneratedConnectionState.CONNECTED)
        override fun disconnect() = link.vehicleChangedConnectionState(GeneratedConnectionState.DISCONNECTED)
    }

    /**
     * Tasks run inline on the caller and coroutines are unconfined, so callbacks happen inside the
     * call that triggers them.
     */
    private val threadContext = object : ThreadContext {
        override val executor = java.util.concurrent.Executor { it.run() }
        override val coroutineContext = Dispatchers.Unconfined
    }
    private val car = CarLink()
    /**
     * connectToCar() runs while the test instance is built, so every test starts after it.
     */
    private val module = GeneratedAppModule.create(car, null, null, null, null).also { it.connectToCar() }
    private val screenControl = module.contentViewModel().screenControlViewModel()
    private val handle: Long = ReflectionHelpers.getField(module, "nativeRef")
    private val session = RpaCoreStandIn.session(handle)
    /**
     * Everything the observers report, in order; the tests compare the whole list.
     */
    private val events = mutableListOf<Any>()

    /** The presenters hold their observers weakly (ListenerRegistry): the test keeps them. */
    private val held = mutableListOf<Any>()

    /**
     * The observer records the unlock text, lock states and failures, and one unlock is then
     * requested; the tests show that true delivers the current values on registration and false
     * does not.
     */
    private fun unlock() = LockscreenPresenter.factory.create(screenControl.lockscreenViewModel(), threadContext).also {
        it.addObserver(object : UnlockListener {
            override fun disclaimerLabelTextDidChange(str: String) {}
            override fun unlockActionDidFail(reason: UnlockActionReason) { events += reason }
            override fun lockStateDidChange(lockState: LockState) { events += lockState }
            override fun unlockActionTextDidChange(str: String) { events += str }
        }.also { held += it }, true)
        it.requestUnlockAction()
    }

    @Test
    fun unlockingStartsTheDriveScreen() {
        unlock()
        // The text and LOCKED_BUT_UNLOCK_ACTION_POSSIBLE come from registration; the request then
        // goes through in-progress to unlocked.
        assertEquals(listOf("Slide to start", LockState.LOCKED_BUT_UNLOCK_ACTION_POSSIBLE, LockState.UNLOCK_IN_PROGRESS, LockState.UNLOCKED), events)
        assertEquals(GeneratedScreen.DRIVE, session.screen)
        // Once unlocked, a further unlock is refused as the core counts it.
        LockscreenPresenter.factory.create(screenControl.lockscreenViewModel(), threadContext).requestUnlockAction()
        assertEquals(1, session.failedUnlocks)
    }

    @Test
    fun theScreenControlFollowsTheCoresScreenWithItsPresenters() {
        val screens = RemoteParkScreenController(screenControl, threadContext)
        // currentScreen() is recorded at each notification, so seen lists the screens in the order
        // they came.
        val seen = mutableListOf<SceneStepType>()
        val observer = object : ScreenChangeObserver {
            override fun screenDidChange() { seen += screens.currentScreen() }
        }.also { held += it }
        // Registering with true gives one immediate notification, the first LOCK.
        screens.addObserver(observer, true)
        // Repeated calls return the same lockscreen presenter rather than a new one.
        assertSame(screens.getLockscreen(), screens.getLockscreen())
        screens.getLockscreen().requestUnlockAction()
        // The lost link moves the core to RECONNECT, and reconnecting takes it back to LOCK.
        car.disconnect()
        screens.getReconnect().reconnectAsync()
        // After removal nothing more is recorded: the last unlock moves the core to DRIVE, which
        // only currentScreen() shows.
        screens.removeObserver(observer)
        screens.getLockscreen().requestUnlockAction()
        assertEquals(listOf(SceneStepType.LOCK, SceneStepType.DRIVE, SceneStepType.RECONNECT, SceneStepType.LOCK), seen)
        assertEquals(SceneStepType.DRIVE, screens.currentScreen())
    }

    @Test
    fun aLostLinkShowsReconnectUntilReconnected() {
        val reconnect = ReconnectController.factory.create(screenControl.reconnectViewModel(), threadContext)
        val visible = mutableListOf<Boolean>()
        reconnect.addObserver(object : ReconnectObserver {
            override fun reconnectScreenVisibleDidChange(visible2: Boolean) { visible += visible2 }
            override fun reconnectButtonEnabledDidChange(enabled: Boolean) {}
            override fun reconnectButtonVisibleDidChange(visible2: Boolean) {}
        }.also { held += it }, false)
        // The status presenter's value is cast to StatusViewModel so that a listener can be
        // attached to it.
        val status = (reconnect.statusPresenter.value as StatusViewModel)
        val texts = mutableListOf<String>()
        status.addListener(object : StatusContract {
            override fun backgroundStyleDidChange() {}
            override fun disclaimerConfigurationDidChange(newDisclaimerConfiguration: StatusConfiguration) {}
            override fun statusConfigurationDidChange(newStatusConfiguration: StatusConfiguration) { texts += newStatusConfiguration.text() }
            override fun detailStatusConfigurationDidChange(newStatusConfiguration: StatusConfiguration) {}
        }.also { held += it }, false)
        car.disconnect()
        // The primary status text once the link is lost.
        assertEquals("Connection lost", texts.last())
        reconnect.reconnectAsync()
        // Shown on the disconnect, hidden after the reconnect, and the core is back on the lock
        // screen.
        assertEquals(listOf(true, false), visible)
        assertEquals(GeneratedScreen.LOCKSCREEN, session.screen)
    }

    @Test
    fun finishedDrawerClosesWindowsAndStartsPullout() {
        val drawer = ParkingFinishedDrawerPresenter.factory.create(screenControl.finishedViewModel().parkingFinishedDrawerViewModel(), threadContext)
        drawer.addObserver(object : DrawerObserver {
            override fun startPulloutButtonVisibleDidChange(visible: Boolean) { events += "pullout $visible" }
            override fun closeWindowsButtonVisibleDidChange(visible: Boolean) { events += "windows $visible" }
        }.also { held += it }, true)
        drawer.closeWindows(true)
        drawer.startPullout()
        // Closing the windows hides their button; starting the pullout then hides the pullout
        // button and takes the core to the lock screen.
        assertEquals(listOf("pullout true", "windows true", "windows false", "pullout false"), events)
        assertEquals(GeneratedScreen.LOCKSCREEN, session.screen)
    }

    @Test
    fun popupsCarryTheirActionsBackToTheCore() {
        val popups = PopupPresenter.factory.create(module.contentViewModel().popupViewModel(), threadContext)
        // The listener receives each popup the presenter delivers.
        popups.subscribe(object : PopupListener {
            override fun onPopup(popup: Popup) { events += popup }
        })
        val cancel = GeneratedPopupAction("Stop", GeneratedActionType.CANCEL, "stop")
        RpaScreensStandIn.screens(handle).showPopup(GeneratedPopupType.TRAFFIC_DETECTED, "Traffic", "A vehicle approaches", listOf(cancel))
        val popup = events.single() as Popup
        assertEquals(PopupTypeMapper.TRAFFIC_DETECTED, popup.popupType)
        // The popup's own action goes back to the core, which clears the popup; the presenter then
        // delivers a NONE popup.
        popups.performPopupAction(popup.popupType, popup.buttonActions.single() as PopupAction)
        assertEquals(PopupTypeMapper.NONE, (events.last() as Popup).popupType)
    }

    /**
     * The fragment is added to a plain FragmentActivity with commitNow, so its view exists when
     * this returns.
     */
    private fun show(fragment: androidx.fragment.app.Fragment): android.view.View {
        val activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun reconnectScreenReconnectsOnItsButton() {
        // The link is dropped first, so the reconnect screen has a lost link to act on.
        car.disconnect()
        val view = show(ReconnectFragment.newInstance().apply { presenter = ReconnectController.factory.create(screenControl.reconnectViewModel(), threadContext) })
        val button = view.findViewById<android.widget.Button>(com.vw.remote.R.id.reconnectButton)!!
        assertEquals("Reconnect", button.text)
        assertTrue(button.isEnabled)
        button.performClick()
        // The click reconnects: the core is on the lock screen and the progress view is gone.
        assertEquals(GeneratedScreen.LOCKSCREEN, session.screen)
        assertEquals(android.view.View.GONE, view.findViewById<android.view.View>(com.vw.remote.R.id.progressView)!!.visibility)
    }

    @Test
    fun unlockOverlayUnlocksOnRelease() {
        val view = show(UnlockOverlayFragment.create().apply { viewModel = LockscreenPresenter.factory.create(screenControl.lockscreenViewModel(), threadContext) })
        val button = view.findViewById<android.widget.Button>(com.vw.remote.R.id.unlockButton)!!
        assertEquals("Slide to start", button.text)
        assertTrue(button.isEnabled)
        // After the down and up pair the core is on DRIVE and the button is disabled.
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        assertEquals(GeneratedScreen.DRIVE, session.screen)
        assertFalse(button.isEnabled)
    }

    @Test
    fun engineStartScreenStartsTheEngineOnAFullHold() {
        val view = show(EngineStartFragment.createInstance().apply { presenter = EngineStartPresenter.INSTANCE.create(screenControl.engineStartViewModel(), threadContext) })
        val image = view.findViewById<android.view.View>(com.vw.remote.R.id.imageButton)!!
        val secondary = view.findViewById<android.widget.TextView>(com.vw.remote.R.id.secondaryStatus)!!
        assertTrue(image.isEnabled)
        // A hold of half of ENGINE_START_HOLD_MS gets the hold-longer hint; the full hold starts
        // the engine, leaving "Please wait" and a disabled button.
        for (held in listOf(RpaScreensStandIn.ENGINE_START_HOLD_MS / 2, RpaScreensStandIn.ENGINE_START_HOLD_MS)) {
            image.isPressed = true
            // The hold is simulated by moving Robolectric's system clock forward between press and
            // release.
            ShadowSystemClock.advanceBy(Duration.ofMillis(held))
            image.isPressed = false
            if (held < RpaScreensStandIn.ENGINE_START_HOLD_MS) assertEquals("Hold the button longer to start the engine", secondary.text)
        }
        assertEquals("Please wait", secondary.text)
        assertFalse(image.isEnabled)
    }

    @Test
    fun aPointOverAButtonClippedOutOfItsParentIsNotVisible() {
        val parent = android.widget.FrameLayout(org.robolectric.RuntimeEnvironment.getApplication())
        val button = android.widget.Button(parent.context).also { parent.addView(it) }
        parent.layout(0, 0, 100, 100)
        // The button lies at x 200 to 300, wholly outside its 100 by 100 parent: (250, 50) is on
        // the button but clipped, so not visible; laid out inside, (50, 50) is visible.
        button.layout(200, 0, 300, 100)
        assertFalse(ViewVisibilityChecker.INSTANCE.isPointVisible(button, android.graphics.Point(250, 50)))
        button.layout(0, 0, 100, 100)
        assertTrue(ViewVisibilityChecker.INSTANCE.isPointVisible(button, android.graphics.Point(50, 50)))
    }

    @Test
    fun engineStartButtonHidesOnAWarningAndReturnsAfterIt() {
        val view = show(EngineStartFragment.createInstance().apply { presenter = EngineStartPresenter.INSTANCE.create(screenControl.engineStartViewModel(), threadContext) })
        val frame = view.findViewById<android.view.View>(com.vw.remote.R.id.buttonFrame)!!
        val seen = listOf(GeneratedStatusLevel.WARNING, GeneratedStatusLevel.INFO).map { level ->
            val status = GeneratedStatusConfiguration(GeneratedStatusType.ENGINE_READY_TO_START, "Hold to start the engine", level, false)
            RpaScreensStandIn.screens(handle).statusObservers.forEach { it.primaryStatusConfigurationDidChange(status) }
            frame.visibility
        }
        // WARNING makes the frame INVISIBLE, so it keeps its space, and INFO brings it back.
        assertEquals(listOf(android.view.View.INVISIBLE, android.view.View.VISIBLE), seen)
    }

    @Test
    fun driveControlDrivesFromPressToRelease() {
        // Unlocked first, so the core is on the drive screen before the buttons are used.
        unlock()
        // The drive view model is made by RpaScreensStandIn.proxy over the module's handle.
        val delegate = DriveControlFragment.ButtonActionDelegate(DriveControlPresenter.FACTORY.create(RpaScreensStandIn.proxy(GeneratedDriveControlViewModel::class.java, handle), threadContext))
        delegate.onButtonPressed(TouchActionDelegate.ButtonType.PRIMARY_BUTTON)
        // driving is read while the primary button is held and again after its release.
        val pressed = session.driving
        delegate.onButtonReleased(TouchActionDelegate.ButtonType.PRIMARY_BUTTON)
        assertEquals(listOf(true, false), listOf(pressed, session.driving))
    }

    @Test
    fun theDriveCorrectionScreenOpensWithoutClosingAndALaterObserverSeesTheMultitouch() {
        // Every posted task runs at once on the caller, whatever its delay, and the handle it
        // returns cancels nothing.
        val inline = object : RpaTaskDispatcher {
            override fun postToRpaThread(delayMs: Long, function: () -> Unit) = CancelHandle {}.also { function() }
            override fun postToIoThread(delayMs: Long, function: () -> Unit) = postToRpaThread(delayMs, function)
            override fun postToMainThread(delayMs: Long, function: () -> Unit) = postToRpaThread(delayMs, function)
            override fun shutdown() {}
        }
        val correction = DriveCorrectionPresenter(RemoteParkAssistDependencies(inline, ParkingCoreLogger.Default, false))
        // Each value the handler gets is added to events; a null value makes !! throw.
        correction.setHandler { events.add(it!!) }
        correction.onSecondState(StateMachineSpecBase.IdleState())
        RouteState(correction, 0).close()
        // The observer is added only after these steps and with true, so the alert it records is
        // the state already reached; with that alert as the only entry, the handler was never
        // called.
        correction.addObserver(object : DriveCorrectionObserver {
            override fun setMoveMode(moveMode: ParkingState) {}
            override fun setStartAllowed(startAllowed: Boolean) {}
            override fun setUndoAllowed(undoAllowed: Boolean) {}
            override fun setEngineState(engineState: Interruptions.Interruption?) {}
            override fun setPhase(phase: ParkingManeuverStatus) {}
            override fun setErrorInfo(errorInfo: TrajectoryData?) {}
            override fun setMultitouchState(multitouchState: AppStatusAlert) { events.add(multitouchState) }
        }, true)
        assertEquals(listOf<Any>(AppStatusAlert.MULTITOUCH_DETECTED), events)
    }

    @Test
    fun driveScreenDrivesWhileItsButtonsAreHeld() {
        unlock()
        val drive = DriveControlPresenter.FACTORY.create(RpaScreensStandIn.proxy(GeneratedDriveControlViewModel::class.java, handle), threadContext)
        val view = show(DriveControlFragment2.create().apply { setDriveControlViewModel(drive) })
        val states = mutableListOf<Any>()
        // Drive, then reverse: driving is read after each touch, and the direction after each
        // release, FORWARD for drive and BACKWARD for reverse.
        for (id in listOf(com.vw.remote.R.id.driveButton, com.vw.remote.R.id.reverseButton)) {
            val button = view.findViewById<android.widget.Button>(id)!!
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
                button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
                states += session.driving
            }
            states += session.direction
        }
        assertEquals(listOf(true, false, GeneratedDrivingDirection.FORWARD, true, false, GeneratedDrivingDirection.BACKWARD), states)
    }
}
