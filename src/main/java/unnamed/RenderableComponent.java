package unnamed;

import com.google.android.filament.Engine;
import com.google.android.filament.IndexBuffer;
import com.google.android.filament.RenderableManager;
import com.google.android.filament.VertexBuffer;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A scene node's renderable in Filament's RenderableManager. DefaultImpls holds its shared
 * members in the form its Java callers use.
 */
public interface RenderableComponent {
    Engine getEngine();

    int getEntity();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Sets the geometry of one primitive: count indices of the index buffer from offset. */
        public static void setGeometryAt(RenderableComponent component, int primitiveIndex, RenderableManager.PrimitiveType type, VertexBuffer vertexBuffer, IndexBuffer indexBuffer, int offset, int count) {
            RenderableManager manager = component.getEngine().getRenderableManager();
            manager.setGeometryAt(manager.getInstance(component.getEntity()), primitiveIndex, type, vertexBuffer, indexBuffer, offset, count);
        }

        /** Mask bit 16 starts at index 0, bit 32 takes the whole index buffer. */
        public static void setGeometryAt$default(RenderableComponent component, int primitiveIndex, RenderableManager.PrimitiveType type, VertexBuffer vertexBuffer, IndexBuffer indexBuffer, int offset, int count, int mask, DefaultConstructorMarker marker) {
            setGeometryAt(component, primitiveIndex, type, vertexBuffer, indexBuffer, (mask & 16) != 0 ? 0 : offset, (mask & 32) != 0 ? indexBuffer.getIndexCount() : count);
        }
    }
}
