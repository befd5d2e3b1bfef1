package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Parts of the parking screens under the names that ParkAssistScreenCreator and its content call:
// the link opener of their texts and the drive correction screen (an empty screen).

/** Opens the links of the parking screens' texts. */
class ContextResources(val context: Context) : OpenLinkProvider

/** The drive correction screen, empty (its controls are DriveCorrectionControlKt's). */
object DriveCorrectionScreenKt {
    @Composable
    @JvmStatic
    fun DriveCorrectionScreen(modifier: Modifier, viewModel: DriveCorrectionViewModel) = Box(modifier)
}
