// Stand-in for CameraX's view classes (androidx.camera:camera-view, which the registry does not
// serve): the controller hands its analyzer the frames of the picture that
// stubs.camera.CameraStandIn shows the camera, while it is bound to a lifecycle; the preview view
// shows nothing.
package androidx.camera.view

import android.content.Context
import android.util.Size
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ZoomState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.Executor
import stubs.camera.CameraStandIn

abstract class CameraController {
    class OutputSize(val resolution: Size)

    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private val zoom = MutableLiveData(ZoomState(1f, CameraStandIn.MAX_ZOOM_RATIO))
    val zoomState: LiveData<ZoomState> = zoom
    private var analysis: Pair<Executor, ImageAnalysis.Analyzer>? = null
    private var bound = false

    fun setImageAnalysisBackpressureStrategy(strategy: Int) = Unit

    fun setImageAnalysisTargetSize(size: OutputSize?) = Unit

    fun setTapToFocusEnabled(enabled: Boolean) = Unit

    fun setZoomRatio(ratio: Float) {
        zoom.value = ZoomState(ratio.coerceIn(1f, CameraStandIn.MAX_ZOOM_RATIO), CameraStandIn.MAX_ZOOM_RATIO)
    }

    fun setImageAnalysisAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
        analysis = executor to analyzer
        deliverFrame()
    }

    internal fun bind() {
        bound = true
        CameraStandIn.controllers += this
        deliverFrame()
    }

    fun unbind() {
        bound = false
        CameraStandIn.controllers -= this
    }

    /** Hands the analyzer the current picture, as a camera delivers its latest frame. */
    internal fun deliverFrame() {
        val (executor, analyzer) = analysis ?: return
        if (!bound) return
        val frame = CameraStandIn.frame() ?: return
        executor.execute { analyzer.analyze(frame) }
    }
}

class LifecycleCameraController(context: Context) : CameraController() {
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner) = bind()
}

class PreviewView(context: Context) : View(context) {
    var controller: CameraController? = null
}
