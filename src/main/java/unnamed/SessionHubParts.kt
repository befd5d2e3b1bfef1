package unnamed

import android.content.Context
import android.view.MotionEvent
import java.util.concurrent.CopyOnWriteArrayList
import technology.cariad.cat.remoteparkassist.generated.GeneratedAppStateController
import technology.cariad.cat.remoteparkassist.generated.GeneratedNavigationViewModel
import technology.cariad.cat.remoteparkassist.generated.GeneratedRemoteVehicleConforming
import technology.cariad.cat.remoteparkassist.generated.GeneratedHapticsAndSoundViewModel

// What the native core's session (RemoteParkSession) and its view-model hub (ViewModelHub) use,
// as they and their users call it.

/** The native core's haptics and sound view model on the session's thread: the players it asks to vibrate or sound. */
class HapticsAndSoundViewModel(val generated: GeneratedHapticsAndSoundViewModel, val threadContext: ThreadContext) {
    private val players = CopyOnWriteArrayList<FeedbackPlayer>()

    fun register(player: FeedbackPlayer) {
        players += player
    }

    fun unregister(player: FeedbackPlayer) {
        players -= player
    }

    companion object {
        @JvmStatic
        fun create(generated: GeneratedHapticsAndSoundViewModel, threadContext: ThreadContext) = HapticsAndSoundViewModel(generated, threadContext)
    }
}

/** The car as the native core's session takes it (RemoteParkSession): the core's vehicle link, with the thread context its calls run on. */
interface RemoteVehicle : GeneratedRemoteVehicleConforming {
    fun getThreadContext(): ThreadContext
}

/** The vehicle's settings handed to the native core's session (its measurements and options). */
interface VehicleConfiguration {
    fun toGenerated(): Any
}

/** The host's callbacks handed to the native core's session. */
interface ModuleDelegate {
    fun toGenerated(): Any
}

/** The pull-out's drive flow handed to the native core's session. */
interface PulloutDriveFlow {
    fun toGenerated(): Any
}

/** The host's localized texts, which the native core's session looks up through its app context. */
interface ILocalizedStringsAdapter

/** The app context the native core's session is created with: the Android context and the host's texts. */
class ContextAdapter(val context: Context, val localizedStringsAdapter: ILocalizedStringsAdapter)

/** The app's state as the native core's session is told it. */
enum class AppState { UNDEFINED, IN_FOREGROUND, NOT_ACTIVE, IN_BACKGROUND, TERMINATE }

/** Takes the app's state (AppStateCoordinator hands it on). */
interface AppStateController {
    fun setState(state: AppState)
}

/** The native core's app state controller on the session's thread: it keeps the app's last state. */
class AppStateViewModel(val generated: GeneratedAppStateController, val threadContext: ThreadContext) : AppStateController {
    @Volatile
    var state = AppState.UNDEFINED
        private set

    override fun setState(state: AppState) {
        this.state = state
    }

    companion object {
        @JvmStatic
        fun create(generated: GeneratedAppStateController, threadContext: ThreadContext) = AppStateViewModel(generated, threadContext)
    }
}

/** Told when the parking host's active state changes. */
interface ActiveStateListener {
    fun onActiveChanged(active: Boolean)
}

object TouchDispatch {
    /** A handler of the window's touches: none by default. */
    interface Handler {
        fun handlesTouch(): Boolean = false
        fun dispatchTouchEvent(motionEvent: MotionEvent) {}
    }
}

/** The native core's navigation view model on the session's thread (ViewModelHub's navigation view model). */
class NavigationViewModel(val generated: GeneratedNavigationViewModel, val threadContext: ThreadContext) {
    companion object {
        @JvmStatic
        fun create(generated: GeneratedNavigationViewModel, threadContext: ThreadContext) = NavigationViewModel(generated, threadContext)
    }
}
