/*
 * Wraps the native core's generated screen enum and view models so the parking host's screens can
 * use them. fromScreen turns each generated screen into the matching step, one to one. Each
 * wrapper pairs a generated model with a ThreadContext: commands such as setScenario, proceed,
 * confirm or startCustomDrive go to the context's executor, while getters such as currentScenario,
 * the button titles and finishedStates call the generated model on the caller's thread.
 * Sub-controllers are built lazily on first read and reused after that. Listener wrappers keep a
 * map from each app listener to the generated observer made for it, so removal can hand that same
 * observer back to the core.
 */
package unnamed

import technology.cariad.cat.remoteparkassist.generated.GeneratedAbortedViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedCustomDriveViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedCustomDriveViewModelObserver
import technology.cariad.cat.remoteparkassist.generated.GeneratedDriveViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedParkingFinishedInfoViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedScenarioSelectionViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedScreen

// The screen control's parts that RemoteParkScreenController and ParkingFinishedState2 use:
// the screen a session shows, the observer of
// its changes, and the wrappers of the screens' native view models, as SceneHostFragment hands them
// to its screens.

/** The screen the parking host shows, one per screen of the native core. */
enum class SceneStepType {
    EMPTY, LOCK, SCENARIO_SELECTION, DRIVE, DRIVE_SCENARIO_SELECTION_COMBINATION, CUSTOM_DRIVE, ENGINE_START, RECONNECT, ABORTED, FINISHED;

    companion object {
        /**
         * The when has no else branch, so any value added to GeneratedScreen must get a case here
         * or this mapping will not compile.
         */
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

/** The native core's scenario selection: the scenario data that the scenario screens pick and confirm through. */
class NativeScenarioSelectionViewModel(val generated: GeneratedScenarioSelectionViewModel, val threadContext: ThreadContext) : ScenarioController {
    /**
     * Null when the core has no current scenario; otherwise the entry is wrapped with this model's
     * own thread context.
     */
    override fun currentScenario(): ScenarioListEntry? = generated.currentScenario()?.let { ScenarioListEntry.Companion.create(it, threadContext) }

    /**
     * Returns at once and the core is changed later on the executor, so a currentScenario read
     * straight afterwards may still give the old entry.
     */
    override fun setScenario(scenario: ScenarioListEntry) = threadContext.executor.execute { generated.setScenario(scenario.generated) }

    override fun proceed() = threadContext.executor.execute { generated.proceed() }

    companion object {
        fun create(generated: GeneratedScenarioSelectionViewModel, threadContext: ThreadContext) = NativeScenarioSelectionViewModel(generated, threadContext)
    }
}

/** The drive screen: its hold-to-drive control and its status lines. */
class DriveViewModel(val generated: GeneratedDriveViewModel, val threadContext: ThreadContext) {
    /**
     * Lazy means generated.driveControlViewModel() is called only on the first read; every later
     * read gets the same presenter.
     */
    val driveControlViewModel: DriveControlPresenter by lazy { DriveControlPresenter.FACTORY.create(generated.driveControlViewModel(), threadContext) }
    val fragmentModel: StatusViewModel by lazy { StatusViewModel.factory.create(generated.statusViewModel(), threadContext) }

    companion object {
        fun create(generated: GeneratedDriveViewModel, threadContext: ThreadContext) = DriveViewModel(generated, threadContext)
    }
}

/** The custom drive screen (moving the car by hand): its request, its drive control, status and scenario selection. */
class CustomDriveViewModel(val generated: GeneratedCustomDriveViewModel, val threadContext: ThreadContext) : CustomDriveParams {
    /**
     * Holds the exact observer given to the core for each listener, because removeObserver needs
     * that object and not the listener itself.
     */
    private val listeners = HashMap<CustomDriveListener, GeneratedCustomDriveViewModelObserver>()

    val driveController: DriveControlPresenter by lazy { DriveControlPresenter.FACTORY.create(generated.driveControlViewModel(), threadContext) }
    val statusController: StatusViewModel by lazy { StatusViewModel.factory.create(generated.statusViewModel(), threadContext) }
    val scenarioSelectionController: NativeScenarioSelectionViewModel by lazy {
        NativeScenarioSelectionViewModel.create(generated.scenarioSelectionViewModel(), threadContext)
    }

    /**
     * Read from the core on every access, never cached, so the title follows the core's current
     * text.
     */
    override val customDriveButtonTitle: String get() = generated.customDriveButtonTitle()
    override val finishCustomDriveButtonTitle: String get() = generated.finishCustomDriveButtonTitle()
    override fun confirm() = threadContext.executor.execute { generated.confirm() }
    override fun cancel() = threadContext.executor.execute { generated.cancel() }
    override fun startCustomDrive() = threadContext.executor.execute { generated.startCustomDrive() }
    override fun stopCustomDrive() = threadContext.executor.execute { generated.stopCustomDrive() }

    override fun addListener(listener: CustomDriveListener, notify: Boolean) {
        // Forwards only the active-state change, the one callback this observer type carries.
        val observer = object : GeneratedCustomDriveViewModelObserver {
            override fun customDriveActiveDidChange(active: Boolean) = listener.customDriveActiveDidChange(active)
        }
        listeners[listener] = observer
        generated.addObserver(observer, notify)
    }

    override fun removeListener(listener: CustomDriveListener) {
        // A listener that was never added gives null here, so nothing is removed from the core.
        listeners.remove(listener)?.let(generated::removeObserver)
    }

    companion object {
        fun create(generated: GeneratedCustomDriveViewModel, threadContext: ThreadContext) = CustomDriveViewModel(generated, threadContext)
    }
}

/**
 * Holds the generated aborted model and its thread context for the aborted screen, with no calls
 * of its own.
 */
class AbortedViewModel(val generated: GeneratedAbortedViewModel, val threadContext: ThreadContext) {
    companion object {
        fun create(generated: GeneratedAbortedViewModel, threadContext: ThreadContext) = AbortedViewModel(generated, threadContext)
    }
}

/** The parking-finished info (doors, windows, lock, engine) of the finished screen. */
class InfoViewModel(val generated: GeneratedParkingFinishedInfoViewModel, val threadContext: ThreadContext) {
    /**
     * Same listener-to-observer map as in CustomDriveViewModel, so removeListener can pass the
     * core the observer it was given.
     */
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
        /**
         * JvmField makes the factory a plain static field, so Java code reads
         * InfoViewModel.factory without a getter.
         */
        @JvmField
        val factory = Factory()
    }
}
