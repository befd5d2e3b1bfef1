// Stand-in for the native Mangocracker 3D engine (its native library can't be had): Robolectric
// shadows of the native methods of technology.cariad.cat.mangocracker's Engine, Scene, SceneView
// and ViewListener that keep the engines, scenes, views, cameras and surfaces as the Java side sets
// them, and the nodes a scene is given. It draws nothing.
package stubs.mangocracker

import android.content.Context
import android.view.Surface
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowTextureView

object Mangocracker {
    class NativeEngine(val basePath: String, val runningContinuously: Boolean, val showDebugInformation: Boolean) {
        val scenes = CopyOnWriteArrayList<NativeScene>()
    }

    /** A node of a scene: what it shows (a scene file), its centre and its size in metres. */
    data class Node(val name: String, val file: String, val center: List<Float>, val size: List<Float>)

    class NativeScene(val engine: NativeEngine) {
        val views = CopyOnWriteArrayList<NativeView>()
        val files = CopyOnWriteArrayList<String>()
        val nodes = CopyOnWriteArrayList<Node>()
        @Volatile var frames = 0L
        @Volatile var time = 0L
    }

    class NativeView(val name: String) {
        @Volatile var scene: NativeScene? = null
        @Volatile var camera = ""
        /** Where the camera has been panned to, in pixels of the view. */
        @Volatile var cameraPan = listOf(0f, 0f)
        @Volatile var surface: Surface? = null
        @Volatile var width = 0
        @Volatile var height = 0
        @Volatile var rendering = true
        @Volatile var visible = false
    }

    private val objects = ConcurrentHashMap<Long, Any>()
    private val next = AtomicLong(1)

    fun handle(value: Any): Long = next.getAndIncrement().also { objects[it] = value }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(handle: Long): T = objects[handle] as T

    fun release(handle: Long) {
        objects.remove(handle)
    }

    /** A native weak reference to a Java object, as createNativeWeakReference hands them out. */
    fun weakReference(value: Any): Long = handle(WeakReference(value))

    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(handle: Long): T? = (objects[handle] as? WeakReference<*>)?.get() as T?

    /** The native instances alive now. */
    inline fun <reified T> live(): List<T> = liveObjects().filterIsInstance<T>()

    fun liveObjects(): Collection<Any> = objects.values
}

@Implements(className = "technology.cariad.cat.mangocracker.Engine")
class ShadowMangocrackerEngine {
    @RealObject
    lateinit var realObject: Any

    @Implementation
    protected fun _createEngineInstance(context: Context, basePath: String, isRunningContiniously: Boolean, showDebugInformation: Boolean): Long =
        Mangocracker.handle(Mangocracker.NativeEngine(basePath, isRunningContiniously, showDebugInformation))

    @Implementation
    protected fun _destroyEngineInstance(proxy: Long) = Mangocracker.release(proxy)

    @Implementation
    protected fun _addScene(proxy: Long, sceneProxy: Long) {
        Mangocracker.get<Mangocracker.NativeEngine>(proxy).scenes += Mangocracker.get<Mangocracker.NativeScene>(sceneProxy)
    }

    @Implementation
    protected fun _createNativeWeakReference(): Long = Mangocracker.weakReference(realObject)
}

@Implements(className = "technology.cariad.cat.mangocracker.Scene")
class ShadowMangocrackerScene {
    private fun scene(proxy: Long) = Mangocracker.get<Mangocracker.NativeScene>(proxy)

    @Implementation
    protected fun _doUpdate(proxy: Long, framedelay: Long) {
        scene(proxy).apply {
            frames++
            time += framedelay
        }
    }

    @Implementation
    protected fun _createSceneInstance(engineProxy: Long): Long =
        Mangocracker.handle(Mangocracker.NativeScene(Mangocracker.get(engineProxy)))

    @Implementation
    protected fun _destroySceneInstance(proxy: Long) {
        val scene = scene(proxy)
        scene.engine.scenes -= scene
        scene.views.forEach { if (it.scene === scene) it.scene = null }
        Mangocracker.release(proxy)
    }

    @Implementation
    protected fun _addSceneView(proxy: Long, viewProxy: Long) {
        val view = Mangocracker.get<Mangocracker.NativeView>(viewProxy)
        view.scene = scene(proxy)
        if (view !in scene(proxy).views) scene(proxy).views += view
    }

    @Implementation
    protected fun _loadSceneFromFile(proxy: Long, file_name: String) {
        scene(proxy).files += file_name
    }

    @Implementation
    protected fun _removeSceneView(proxy: Long, viewProxy: Long, deleteContents: Boolean) {
        val view = Mangocracker.get<Mangocracker.NativeView>(viewProxy)
        scene(proxy).views -= view
        if (view.scene === scene(proxy)) view.scene = null
    }
}

@Implements(className = "technology.cariad.cat.mangocracker.SceneView")
class ShadowMangocrackerSceneView : ShadowTextureView() {
    @RealObject
    lateinit var sceneView: Any

    private fun view(proxy: Long) = Mangocracker.get<Mangocracker.NativeView>(proxy)

    @Implementation
    protected fun _createViewInstance(view_name: String): Long = Mangocracker.handle(Mangocracker.NativeView(view_name))

    @Implementation
    protected fun _destroyViewInstance(proxy: Long) {
        view(proxy).scene?.views?.remove(view(proxy))
        Mangocracker.release(proxy)
    }

    @Implementation
    protected fun _setScene(proxy: Long, sceneProxy: Long) {
        view(proxy).scene = Mangocracker.get(sceneProxy)
    }

    @Implementation
    protected fun _removeScene(proxy: Long) {
        view(proxy).scene = null
    }

    @Implementation
    protected fun _setVisibility(proxy: Long, enable: Boolean) {
        view(proxy).visible = enable
    }

    @Implementation
    protected fun _setCameraName(proxy: Long, cameraName: String) {
        view(proxy).camera = cameraName
    }

    @Implementation
    protected fun _setRenderState(proxy: Long, enable: Boolean) {
        view(proxy).rendering = enable
    }

    @Implementation
    protected fun _createNativeWeakReference(): Long = Mangocracker.weakReference(sceneView)
}

@Implements(className = "technology.cariad.cat.mangocracker.ViewListener")
class ShadowMangocrackerViewListener {
    @Implementation
    protected fun _createSurface(proxy: Long, surface: Surface) {
        Mangocracker.get<Mangocracker.NativeView>(proxy).surface = surface
    }

    @Implementation
    protected fun _changedResolution(proxy: Long, new_height: Int, new_width: Int) {
        Mangocracker.get<Mangocracker.NativeView>(proxy).apply {
            height = new_height
            width = new_width
        }
    }

    @Implementation
    protected fun _destroySurface(proxy: Long) {
        Mangocracker.get<Mangocracker.NativeView>(proxy).surface = null
    }
}
