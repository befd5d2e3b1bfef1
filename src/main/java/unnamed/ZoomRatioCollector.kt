/*
 * Turns each zoom state from the camera into a fresh QR code analyzer on the controller, using the
 * reported ratio. The analyzer runs on executor, and every code it finds is wrapped in
 * ScanEvent.QrCodeScanned and handed to onQrCodeScanned on cameraExecutor.
 */
package unnamed

import androidx.camera.core.ZoomState
import androidx.camera.view.LifecycleCameraController
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import technology.cariad.cat.genx.QRCode

internal class ZoomRatioCollector(
    private val controller: LifecycleCameraController,
    private val executor: ExecutorService,
    private val cameraExecutor: Executor,
    private val onQrCodeScanned: (ScanEvent) -> Unit,
) : FlowCollector<ZoomState?> {

    override suspend fun emit(value: ZoomState?) {
        // A null value, such as the first emission, maps to a ratio of 1f.
        val zoomRatio = value?.zoomRatio ?: 1f
        // Setting an analyzer replaces the previous one, so only the analyzer for the latest ratio
        // receives frames.
        controller.setImageAnalysisAnalyzer(
            executor,
            QrCodeAnalyzer(
                controller,
                zoomRatio,
                { code -> deliverQrCode(cameraExecutor, onQrCodeScanned, code) },
            ),
        )
    }

    private companion object {
        fun deliverQrCode(
            cameraExecutor: Executor,
            onQrCodeScanned: (ScanEvent) -> Unit,
            code: QRCode,
        ) {
            // Leaves the analysis thread so the callback runs on whichever executor was passed as
            // cameraExecutor.
            cameraExecutor.execute {
                notifyQrCode(onQrCodeScanned, code)
            }
        }

        fun notifyQrCode(
            onQrCodeScanned: (ScanEvent) -> Unit,
            code: QRCode,
        ) {
            onQrCodeScanned(ScanEvent.QrCodeScanned(code))
        }
    }
}
