/*
 * Tests geometry helpers on a Filament engine without a Robolectric runner: VectorUtils.normalize,
 * ViewRaycastKt.raycast on a camera with a known view and projection, and TrajectoryNode's vertex
 * and index buffers. The trajectory test covers how those buffers are padded, regrown and
 * destroyed. The assertions inspect the engine's live objects and its renderable manager's
 * renderables.
 */
package unnamed

import com.google.android.filament.Camera
import com.google.android.filament.Engine
import com.google.android.filament.EntityManager
import com.google.android.filament.MaterialInstance
import com.google.android.filament.RenderableManager
import com.google.android.filament.Viewport
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.ByteBuffer

class SceneGeometryTest {
    private val engine = Engine.create()

    /**
     * Compares component by component, within a tolerance of 1e-4.
     */
    private fun assertVector(expected: Vector3, actual: Vector3) =
        assertArrayEquals(floatArrayOf(expected.x, expected.y, expected.z), floatArrayOf(actual.x, actual.y, actual.z), 1e-4f)

    @Test
    fun normalizeScalesToUnitLengthAndAZeroVectorGivesNaN() {
        assertVector(Vector3(0.6f, 0.8f, 0f), VectorUtils.normalize(Vector3(3f, 4f, 0f)))
        // A zero vector gives NaN rather than an exception.
        assertTrue(VectorUtils.normalize(Vector3(0f, 0f, 0f)).x.isNaN())
    }

    @Test
    fun aTapIsCastFromTheNearPlaneThroughTheCamerasView() {
        val view = engine.createView()
        // The camera sits at z = 10, looks at the origin with y up and has a vertical field of
        // view of 90° at aspect 2 with its near plane at 1. tan 45° = 1, so the near plane spans
        // ±1 in y and ±2 in x.
        view.camera = engine.createCamera(EntityManager.get().create()).apply {
            lookAt(0.0, 0.0, 10.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0)
            setProjection(90.0, 2.0, 1.0, 100.0, Camera.Fov.VERTICAL)
        }
        view.viewport = Viewport(0, 0, 1000, 500)

        // The viewport's centre (500, 250) maps to the near plane's centre, 1 unit in front of the
        // camera at z = 9, and the ray looks straight down −z.
        val centre = ViewRaycastKt.raycast(view, 500f, 250f)
        assertVector(Vector3(0f, 0f, 9f), centre.origin)
        assertVector(Vector3(0f, 0f, -1f), centre.direction)
        // Screen y grows downwards: the top right corner looks up and right.
        val corner = ViewRaycastKt.raycast(view, 1000f, 0f)
        // On the near plane the corner lies at x = +2, y = +1, z = 9, so the ray from the eye at z
        // = 10 runs along (2, 1, −1).
        assertVector(Vector3(2f, 1f, 9f), corner.origin)
        assertVector(VectorUtils.normalize(Vector3(2f, 1f, -1f)), corner.direction)
    }

    /**
     * Copies the remaining contents as floats without moving the original's position; the byte
     * order is set again because a ByteBuffer duplicate starts out big-endian.
     */
    private fun floats(buffer: ByteBuffer) = buffer.duplicate().order(buffer.order()).asFloatBuffer().let { FloatArray(it.remaining()).also(it::get) }

    private fun shorts(buffer: ByteBuffer) = buffer.duplicate().order(buffer.order()).asShortBuffer().let { ShortArray(it.remaining()).also(it::get) }

    @Test
    fun theTrajectoryMeshHoldsTheVerticesPaddedToCapacityAndGrowsForLongerOnes() {
        val material = MaterialInstance(engine)
        val node = TrajectoryNode(engine, material, null, 0f, 12, null)
        val trajectory = listOf(Vector3(0f, 0f, 0f), Vector3(0.5f, 1f, 0f), Vector3(1f, 2f, 0.1f))
        node.updateVertices(trajectory, RenderableManager.PrimitiveType.TRIANGLES)

        val renderable = engine.renderableManager.renderables.getValue(node.entity)
        assertEquals(25f, renderable.boundingBox.halfExtent[0])
        val primitive = renderable.primitives.getValue(0)
        assertEquals(RenderableManager.PrimitiveType.TRIANGLES, primitive.type)
        val vertices = floats(primitive.vertices.buffers.getValue(0))
        // 333 floats are 111 vertices of three components each; only the first three vertices
        // carry the trajectory, and the rest are zeros up to capacity.
        assertEquals(333, vertices.size)
        assertArrayEquals(floatArrayOf(0f, 0f, 0f, 0.5f, 1f, 0f, 1f, 2f, 0.1f), vertices.copyOf(9), 0f)
        assertTrue(vertices.drop(9).all { it == 0f })
        // Indices 0, 1 and 2 cover the three points, then 108 zero indices pad to the 111-index
        // capacity, and the primitive's count covers all 111.
        assertEquals((listOf<Short>(0, 1, 2) + List(108) { 0.toShort() }), shorts(primitive.indices.data).toList())
        assertEquals(111, primitive.count)

        // A single vertex keeps the mesh; 200 vertices need new buffers of twice their index count.
        node.updateVertices(trajectory.take(1), RenderableManager.PrimitiveType.TRIANGLES)
        assertSame(primitive, renderable.primitives.getValue(0))
        node.updateVertices(List(200) { Vector3(it.toFloat(), 0f, 0f) }, RenderableManager.PrimitiveType.TRIANGLES)
        val grown = renderable.primitives.getValue(0)
        assertNotSame(primitive.vertices, grown.vertices)
        // Growing the buffers releases the old vertex buffer from the engine's live objects.
        assertFalse(primitive.vertices in engine.live)
        assertEquals(1200, grown.vertices.vertexCount)
        assertEquals(400, grown.count)
        // Vertex 199 starts at float 199 × 3 = 597, and its x is 199.
        assertEquals(199f, floats(grown.vertices.buffers.getValue(0))[597])

        node.destroy()
        // destroy leaves no live engine objects behind and removes the entity's renderable.
        assertTrue(engine.live.isEmpty())
        assertFalse(node.entity in engine.renderableManager.renderables)
    }
}
