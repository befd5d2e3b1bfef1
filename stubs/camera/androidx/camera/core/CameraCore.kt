// Stand-in for CameraX's core classes (androidx.camera:camera-core, which the registry does not
// serve): the members that the app's scanning screen and QR-code analyzer call. The camera is a
// device: its frames come from stubs.camera.CameraStandIn.
package androidx.camera.core

import java.nio.ByteBuffer

class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(1)
    }
}

/** A zoom ratio of the camera as its zoom state reports it. */
class ZoomState(val zoomRatio: Float, val maxZoomRatio: Float)

/** One camera frame in YUV form; the analyzer reads the luminance plane. */
class ImageProxy(val width: Int, val height: Int, val planes: Array<PlaneProxy>) : AutoCloseable {
    class PlaneProxy(val buffer: ByteBuffer, val rowStride: Int, val pixelStride: Int)

    var closed = false
        private set

    override fun close() {
        closed = true
    }
}

object ImageAnalysis {
    const val STRATEGY_KEEP_ONLY_LATEST = 0

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }
}
