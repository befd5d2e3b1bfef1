package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Until the parking screens' issue brings in their first-commit files (src/unbuilt/java/unnamed),
// these stand for them under the names that ParkAssistScreenCreator and its content call: the
// screen not built yet (an empty screen).

/** Opens the links of the parking screens' texts. */
class ContextResources(val context: Context) : OpenLinkProvider

/** Stands for the drive correction screen (DriveCorrectionControlKt.java holds its controls). */
object DriveCorrectionScreenKt {
    @Composable
    @JvmStatic
    fun DriveCorrectionScreen(modifier: Modifier, viewModel: DriveCorrectionViewModel) = Box(modifier)
}
