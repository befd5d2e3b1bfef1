// Stand-in for SceneView (io.github.sceneview), the scene library over Filament, which the registry does not
// serve (neither does it serve Filament, whose stand-in is stubs/filament): the node and material loader that
// the app's scene nodes (SceneNodesManager, ParkingImageNodes) call, under the names the decompiled callers use.
// It keeps what the scene builds (each node's entity, children, enabled state, position, rotation, image and
// size; the materials with their colours) so that it can be read back, and draws nothing. Compiled with the
// main code.
package unnamed

import com.google.android.filament.Engine
import com.google.android.filament.EntityManager
import com.google.android.filament.MaterialInstance
import kotlin.jvm.internal.DefaultConstructorMarker

/** A node of the scene: an entity with its child nodes, shown while enabled, placed by its position and rotation. */
open class SceneNode(private val nodeEngine: Engine, private val nodeEntity: Int) {
    /** The picture a node shows (an image node's drawable) and its size, where it has one. */
    var imageId: Int? = null
    var size: Vector3? = null
    var position = Vector3(0f, 0f, 0f)
    var rotation = Vector3(0f, 0f, 0f)
    var isEnabled = true
    private val childNodes = LinkedHashSet<SceneNode>()

    constructor(engine: Engine) : this(engine, EntityManager.get().create())

    /** The node with its entity made by the engine's entity manager (the Kotlin default argument, as Java calls it). */
    constructor(engine: Engine, entity: Int, mask: Int, marker: DefaultConstructorMarker?) :
        this(engine, if (mask and 2 != 0) EntityManager.get().create() else entity)

    val children: Set<SceneNode> get() = LinkedHashSet(childNodes)

    fun addChild(child: SceneNode) {
        childNodes += child
    }

    fun addChildren(nodes: Collection<SceneNode>) {
        childNodes += nodes
    }

    fun removeAll(nodes: Collection<SceneNode>) {
        childNodes -= nodes.toSet()
    }

    /** Destroys the node's entity; a destroyed node keeps no children. */
    open fun destroy() {
        childNodes.clear()
        nodeEngine.destroyEntity(nodeEntity)
    }
}

/** Makes the scene's materials on its engine: a plain colour each. */
class MaterialLoader(val engine: Engine) {
    /** The materials made, with their colour (ARGB), for reading back. */
    val colors = LinkedHashMap<MaterialInstance, Int>()

    fun createMaterial(color: Int, metallic: Float, roughness: Float, reflectance: Float): MaterialInstance =
        MaterialInstance(engine).also { colors[it] = color }

    companion object {
        /** [createMaterial] with its Kotlin default arguments, as Java calls it. */
        @JvmStatic
        fun `createMaterial$default`(loader: MaterialLoader, color: Int, metallic: Float, roughness: Float, reflectance: Float, mask: Int, marker: Any?) =
            loader.createMaterial(color, if (mask and 2 != 0) 0f else metallic, if (mask and 4 != 0) 0.4f else roughness, if (mask and 8 != 0) 0.5f else reflectance)
    }
}
