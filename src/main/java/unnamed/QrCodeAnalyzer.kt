package unnamed

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.LifecycleCameraController
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import technology.cariad.cat.genx.QRCode
import technology.cariad.cat.utility.result.Failure
import technology.cariad.cat.utility.result.Success

/**
 * The scanning screen's frame analyzer (ZoomRatioCollector makes one for each zoom ratio of the
 * controller's camera): it finds the QR codes in the frame's luminance plane and hands on the codes
 * that are a car's pairing code; other codes and frames without one are passed over.
 */
internal class QrCodeAnalyzer(
    private val controller: LifecycleCameraController,
    private val zoomRatio: Float,
    private val onQrCodeScanned: (QRCode) -> Unit,
) : ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) {
        image.use {
            val plane = image.planes[0]
            val luminance = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
            val source = PlanarYUVLuminanceSource(luminance, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
            // The multi reader weighs every finder-pattern triple: the single reader misses some codes
            // whose data modules look like a finder pattern.
            val codes = try {
                QRCodeMultiReader().decodeMultiple(BinaryBitmap(HybridBinarizer(source)))
            } catch (noCode: ReaderException) {
                return
            }
            for (text in codes.map { it.text }) {
                when (val code = QRCode.parseFromString(text)) {
                    is Success -> onQrCodeScanned(code.result)
                    is Failure -> AppLogger.debug { "analyze(): a QR code that is no pairing code, at zoom $zoomRatio: ${code.error}" }
                }
            }
        }
    }
}

/** What the scanning screen reports. */
sealed interface ScanEvent {
    data class QrCodeScanned(val code: QRCode) : ScanEvent
}
