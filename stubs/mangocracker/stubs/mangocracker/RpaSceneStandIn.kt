// Stand-in for the native remote park assist core's 3D scene (GeneratedSceneViewModel's CppProxy;
// its native library can't be had): a Robolectric shadow that builds the parking scene in the
// mangocracker engine through the engine's own Java side (a Scene with the environment file, the
// attached SceneView and the vehicle node placed from the configuration's measurements), and keeps
// the view's size and the camera's pan as the fragment hands them on.
package stubs.mangocracker

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import technology.cariad.cat.mangocracker.Engine
import technology.cariad.cat.mangocracker.Scene
import technology.cariad.cat.mangocracker.SceneView
import technology.cariad.cat.remoteparkassist.generated.GeneratedSceneConfiguration
import technology.cariad.cat.remoteparkassist.generated.GeneratedSceneViewModel

class RpaSceneStandIn(val configuration: GeneratedSceneConfiguration, private val engineReference: Long) {
    var scene: Scene? = null
        private set
    var width = 0
    var height = 0
    var pointerDown = false
    var touchesReleased = 0

    /** The scene view's native view once the view is attached. */
    val view: Mangocracker.NativeView? get() = sceneView?.let { Mangocracker.get(it.proxy) }
    private var sceneView: SceneView? = null

    fun attach(viewReference: Long) {
        val sceneView = Mangocracker.resolve<SceneView>(viewReference) ?: return
        val engine = Mangocracker.resolve<Engine>(engineReference) ?: return
        val scene = Scene().also { scene = it }
        scene.loadSceneFromFile(configuration.environmentFileName)
        scene.addSceneView(sceneView)
        engine.addScene(scene)
        // Blocks until the engine thread has created the native scene and its views.
        val nativeScene = Mangocracker.get<Mangocracker.NativeScene>(scene.proxy)
        this.sceneView = sceneView
        val measurements = configuration.vehicleMeasurements
        // The rear axle stands at the origin, the vehicle points along +y.
        val length = measurements.rearOverhang + measurements.wheelbase + measurements.frontOverhang
        nativeScene.nodes += Mangocracker.Node(
            "vehicle", configuration.vehicleFileName,
            listOf(0f, (measurements.wheelbase + measurements.frontOverhang - measurements.rearOverhang) / 2, 0f),
            listOf(measurements.width, length, 0f)
        )
    }

    fun pan(distanceX: Float, distanceY: Float) {
        view?.apply { cameraPan = listOf(cameraPan[0] + distanceX, cameraPan[1] + distanceY) }
    }

    companion object {
        /** What the core's content view model does for sceneViewModelWith: a new scene view model. */
        fun sceneViewModelWith(configuration: GeneratedSceneConfiguration, engineReference: Long): GeneratedSceneViewModel {
            val handle = Mangocracker.handle(RpaSceneStandIn(configuration, engineReference))
            return GeneratedSceneViewModel.CppProxy::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType)
                .apply { isAccessible = true }.newInstance(handle)
        }
    }
}

@Implements(className = "technology.cariad.cat.remoteparkassist.generated.GeneratedSceneViewModel\$CppProxy")
class ShadowGeneratedSceneViewModel {
    private fun scene(nativeRef: Long) = Mangocracker.get<RpaSceneStandIn>(nativeRef)

    @Implementation
    protected fun nativeDestroy(nativeRef: Long) = Mangocracker.release(nativeRef)

    @Implementation
    protected fun native_attachScene(nativeRef: Long, sceneView: Long) = scene(nativeRef).attach(sceneView)

    @Implementation
    protected fun native_resize(nativeRef: Long, width: Int, height: Int) {
        scene(nativeRef).apply {
            this.width = width
            this.height = height
        }
    }

    @Implementation
    protected fun native_pan(nativeRef: Long, distanceX: Float, distanceY: Float) = scene(nativeRef).pan(distanceX, distanceY)

    @Implementation
    protected fun native_onPointerDown(nativeRef: Long) {
        scene(nativeRef).pointerDown = true
    }

    @Implementation
    protected fun native_onTouchReleased(nativeRef: Long) {
        scene(nativeRef).apply {
            pointerDown = false
            touchesReleased++
        }
    }
}
