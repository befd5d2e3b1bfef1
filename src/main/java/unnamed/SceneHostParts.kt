package unnamed

import androidx.fragment.app.Fragment
import com.vw.remote.R

// What SceneHostFragment (the native core's screen router) uses:
// the host's screen overrides and scene controls (the RemoteParkAssistConfiguration hands
// them in), the holder of the screen to show, the empty screen, and the calls it makes in other forms.

/** The host's own fragments for the core's screens; null keeps the screen's own fragment. */
interface ScreenFragmentFactory {
    val engineStart: EngineStartFragment2? get() = null
    val scenarioSelection: technology.cariad.cat.remoteparkassist.screen.scenarioselection.ScenarioSelectionFragment? get() = null
    val drive: DriveControlFragment2? get() = null
    val finished: ParkingFinishedFragment? get() = null
    val driveScenarioSelection: DriveControlFragment? get() = null
    val lockscreen: UnlockOverlayFragment? get() = null
    val reconnect: ReconnectFragment? get() = null
    val aborted: EmptyFragment? get() = null
    fun getCustomDrive(sceneFragment: SceneFragment): DriveFragment? = null
}

/** Told of the scene's engine session while the scene is shown (null once it is gone). */
interface SceneControls {
    fun setEngineSession(engineSession: EngineSession?)
}

/** The screen fragment that the router picked for the current screen. */
class ScreenHolder {
    var screenFragment: Fragment? = null
}

/** The screen of the empty and aborted steps: nothing over the scene. */
class EmptyFragment : MviFragment<EngineStartState>() {
    private var sceneCallbacks: SceneCallbacks? = null
    private var abortedState: AbortedViewModel? = null

    fun setSceneCallbacks(sceneCallbacks: SceneCallbacks?) {
        this.sceneCallbacks = sceneCallbacks
    }

    fun setAbortedState(abortedState: AbortedViewModel) {
        this.abortedState = abortedState
    }
}

val IdResources.engineContainerId: Int get() = R.id.engineContainer
val IdResources.screenContainerId: Int get() = R.id.screenContainer

fun <S> MviFragment<S>.setInitialState(initialState: S) {
    state = initialState
}

fun FragmentShowManager.getFragmentTag(fragmentClass: Class<*>): String = fragmentTagOf(fragmentClass)

fun FragmentShowManager.findFragmentByTag(tag: String?): Fragment? = findFragment(tag)

/** [invokeIfNonNull] in the receiver form SceneHostFragment calls it in. */
fun <A, B, R> A?.invokeIfNonNull(b: B?, block: (A, B) -> R): R? = invokeIfNonNull(this, b, block)
