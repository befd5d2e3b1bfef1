/*
 * Shows a full-screen camera preview for pairing by QR code, with a dimmed overlay, title bar,
 * instructions, a framed scan area and a close button layered on top. rememberCameraController
 * creates a back-camera LifecycleCameraController, binds it to the current lifecycle owner and
 * returns it for the PreviewView to display. The controller's zoom-state flow feeds
 * ZoomRatioCollector, which installs the image analyzer that reports scanned codes through
 * onQrCodeScanned. Leaving composition unbinds the camera and shuts down the analysis thread.
 */
package unnamed

import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ZoomState
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.vw.remote.R
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.onStart
import java.util.concurrent.Executors

@Composable
fun ScanningScreen(
    modifier: Modifier,
    onQrCodeScanned: (ScanEvent) -> Unit,
    onClose: () -> Unit,
    onClickLegal: () -> Unit,
) {
    // The same controller instance is kept across recompositions, so preview and analysis are not
    // restarted when this screen recomposes.
    val controller = rememberCameraController(onQrCodeScanned)

    // Children of this Box are drawn in order, so each later one sits above the camera preview:
    // scrim, text column, scan frame, then close button.
    Box(modifier = modifier) {
        // update hands the controller to the PreviewView on every update pass, while onReset and
        // onRelease clear it so a reused or dropped view no longer shows this camera.
        AndroidView(
            factory = { viewContext -> PreviewView(viewContext) },
            modifier = Modifier.fillMaxSize(),
            onReset = { it.controller = null },
            onRelease = { it.controller = null },
            update = { it.controller = controller },
        )
        // Overlay drawn above the camera preview
        Box(modifier = Modifier.fillMaxSize().background(AppTheme.Colors.scrim))
        CompositionLocalProvider(LocalContentColor provides AppTheme.Colors.onScrim) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PairingTopBar(
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.pairing_qr_code_title),
                    3,
                    Unit,
                    3,
                    AppTheme.Colors.onScrim,
                    AppTheme.Colors.onScrim,
                    onClose,
                    onClickLegal,
                    TopBarStyle.Default,
                )
                val headline = stringResource(R.string.pairing_qr_code_headline)
                val description = stringResource(R.string.pairing_qr_code_description)
                val instructionsModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.Sizes.horizontalPadding)
                // Keyed on both strings so the styled text is rebuilt only when a resource string
                // changes, for example after a locale change.
                val instructions = remember(headline, description) {
                    StyledText.build(
                        StyledText.Part(headline, AppTheme.Typography.headline.toSpanStyle()),
                        listOf(StyledText.Part(description, AppTheme.Typography.body.toSpanStyle())),
                    )
                }
                Text(text = instructions, modifier = instructionsModifier)
            }
        }
        // A centred square 66% of the screen width that marks where the code should be held.
        ScanBox(
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth(0.66f)
                .aspectRatio(1f),
        )
        // Pinned to the bottom edge above the bottom padding, spanning the width minus the
        // horizontal padding.
        CloseButton(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(horizontal = AppTheme.Sizes.horizontalPadding)
                .padding(bottom = AppTheme.Sizes.bottomPadding),
            onClose,
        )
    }
}

/**
 * Frames the scan area with the same corner image, rotated into each of the four corners.
 */
@Composable
fun ScanBox(modifier: Modifier) {
    Box(modifier = modifier) {
        // All four corners share one size; positive degrees rotate clockwise, so the one corner
        // image turns 90 for top end, 180 for bottom end and 270 for bottom start.
        val cornerModifier = Modifier.size(AppTheme.Sizes.scanCornerSize)
        Image(
            painterResource(R.drawable.scan_corner),
            null,
            cornerModifier.align(Alignment.TopStart),
        )
        Image(
            painterResource(R.drawable.scan_corner),
            null,
            cornerModifier.align(Alignment.TopEnd).rotate(90f),
        )
        Image(
            painterResource(R.drawable.scan_corner),
            null,
            cornerModifier.align(Alignment.BottomStart).rotate(270f),
        )
        Image(
            painterResource(R.drawable.scan_corner),
            null,
            cornerModifier.align(Alignment.BottomEnd).rotate(180f),
        )
    }
}

@Composable
fun rememberCameraController(
    onQrCodeScanned: (ScanEvent) -> Unit,
): LifecycleCameraController {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val minZoomRatio = remember { mutableFloatStateOf(1f) }
    // One background thread for image analysis, created once and shut down in onDispose below.
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
    // Main-thread executor; it is passed to ZoomRatioCollector in the slot named cameraExecutor,
    // so scan results reach onQrCodeScanned on the main thread.
    val mainExecutor = remember { ContextCompat.getMainExecutor(context) }
    // Keyed on the remembered executor, which does not change, so the controller is built once per
    // entry into composition.
    val cameraController = remember(cameraExecutor) {
        LifecycleCameraController(context).apply {
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            // Frames that arrive while the analyzer is busy are dropped, so analysis works on the
            // newest frame instead of building a queue.
            setImageAnalysisBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            // Asks for analysis frames of about 1000 by 1000; CameraX picks the nearest size the
            // camera supports.
            setImageAnalysisTargetSize(CameraController.OutputSize(Size(1000, 1000)))
            setTapToFocusEnabled(true)
        }
    }

    // Every zoom state value replaces the analyzer with one built for that ratio, so a pinch zoom
    // is reflected in analysis.
    LaunchedEffect(cameraController, minZoomRatio) {
        // Emits null first so an analyzer is installed before the camera reports a zoom state
        cameraController.zoomState.asFlow()
            .onStart<ZoomState?> { emit(null) }
            .collect(ZoomRatioCollector(cameraController, cameraExecutor, mainExecutor, onQrCodeScanned))
    }

    // Binding starts the camera use cases for the lifecycle owner read at this composition; the
    // camera then follows that owner's started and stopped states.
    DisposableEffect(cameraController) {
        cameraController.bindToLifecycle(lifecycleOwner)
        onDispose {
            // Unbinding comes first so the camera stops handing frames to the analysis thread
            // before shutdownNow ends it and drops queued work.
            cameraController.unbind()
            cameraExecutor.shutdownNow()
        }
    }

    return cameraController
}
