package unnamed

import androidx.fragment.app.Fragment
import com.vw.remote.R
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import technology.cariad.cat.remoteparkassist.Logging

// What RemoteParkAssistFragment (the native core's parking module, hosting SceneHostFragment) uses;
// some of these names are aliases of classes held under another name, and the calls it makes in other forms
// hand on to the members that answer them.

/** The parking module's fragment frame: its layout (the content container, the FuSi grid) and what the host reads of it. */
abstract class RemoteParkAssistFragmentBase<S> : Fragment(R.layout.remote_park_assist_fragment) {
    var hostListener: S? = null
        private set

    fun setHostListener(hostListener: S) {
        this.hostListener = hostListener
    }

    abstract fun getStateManager(): RemoteParkViewModel?

    abstract fun getAbortHandler(): LifecycleCallback2?

    abstract fun getLifecycleManager(): AppStateCoordinator?
}

/** The host's state of the parking module that the fragment is created with; the fragment reads nothing of it. */
class ModuleState

/** The host's callback for the parking module's life, kept by the fragment for its host. */
interface LifecycleCallback2

/** The host's FuSi (screen grid) settings. */
interface FuSiSettings {
    fun isGridVisible(): Boolean
}

/** What the host hands the parking module: the scene, its controls and screen overrides, the session's settings, the popups' delegate. */
interface RemoteParkAssistConfiguration {
    fun contentStyle(): SceneConfiguration
    fun contentSettings(): SceneControls
    fun contentCallbacks(): ScreenFragmentFactory
    fun vehicleSettings(): VehicleConfiguration
    fun featureSettings(): ILocalizedStringsAdapter
    fun environmentSettings(): PulloutDriveFlow
    fun popupDelegate(): PopupResultCallback?
    fun fusiSettings(): FuSiSettings
}

/** The fragment's side of the session's callbacks ([SceneCallbacks]): the fragment the module runs in. */
class ViewModelFactory(val fragment: Fragment)

/** Hands each popup of the core to the host's delegate, whose actions go back to the core. */
class DelegatingPopupObserver(private val popupDelegate: PopupResultCallback, private val viewModel: PopupPresenter) : PopupListener {
    override fun onPopup(popup: Popup) = popupDelegate.onResult(popup, viewModel::performPopupAction)
}

/** The app's dependency injection (Koin), to which the session adds its module. */
object DependencyInjectionHolder {
    fun instance() = this

    fun register(module: Module) = loadKoinModules(module)
}

/** A check that only reports (logs) what should not happen. */
object DebugAssert {
    fun check(condition: Boolean, message: String) {
        if (!condition) Logging.e(message)
    }
}

/** Runs [block] with the values when none is null, else gives null. */
inline fun <A : Any, B : Any, R> allNonNull(a: A?, b: B?, block: (A, B) -> R): R? =
    if (a != null && b != null) block(a, b) else null

inline fun <A : Any, B : Any, C : Any, R> allNonNull(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
    if (a != null && b != null && c != null) block(a, b, c) else null

// The session and its hub in the forms the fragment calls them.
fun RemoteParkSession.viewModelHub(): ViewModelHub = getContentViewModel()

fun RemoteParkSession.appState(): AppStateController = getAppStateController()

fun RemoteParkSession.start() = connect()

fun RemoteParkSession.stop() = disconnect()

/** The session's controllers for injection: its touch diagnosis, its hub and its app state. */
fun RemoteParkSession.dependencyModule(): Module = module {
    single { getTouchDiagnosisController() }
    single { getContentViewModel() }
    single { getAppStateController() }
}

fun ViewModelHub.popupViewModel(): PopupPresenter = getPopupViewModel()

fun ViewModelHub.hapticsViewModel(): HapticsAndSoundViewModel = getHapticsAndSoundViewModel()

/** The hub's GEM view model (the core's section data), which it creates and hands nowhere else. */
fun ViewModelHub.vehicleState(): RemoteParkViewModel = `gemVm$delegate`.value as RemoteParkViewModel

fun FragmentShowManager.tagOf(fragmentClass: Class<*>): String = fragmentTagOf(fragmentClass)

fun FragmentShowManager.show(fragment: Fragment) = showFragment(fragment)
