// Stand-in for the native remote park assist core, continued (see RpaCoreStandIn): the view
// models of the parking screens that RpaCoreStandIn's sessions don't keep themselves, as
// Robolectric shadows of their CppProxy natives. Per session it keeps the engine start hold, the
// status lines (from the session's screen), the visible popup and the parking-finished drawer's
// buttons, and tells their observers as the generated interfaces describe. The texts stand for
// the core's own text table.
package stubs.rpa

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import technology.cariad.cat.remoteparkassist.generated.GeneratedEngineStartViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedEngineStartViewModelObserver
import technology.cariad.cat.remoteparkassist.generated.GeneratedFinishedViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedLockState
import technology.cariad.cat.remoteparkassist.generated.GeneratedLockscreenViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedParkingFinishedDrawerViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedParkingFinishedDrawerViewModelObserver
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopup
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupAction
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupType
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupViewModelObserver
import technology.cariad.cat.remoteparkassist.generated.GeneratedScreen
import technology.cariad.cat.remoteparkassist.generated.GeneratedScreenControlViewModelObserver
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusConfiguration
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusLevel
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusType
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusViewModelObserver
import technology.cariad.cat.remoteparkassist.generated.GeneratedStyle

object RpaScreensStandIn {
    /** How long the engine start button must be held before the core asks the car to start. */
    const val ENGINE_START_HOLD_MS = 1000L

    private val screens = ConcurrentHashMap<Long, Screens>()

    fun screens(handle: Long): Screens = screens.getOrPut(handle) { Screens(RpaCoreStandIn.session(handle)) }

    fun <T> proxy(type: Class<T>, handle: Long): T =
        ReflectionHelpers.callConstructor(
            Class.forName(type.name + "\$CppProxy") as Class<T>,
            ClassParameter.from(Long::class.javaPrimitiveType, handle),
        )

    class Screens(val session: RpaCoreStandIn.Session) {
        var touchDownAt = -1L
        var engineStartRequested = false
        var windowsOpen = true
        var pulloutStarted = false
        var popup = GeneratedPopup("", "", GeneratedPopupType.NONE, ArrayList())
        val engineObservers = CopyOnWriteArrayList<GeneratedEngineStartViewModelObserver>()
        val statusObservers = CopyOnWriteArrayList<GeneratedStatusViewModelObserver>()
        val popupObservers = CopyOnWriteArrayList<GeneratedPopupViewModelObserver>()
        val drawerObservers = CopyOnWriteArrayList<GeneratedParkingFinishedDrawerViewModelObserver>()

        init {
            // The status lines follow the session's screen.
            session.screenObservers.add(object : GeneratedScreenControlViewModelObserver {
                override fun screenDidChange() {
                    val primary = primaryStatus()
                    statusObservers.forEach { it.primaryStatusConfigurationDidChange(primary) }
                    statusObservers.forEach { it.disclaimerConfigurationDidChange(disclaimer()) }
                }
            })
        }

        fun primaryStatus(): GeneratedStatusConfiguration {
            val (type, text) = when (session.screen) {
                GeneratedScreen.DRIVE -> GeneratedStatusType.DRIVING to "Hold the button to park"
                GeneratedScreen.RECONNECT -> GeneratedStatusType.CONNECTION_LOSS to "Connection lost"
                GeneratedScreen.ENGINE_START -> GeneratedStatusType.ENGINE_READY_TO_START to "Hold to start the engine"
                GeneratedScreen.FINISHED -> GeneratedStatusType.PARKING_FINISHED to "Parking finished"
                GeneratedScreen.ABORTED -> GeneratedStatusType.ABORT_PARKING to "Parking aborted"
                else -> GeneratedStatusType.EMPTY_TEXT to ""
            }
            return GeneratedStatusConfiguration(type, text, GeneratedStatusLevel.INFO, text.isEmpty())
        }

        fun disclaimer() = GeneratedStatusConfiguration(
            GeneratedStatusType.EMPTY_TEXT, "Keep the vehicle and its surroundings in sight",
            GeneratedStatusLevel.INFO, session.screen == GeneratedScreen.EMPTY,
        )

        fun engineStartEnabled() = session.connected && !engineStartRequested

        /** The car's side of a popup (its interruption messages): shows it and tells the observers. */
        fun showPopup(type: GeneratedPopupType, title: String, message: String, actions: List<GeneratedPopupAction>) {
            popup = GeneratedPopup(title, message, type, ArrayList(actions))
            popupObservers.forEach { it.visiblePopupDidChange(popup) }
        }
    }

    @Implements(GeneratedEngineStartViewModel.CppProxy::class)
    class ShadowEngineStartViewModel {
        @Implementation
        fun native_addObserver(nativeRef: Long, observer: GeneratedEngineStartViewModelObserver, notifyInitialValue: Boolean) {
            val screens = screens(nativeRef)
            screens.engineObservers.add(observer)
            if (notifyInitialValue) {
                observer.activityIndicatorVisibleDidChange(screens.engineStartRequested)
                observer.engineStartButtonEnabledDidChange(screens.engineStartEnabled())
            }
        }

        @Implementation
        fun native_removeObserver(nativeRef: Long, observer: GeneratedEngineStartViewModelObserver) {
            screens(nativeRef).engineObservers.remove(observer)
        }

        @Implementation
        fun native_activityIndicatorVisible(nativeRef: Long): Boolean = screens(nativeRef).engineStartRequested

        @Implementation
        fun native_engineStartButtonEnabled(nativeRef: Long): Boolean = screens(nativeRef).engineStartEnabled()

        @Implementation
        fun native_startEngineTouchDown(nativeRef: Long) {
            screens(nativeRef).touchDownAt = SystemClock.uptimeMillis()
        }

        /** A hold of [ENGINE_START_HOLD_MS] or more asks the car to start; a shorter one is refused. */
        @Implementation
        fun native_startEngineTouchUp(nativeRef: Long) {
            val screens = screens(nativeRef)
            if (screens.touchDownAt < 0 || !screens.engineStartEnabled()) return
            val held = SystemClock.uptimeMillis() - screens.touchDownAt
            screens.touchDownAt = -1
            if (held < ENGINE_START_HOLD_MS) {
                screens.engineObservers.forEach { it.startEngineTouchDownDurationInsufficient() }
                return
            }
            screens.engineStartRequested = true
            screens.engineObservers.forEach {
                it.didRequestEngineStart()
                it.activityIndicatorVisibleDidChange(true)
                it.engineStartButtonEnabledDidChange(false)
            }
        }

        @Implementation
        fun native_statusViewModel(nativeRef: Long): GeneratedStatusViewModel = proxy(GeneratedStatusViewModel::class.java, nativeRef)
    }

    @Implements(GeneratedStatusViewModel.CppProxy::class)
    class ShadowStatusViewModel {
        @Implementation
        fun native_addObserver(nativeRef: Long, observer: GeneratedStatusViewModelObserver, notifyInitialValue: Boolean) {
            val screens = screens(nativeRef)
            screens.statusObservers.add(observer)
            if (notifyInitialValue) {
                observer.primaryStatusConfigurationDidChange(screens.primaryStatus())
                observer.disclaimerConfigurationDidChange(screens.disclaimer())
            }
        }

        @Implementation
        fun native_removeObserver(nativeRef: Long, observer: GeneratedStatusViewModelObserver) {
            screens(nativeRef).statusObservers.remove(observer)
        }

        @Implementation
        fun native_backgroundStyle(nativeRef: Long): GeneratedStyle = GeneratedStyle.LIGHT

        @Implementation
        fun native_primaryStatusConfiguration(nativeRef: Long) = screens(nativeRef).primaryStatus()

        @Implementation
        fun native_secondaryStatusConfiguration(nativeRef: Long) =
            GeneratedStatusConfiguration(GeneratedStatusType.EMPTY_TEXT, "", GeneratedStatusLevel.INFO, true)

        @Implementation
        fun native_disclaimerConfiguration(nativeRef: Long) = screens(nativeRef).disclaimer()
    }

    @Implements(GeneratedPopupViewModel.CppProxy::class)
    class ShadowPopupViewModel {
        @Implementation
        fun native_addObserver(nativeRef: Long, observer: GeneratedPopupViewModelObserver) {
            screens(nativeRef).popupObservers.add(observer)
        }

        @Implementation
        fun native_removeObserver(nativeRef: Long, observer: GeneratedPopupViewModelObserver) {
            screens(nativeRef).popupObservers.remove(observer)
        }

        @Implementation
        fun native_visiblePopup(nativeRef: Long): GeneratedPopup = screens(nativeRef).popup

        /** An action on the visible popup closes it; a cancel also ends the drive. */
        @Implementation
        fun native_popupActionTriggered(nativeRef: Long, popupType: GeneratedPopupType, action: GeneratedPopupAction) {
            val screens = screens(nativeRef)
            if (screens.popup.popupType != popupType) return
            if (action.type.name == "CANCEL") screens.session.drive(false, screens.session.direction)
            screens.showPopup(GeneratedPopupType.NONE, "", "", emptyList())
        }
    }

    @Implements(GeneratedFinishedViewModel.CppProxy::class)
    class ShadowFinishedViewModel {
        @Implementation
        fun native_parkingFinishedDrawerViewModel(nativeRef: Long): GeneratedParkingFinishedDrawerViewModel =
            proxy(GeneratedParkingFinishedDrawerViewModel::class.java, nativeRef)

        @Implementation
        fun native_statusViewModel(nativeRef: Long): GeneratedStatusViewModel = proxy(GeneratedStatusViewModel::class.java, nativeRef)
    }

    @Implements(GeneratedParkingFinishedDrawerViewModel.CppProxy::class)
    class ShadowParkingFinishedDrawerViewModel {
        @Implementation
        fun native_addObserver(nativeRef: Long, observer: GeneratedParkingFinishedDrawerViewModelObserver, immediateUpdate: Boolean) {
            val screens = screens(nativeRef)
            screens.drawerObservers.add(observer)
            if (immediateUpdate) {
                observer.closeWindowsButtonVisibleDidChange(screens.windowsOpen)
                observer.startPulloutButtonVisibleDidChange(!screens.pulloutStarted)
            }
        }

        @Implementation
        fun native_removeObserver(nativeRef: Long, observer: GeneratedParkingFinishedDrawerViewModelObserver) {
            screens(nativeRef).drawerObservers.remove(observer)
        }

        @Implementation
        fun native_closeWindowsButtonText(nativeRef: Long) = "Close windows"

        @Implementation
        fun native_closeWindowsButtonVisible(nativeRef: Long) = screens(nativeRef).windowsOpen

        @Implementation
        fun native_startPulloutButtonText(nativeRef: Long) = "Start pull-out"

        @Implementation
        fun native_startPulloutButtonVisible(nativeRef: Long) = !screens(nativeRef).pulloutStarted

        @Implementation
        fun native_startPulloutButtonEnabled(nativeRef: Long) = screens(nativeRef).session.connected

        @Implementation
        fun native_lockscreenViewModel(nativeRef: Long): GeneratedLockscreenViewModel = proxy(GeneratedLockscreenViewModel::class.java, nativeRef)

        @Implementation
        fun native_closeWindows(nativeRef: Long, closed: Boolean) {
            val screens = screens(nativeRef)
            if (!closed || !screens.windowsOpen) return
            screens.windowsOpen = false
            screens.drawerObservers.forEach { it.closeWindowsButtonVisibleDidChange(false) }
        }

        /** Pull-out starts a new maneuver: the lock screen again, waiting for the unlock. */
        @Implementation
        fun native_startPullout(nativeRef: Long) {
            val screens = screens(nativeRef)
            if (screens.pulloutStarted || !screens.session.connected) return
            screens.pulloutStarted = true
            screens.drawerObservers.forEach { it.startPulloutButtonVisibleDidChange(false) }
            screens.session.lock(GeneratedLockState.LOCKED_BUT_UNLOCK_ACTION_POSSIBLE)
            screens.session.show(GeneratedScreen.LOCKSCREEN)
        }
    }
}
