// Stand-in for SceneView's Compose side (io.github.sceneview, not served; see SceneView.kt beside it): the
// engine, view, camera and loaders that the 3D background (BackgroundScene3DKt) remembers, and its `Scene`,
// which keeps the view's camera and nodes, runs the view update once and the frame callback each frame, and
// draws nothing. Compiled with the main code.
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import com.google.android.filament.Engine
import com.google.android.filament.View

@Composable
fun rememberEngine(): Engine = remember { Engine.create() }

@Composable
fun rememberView(engine: Engine): View = remember(engine) { engine.createView() }

@Composable
fun rememberViewSetup(engine: Engine): ViewSetup = remember(engine) { ViewSetup(engine) }

@Composable
fun rememberResourceLoader(engine: Engine): MaterialLoader = remember(engine) { MaterialLoader(engine) }

@Composable
fun rememberCamera(engine: Engine): Camera = remember(engine) { Camera(engine) }

/** The view's rendering setup (opacity among it). */
class ViewSetup(val engine: Engine) {
    var isOpaque = false
}

/** The scene's camera node: where it stands and what it looks at. */
class Camera(val engine: Engine) {
    var eye = Vector3(0f, 0f, 0f)
        private set
    var target = Vector3(0f, 0f, 0f)
        private set
    var up = Vector3(0f, 1f, 0f)
        private set
    var placement = Vector3(0f, 0f, 0f)
        private set

    fun lookAt(eye: Vector3, target: Vector3, up: Vector3) {
        this.eye = eye
        this.target = target
        this.up = up
    }

    fun setPosition(position: Vector3) {
        placement = position
    }
}

/** Destroys the view, the failure kept in the result. */
fun Engine.safeDestroyView(view: View): Result<Unit> = runCatching { destroyView(view) }

@Composable
fun Scene(
    modifier: Modifier, engine: Engine, viewSetup: ViewSetup, view: View, isOpaque: Boolean, camera: Camera,
    nodes: List<Any>, onFrame: (Long) -> Unit, onViewUpdate: View.() -> Unit,
) {
    viewSetup.isOpaque = isOpaque
    SideEffect { view.onViewUpdate() }
    LaunchedEffect(view) {
        while (true) withFrameNanos(onFrame)
    }
    Box(modifier)
}
