package unnamed

import com.google.android.filament.Engine
import com.google.android.filament.IndexBuffer
import com.google.android.filament.MaterialInstance
import com.google.android.filament.VertexBuffer

/**
 * Releases Filament resources and hands back the outcome as a kotlin.Result (boxed, read through
 * Result2), so a failed release can be logged without stopping the others.
 */
object EngineResources {
    @JvmStatic
    fun safeDestroyVertexBuffer(engine: Engine, vertexBuffer: VertexBuffer): Any = runCatching { engine.destroyVertexBuffer(vertexBuffer) }

    @JvmStatic
    fun safeDestroyIndexBuffer(engine: Engine, indexBuffer: IndexBuffer): Any = runCatching { engine.destroyIndexBuffer(indexBuffer) }

    @JvmStatic
    fun safeDestroyMaterialInstance(engine: Engine, materialInstance: MaterialInstance): Any = runCatching { engine.destroyMaterialInstance(materialInstance) }
}
