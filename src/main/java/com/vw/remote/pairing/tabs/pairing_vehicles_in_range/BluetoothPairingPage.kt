/*
 * Lists the devices the view model can pair with and runs one pairing at a time, showing its steps
 * in bottom sheets that the caller owns through showBottomSheet and hideBottomSheet. Pairing mode
 * is switched by a lifecycle observer for as long as the page is composed. A tap stores the device
 * in selected, and that selection keys a coroutine collecting the view model's pairing results for
 * it. Each result shows a sheet, hides it, or ends the pairing by clearing the selection and
 * calling onPairingCompleted.
 */
package com.vw.remote.pairing.tabs.pairing_vehicles_in_range

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.vw.remote.R
import technology.cariad.cat.gen1.generated.GeneratedDDA
import unnamed.DesignTokens
import unnamed.PairingViewModel
import unnamed.PairingViewModel.PairingState

/**
 * The pairing screen's Bluetooth page, as PairingScreen calls it: the vehicles in range in pairing
 * mode, scanned for while the screen is resumed (ScanningLifecycleObserver). A tap pairs one; its
 * pairing key is confirmed in a bottom sheet, a failure shows there with a retry.
 */
@Composable
fun BluetoothPairingPage(
    modifier: Modifier,
    pairingViewModel: PairingViewModel,
    showBottomSheet: (@Composable () -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    onBack: () -> Unit,
    onPairingCompleted: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on owner and view model, so a new value of either removes the old observer and adds a
    // fresh one.
    DisposableEffect(lifecycleOwner, pairingViewModel) {
        val observer = ScanningLifecycleObserver({ pairingViewModel.enablePairingMode() }, { pairingViewModel.disablePairingMode() })
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Removing an observer sends it no further lifecycle events, so pairing mode is
            // switched off here directly.
            pairingViewModel.disablePairingMode()
        }
    }
    val ddas by pairingViewModel.pairableDdas.collectAsState()
    val timedOut by pairingViewModel.searchTimedOut.collectAsState()
    var selected by remember { mutableStateOf<GeneratedDDA?>(null) }

    Column(modifier) {
        // On the pairing screen's light background.
        Text(stringResource(R.string.pairing_bluetooth_title), style = DesignTokens.TextStyles.titleLarge)
        // The subtitle changes from searching to nothing found once the view model reports that
        // the search timed out.
        Text(stringResource(if (timedOut) R.string.pairing_bluetooth_nothing_found else R.string.pairing_bluetooth_searching), style = DesignTokens.TextStyles.body)
        for (dda in ddas) {
            // Tapping another row while a pairing runs changes the key of the effect below, which
            // cancels the old collection and starts one for the new device.
            Text(dda.userFriendlyName(), Modifier.clickable { selected = dda }.padding(vertical = 12.dp), style = DesignTokens.TextStyles.body)
        }
    }

    // With nothing selected the function returns after the list, so no effect is composed and any
    // running collection is cancelled.
    val dda = selected ?: return
    LaunchedEffect(dda) {
        pairingViewModel.pairingResults(dda).collect { state ->
            when (state) {
                is PairingState.DisplayPairingKey -> showBottomSheet {
                    Column {
                        Text(stringResource(R.string.pairing_bluetooth_key, state.pairingKey))
                        // Each button hides the sheet before acknowledging: true accepts the shown
                        // key, false rejects it.
                        TextButton({ hideBottomSheet(); state.onAcknowledge(true) }) { Text(stringResource(R.string.pairing_bluetooth_key_confirm)) }
                        TextButton({ hideBottomSheet(); state.onAcknowledge(false) }) { Text(stringResource(R.string.pairing_bluetooth_key_reject)) }
                    }
                }
                is PairingState.CancelledWithError -> showBottomSheet {
                    Column {
                        Text(stringResource(R.string.pairing_bluetooth_failed, state.userFriendlyDDAName, state.error.errorDescription()))
                        TextButton({ hideBottomSheet(); state.retry() }) { Text(stringResource(R.string.pairing_bluetooth_retry)) }
                    }
                }
                PairingState.Dismissed -> hideBottomSheet()
                PairingState.Idle -> {
                    // Clearing the selection makes the next composition return early above, which
                    // removes this effect and cancels its collection.
                    selected = null
                    onPairingCompleted()
                }
            }
        }
    }
}
