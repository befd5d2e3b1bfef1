package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment

// The parking screen's frame that ParkAssistFragment stands on.

/**
 * Base of the parking screen: the app's fragment that logs its lifecycle steps. It is shown over the vehicle
 * screen, which stays under it; as the app's screens shown so (BaseViewModelFragment), its root has the app's
 * background and, clickable, consumes the touches, so that they do not reach the views underneath.
 */
abstract class ViewModelFragment : AppFragment() {
    fun logLifecycle(message: () -> String) = RemoteParkAssistLog.logDebug(this, message)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isClickable = true
        ViewStyler.styleView(view, false)
    }
}

/** The content of the screen that the session asks the parking screen to show (ViewModelStateFactory makes it). */
interface ViewModelState

/**
 * The parking screen's content: the whole window, where the session's touches are taken, showing
 * the screen of the state through the session's screen creator (one section per kind of state).
 */
@Composable
fun RpaScreen(rpaManager: RpaManager, state: ViewModelState?) = Box(Modifier.fillMaxSize()) {
    val creator = RpaInstanceHolder.currentInstance.collectAsState().value?.rpaConfiguration?.screenCreator
    val modifier = Modifier.fillMaxSize()
    if (creator != null) when (state) {
        is ConnectionViewModel -> creator.ConnectionEstablishmentScreen(modifier, state, currentComposer, 0)
        is TouchDiagnosisViewModel -> creator.TouchDiagnosisScreen(modifier, state, currentComposer, 0)
        is DriveActivationViewModel -> creator.DriveActivationScreen(modifier, state, currentComposer, 0)
        is ScenarioSelectionViewModel -> creator.ScenarioSelectionAndDriveScreen(modifier, state, currentComposer, 0)
        is DriveCorrectionViewModel -> creator.DriveCorrectionScreen(modifier, state, currentComposer, 0)
        is ParkingFinishedViewModel -> creator.ParkingFinishedScreen(modifier, state, currentComposer, 0)
        is ParkingFailedViewModel -> creator.ParkingFailedScreen(modifier, state, currentComposer, 0)
    }
}

/**
 * The dialog that the parking screen keeps open over the app while the session is active. The
 * screen dismisses it also after its activity has stopped or gone; one that is gone stays so.
 */
class FullscreenDialogFragment : DialogFragment() {
    override fun dismiss() {
        if (isAdded) dismissAllowingStateLoss()
    }
}

/** The device's display and system bars, for the session's display calculation. */
object WindowSizeClass {
    fun compute(activity: Activity): DeviceDisplaySize {
        val display = DisplayMetrics().also { activity.windowManager.defaultDisplay.getRealMetrics(it) }
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)
        val statusBar = insets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
        val navigationBar = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        return object : DeviceDisplaySize {
            override fun statusBarHeightPx() = statusBar
            override fun navigationBarHeightPx() = navigationBar
            override fun deviceHeightPx() = display.heightPixels
            override fun deviceWidthPx() = display.widthPixels
        }
    }
}

/** The display's scales. */
object DisplayUtils {
    fun fontScale(context: Context): Float = context.resources.configuration.fontScale

    fun densityScale(context: Context): Float = context.resources.displayMetrics.density
}
