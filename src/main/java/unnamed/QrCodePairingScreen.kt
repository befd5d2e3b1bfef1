/*
 * Runs the QR code pairing screen as a small state machine whose PairingState is changed only by
 * callbacks from the pairing plugin, through a listener that is registered once. The scanner
 * passes the first scanned code back to the plugin, and later scans are dropped until processing
 * ends. A 60 second coroutine cancels the plugin if pairing does not finish. When pairing
 * succeeds, the vehicle is saved before onPairingCompleted is called. Closing the screen sets a
 * cancelled flag so that the cancel callback that follows does not show the error screen.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.vw.remote.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import org.koin.compose.koinInject
import unnamed.PairingContract.PairingState

/**
 * The value is in seconds and is turned into a Duration in startQRCodePairingTimeout, so 60 gives
 * a 60 second delay.
 */
private const val PAIRING_TIMEOUT = 60

/**
 * Drives the QR code pairing flow: shows the scanner, the in-progress screen and the error screen
 * depending on what the pairing plugin reports.
 */
@Composable
fun QrCodePairingScreen(
    modifier: Modifier,
    onClose: () -> Unit,
    onNavigateBack: () -> Unit,
    onClickLegal: () -> Unit,
    onPairingCompleted: () -> Unit,
) {
    val rpa = LocalRpaPluginWrapper.current
    val settingsApi = koinInject<VehicleRepository>()
    val scope = rememberCoroutineScope()

    // Set only by onCloseWithCancel, so a cancel the user started is told apart from a plugin or
    // timeout cancel in showPairingCancelledScreen.
    var isCancelled by remember { mutableStateOf(false) }

    val onCloseWithCancel = {
        isCancelled = true
        rpa.cancel()
        onClose()
    }

    val onNavigateBackClicked = {
        rpa.cancel()
        onNavigateBack()
    }

    var pairingState by remember { mutableStateOf<PairingState>(PairingState.Idle) }

    val resultHandler = LocalPairingResultHandler.current
    val pairingResult by resultHandler.pairingResult

    // Before scanning starts, or while the scanner is shown, back leaves the flow. While pairing
    // runs or after a failure, back closes the flow with the cancelled flag set.
    BackHandler {
        when (pairingState) {
            PairingState.Idle,
            is PairingState.Scanned -> onNavigateBackClicked()

            is PairingState.Failed,
            PairingState.Scanning -> onCloseWithCancel()
        }
    }

    // Holds the running timeout coroutine, or null once it has been stopped.
    // showPairingCancelledScreen reads it to tell an app timeout from a user cancel.
    var timeoutJob by remember { mutableStateOf<Job?>(null) }
    var isProcessing by remember { mutableStateOf(false) }
    var useAlternateError by remember { mutableStateOf(false) }

    fun startQRCodePairingTimeout() {
        val timeoutDuration = PAIRING_TIMEOUT.seconds
        LOG { "startQRCodePairingTimeout(): starting a coroutine to cancel QRcode pairing in " +
            "${timeoutDuration.inWholeSeconds} seconds" }

        // cancel the pairing if it has not finished within the timeout
        timeoutJob = scope.launch {
            delay(timeoutDuration)
            rpa.cancel()
        }
    }

    fun stopQRCodePairingTimeout() {
        LOG { "stopQRCodePairingTimeout()" }
        timeoutJob?.cancel()
        timeoutJob = null
    }

    // Remembered so the same listener object stays registered across recompositions. Its callbacks
    // read and write the current state through the delegated vars.
    val listener = remember {
        object : PairingContract.View {
            override fun showPairingInProgressScreen() {
                LOG { "showPairingInProgressScreen" }
                startQRCodePairingTimeout()
                pairingState = PairingState.Scanning
            }

            override fun showPairingCancelledScreen() {
                LOG { "showPairingCancelledScreen()" }
                if (timeoutJob != null) {
                    LOG_WARN { "showPairingCancelledScreen(): qr code pairing canceled due to app timeout!" }
                } else {
                    LOG_INFO { "showPairingCancelledScreen(): qr code pairing canceled by user." }
                }
                onQrCodeProcessingFinished()
                // A close the user chose leaves the current screen in place instead of switching
                // to the generic error.
                if (!isCancelled) {
                    pairingState = PairingState.Failed(PairingPage.HeaderPairing.GenericPairing.INSTANCE)
                }
            }

            override fun showPairingFailedScreen(error: PairingContract.PairingError) {
                LOG { "showPairingFailedScreen() with error=$error" }
                onQrCodeProcessingFinished()
                // The error page comes from the flag, not from the error argument: AlreadyPaired
                // when the flag is set, GenericPairing otherwise.
                val errorContent = if (useAlternateError) {
                    PairingPage.HeaderPairing.AlreadyPaired.INSTANCE
                } else {
                    PairingPage.HeaderPairing.GenericPairing.INSTANCE
                }
                pairingState = PairingState.Failed(errorContent)
            }

            override fun showPairingSucceededScreen(vin: String) {
                LOG { "showPairingSucceededScreen with vin=$vin" }
                onQrCodeProcessingFinished()
                // Runs in the composition scope, so onPairingCompleted is called only after
                // saveAndSelectVehicle returns and is skipped if the screen leaves first.
                scope.launch {
                    settingsApi.saveAndSelectVehicle(StoredVehicle.QrPairedSession(vin, vin, VehicleColor.PURE_WHITE, false))
                    onPairingCompleted()
                }
            }

            override fun showQRCodeScanningScreen(onQRCodeScanned: (ScanEvent) -> Unit) {
                LOG { "showQRCodeScanningScreen" }
                pairingState = PairingState.Scanned(onQRCodeScanned)
            }

            /**
             * Shared by the cancelled, failed and succeeded callbacks. It reopens the scan gate so
             * the next code is accepted and stops the timeout coroutine.
             */
            fun onQrCodeProcessingFinished() {
                LOG { "onQrCodeProcessingFinished: stopping the timeout coroutine and other properties management" }
                useAlternateError = false
                isProcessing = false
                stopQRCodePairingTimeout()
            }
        }
    }

    // Keyed on Unit, so the listener is registered once on first composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        rpa.setPairingListenerWithCallback(listener)
    }

    // hand over any pending pairing result when the screen leaves the composition
    DisposableEffect(Unit) {
        onDispose {
            // Reads the value at dispose time; when no result is pending, the handler is not
            // called.
            pairingResult?.let { resultHandler.onResult(it) }
        }
    }

    // Copying the state into a val lets the smart cast reach onQRCodeScanned and errorContent.
    when (val state = pairingState) {
        PairingState.Scanning -> QrCodePairingInProgressScreen(
            modifier,
            onClickLegal,
            onCloseWithCancel,
        )

        is PairingState.Scanned -> ScanningScreen(
            modifier,
            { qrCode ->
                // only the first scanned code is handed on until processing has finished
                if (!isProcessing) {
                    // Set before the code is handed on, so scans that arrive during processing are
                    // dropped until onQrCodeProcessingFinished clears the flag.
                    isProcessing = true
                    state.onQRCodeScanned(qrCode)
                }
            },
            onCloseWithCancel,
            onClickLegal,
        )

        is PairingState.Failed -> PairingErrorScreen(
            modifier,
            state.errorContent,
            onNavigateBackClicked,
            onCloseWithCancel,
            { AppNavigator.navigate(Destinations.Route.REMOVE_PAIRING, false) },
        )

        // Nothing is drawn until the plugin calls showQRCodeScanningScreen.
        PairingState.Idle -> Unit
    }
}

@Composable
private fun QrCodePairingInProgressScreen(
    modifier: Modifier,
    onClickLegal: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(modifier = modifier) {
        PairingTopAppBar(
            modifier = Modifier.fillMaxWidth(),
            style = TopBarStyle.Plain,
            onClose = onCancel,
            onClickLegal = onClickLegal,
        )
        // weight(1f) gives the box all the height left under the top bar, so the indicator is
        // centred in that space.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            LoadingIndicator(
                Modifier.align(Alignment.Center),
                stringResource(R.string.qr_code_pairing_in_progress),
            )
        }
    }
}
