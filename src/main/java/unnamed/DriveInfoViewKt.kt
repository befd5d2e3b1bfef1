/*
 * Mirrors the current interruption and app status alert into a single info view that is shown
 * through the InfoViewManager taken from the composition local. Whenever either input changes, the
 * effect first removes the view it showed last, then builds and shows a new one unless there is
 * nothing to report. The remembered state holds the one view this composable owns, so the dispose
 * effect can remove it when the composable leaves composition.
 */
@file:JvmName("DriveInfoViewKt")

package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import unnamed.LocalInfoViewManagerKt.LocalInfoViewManager

@Composable
fun DriveInfoView(interruptions: Interruptions?, appStatusAlert: AppStatusAlert) {
    val infoViewManager = LocalInfoViewManager.current
    val colorScheme = MaterialTheme.colorScheme
    val translator = LocalStringResources.compositionLocal.current
    val currentInfoViewState = remember { mutableStateOf<InfoViewState?>(null) }
    // Keyed on both inputs, so the block restarts with fresh values whenever either changes.
    LaunchedEffect(interruptions, appStatusAlert) {
        val currentInfoView = currentInfoViewState.value
        if (currentInfoView != null) {
            infoViewManager.removeInfoView(currentInfoView)
        }
        // With no interruptions and a NONE alert nothing is shown, and clearing the state leaves
        // dispose nothing to remove.
        if (interruptions == null && appStatusAlert == AppStatusAlert.NONE) {
            currentInfoViewState.value = null
        } else {
            val infoViewState =
                toInfoViewState(
                    colorScheme,
                    interruptions,
                    appStatusAlert,
                    translator,
                    scenarioSelectionFailedInterruption =
                        (interruptions is Interruptions.Interruption.ScenarioSelectionFailed)
                )
            currentInfoViewState.value = infoViewState
            infoViewManager.showInfoView(infoViewState)
        }
    }
    // The Unit key runs this once, so cleanup happens only when the composable leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            currentInfoViewState.value?.let { infoViewManager.removeInfoView(it) }
            currentInfoViewState.value = null
        }
    }
}
