package unnamed

import technology.cariad.cat.remoteparkassist.generated.GeneratedAbortedViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedCustomDriveViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedDriveViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedParkingFinishedInfoViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedScenarioSelectionViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedScreen

// The screen control's parts that RemoteParkScreenController and ParkingFinishedState2 name and no
// first-commit file holds, written from their calls: the screen a session shows, the observer of
// its changes, and the wrappers of the screens' native view models (only their factories are
// called so far; their screens' fragments wait in src/unbuilt).

/** The screen the parking host shows, one per screen of the native core. */
enum class SceneStepType {
    EMPTY, LOCK, SCENARIO_SELECTION, DRIVE, DRIVE_SCENARIO_SELECTION_COMBINATION, CUSTOM_DRIVE, ENGINE_START, RECONNECT, ABORTED, FINISHED;

    companion object {
        fun fromScreen(screen: GeneratedScreen): SceneStepType = when (screen) {
            GeneratedScreen.EMPTY -> EMPTY
            GeneratedScreen.LOCKSCREEN -> LOCK
            GeneratedScreen.SCENARIO_SELECTION -> SCENARIO_SELECTION
            GeneratedScreen.DRIVE -> DRIVE
            GeneratedScreen.DRIVE_SCENARIO_SELECTION_COMBINATION -> DRIVE_SCENARIO_SELECTION_COMBINATION
            GeneratedScreen.CUSTOM_DRIVE -> CUSTOM_DRIVE
            GeneratedScreen.ENGINE_START -> ENGINE_START
            GeneratedScreen.RECONNECT -> RECONNECT
            GeneratedScreen.ABORTED -> ABORTED
            GeneratedScreen.FINISHED -> FINISHED
        }
    }
}

/** Told when the session's screen changes. */
interface ScreenChangeObserver {
    fun screenDidChange()
}

class NativeScenarioSelectionViewModel(val generated: GeneratedScenarioSelectionViewModel, val threadContext: ThreadContext) {
    companion object {
        fun create(generated: GeneratedScenarioSelectionViewModel, threadContext: ThreadContext) = NativeScenarioSelectionViewModel(generated, threadContext)
    }
}

class DriveViewModel(val generated: GeneratedDriveViewModel, val threadContext: ThreadContext) {
    companion object {
        fun create(generated: GeneratedDriveViewModel, threadContext: ThreadContext) = DriveViewModel(generated, threadContext)
    }
}

class CustomDriveViewModel(val generated: GeneratedCustomDriveViewModel, val threadContext: ThreadContext) {
    companion object {
        fun create(generated: GeneratedCustomDriveViewModel, threadContext: ThreadContext) = CustomDriveViewModel(generated, threadContext)
    }
}

class AbortedViewModel(val generated: GeneratedAbortedViewModel, val threadContext: ThreadContext) {
    companion object {
        fun create(generated: GeneratedAbortedViewModel, threadContext: ThreadContext) = AbortedViewModel(generated, threadContext)
    }
}

/** The parking-finished info (doors, windows, lock, engine) of the finished screen. */
class InfoViewModel(val generated: GeneratedParkingFinishedInfoViewModel, val threadContext: ThreadContext) {
    private val listeners = HashMap<FinishedStatesListener, FinishedStatesObserver>()

    /** The parked car's states, as the info views list them. */
    fun finishedStates(): HashMap<FinishedStateKey, FinishedState> = finishedStatesOf(generated.finishedStates())

    fun addListener(listener: FinishedStatesListener, notify: Boolean) {
        val observer = FinishedStatesObserver(listener)
        listeners[listener] = observer
        generated.addObserver(observer, notify)
    }

    fun removeListener(listener: FinishedStatesListener) {
        listeners.remove(listener)?.let(generated::removeObserver)
    }

    class Factory {
        fun create(generated: GeneratedParkingFinishedInfoViewModel, threadContext: ThreadContext) = InfoViewModel(generated, threadContext)
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
