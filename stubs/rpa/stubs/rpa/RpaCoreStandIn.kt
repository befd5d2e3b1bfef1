// Stand-in for the native remote park assist core behind the `Generated*.CppProxy` classes of
// technology.cariad.cat.remoteparkassist.generated: Robolectric shadows of their native methods.
// The real core can't be had; this one keeps, for each session that GeneratedAppModule.create
// opens, the screen, the lock state and the drive state, changes them on what the app sends (the
// car link's state through the vehicle delegate, the unlock action, hold-to-drive, reconnect) and
// tells the observers as the generated interfaces describe. Every view model of a session shares
// the session's native handle. Natives without a shadow keep Robolectric's default (nothing).
package stubs.rpa

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import technology.cariad.cat.remoteparkassist.generated.GeneratedAppModule
import technology.cariad.cat.remoteparkassist.generated.GeneratedConnectionState
import technology.cariad.cat.remoteparkassist.generated.GeneratedContentViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedDriveControlViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedDriveControlViewModelObserver
import technology.cariad.cat.remoteparkassist.generated.GeneratedDrivingDirection
import technology.cariad.cat.remoteparkassist.generated.GeneratedLockState
import technology.cariad.cat.remoteparkassist.generated.GeneratedLockscreenViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedLockscreenViewModelObserver
import technology.cariad.cat.remoteparkassist.generated.GeneratedReconnectButtonViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedReconnectButtonViewModelObserver
import technology.cariad.cat.remoteparkassist.generated.GeneratedRemoteVehicleConforming
import technology.cariad.cat.remoteparkassist.generated.GeneratedRemoteVehicleDelegate
import technology.cariad.cat.remoteparkassist.generated.GeneratedScreen
import technology.cariad.cat.remoteparkassist.generated.GeneratedScreenControlViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedScreenControlViewModelObserver
import technology.cariad.cat.remoteparkassist.generated.GeneratedUnlockActionReason
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedEngineStartViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedFinishedViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedTouchDiagnosisViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedScenarioListEntryType
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusViewModel

object RpaCoreStandIn {
    /** Failed unlock attempts after which the lock screen refuses further ones. */
    const val MAX_FAILED_UNLOCKS = 3

    private val handles = AtomicLong(1)
    private val sessions = ConcurrentHashMap<Long, Session>()

    class Session(val handle: Long, val vehicle: GeneratedRemoteVehicleConforming) {
        var screen = GeneratedScreen.EMPTY
        var lockState = GeneratedLockState.LOCKED
        var failedUnlocks = 0
        var connected = false
        var driving = false
        var direction = GeneratedDrivingDirection.FORWARD
        val screenObservers = CopyOnWriteArrayList<GeneratedScreenControlViewModelObserver>()
        val lockObservers = CopyOnWriteArrayList<GeneratedLockscreenViewModelObserver>()
        val driveObservers = CopyOnWriteArrayList<GeneratedDriveControlViewModelObserver>()
        val reconnectObservers = CopyOnWriteArrayList<GeneratedReconnectButtonViewModelObserver>()

        fun show(newScreen: GeneratedScreen) {
            if (screen == newScreen) return
            val wasReconnect = screen == GeneratedScreen.RECONNECT
            screen = newScreen
            screenObservers.forEach { it.screenDidChange() }
            if (wasReconnect != (newScreen == GeneratedScreen.RECONNECT)) {
                reconnectObservers.forEach { it.reconnectScreenVisibleDidChange(!wasReconnect) }
            }
        }

        fun lock(newState: GeneratedLockState) {
            lockState = newState
            lockObservers.forEach { it.currentLockStateDidChange(newState) }
        }

        fun drive(isDriving: Boolean, newDirection: GeneratedDrivingDirection) {
            driving = isDriving
            if (direction != newDirection) {
                direction = newDirection
                driveObservers.forEach { it.drivingDirectionDidChange(newDirection) }
            }
        }

        /** The car link changed: connected shows the lock screen, a lost link the reconnect screen. */
        fun linkChanged(state: GeneratedConnectionState) {
            val nowConnected = state == GeneratedConnectionState.CONNECTED
            if (nowConnected == connected) return
            connected = nowConnected
            if (nowConnected) {
                lock(GeneratedLockState.LOCKED_BUT_UNLOCK_ACTION_POSSIBLE)
                show(GeneratedScreen.LOCKSCREEN)
            } else if (screen != GeneratedScreen.EMPTY) {
                drive(false, direction)
                lock(GeneratedLockState.LOCKED)
                show(GeneratedScreen.RECONNECT)
            }
        }
    }

    fun session(handle: Long): Session = sessions.getValue(handle)

    private inline fun <reified T> proxy(handle: Long): T =
        ReflectionHelpers.callConstructor(
            Class.forName(T::class.java.name + "\$CppProxy") as Class<T>,
            ClassParameter.from(Long::class.javaPrimitiveType, handle),
        )

    @Implements(GeneratedAppModule.CppProxy::class)
    class ShadowAppModule {
        companion object {
            @JvmStatic
            @Implementation
            fun create(vehicle: GeneratedRemoteVehicleConforming, appContext: Any?, vehicleConfiguration: Any?,
                       moduleDelegate: Any?, pulloutDriveFlow: Any?): GeneratedAppModule {
                val session = Session(handles.getAndIncrement(), vehicle)
                sessions[session.handle] = session
                vehicle.setDelegate(proxy<GeneratedRemoteVehicleDelegate>(session.handle))
                return proxy(session.handle)
            }
        }

        @Implementation
        fun native_contentViewModel(nativeRef: Long): GeneratedContentViewModel = proxy(nativeRef)

        @Implementation
        fun native_connectToCar(nativeRef: Long) = session(nativeRef).vehicle.connect()

        @Implementation
        fun native_disconnectFromCar(nativeRef: Long) {
            val session = session(nativeRef)
            session.show(GeneratedScreen.EMPTY)
            session.vehicle.disconnect()
        }
    }

    @Implements(GeneratedRemoteVehicleDelegate.CppProxy::class)
    class ShadowRemoteVehicleDelegate {
        @Implementation
        fun native_vehicleChangedConnectionState(nativeRef: Long, connectionState: GeneratedConnectionState) =
            session(nativeRef).linkChanged(connectionState)
    }

    @Implements(GeneratedContentViewModel.CppProxy::class)
    class ShadowContentViewModel {
        @Implementation
        fun native_screenControlViewModel(nativeRef: Long): GeneratedScreenControlViewModel = proxy(nativeRef)

        @Implementation
        fun native_reconnectButtonViewModel(nativeRef: Long): GeneratedReconnectButtonViewModel = proxy(nativeRef)

        @Implementation
        fun native_popupViewModel(nativeRef: Long): GeneratedPopupViewModel = proxy(nativeRef)
    }

    @Implements(GeneratedScreenControlViewModel.CppProxy::class)
    class ShadowScreenControlViewModel {
        @Implementation
        fun native_addObserver(nativeRef: Long, observer: GeneratedScreenControlViewModelObserver, notifyInitialValue: Boolean) {
            session(nativeRef).screenObservers.add(observer)
            if (notifyInitialValue) observer.screenDidChange()
        }

        @Implementation
        fun native_removeObserver(nativeRef: Long, observer: GeneratedScreenControlViewModelObserver) {
            session(nativeRef).screenObservers.remove(observer)
        }

        @Implementation
        fun native_currentScreen(nativeRef: Long): GeneratedScreen = session(nativeRef).screen

        @Implementation
        fun native_lockscreenViewModel(nativeRef: Long): GeneratedLockscreenViewModel = proxy(nativeRef)

        @Implementation
        fun native_reconnectViewModel(nativeRef: Long): GeneratedReconnectButtonViewModel = proxy(nativeRef)

        @Implementation
        fun native_engineStartViewModel(nativeRef: Long): GeneratedEngineStartViewModel = proxy(nativeRef)

        @Implementation
        fun native_finishedViewModel(nativeRef: Long): GeneratedFinishedViewModel = proxy(nativeRef)
    }

    @Implements(GeneratedLockscreenViewModel.CppProxy::class)
    class ShadowLockscreenViewModel {
        @Implementation
        fun native_addObserver(nativeRef: Long, observer: GeneratedLockscreenViewModelObserver, immediateUpdate: Boolean) {
            val session = session(nativeRef)
            session.lockObservers.add(observer)
            if (immediateUpdate) observer.currentLockStateDidChange(session.lockState)
        }

        @Implementation
        fun native_removeObserver(nativeRef: Long, observer: GeneratedLockscreenViewModelObserver) {
            session(nativeRef).lockObservers.remove(observer)
        }

        @Implementation
        fun native_currentLockState(nativeRef: Long): GeneratedLockState = session(nativeRef).lockState

        /** Unlocks while the car allows it and opens the drive screen; otherwise counts a failure. */
        @Implementation
        fun native_userExecutedUnlockAction(nativeRef: Long) {
            val session = session(nativeRef)
            if (session.lockState == GeneratedLockState.LOCKED_BUT_UNLOCK_ACTION_POSSIBLE) {
                session.lock(GeneratedLockState.UNLOCK_IN_PROGRESS)
                session.lock(GeneratedLockState.UNLOCKED)
                session.show(GeneratedScreen.DRIVE)
            } else if (++session.failedUnlocks >= MAX_FAILED_UNLOCKS) {
                session.lock(GeneratedLockState.ERROR)
                session.lockObservers.forEach { it.unlockActionDidFail(GeneratedUnlockActionReason.MAX_NUMBER_OF_FAILED_UNLOCK_ACTIONS) }
            } else {
                session.lockObservers.forEach { it.unlockActionDidFail(GeneratedUnlockActionReason.UNLOCK_ACTION_REQUEST_TIMEOUT) }
            }
        }

        @Implementation
        fun native_unlockActionText(nativeRef: Long): String = "Slide to start"

        @Implementation
        fun native_disclaimerLabelText(nativeRef: Long): String = "Keep the vehicle and its surroundings in sight"

        @Implementation
        fun native_touchDiagnosisViewModel(nativeRef: Long): GeneratedTouchDiagnosisViewModel = proxy(nativeRef)
    }

    @Implements(GeneratedDriveControlViewModel.CppProxy::class)
    class ShadowDriveControlViewModel {
        @Implementation
        fun native_addObserver(nativeRef: Long, observer: GeneratedDriveControlViewModelObserver, notifyInitialValue: Boolean) {
            val session = session(nativeRef)
            session.driveObservers.add(observer)
            if (notifyInitialValue) observer.drivingDirectionDidChange(session.direction)
        }

        @Implementation
        fun native_removeObserver(nativeRef: Long, observer: GeneratedDriveControlViewModelObserver) {
            session(nativeRef).driveObservers.remove(observer)
        }

        @Implementation
        fun native_startDriving(nativeRef: Long) = session(nativeRef).drive(true, GeneratedDrivingDirection.FORWARD)

        @Implementation
        fun native_finishDriving(nativeRef: Long) = session(nativeRef).let { it.drive(false, it.direction) }

        @Implementation
        fun native_startReversing(nativeRef: Long) = session(nativeRef).drive(true, GeneratedDrivingDirection.BACKWARD)

        @Implementation
        fun native_finishReversing(nativeRef: Long) = session(nativeRef).let { it.drive(false, it.direction) }

        @Implementation
        fun native_drivingDirection(nativeRef: Long): GeneratedDrivingDirection = session(nativeRef).direction

        @Implementation
        fun native_driveControlEnabled(nativeRef: Long): Boolean = session(nativeRef).screen == GeneratedScreen.DRIVE

        @Implementation
        fun native_reverseControlEnabled(nativeRef: Long): Boolean = session(nativeRef).screen == GeneratedScreen.DRIVE

        @Implementation
        fun native_scenarioSelectionControlEnabled(nativeRef: Long): Boolean = session(nativeRef).let { it.screen == GeneratedScreen.DRIVE && !it.driving }

        @Implementation
        fun native_currentScenarioType(nativeRef: Long): GeneratedScenarioListEntryType = GeneratedScenarioListEntryType.values().first()

        @Implementation
        fun native_driveControlText(nativeRef: Long): String = "Hold to park"

        @Implementation
        fun native_reverseControlText(nativeRef: Long): String = "Hold to reverse"

        @Implementation
        fun native_scenarioSelectionControlText(nativeRef: Long): String = "Change maneuver"
    }

    @Implements(GeneratedReconnectButtonViewModel.CppProxy::class)
    class ShadowReconnectButtonViewModel {
        @Implementation
        fun native_addObserver(nativeRef: Long, observer: GeneratedReconnectButtonViewModelObserver, notifyInitialValue: Boolean) {
            val session = session(nativeRef)
            session.reconnectObservers.add(observer)
            if (notifyInitialValue) observer.reconnectScreenVisibleDidChange(session.screen == GeneratedScreen.RECONNECT)
        }

        @Implementation
        fun native_removeObserver(nativeRef: Long, observer: GeneratedReconnectButtonViewModelObserver) {
            session(nativeRef).reconnectObservers.remove(observer)
        }

        @Implementation
        fun native_reconnectScreenVisible(nativeRef: Long): Boolean = session(nativeRef).screen == GeneratedScreen.RECONNECT

        @Implementation
        fun native_reconnectButtonEnabled(nativeRef: Long): Boolean = !session(nativeRef).connected

        @Implementation
        fun native_reconnectButtonVisible(nativeRef: Long): Boolean = session(nativeRef).screen == GeneratedScreen.RECONNECT

        @Implementation
        fun native_reconnect(nativeRef: Long) = session(nativeRef).vehicle.connect()

        @Implementation
        fun native_lockscreenViewModel(nativeRef: Long): GeneratedLockscreenViewModel = proxy(nativeRef)

        @Implementation
        fun native_reconnectButtonText(nativeRef: Long): String = "Reconnect"

        @Implementation
        fun native_statusViewModel(nativeRef: Long): GeneratedStatusViewModel = proxy(nativeRef)
    }
}
