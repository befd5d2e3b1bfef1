// Stand-in for the phone's camera: what it is pointed at is a picture (a QR code that ZXing draws
// from a text, such as the car stand-in's pairing code); each bound camera controller hands its
// analyzer that picture's frames.
package stubs.camera

import androidx.camera.core.ImageProxy
import androidx.camera.view.CameraController
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArraySet

object CameraStandIn {
    const val MAX_ZOOM_RATIO = 8f
    private const val FRAME_SIZE = 600

    internal val controllers = CopyOnWriteArraySet<CameraController>()

    @Volatile
    private var picture: BitMatrix? = null

    /** Points the camera at a QR code of the text; the bound controllers get its frame. */
    fun pointAtQrCode(text: String) {
        picture = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, FRAME_SIZE, FRAME_SIZE)
        controllers.forEach { it.deliverFrame() }
    }

    fun pointAway() {
        picture = null
    }

    /** The picture as a frame: black modules dark, the rest light, in the luminance plane. */
    fun frame(): ImageProxy? {
        val matrix = picture ?: return null
        val luminance = ByteArray(matrix.width * matrix.height) { i -> if (matrix[i % matrix.width, i / matrix.width]) 0 else -1 }
        return ImageProxy(matrix.width, matrix.height, arrayOf(ImageProxy.PlaneProxy(ByteBuffer.wrap(luminance), matrix.width, 1)))
    }
}
